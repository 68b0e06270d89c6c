package unnamed;

/** Stand-in for MPAndroidChart's value formatter. */
public interface ValueFormatter {
    String formatValue(float value);
}
