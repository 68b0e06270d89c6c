package unnamed;

/** Stand-in for MPAndroidChart's axis value formatter: a value formatter by getFormattedValue. */
public interface AxisLabelFormatter extends ValueFormatter {
    String getFormattedValue(float value);

    @Override
    default String formatValue(float value) {
        return getFormattedValue(value);
    }
}
