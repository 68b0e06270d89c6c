// Stand-in for the chart library's renderer of one series (AChartEngine, shrunk name):
// keeps the colour and the other settings it is given.
package a.a.c;

import android.graphics.Paint;

import java.util.LinkedHashMap;

public class f {
	public int color;
	/** Other settings, by setter and argument kind. */
	public final LinkedHashMap<String, Object> settings = new LinkedHashMap<String, Object>();

	public void a(int color) { this.color = color; }
	public void a(float v) { settings.put("a(float)", v); }
	public void a(boolean v) { settings.put("a(boolean)", v); }
	public void a(a_2 v) { settings.put("a(stroke)", v); }
	public void a(a.a.a.e v) { settings.put("a(pointStyle)", v); }
	public void a(Paint.Align v) { settings.put("a(align)", v); }
	public void b(float v) { settings.put("b(float)", v); }
	public void b(int v) { settings.put("b(int)", v); }
	public void b(boolean v) { settings.put("b(boolean)", v); }
	public void c(int v) { settings.put("c(int)", v); }
	public void d(int v) { settings.put("d(int)", v); }
}
