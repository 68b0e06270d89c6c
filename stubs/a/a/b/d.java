// Stand-in for the chart library's series of x/y points (AChartEngine, shrunk name).
package a.a.b;

import java.util.ArrayList;

public class d {
	public final String title;
	public final ArrayList<Double> x = new ArrayList<Double>();
	public final ArrayList<Double> y = new ArrayList<Double>();

	public d(String title) {
		this.title = title;
	}

	/** Adds the point (x, y). */
	public void a(double x, double y) {
		this.x.add(x);
		this.y.add(y);
	}
}
