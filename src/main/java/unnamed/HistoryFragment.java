/*
 * Shows saved left-eye and right-eye scores as two lines over time, or a message with a test link
 * when there is no history. onCreateView loads up to 3000 records, turns positive scores into
 * points keyed by seconds, and builds one averaged series pair per grouping interval in DURATIONS.
 * The 1-second pair goes on the chart first, and the x-axis formatter receives every pair along
 * with the chart and the interval label. Both y axes share the observed score range, padded by 5.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import andrei.brusentcov.eyecheck.free.R;

import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

public class HistoryFragment extends Fragment {
	/**
	 * Grouping intervals in seconds, matching x values that are timestamps divided by 1000: one
	 * second, 1, 3 and 6 hours, one day, 7 days and 30 days.
	 */
	public static final int[] DURATIONS = {
		1, 3600, 10800, 21600, 86400, 604800, 2592000,
	};

	// Groups consecutive entries whose x lies within the interval from the group's first x and replaces each group by its average point.
	public static ArrayList groupByInterval(int interval, ArrayList entries) {
		// -1 marks that no group has started, and the first entry's x replaces it. Entries are
		// grouped in list order, so grouping assumes ascending x.
		float groupStartX = -1;
		ArrayList result = new ArrayList();
		ArrayList group = new ArrayList();
		for (Object item : entries) {
			ChartEntry current = (ChartEntry) item;
			if (groupStartX == -1) {
				groupStartX = current.x;
				group.add(current);
			} else {
				float deltaX = current.x - groupStartX;
				// The gap is measured from the group's first x, not from the previous point, and a
				// gap equal to interval stays in the group. With interval 3600 and x values 100,
				// 1100, 3700 and 3800, the first three average to x 1633.3 and 3800 starts a new
				// group.
				if (deltaX > interval) {
					result.add(new ChartEntry(averageX(group), averageY(group)));
					group.clear();
					groupStartX = current.x;
				}
				group.add(current);
			}
		}
		// Flushes the last group; an empty input gives an empty result.
		if (group.size() != 0) result.add(new ChartEntry(averageX(group), averageY(group)));
		return result;
	}

	public static float averageX(ArrayList group) {
		// Sums x in double to limit rounding when adding large x values; groupByInterval only
		// passes non-empty groups.
		double sum = 0;
		for (Object item : group) sum += ((ChartEntry) item).x;
		return (float) (sum / group.size());
	}

	public static float averageY(ArrayList group) {
		float sum = 0;
		for (Object item : group) sum += ((ChartEntry) item).y;
		return sum / group.size();
	}

	/**
	 * Line width is lineWidthDp clamped to 0..10 dp, so lineWidthDp = 12 gives 10 dp. Stroke
	 * width is 4 when the series has more than 6 entries and 1 otherwise. Each color list ends up
	 * holding only the given color.
	 */
	public static void configureDataSet(LineDataSeries lineDataSet, int lineWidthDp, int color) {
		if (lineDataSet.colors == null) {
			lineDataSet.colors = new ArrayList();
		}
		lineDataSet.colors.clear();
		lineDataSet.colors.add(color);
		if (lineDataSet.circleColors == null) {
			lineDataSet.circleColors = new ArrayList();
		}
		lineDataSet.circleColors.clear();
		lineDataSet.circleColors.add(color);
		lineDataSet.circleRadius = DensityUtils.dpToPx(5f);
		int strokeWidth = 1;
		if (lineDataSet.entries.size() > 6) {
			strokeWidth *= 4;
		}
		lineDataSet.strokeWidth = strokeWidth;
		lineDataSet.drawCircles = true;
		lineDataSet.lineWidth = DensityUtils.dpToPx(lineWidthDp < 0 ? 0 : lineWidthDp > 10 ? 10 : lineWidthDp);
		lineDataSet.valueTextSize = DensityUtils.dpToPx(14f);
	}

	/**
	 * Type 1 sets the left axis and any other type the right one. The range is padded by 5 on each side, so 20..80
	 * becomes 15..85 with range 70. The range is computed again after the minimum changes, so it
	 * reflects both new bounds.
	 */
	public static void configureAxis(int type, int axisMinimum, int axisMaximum, LineChart lineChart) {
		AxisBase axis;
		if (type == 1) {
			axis = lineChart.getAxisLeft();
		} else {
			axis = lineChart.getAxisRight();
		}
		axisMaximum = axisMaximum + 5;
		axis.customMaximum = true;
		axis.axisMaximum = axisMaximum;
		axis.axisRange = Math.abs(axisMaximum - axis.axisMinimum);
		axisMinimum = axisMinimum - 5;
		axis.customMinimum = true;
		axis.axisMinimum = axisMinimum;
		axis.axisRange = Math.abs(axis.axisMaximum - axisMinimum);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_history, container, false);
		AppCompatTextView txtDateInterval = view.findViewById(R.id.txtDateInterval);
		AppCompatTextView txtNoHistoryMessage = view.findViewById(R.id.txtNoHistoryMessage);
		LineChart lineChart = view.findViewById(R.id.chart);
		Context context = view.getContext();
		HistoryStore history = new HistoryStore(context);
		int maxHistoryItems = 3000;
		// Reversing flips the loaded order before points are built, and groupByInterval groups in
		// list order.
		ArrayList records = history.loadLatest(maxHistoryItems);
		if (records.isEmpty()) {
			txtDateInterval.setVisibility(View.GONE);
			lineChart.setVisibility(View.GONE);
			txtNoHistoryMessage.setVisibility(View.VISIBLE);
			LinkSpan takeTestLink = new LinkSpan(1, new ActionRunner(14, this));
			LinkSpan.apply(txtNoHistoryMessage, context.getString(R.string.nor_entries_in_history), context.getString(R.string.take_an_eye_test), takeTestLink);
		} else {
			txtDateInterval.setVisibility(View.VISIBLE);
			lineChart.setVisibility(View.VISIBLE);
			txtNoHistoryMessage.setVisibility(View.GONE);
			Collections.reverse(records);
			ArrayList leftEntries = new ArrayList();
			ArrayList rightEntries = new ArrayList();
			for (int i = 0; i < records.size(); i++) {
				HistoryRecord historyEntry = (HistoryRecord) records.get(i);
				long left = historyEntry.leftScore;
				// x is the timestamp divided by 1000 with integer division, so 1234567 becomes
				// 1234. A score of 0 or less is left out of that eye's series only, so the two
				// series can differ in length and in x values.
				if (left > 0) leftEntries.add(new ChartEntry(historyEntry.timestamp / 1000, left));
				long right = historyEntry.rightScore;
				if (right > 0) rightEntries.add(new ChartEntry(historyEntry.timestamp / 1000, right));
			}
			ChartData data = new ChartData();
			// Each bound starts at the opposite extreme so the first calcMinMax replaces it; the
			// low start is -Float.MAX_VALUE because Float.MIN_VALUE is the smallest positive
			// float.
			data.yMax = -Float.MAX_VALUE;
			data.yMin = Float.MAX_VALUE;
			data.xMax = -Float.MAX_VALUE;
			data.xMin = Float.MAX_VALUE;
			data.leftAxisMax = -Float.MAX_VALUE;
			data.leftAxisMin = Float.MAX_VALUE;
			data.rightAxisMax = -Float.MAX_VALUE;
			data.rightAxisMin = Float.MAX_VALUE;
			data.dataSets = new ArrayList();
			SparseArray seriesByInterval = new SparseArray();
			String labelL = context.getString(R.string.left_eye);
			String labelR = context.getString(R.string.right_eye);
			// Builds one pair per DURATIONS entry, so seriesByInterval ends with 7 pairs keyed by
			// interval in seconds. The left eye gets the dark primary color at width 5 dp and the
			// right eye the primary color at width 3 dp, both fully opaque.
			for (int i = 0; i < 7; i++) {
				int interval = DURATIONS[i];
				ArrayList listL = groupByInterval(interval, leftEntries);
				ArrayList listR = groupByInterval(interval, rightEntries);
				int colorR = ColorTools.withAlpha(getResources().getColor(R.color.colorPrimary), 255);
				int colorL = ColorTools.withAlpha(getResources().getColor(R.color.colorPrimaryDark), 255);
				LineDataSeries setL = new LineDataSeries(listL, labelL);
				LineDataSeries setR = new LineDataSeries(listR, labelR);
				DataSetPair dataPair = new DataSetPair(setL, setR);
				configureDataSet(setL, 5, colorL);
				configureDataSet(setR, 3, colorR);
				seriesByInterval.append(interval, dataPair);
			}
			// The chart starts with the 1-second grouping, which merges only points at most one
			// second after a group's first x.
			DataSetPair dataPair = (DataSetPair) seriesByInterval.get(1);
			LineDataSeries setL = dataPair.first;
			LineDataSeries setR = dataPair.second;
			data.calcMinMax(setL);
			data.dataSets.add(setL);
			data.calcMinMax(setR);
			data.dataSets.add(setR);
			lineChart.setData(data);
			{
				AxisBase leftAxis = lineChart.getAxisLeft();
				leftAxis.valueFormatter = new LabelFormatter(23);
				AxisBase rightAxis = lineChart.getAxisRight();
				rightAxis.valueFormatter = new LabelFormatter(23);
				AxisBase xAxis = lineChart.getXAxis();
				// The formatter is given the chart, the interval label and all seven pairs, and
				// its date formats use the default locale. updateRangeLabel and applyZoomSeries(1)
				// run before it is set on the x axis.
				TimeAxisFormatter valueFormatter = new TimeAxisFormatter(0);
				valueFormatter.fragment = this;
				valueFormatter.calendar = Calendar.getInstance();
				valueFormatter.dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
				valueFormatter.secondsFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
				valueFormatter.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
				valueFormatter.dayTimeFormat = new SimpleDateFormat("dd MMM HH:mm", Locale.getDefault());
				valueFormatter.dayFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
				valueFormatter.monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
				valueFormatter.yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
				valueFormatter.chart = lineChart;
				valueFormatter.rangeLabel = txtDateInterval;
				valueFormatter.seriesByInterval = seriesByInterval;
				valueFormatter.updateRangeLabel();
				valueFormatter.applyZoomSeries(1);
				xAxis.valueFormatter = valueFormatter;
			}
			lineChart.setVisibleXRangeMinimum(30 * 60); // minimal visible 30 min
			lineChart.setScaleYEnabled(false);
			// Y bounds come from the 1-second pair only and are truncated to int before
			// configureAxis pads them, so a highest average of 87.6 gives an axis maximum of 92 on
			// both axes.
			int left = (int) Math.min(setL.yMin, setR.yMin);
			int right = (int) Math.max(setL.yMax, setR.yMax);
			configureAxis(1, left, right, lineChart);
			configureAxis(2, left, right, lineChart);
			lineChart.setDoubleTapToZoomEnabled(false);
			{
				ComponentBase legend = lineChart.getLegend();
				legend.textSize = DensityUtils.dpToPx(16f);
			}
			{
				ComponentBase description = lineChart.getDescription();
				description.textSize = DensityUtils.dpToPx(16f);
				lineChart.getDescription().text = "";
			}
		}
		return view;
	}
}
