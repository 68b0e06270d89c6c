/*
 * Robolectric tests for the history screen and its chart helpers. Each screen test first seeds the
 * RESULTS table through ResultsDbHelper, then opens the screen through the drawer, so the fragment
 * reads the rows when it is created. The screen tests check the empty-state message, the two-eye
 * chart and the clear-history dialog. The remaining tests call the static helpers of
 * HistoryFragment and the chart's TimeAxisFormatter directly: interval grouping, axis padding and
 * the choice of averaged series by visible span.
 */
package andrei.brusentcov.eyechecknew;

import static andrei.brusentcov.eyechecknew.NavTestSupport.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import andrei.brusentcov.eyecheck.free.MainActivityWithAds;
import andrei.brusentcov.eyecheck.free.R;
import andrei.brusentcov.eyechecknew.free.ui.history.HistoryRootFragment;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AxisBase;
import unnamed.ChartEntry;
import unnamed.DataSetPair;
import unnamed.HistoryFragment;
import unnamed.LineDataSeries;
import unnamed.ResultsDbHelper;
import unnamed.TimeAxisFormatter;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Writes one row with the same column names the app reads. A LEFT or RIGHT value of -1 is how
     * the tests store an eye with no result.
     */
    private static void save(SQLiteDatabase db, long millis, int left, int right) {
        ContentValues values = new ContentValues();
        values.put("DATE", millis);
        values.put("LEFT", left);
        values.put("RIGHT", right);
        db.insert("RESULTS", null, values);
    }

    /**
     * Opens a fresh helper on the test application each time, so rows written here are visible to
     * the activity started afterwards in the same test.
     */
    private static SQLiteDatabase db() {
        return new ResultsDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /**
     * Starts the launcher and then picks History in the drawer. Rows must be saved before this
     * call for the chart to show them.
     */
    private static MainActivityWithAds openHistory() {
        MainActivityWithAds activity = start();
        drawerItem(activity, R.id.nav_history);
        return activity;
    }

    @Test
    public void withoutResultsTheMessageLinksToTheVisionTest() {
        // With no rows, the chart and the date range are hidden and the message's link leads to
        // the vision test.
        MainActivityWithAds activity = openHistory();
        assertEquals(View.GONE, activity.findViewById(R.id.chart).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtDateInterval).getVisibility());
        TextView message = activity.findViewById(R.id.txtNoHistoryMessage);
        assertEquals("No results yet. Take an eye test", message.getText().toString());
        clickLink(message);
        assertEquals(R.id.nav_vision_test, destination(activity));
    }

    @Test
    public void showingTheChartTabAgainReplacesTheOneShown() {
        MainActivityWithAds activity = openHistory();
        // Reaches into the nav state for the hosting fragment, so that the chart tab can be shown
        // a second time over the one opened by navigation.
        HistoryRootFragment root = (HistoryRootFragment) activity.navController.state.currentEntry().fragment;
        root.showTab(new HistoryFragment(), 0, 0);
        idle(400);
        // A single child means the second showTab replaced the first chart fragment rather than
        // stacking it.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.tabFragmentContainer)).getChildCount());
    }

    @Test
    public void theChartShowsBothEyesOfTheSavedResults() {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 5, 10, 0, 0);
        SQLiteDatabase db = db();
        // The rows are inserted out of time order (0, +9000 s, +5000 s), so the ordered left
        // values 60, 75, 80 prove the chart sorts by date. The right series skips the -1, which
        // leaves two points (70 and 90).
        save(db, day.getTimeInMillis(), 60, 70);
        save(db, day.getTimeInMillis() + 9000_000L, 80, 90);
        save(db, day.getTimeInMillis() + 5000_000L, 75, -1);
        MainActivityWithAds activity = openHistory();
        LineChart chart = activity.findViewById(R.id.chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(2, chart.getData().dataSets.size());
        LineDataSeries left = chart.getData().dataSets.get(0);
        LineDataSeries right = chart.getData().dataSets.get(1);
        assertEquals(Arrays.asList(60f, 75f, 80f), Arrays.asList(left.entries.get(0).y, left.entries.get(1).y, left.entries.get(2).y));
        assertEquals(2, right.entries.size());
        // X values are in seconds, not milliseconds, within a tolerance of one.
        assertEquals(day.getTimeInMillis() / 1000, (long) right.entries.get(0).x, 1);
        // Each axis is padded by 5 beyond the data: the lowest value 60 gives a minimum of 55, and
        // the highest value 90 gives a maximum of 95.
        assertEquals(55f, chart.getAxisLeft().axisMinimum, 0);
        assertEquals(95f, chart.getAxisRight().axisMaximum, 0);
        String range = ((TextView) activity.findViewById(R.id.txtDateInterval)).getText().toString();
        // The rows span 10:00 to 10:00 plus 2.5 h, which is about 12:30 on the same day. The regex
        // therefore expects the date once and leaves the minutes open.
        assertTrue(range, range.matches("05 Mar 2024 \\d\\d:\\d\\d - 12:\\d\\d")); // one day: the times only once
        assertEquals("", chart.getDescription().text);
    }

    @Test
    public void clearHistoryAsksThenDeletesEveryResult() {
        save(db(), System.currentTimeMillis(), 60, 70);
        MainActivityWithAds activity = openHistory();
        ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_clear_history, 0);
        idle(400);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Clear the history?", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(400);
        // The positive button must empty the whole table and switch the screen back to the
        // no-history message.
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(db(), "RESULTS"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoHistoryMessage).getVisibility());
        // A fragment that is not attached to the activity reports the item as not handled.
        assertFalse(new HistoryRootFragment().onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_history)));
    }

    /**
     * Turns a flat list x1, y1, x2, y2, ... into entries. An odd count would throw on the missing
     * last y.
     */
    private static ArrayList<ChartEntry> entries(float... xy) {
        ArrayList<ChartEntry> list = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) {
            list.add(new ChartEntry(xy[i], xy[i + 1]));
        }
        return list;
    }

    @Test
    public void groupByIntervalAveragesEachGroupUpToTheInterval() {
        // With an interval of 60, the first group starts at x 100 and takes 160 as well, because
        // the end is inclusive. That group averages to (130, 15). The entry at 161 starts the next
        // group, whose limit is 221, so 222 falls into a third group: three groups in all.
        ArrayList grouped = HistoryFragment.groupByInterval(60, entries(100, 10, 160, 20, 161, 40, 222, 50));
        assertEquals(3, grouped.size());
        assertEquals(130f, ((ChartEntry) grouped.get(0)).x, 0);
        assertEquals(15f, ((ChartEntry) grouped.get(0)).y, 0);
        assertEquals(161f, ((ChartEntry) grouped.get(1)).x, 0);
        assertEquals(50f, ((ChartEntry) grouped.get(2)).y, 0);
        // An empty input yields an empty result.
        assertTrue(HistoryFragment.groupByInterval(60, new ArrayList()).isEmpty());
    }

    @Test
    public void configureAxisPadsBothBoundsAndTheyStayCustom() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication(), null);
        // Axis 1 is the left axis and axis 2 the right. The data 20..80 padded by 5 becomes
        // 15..85, a range of 70, and the data 30..40 gets a right maximum of 45.
        HistoryFragment.configureAxis(1, 20, 80, chart);
        HistoryFragment.configureAxis(2, 30, 40, chart);
        AxisBase left = chart.getAxisLeft();
        assertEquals(15f, left.axisMinimum, 0);
        assertEquals(85f, left.axisMaximum, 0);
        assertEquals(70f, left.axisRange, 0);
        assertEquals(45f, chart.getAxisRight().axisMaximum, 0);
        // A later automatic calculation over 0..100 must not replace the custom bounds.
        left.calcMinMax(0, 100);
        assertEquals(15f, left.axisMinimum, 0);
        assertEquals(85f, left.axisMaximum, 0);
    }

    @Test
    public void theFormatterPicksTheAveragedSeriesForTheVisibleSpan() {
        long start = 1_700_000_000_000L;
        SQLiteDatabase db = db();
        // 480 results 5 hours apart cover 2400 hours, which is 100 days, so every span in the
        // table below has data under it.
        for (int i = 0; i < 480; i++) {
            save(db, start + i * 5 * 3600_000L, 50 + i % 30, 60);
        }
        MainActivityWithAds activity = openHistory();
        LineChart chart = activity.findViewById(R.id.chart);
        TimeAxisFormatter formatter = (TimeAxisFormatter) chart.getXAxis().valueFormatter;
        // The formatter keeps one pair of series per averaging interval in seconds. The key 1
        // holds the raw, ungrouped data.
        SparseArray pairs = (SparseArray) formatter.seriesByInterval;
        float from = start / 1000f;
        int hour = 3600;
        int day = 24 * hour;
        // Pairs of visible span and expected interval, in seconds. Up to one hour shows raw
        // points, 10 h and 36 h average hourly, 3 days every 3 h, 10 days every 6 h, 20 days
        // daily, 60 days weekly, and 100 or 400 days every 30 days.
        int[][] spanAndInterval = {
                {hour, 1}, {10 * hour, hour}, {36 * hour, hour}, {3 * day, 3 * hour}, {10 * day, 6 * hour},
                {20 * day, day}, {60 * day, 7 * day}, {100 * day, 30 * day}, {400 * day, 30 * day}};
        for (int[] pair : spanAndInterval) {
            chart.getXAxis().axisMinimum = from;
            chart.getXAxis().axisMaximum = from + pair[0];
            // Formatting a label is what triggers the swap. Afterwards the chart's first data set
            // must be the very object stored for the expected interval.
            formatter.getFormattedValue(from);
            assertSame("span " + pair[0], ((DataSetPair) pairs.get(pair[1])).first, chart.getData().dataSets.get(0));
            assertEquals(pair[1] == 1 ? "" : "Average values are shown", chart.getDescription().text);
        }
        chart.getXAxis().axisMaximum = from + 3 * day;
        formatter.getFormattedValue(from);
        // A 3-day span is labelled with 4 axis labels.
        assertEquals(4, chart.getXAxis().labelCount);
    }
}
