/*
 * Formats time-axis labels for a line chart and, on each label request, picks a detail level to
 * match. It chooses a date format and a pre-sampled pair of lower and upper series by visible
 * range, swaps them into the chart, sets the label count and rewrites a text label with the
 * visible span. Shared state lives in Object fields that each method casts to the chart, label,
 * calendar, series map, formats or fragment it needs. Axis values are seconds.
 */
package unnamed;

import andrei.brusentcov.eyecheck.free.R;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.mikephil.charting.charts.LineChart;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class TimeAxisFormatter implements AxisLabelFormatter {
    /**
     * Each cast in the formatting methods needs its field to hold that type (LineChart,
     * AppCompatTextView, Calendar, SparseArray, SimpleDateFormat, HistoryFragment), or it throws
     * ClassCastException.
     */
    public Object chart;
    public Object rangeLabel;
    public Object calendar;
    public Object seriesByInterval;
    public Object dateFormat;
    public Object secondsFormat;
    public Object timeFormat;
    public Object dayTimeFormat;
    public Object dayFormat;
    public Object monthFormat;
    public Object yearFormat;
    public Object fragment;

    /**
     * Creates a TimeAxisFormatter instance
     */
    public TimeAxisFormatter() {
        this.chart = new SeriesBox();
        this.rangeLabel = new SeriesBox();
        this.calendar = new SeriesBox();
        this.seriesByInterval = new SeriesBox();
        this.dateFormat = new FloatValue(0.0f);
        this.secondsFormat = new FloatValue(0.0f);
        this.timeFormat = new FloatValue(0.0f);
        this.dayTimeFormat = new FloatValue(0.0f);
        this.dayFormat = new IntValue(0);
        this.monthFormat = new IntValue(0);
        this.yearFormat = new IntValue(0);
        this.fragment = new IntValue(0);
    }

    /**
     * Copies every field reference into a fresh ChartConfig, cast to the slot types ChartConfig
     * declares.
     */
    public ChartConfig buildConfig() {
        ChartConfig config = new ChartConfig(0);
        config.chart = (SeriesSlot) chart;
        config.rangeLabel = (SeriesSlot) rangeLabel;
        config.calendar = (SeriesSlot) calendar;
        config.seriesByInterval = (SeriesSlot) seriesByInterval;
        config.dateFormat = (FloatSlot) dateFormat;
        config.secondsFormat = (FloatSlot) secondsFormat;
        config.timeFormat = (FloatSlot) timeFormat;
        config.dayTimeFormat = (FloatSlot) dayTimeFormat;
        config.dayFormat = (IntValue) dayFormat;
        config.monthFormat = (IntValue) monthFormat;
        config.yearFormat = (IntValue) yearFormat;
        config.fragment = (IntValue) fragment;
        return config;
    }

    /**
     * Runs once per axis value: besides returning the label, it refreshes the range text and may
     * swap the shown series every time.
     */
    @Override
    public String getFormattedValue(float time) {
        SparseArray seriesByInterval = (SparseArray) this.seriesByInterval;
        updateRangeLabel();


        LineChart lineChart = ((LineChart)chart);
        DateFormat format;
        float visibleRange = lineChart.getVisibleXRange();
        // Tiers by visible seconds: under 3 h, 1 day, 30 days, 365 days. Each || also forces a
        // finer tier when a coarser series is short; for example, a 2-day view whose 3-hour series
        // has under 8 entries uses timeFormat and the hourly series.
        if (visibleRange < 60*60*3 ||
                ((DataSetPair) seriesByInterval.get(60*60)).first.entries.size() < 4) {
            // Small range
            format = (SimpleDateFormat) secondsFormat;
            // Only this tier and the day and month tiers set the label count; the timeFormat and
            // yearFormat tiers keep the last count set.
            lineChart.getXAxis().setLabelCount(3);
            // Interval 1 is the only one for which applyZoomSeries leaves the chart description
            // empty.
            applyZoomSeries(1);
        } else if (visibleRange < 24*60*60 ||
                ((DataSetPair) seriesByInterval.get(60*60*3)).first.entries.size() < 8) {
            format = (SimpleDateFormat) timeFormat;
            applyZoomSeries(60*60);
        } else if (visibleRange < 30*24*60*60 ||
                ((DataSetPair) seriesByInterval.get(24*60*60*30)).first.entries.size() == 1) {
            // A 30-day series with one entry keeps this tier for longer views. days truncates, so
            // 432000 s gives 5, which means dayFormat, the 6-hour series and 6 labels.
            int days = (int)(visibleRange / (24*60*60));
            format = (SimpleDateFormat) ((days <= 3)? dayTimeFormat : dayFormat);
            // 1h when <2 days, 3h when < 4 days, 6h < 15 days, 1d otherwise
            if (days < 2) {
                applyZoomSeries(60*60);
            } else if (days < 4) {
                applyZoomSeries(60*60*3);
            } else if (days < 15) {
                applyZoomSeries(60*60*6);
            } else {
                applyZoomSeries(60*60*24);
            }

            updateXAxisLabelCount(days);
        } else if (visibleRange < 365*24*60*60) {
            // months counts whole 30-day blocks, so 30 to 89 days give 1 or 2 and use the weekly
            // series, and 90 days or more use the 30-day series.
            int months = (int)(visibleRange/(30*24*60*60));
            format = (SimpleDateFormat) monthFormat;
            if (months < 3) {
                applyZoomSeries(7*24*60*60);
            } else {
                applyZoomSeries(30*24*60*60);
            }

            updateXAxisLabelCount(months);
        } else {
            format = (SimpleDateFormat) yearFormat;
            applyZoomSeries(30*24*60*60);
        }


        // The cast comes before the multiply, so fractional seconds drop: 90.7 becomes 90000 ms.
        return format.format(new Date((long)time*1000));
    }

    /**
     * Shows the lower and upper series stored for sampleInterval. The interval must be a key of
     * seriesByInterval, because SparseArray.get returns null for missing keys. The chart must
     * already hold at least one data set.
     */
    public void applyZoomSeries(int sampleInterval) {
        HistoryFragment fragment = (HistoryFragment) this.fragment;
        LineChart lineChart = (LineChart)chart;

        ArrayList dataSets = lineChart.getData().dataSets;
        SparseArray seriesByInterval = (SparseArray) this.seriesByInterval;

        DataSetPair historyLevels = (DataSetPair) seriesByInterval.get(sampleInterval);
        LineDataSeries lower = historyLevels.first;
        LineDataSeries upper = historyLevels.second;

        // avoid replacing with same series
        if (dataSets.get(0) == lower) {
            // getFormattedValue calls this for every label, so this early return keeps repeat
            // calls from rebuilding the list and restarting the animation.
            return;
        }

        // Remove old set
        while (dataSets.size() != 0) {
            // dataSets is the chart data's own list, so it is cleared in place; lower goes back in
            // at index 0 for the check above.
            dataSets.remove(0);
        }

        // Add new set
        dataSets.add(lower);
        dataSets.add(upper);

        String description = "";
        // Any interval other than 1 shows the averaging note, but only while the fragment has a
        // Context; otherwise the description is cleared.
        if (sampleInterval != 1) {
            Context context = fragment.getContext();
            if (context != null) {
                description = context.getString(R.string.avg_values_are_shown);
            }
        }
        // Show avg warning
        lineChart.getDescription().text = description;

        // Both axes get one range from the two series combined, truncated toward zero: yMin 12.8
        // gives 12 and yMax 97.6 gives 97.
        int minScore = (int)Math.min(lower.yMin, upper.yMin);
        int maxScore = (int)Math.max(lower.yMax, upper.yMax);
        HistoryFragment.configureAxis(1, minScore, maxScore, lineChart);
        HistoryFragment.configureAxis(2, minScore, maxScore, lineChart);

        // Animate both axes in over 150 ms
        PhaseAnimator phaseAnimator = lineChart.getAnimator();
        EasingCurve easing = EasingCurves.Linear;
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(phaseAnimator, "phaseX", new float[]{0.0F, 1.0F});
        animatorX.setInterpolator(easing);
        animatorX.setDuration(150L);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(phaseAnimator, "phaseY", new float[]{0.0F, 1.0F});
        animatorY.setInterpolator(easing);
        animatorY.setDuration(150L);
        // Only animatorY gets the listener; both share duration and easing, so they finish
        // together.
        animatorY.addUpdateListener(phaseAnimator.updateListener);
        animatorX.start();
        animatorY.start();
    }

    /**
     * Replaces the date, seconds, time and day-time format fields with new FloatValue objects; the
     * other fields keep their values.
     */
    public void setLabelScale(float scale) {
        this.dateFormat = new FloatValue(scale);
        this.secondsFormat = new FloatValue(scale);
        this.timeFormat = new FloatValue(scale);
        this.dayTimeFormat = new FloatValue(scale);
    }

    /**
     * Gives 3 labels below 2, range + 1 from 2 to 5, and 6 from there up; for example, range 4
     * gives 5 labels.
     */
    public void updateXAxisLabelCount(int range) {
        LineChart lineChart = (LineChart) chart;
        if (range < 2) {
            lineChart.getXAxis().setLabelCount(3);
        } else if (range < 6) {
            lineChart.getXAxis().setLabelCount(range + 1);
        } else {
            lineChart.getXAxis().setLabelCount(6);
        }
    }

    /**
     * Converts the lowest and highest visible x seconds to Dates and writes the span into the
     * label.
     */
    public void updateRangeLabel() {
        AppCompatTextView view = (AppCompatTextView) rangeLabel;
        DateFormat dateFormat = (SimpleDateFormat) this.dateFormat;
        Calendar  calendar = (Calendar) this.calendar;

        LineChart lineChart = (LineChart) chart;
        float lowX = lineChart.getLowestVisibleX();
        float highX = lineChart.getHighestVisibleX();

        Date lowDate = new Date(((long)lowX)*1000);
        Date highDate = new Date(((long)highX)*1000);

        String viewString;
        // When the bounds are inverted, only the low bound is shown, in dayTimeFormat.
        if (highX < lowX) {
            viewString = ((SimpleDateFormat) dayTimeFormat).format(lowDate);
        } else {
            // One calendar is reused for both bounds; checking the year as well as day of year
            // keeps the same day number in different years apart.
            calendar.setTime(lowDate);
            int lowDay = calendar.get(Calendar.DAY_OF_YEAR);
            int lowYear = calendar.get(Calendar.YEAR);
            calendar.setTime(highDate);
            int highDay = calendar.get(Calendar.DAY_OF_YEAR);
            int highYear = calendar.get(Calendar.YEAR);

            if (lowDay == highDay && lowYear == highYear) {
                // Same day
                DateFormat timeFormat = (SimpleDateFormat) this.timeFormat;
                // Gives the date, the low time, then the high time; otherwise both full dates.
                viewString = dateFormat.format(lowDate) + " " + timeFormat.format(lowDate) +
                        " - " + timeFormat.format(highDate);
            } else {
                // Full date
                viewString = dateFormat.format(lowDate) + " - " + dateFormat.format(highDate);
            }
        }

        view.setText(viewString);
    }

    /**
     * Leaves every field null and ignores its argument.
     */
    public TimeAxisFormatter(int ignored) {}
}
