// Stand-in for the chart library's renderer of one series (AChartEngine, shrunk name): takes the
// settings it is given; nothing reads them back.
package a.a.c;

import android.graphics.Paint;

public class f {
	public void a(int color) { }
	public void a(float v) { }
	public void a(boolean v) { }
	public void a(a_2 v) { }
	public void a(a.a.a.e v) { }
	public void a(Paint.Align v) { }
	public void b(float v) { }
	public void b(int v) { }
	public void b(boolean v) { }
	public void c(int v) { }
	public void d(int v) { }
}
