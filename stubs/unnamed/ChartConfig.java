package unnamed;

/** Stand-in for the Compose-side holder of the chart's states. */
public final class ChartConfig {
    public SeriesSlot chart;
    public SeriesSlot rangeLabel;
    public SeriesSlot calendar;
    public SeriesSlot seriesByInterval;
    public FloatSlot dateFormat;
    public FloatSlot secondsFormat;
    public FloatSlot timeFormat;
    public FloatSlot dayTimeFormat;
    public IntValue dayFormat;
    public IntValue monthFormat;
    public IntValue yearFormat;
    public IntValue fragment;

    /** kind is the shrinker's merged-class number; this class plays one role. */
    public ChartConfig(int kind) {
    }
}
