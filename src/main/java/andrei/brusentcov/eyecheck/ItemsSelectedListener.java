/*
 * Each spinner pick sets the chart range from the activity's measurement count, the chosen
 * interval, and its minValue and maxValue. It then calls the chart's d() when a chart exists.
 */
package andrei.brusentcov.eyecheck;

import android.view.View;
import android.widget.AdapterView;

/**
 * The statistics items spinner: the chart window shows the last DAY_INTERVALS[position] entries.
 */
public class ItemsSelectedListener implements AdapterView.OnItemSelectedListener {
	final StatisticsActivity activity;

	public ItemsSelectedListener(StatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		int count = activity.measurements.size();
		// With 30 measurements and an interval of 7, the x range runs from 23.5 to 30.5, so the
		// last seven points sit inside half-unit margins. The y range runs from minValue − 2 to
		// maxValue + 9.
		activity.chartRenderer.b(new double[] { count - StatisticsActivity.DAY_INTERVALS[position] + 0.5,
				count + 0.5, activity.minValue - 2, activity.maxValue + 9 });
		if (activity.chart != null)
			activity.chart.d();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
