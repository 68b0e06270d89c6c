// Stand-in for the chart library's chart factory (AChartEngine, shrunk name).
package a.a;

import android.content.Context;

public class a_2 {
	/** The line chart view of the dataset drawn with renderer. */
	public static b_2 a(Context context, a.a.b.c dataset, a.a.c.d renderer) {
		return new b_2(context, dataset, renderer);
	}
}
