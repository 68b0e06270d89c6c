// Stand-in for the chart library's renderer of a whole chart (AChartEngine, shrunk name):
// keeps the ranges and the background colour that the chart view reads; other settings are
// taken and dropped.
package a.a.c;

import android.graphics.Paint;

public class d {
	/** Whole range {xMin, xMax, yMin, yMax}. */
	public double[] range;
	/** The visible window {xMin, xMax, yMin, yMax}. */
	public double[] window;
	public int backgroundColor;

	public void a(f r) { }
	public void a(String title) { }
	public void b(String title) { }
	public void a(double[] v) { range = v; }
	public void b(double[] v) { window = v; }
	public void s(int color) { backgroundColor = color; }
	public void a(boolean v) { }
	public void a(float v) { }
	public void a(double v) { }
	public void a(int[] v) { }
	public void a(int i, int v) { }
	public void a(Paint.Align v) { }
	public void a(Paint.Align v, int i) { }
	public void b(float v) { }
	public void b(int v) { }
	public void b(boolean v, boolean w) { }
	public void c(int v) { }
	public void c(boolean v, boolean w) { }
	public void d(float v) { }
	public void e(boolean v) { }
	public void e(float v) { }
	public void f(boolean v) { }
	public void f(float v) { }
	public void p(int v) { }
	public void r(int v) { }
	public void x(int v) { }
}
