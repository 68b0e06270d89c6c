// Stand-in for the chart library's chart view (AChartEngine, shrunk name): a plain view in
// the chart's background colour that holds the series and the renderer it shows.
package a.a;

import android.content.Context;
import android.view.View;

public class b_2 extends View {
	public final a.a.b.c dataset;
	public final a.a.c.d renderer;

	public b_2(Context context, a.a.b.c dataset, a.a.c.d renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
		setBackgroundColor(renderer.backgroundColor);
	}

	/** Repaints. */
	public void d() {
		invalidate();
	}
}
