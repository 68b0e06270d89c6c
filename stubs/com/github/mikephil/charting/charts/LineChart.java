package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AxisBase;
import unnamed.ChartData;
import unnamed.ChartEntry;
import unnamed.ComponentBase;
import unnamed.LineDataSeries;
import unnamed.PhaseAnimator;

/**
 * Stand-in for MPAndroidChart's LineChart, a renderer: keeps the data, axes, description and
 * legend it is given and draws each set over the whole x range (no zoom or gestures) as a plain
 * polyline, with the x axis labels from its formatter.
 */
public class LineChart extends View {
    private ChartData data;
    private final AxisBase xAxis = new AxisBase() { };
    private final AxisBase axisLeft = new AxisBase() { };
    private final AxisBase axisRight = new AxisBase() { };
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final PhaseAnimator animator = new PhaseAnimator(this);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ChartData data) {
        this.data = data;
        xAxis.calcMinMax(data.xMin, data.xMax);
        invalidate();
    }

    public PhaseAnimator getAnimator() {
        return animator;
    }

    public ChartData getData() {
        return data;
    }

    public AxisBase getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    /**
     * Always the axis minimum here; MPAndroidChart gives the viewport's left edge, which moves
     * when zoomed in.
     */
    public float getLowestVisibleX() {
        return xAxis.axisMinimum;
    }

    public float getHighestVisibleX() {
        return xAxis.axisMaximum;
    }

    public float getVisibleXRange() {
        return Math.abs(getHighestVisibleX() - getLowestVisibleX());
    }

    /**
     * This and the next two setters are ignored, whereas MPAndroidChart uses them to limit
     * zooming.
     */
    public void setVisibleXRangeMinimum(float range) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing without data, whereas MPAndroidChart shows its no-data text.
        if (data == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(xAxis.textSize);
        float width = getWidth();
        float height = getHeight() - 2 * xAxis.textSize;
        float xFrom = getLowestVisibleX();
        float xRange = Math.max(getVisibleXRange(), 1f);
        for (LineDataSeries set : data.dataSets) {
            paint.setColor(set.colors.get(0));
            paint.setStrokeWidth(set.lineWidth);
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < set.entries.size(); i++) {
                ChartEntry entry = set.entries.get(i);
                float x = (entry.x - xFrom) / xRange * width;
                float y = height - (entry.y - axisLeft.axisMinimum) / axisLeft.axisRange * height;
                // Circles take the line's colour; MPAndroidChart paints them in the set's separate
                // circle colours.
                canvas.drawCircle(x, y, set.circleRadius, paint);
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                lastX = x;
                lastY = y;
            }
        }
        paint.setColor(Color.DKGRAY);
        for (int i = 0; i < xAxis.labelCount; i++) {
            float value = xFrom + xRange * i / Math.max(1, xAxis.labelCount - 1);
            canvas.drawText(xAxis.getDefaultFormatter().formatValue(value), width * i / xAxis.labelCount, getHeight() - xAxis.textSize / 2, paint);
        }
        canvas.drawText(description.text, 0, xAxis.textSize, paint);
    }
}
