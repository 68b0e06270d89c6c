// Stand-in for the chart library's renderer of a whole chart (AChartEngine, shrunk name):
// keeps the series renderers, axis titles, ranges and the other settings it is given.
package a.a.c;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class d {
	public final ArrayList<f> renderers = new ArrayList<f>();
	public String xTitle, yTitle;
	/** Whole range {xMin, xMax, yMin, yMax}. */
	public double[] range;
	/** The visible window {xMin, xMax, yMin, yMax}. */
	public double[] window;
	public int backgroundColor;
	/** Other settings, by setter and argument kind. */
	public final LinkedHashMap<String, Object> settings = new LinkedHashMap<String, Object>();

	public void a(f r) { renderers.add(r); }
	public void a(String title) { xTitle = title; }
	public void b(String title) { yTitle = title; }
	public void a(double[] v) { range = v; }
	public void b(double[] v) { window = v; }
	public void s(int color) { backgroundColor = color; }
	public void a(boolean v) { settings.put("a(boolean)", v); }
	public void a(float v) { settings.put("a(float)", v); }
	public void a(double v) { settings.put("a(double)", v); }
	public void a(int[] v) { settings.put("a(int[])", v); }
	public void a(int i, int v) { settings.put("a(int,int)" + i, v); }
	public void a(Paint.Align v) { settings.put("a(align)", v); }
	public void a(Paint.Align v, int i) { settings.put("a(align,int)" + i, v); }
	public void b(float v) { settings.put("b(float)", v); }
	public void b(int v) { settings.put("b(int)", v); }
	public void b(boolean v, boolean w) { settings.put("b(boolean,boolean)", new boolean[] { v, w }); }
	public void c(int v) { settings.put("c(int)", v); }
	public void c(boolean v, boolean w) { settings.put("c(boolean,boolean)", new boolean[] { v, w }); }
	public void d(float v) { settings.put("d(float)", v); }
	public void e(boolean v) { settings.put("e(boolean)", v); }
	public void e(float v) { settings.put("e(float)", v); }
	public void f(boolean v) { settings.put("f(boolean)", v); }
	public void f(float v) { settings.put("f(float)", v); }
	public void p(int v) { settings.put("p(int)", v); }
	public void r(int v) { settings.put("r(int)", v); }
	public void x(int v) { settings.put("x(int)", v); }
}
