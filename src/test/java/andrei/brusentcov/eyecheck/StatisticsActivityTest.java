/*
 * Robolectric checks of the statistics screen. open() saves a ten-entry log built from LEFT and
 * RIGHT, then opens the activity. The tests read the log list, the chart's series and visible
 * window, the items spinner and the drawer. An empty log makes the activity finish at once.
 * Expected chart values come from the same arrays, with Calculations.GetRegression supplying the
 * average lines.
 */
package andrei.brusentcov.eyecheck;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andrei.brusentcov.common.android.controls.MySlidingDrwer;
import andrei.brusentcov.eyecheck.data.Data;
import andrei.brusentcov.eyecheck.data.EyeTest;
import andrei.brusentcov.eyecheck.data.EyeTestArrayList;
import andrei.brusentcov.eyecheck.logic.Calculations;

import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {
    /**
     * Paired scores per log entry, oldest first. Each side has a single 0 (LEFT at index 2, RIGHT
     * at index 5), which checks that zero scores are dropped from the chart.
     */
    static final int[] LEFT = { 50, 60, 0, 70, 80, 60, 90, 80, 70, 100 };
    static final int[] RIGHT = { 40, 50, 60, 60, 70, 0, 70, 80, 90, 90 };

    /** Stores LEFT/RIGHT as the log, oldest first, and opens the screen. */
    static StatisticsActivity open() {
        EyeTestArrayList log = new EyeTestArrayList();
        for (int i = 0; i < LEFT.length; i++) {
            EyeTest t = new EyeTest();
            t.Left = LEFT[i];
            t.Right = RIGHT[i];
            // Entries are one day (86,400,000 ms) apart, so dates rise with the array index.
            t.Date = new Date(1700000000000L + i * 86400000L);
            log.add(t);
        }
        Data.SaveEyeTestLog(RuntimeEnvironment.getApplication(), log);
        StatisticsActivity screen = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        // Idle runs anything posted to the main looper during start-up before the tests read the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Widens the int scores for GetRegression, which takes doubles.
     */
    static double[] values(int[] v) {
        double[] d = new double[v.length];
        for (int i = 0; i < v.length; i++) d[i] = v[i];
        return d;
    }

    static double[] asArray(ArrayList<Double> list) {
        double[] d = new double[list.size()];
        for (int i = 0; i < d.length; i++) d[i] = list.get(i);
        return d;
    }

    @Test
    public void anEmptyLogLeavesTheScreen() {
        // Only create() is run; with no log saved in this test, the activity finishes during
        // creation.
        assertTrue(Robolectric.buildActivity(StatisticsActivity.class).create().get().isFinishing());
    }

    @Test
    public void theLogListShowsDateTimeAndBothValuesNewestFirst() {
        StatisticsActivity screen = open();
        ListView list = screen.findViewById(R.id.lvLogData);
        assertEquals(LEFT.length, list.getAdapter().getCount());
        // Position 0 is the last stored entry, with 100 left and 90 right.
        View row = list.getAdapter().getView(0, null, list);
        EyeTest newest = (EyeTest) list.getAdapter().getItem(0);
        assertEquals(100, newest.Left);
        assertEquals(newest.GetDateSign(), ((TextView) row.findViewById(R.id.txtDate)).getText().toString());
        assertEquals(newest.GetTimeSign(), ((TextView) row.findViewById(R.id.txtTime)).getText().toString());
        assertEquals("100 %", ((TextView) row.findViewById(R.id.txtLeft)).getText().toString());
        // Scores are right-aligned to three characters, so 90 gets a leading space.
        assertEquals(" 90 %", ((TextView) row.findViewById(R.id.txtRight)).getText().toString());
    }

    @Test
    public void theChartShowsBothEyesPointsAndAverageLines() {
        StatisticsActivity screen = open();
        // The chart is read as the first child of rlGraphicRoot.
        a.a.b_2 chart = (a.a.b_2) ((RelativeLayout) screen.findViewById(R.id.rlGraphicRoot)).getChildAt(0);
        // There are four series: left points, right points, then the left and right average lines.
        assertEquals(4, chart.dataset.series.size());
        a.a.b.d left = chart.dataset.series.get(0), right = chart.dataset.series.get(1);
        // zero values are left off the eye series
        assertArrayEquals(new double[] { 50, 60, 70, 80, 60, 90, 80, 70, 100 }, asArray(left.y), 0);
        // x values are 1-based log positions, so LEFT's zero at index 2 removes x = 3.
        assertArrayEquals(new double[] { 1, 2, 4, 5, 6, 7, 8, 9, 10 }, asArray(left.x), 0);
        // RIGHT's zero at index 5 drops the sixth value, leaving nine.
        assertArrayEquals(new double[] { 40, 50, 60, 60, 70, 70, 80, 90, 90 }, asArray(right.y), 0);
        // The average lines are built from all ten values, zeros included, and compared with a
        // 1e-9 tolerance.
        assertArrayEquals(Calculations.GetRegression(values(LEFT)), asArray(chart.dataset.series.get(2).y), 1e-9);
        assertArrayEquals(Calculations.GetRegression(values(RIGHT)), asArray(chart.dataset.series.get(3).y), 1e-9);
        assertArrayEquals(new double[] { 0, 10.5, 38, 109 }, chart.renderer.range, 0);
    }

    @Test
    public void equalScoresKeepTheirAverageLine() {
        // Equal inputs give a flat line at that value.
        assertArrayEquals(new double[] { 70, 70, 70 }, Calculations.GetRegression(new double[] { 70, 70, 70 }), 1e-9);
    }

    @Test
    public void theItemsSpinnerSetsHowManyRecentEntriesTheWindowShows() {
        StatisticsActivity screen = open();
        a.a.c.d renderer = ((a.a.b_2) ((RelativeLayout) screen.findViewById(R.id.rlGraphicRoot)).getChildAt(0)).renderer;
        // the spinner starts on its second item, 7 entries
        assertArrayEquals(new double[] { 3.5, 10.5, 38, 109 }, renderer.window, 0);
        ((Spinner) screen.findViewById(R.id.spinnerItemsNumber)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The window's end stays at 10.5 while its start moves from 3.5 to 7.5, so the first
        // spinner item narrows it from 7 entries to 3.
        assertArrayEquals(new double[] { 7.5, 10.5, 38, 109 }, renderer.window, 0);
    }

    @Test
    public void theDrawerHandleTurnsAndCloseFinishes() {
        StatisticsActivity screen = open();
        MySlidingDrwer drawer = screen.findViewById(R.id.slidingDrawer1);
        // Here the rotation is read on btnHandle itself.
        View handle = screen.findViewById(R.id.btnHandle);
        drawer.open();
        Animation opened = handle.getAnimation();
        assertTrue(opened instanceof RotateAnimation);
        drawer.close();
        assertTrue(handle.getAnimation() instanceof RotateAnimation);
        // Closing sets a new rotation rather than reusing the opening one.
        assertTrue(handle.getAnimation() != opened);
        screen.findViewById(R.id.btnCloseStatistics).performClick();
        assertTrue(screen.isFinishing());
    }
}
