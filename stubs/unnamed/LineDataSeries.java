package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's LineDataSet: its entries with their bounds, label and look. */
public final class LineDataSeries {
    public final List<ChartEntry> entries;
    public final String label;
    public float yMin = Float.MAX_VALUE;
    public float yMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    /**
     * These start null, zero or false; MPAndroidChart starts with a default color and circles
     * drawn.
     */
    public ArrayList<Integer> colors;
    public ArrayList<Integer> circleColors;
    public float circleRadius;
    public float strokeWidth;
    public boolean drawCircles;
    public float lineWidth;
    public float valueTextSize;

    public LineDataSeries(List<ChartEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
        for (ChartEntry entry : entries) {
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
            xMin = Math.min(xMin, entry.x);
            xMax = Math.max(xMax, entry.x);
        }
    }
}
