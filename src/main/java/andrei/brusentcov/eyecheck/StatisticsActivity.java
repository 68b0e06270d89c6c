/*
 * Shows the stored eye test log as a list in a sliding drawer and as a chart of left and right
 * readings with trend lines. onCreate loads the log, computes per-eye regression values and the
 * reading range, and wires up the list, spinner and drawer. onResume builds the chart once from
 * that state, so loadMeasurements must run before setupChart and fillChartData. The back key
 * closes an open drawer before leaving the screen.
 */
package andrei.brusentcov.eyecheck;

import a.a.b.c;
import a.a.b.d;
import a.a.b_2;
import a.a.c.a_2;
import a.a.c.f;

import andrei.brusentcov.common.android.ScreenSetup;
import andrei.brusentcov.common.android.controls.AutoResizeTextView;
import andrei.brusentcov.common.android.controls.MySlidingDrwer;
import andrei.brusentcov.eyecheck.data.Data;
import andrei.brusentcov.eyecheck.data.EyeTest;
import andrei.brusentcov.eyecheck.logic.Calculations;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Collections;

public class StatisticsActivity extends Activity {
	/**
	 * In this file only DAY_INTERVALS[0] is read; it sets how many of the latest points the chart
	 * shows at first.
	 */
	static final int[] DAY_INTERVALS = { 3, 7, 14, 28, 50 };
	ArrayList<EyeTest> measurements;
	/**
	 * Regression values per measurement, in the log's original order from before the list is
	 * reversed; index i - 1 pairs with chart x value i.
	 */
	double[] leftEyeAverages;
	double[] rightEyeAverages;
	/**
	 * Smallest nonzero reading and largest reading over both eyes; they set the y range and the y
	 * label step.
	 */
	int minValue;
	int maxValue;
	b_2 chart;
	d leftEyeSeries;
	d rightEyeSeries;
	d leftEyeAverageSeries;
	d rightEyeAverageSeries;
	f leftEyePointRenderer;
	f rightEyePointRenderer;
	f leftEyeLineRenderer;
	f rightEyeLineRenderer;

	private f createLineRenderer(int dpPoint,
			int color) {
		f renderer = new f();
		renderer.a(color);
		// Integer division happens before the cast: a dpPoint of 45 gives 22.0, not 22.5.
		renderer.b((float) (dpPoint / 2));
		renderer.a(a_2.a);
		renderer.a(false);
		return renderer;
	}

	private f createPointRenderer(int dpPoint,
			int color, Paint.Align align) {
		f renderer = new f();
		renderer.c(dpPoint * 8 / 9);
		// Reads the showLabels field, which is already true because field initialisers run before
		// any renderer is created.
		renderer.b(showLabels);
		renderer.d(dpPoint/2);
		renderer.a(color);
		renderer.b(dpPoint * 2);
		renderer.b((float) (dpPoint / 5));
		renderer.a(a.a.a.e.CIRCLE);
		renderer.a((float) (dpPoint / 6));
		renderer.a(align);
		return renderer;
	}

	private void setupLogList() {
		final ListView lvLogData = (ListView) findViewById(R.id.lvLogData);
		findViewById(R.id.slidingDrawer1).setOnTouchListener(
				new DrawerTouchListener(this, lvLogData));
		LogAdapter adapter = new LogAdapter(this, this,
				R.layout.statistics_data_log_row, R.id.txtDate, measurements);
		lvLogData.setAdapter(adapter);
	}

	private void loadMeasurements() {
		measurements = Data.EyeTestLog(this);
		// With no saved tests the activity goes back instead of computing statistics.
		if (measurements.size() == 0) {
			this.onBackPressed();
		} else {
			double[] leftVals = new double[measurements.size()];
			double[] rightVals = new double[measurements.size()];
			for (int i = 0; i < measurements.size(); ++i) {
				EyeTest m = measurements.get(i);
				leftVals[i] = m.Left;
				rightVals[i] = m.Right;
			}
			// Regression runs on the original order, so the reversal below does not change these
			// arrays.
			leftEyeAverages = Calculations.GetRegression(leftVals);
			rightEyeAverages = Calculations.GetRegression(rightVals);

			// After this reversal, fillChartData reads from the end so that x values still follow
			// the original order.
			Collections.reverse(measurements);
			// Seeded from the first entry's larger reading, so a zero there cannot become the
			// minimum.
			minValue = maxValue = Math.max(measurements.get(0).Left, measurements.get(0).Right);
			for (EyeTest m : measurements) {
				int min = Math.min(m.Left, m.Right);
				int max = Math.max(m.Left, m.Right);
				// A zero reading is skipped: Left 0 and Right 6 give min = max = 6, so the zero
				// never lowers minValue.
				if (m.Left == 0 || m.Right == 0)
					min = max;
				if (maxValue < max)
					maxValue = max;
				if (minValue > min && min > 0)
					minValue = min;
			}
		}
	}

	private void setupItemsSpinner() {
		Spinner spinner = (Spinner) findViewById(R.id.spinnerItemsNumber);
		// Preselects the second spinner entry before the listener is attached.
		spinner.setSelection(1);
		spinner.setOnItemSelectedListener(new ItemsSelectedListener(this));
	}

	final ArrayList<d> seriesList = new ArrayList<d>();
	c seriesCollection = new c();
	a.a.c.d chartRenderer = new a.a.c.d();
	boolean showLabels = true;

	private void setupChart() {
		Resources resources = getResources();
		leftEyeSeries = new d(
				resources.getString(R.string.ec_left_eye));
		rightEyeSeries = new d(
				resources.getString(R.string.ec_right_eye));
		leftEyeAverageSeries = new d("");
		rightEyeAverageSeries = new d("");
		seriesCollection.a(leftEyeSeries);
		seriesCollection.a(rightEyeSeries);
		seriesCollection.a(leftEyeAverageSeries);
		seriesCollection.a(rightEyeAverageSeries);

		// 20 dp in pixels; at a density of 2.0 this is 40, which gives labelSize 90 and a line
		// width of 20.
		int dpPoint = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 20, getResources()
						.getDisplayMetrics());

