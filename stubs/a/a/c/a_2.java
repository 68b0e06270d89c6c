// Stand-in for the chart library's line stroke kinds (AChartEngine, shrunk name).
package a.a.c;

public class a_2 {
	/** The solid stroke. */
	public static final a_2 a = new a_2();
}
