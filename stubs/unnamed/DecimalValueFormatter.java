package unnamed;

import java.text.DecimalFormat;

/** Stand-in for MPAndroidChart's DefaultValueFormatter: a DecimalFormat with decimalDigits digits. */
public final class DecimalValueFormatter implements ValueFormatter {
    public int decimalDigits;
    public DecimalFormat decimalFormat;

    @Override
    public String formatValue(float value) {
        return decimalFormat.format(value);
    }
}
