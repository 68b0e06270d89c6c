/*
 * Holds an axis's range, label entries and label formatting on top of ComponentBase. calcMinMax
 * derives axisMinimum, axisMaximum and axisRange from data bounds or custom bounds.
 * getLongestLabel formats every entry through getDefaultFormatter, which builds and caches a
 * decimal formatter matching decimalPlaces.
 */
package unnamed;

import android.graphics.Color;

import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class AxisBase extends ComponentBase {

    public ValueFormatter valueFormatter;
    public int labelCount = 6;
    public boolean forceLabels = false;
    public final boolean drawLabels = true;
    public final boolean drawAxisLine = true;
    public final boolean drawGridLines = true;
    public final boolean drawZeroLine = true;
    public boolean customMinimum = false;
    public boolean customMaximum = false;
    public float axisMaximum = 0;
    public float axisMinimum = 0;
    public float axisRange = 0;
    public float[] entries = new float[0];
    public int labelCountCache;
    public int decimalPlaces;
    public final int gridColor = Color.GRAY;
    public final float gridLineWidth = 1f;
    public final int axisLineColor = Color.GRAY;
    public final float axisLineWidth = 1f;
    public final int minLabelCount = 2;
    public final int maxLabelCount = 25;

    public final ArrayList limitLines = new ArrayList();

    /**
     * Custom bounds take the stored axisMinimum or axisMaximum as they are; otherwise the data
     * bounds are used unchanged, since min and max start at zero.
     */
    public void calcMinMax(float dataMin, float dataMax) {

        float min = 0.0f;
        float max = 0.0f;

        if (this.customMinimum) {
            min = axisMinimum;
        } else {
            min = dataMin - min;
        }

        if (this.customMaximum) {
            max = this.axisMaximum;
        } else {
            max = dataMax + max;
        }

        float range = Math.abs(max - min);

        // in case all values are equal
        if (range == 0f) {
            // Example: dataMin and dataMax both 5 give an axis from 4 to 6 with axisRange 2.
            max = max + 1f;
            min = min - 1f;
        }

        this.axisMinimum = min;
        this.axisMaximum = max;

        // actual range
        this.axisRange = Math.abs(max - min);
    }

    public final String getLongestLabel() {
        String longest = "";
        int index = 0;
        while (index < entries.length) {
            String text = "";
            if (index >= 0 && index < entries.length) {
                text = getDefaultFormatter().formatValue(this.entries[index]);
            }
            // The strict comparison keeps the first of several equally long labels; an empty
            // entries array returns an empty string.
            if (text != null && longest.length() < text.length()) {
                longest = text;
            }
            index++;
        }
        return longest;
    }

    public final ValueFormatter getDefaultFormatter() {
        // A formatter that is not a DecimalValueFormatter is kept as is; a DecimalValueFormatter
        // is rebuilt only when its digit count differs from decimalPlaces.
        if (valueFormatter == null
                || (valueFormatter instanceof DecimalValueFormatter
                && ((DecimalValueFormatter) valueFormatter).decimalDigits != decimalPlaces)) {
            int digits = decimalPlaces;
            DecimalValueFormatter formatter = new DecimalValueFormatter();
            formatter.decimalDigits = digits;
            StringBuffer fraction = new StringBuffer();
            // decimalPlaces 2 yields the pattern ###,###,###,##0.00, while 0 yields no decimal
            // point at all.
            for (int i = 0; i < digits; i++) {
                if (i == 0) {
                    fraction.append(".");
                }
                fraction.append("0");
            }
            formatter.decimalFormat = new DecimalFormat("###,###,###,##0" + fraction.toString());
            valueFormatter = formatter;
        }
        return valueFormatter;
    }

    /**
     * Clamps to 2..25, so 30 becomes 25 and 1 becomes 2, and marks the count as forced.
     */
    public void setLabelCount(int count) {
        count = (count > maxLabelCount) ? maxLabelCount : count;
        count = (count < minLabelCount) ? minLabelCount : count;
        labelCount = count;
        forceLabels = true;
    }

    public AxisBase() {
        this.textSize = DensityUtils.dpToPx(10f);
        this.xOffset = DensityUtils.dpToPx(5f);
        this.yOffset = DensityUtils.dpToPx(5f);
    }
}
