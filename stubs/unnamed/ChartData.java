package unnamed;

import java.util.ArrayList;

/** Stand-in for MPAndroidChart's LineData: the data sets and their bounds (all sets on the left axis). */
public final class ChartData {
    public float yMax;
    public float yMin;
    public float xMax;
    public float xMin;
    public float leftAxisMax;
    public float leftAxisMin;
    public float rightAxisMax;
    public float rightAxisMin;
    public ArrayList<LineDataSeries> dataSets;

    public void calcMinMax(LineDataSeries set) {
        yMax = Math.max(yMax, set.yMax);
        yMin = Math.min(yMin, set.yMin);
        xMax = Math.max(xMax, set.xMax);
        xMin = Math.min(xMin, set.xMin);
        leftAxisMax = Math.max(leftAxisMax, set.yMax);
        leftAxisMin = Math.min(leftAxisMin, set.yMin);
    }
}
