// Stand-in for the chart library's set of series (AChartEngine, shrunk name).
package a.a.b;

import java.util.ArrayList;

public class c {
	public final ArrayList<d> series = new ArrayList<d>();

	/** Adds a series. */
	public void a(d series) {
		this.series.add(series);
	}
}
