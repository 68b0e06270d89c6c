// Stand-in for the chart library's point style (AChartEngine, shrunk name).
package a.a.a;

public enum e {
	CIRCLE
}