		leftEyePointRenderer = createPointRenderer(dpPoint,
				Color.parseColor("#aa7D8014"), Paint.Align.CENTER);
		rightEyePointRenderer = createPointRenderer(dpPoint,
				Color.parseColor("#888E0091"), Paint.Align.CENTER);
		leftEyeLineRenderer = createLineRenderer(dpPoint,
				Color.parseColor("#557D8014"));
		rightEyeLineRenderer = createLineRenderer(dpPoint,
				Color.parseColor("#558E0091"));

		chartRenderer.a(leftEyePointRenderer);
		chartRenderer.a(rightEyePointRenderer);
		chartRenderer.a(leftEyeLineRenderer);
		chartRenderer.a(rightEyeLineRenderer);
		chartRenderer.b((float) dpPoint);

		int labelSize = dpPoint * 9 / 4;
		chartRenderer.d(labelSize);
		chartRenderer.a(true);

		chartRenderer.b(-1);
		chartRenderer.s(resources.getColor(R.color.ec_main_bg));
		chartRenderer.e(true);
		chartRenderer.p(10);
		// Integer division: readings from 4 to 28 give 24 / 10 = 2.
		chartRenderer.r((maxValue - minValue) / 10);

		chartRenderer.a(Paint.Align.RIGHT, 0);
		chartRenderer.a(Paint.Align.CENTER);
		chartRenderer.c(Color.BLACK);
		chartRenderer.a((float) dpPoint);
		chartRenderer.a(new int[] { dpPoint, dpPoint * 8 / 3, dpPoint * 3,
				dpPoint / 2 });
		chartRenderer.a((double) 0.3f);
		chartRenderer.x(Color.BLACK);
		chartRenderer.a(0, Color.BLACK);
		chartRenderer.f((float) (dpPoint / 3));
		chartRenderer.f(false);
		chartRenderer.c(false, false);
		chartRenderer.e((float) (dpPoint / 4));
		chartRenderer.d((float) (dpPoint * 4 / 5));
		chartRenderer.a(resources
				.getString(R.string.ec_statistics_measurements));
		chartRenderer.b(resources
				.getString(R.string.ec_statistics_visual_acuity));
		chartRenderer.c(Color.parseColor("#77333333"));
		chartRenderer.b(true, false);
	}

	private void fillChartData() {
		int count = measurements.size();
		// x runs from 1 to count; with count 3 and the reversed list [c, b, a], x 1 takes get(2) =
		// a, the log's first entry, which matches leftEyeAverages[0].
		for (int i = 1; i <= count; ++i) {
			EyeTest m = measurements.get(count - i);
			// Zero readings get no point, but the average series still gets a value at every x.
			if (m.Left > 0)
				leftEyeSeries.a(i, m.Left);
			if (m.Right > 0)
				rightEyeSeries.a(i, m.Right);
			leftEyeAverageSeries.a(i, leftEyeAverages[i - 1]);
			rightEyeAverageSeries.a(i, rightEyeAverages[i - 1]);
		}
		// Full range: x from 0 to count + 0.5, y from minValue - 2 to maxValue + 9.
		chartRenderer.a(new double[] { 0, count + 0.5, minValue - 2,
				maxValue + 9 });
		// initially only the last few measurements are visible
		chartRenderer.b(new double[] { count - DAY_INTERVALS[0] + 0.5,
				count + 0.5, minValue - 2, maxValue + 9 });
	}

	void setupDrawer() {
		AutoResizeTextView btnHandle = (AutoResizeTextView) findViewById(R.id.btnHandle);
		MySlidingDrwer slidingDrawer1 = (MySlidingDrwer) findViewById(R.id.slidingDrawer1);
		slidingDrawer1
				.setOnDrawerOpenListener(new DrawerOpenListener(this, btnHandle));
		slidingDrawer1
				.setOnDrawerCloseListener(new DrawerCloseListener(this, btnHandle));
	}

	@Override
	public void onBackPressed() {
		MySlidingDrwer slidingDrawer = (MySlidingDrwer) findViewById(R.id.slidingDrawer1);
		// An open drawer is closed first; only a back press with the drawer closed leaves the
		// activity.
		if (slidingDrawer.isOpened())
			slidingDrawer.close();
		else {
			this.onStatisticsClosed();
			super.onBackPressed();
		}
	}

	/**
	 * Called from onCreate only when Data.isPro is false; its body is empty here.
	 */
	void onFreeVersionCheck() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenSetup.apply(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_statistics);

		findViewById(R.id.btnCloseStatistics).setOnClickListener(
				new CloseClickListener(this));
		// Must come before setupLogList, which hands the measurements list to the adapter.
		loadMeasurements();
		setupLogList();
		setupItemsSpinner();
		setupDrawer();
		if (!Data.isPro)
			onFreeVersionCheck();
	}

	@Override
	protected void onResume() {
		super.onResume();
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.rlGraphicRoot);
		// The chart is built once per activity instance; later resumes only call chart.d() on the
		// existing view.
		if (chart == null) {
			setupChart();
			fillChartData();
			chart = a.a.a_2.a(this, seriesCollection, chartRenderer);
			// Clears the container before the new chart view is added.
			rl.removeAllViews();
			rl.addView(chart);
		} else
			chart.d();
	}

	/**
	 * Runs from onBackPressed just before the activity finishes; its body is empty here.
	 */
	public void onStatisticsClosed() {
	}
}
