package unnamed;

/** Stand-in for the Compose-side holder of the chart's states. */
public final class ChartConfig {
    public SeriesSlot seriesA;
    public SeriesSlot seriesB;
    public SeriesSlot seriesC;
    public SeriesSlot seriesD;
    public FloatSlot floatA;
    public FloatSlot floatB;
    public FloatSlot floatC;
    public FloatSlot floatD;
    public IntValue intA;
    public IntValue intB;
    public IntValue intC;
    public IntValue intD;

    /** kind is the shrinker's merged-class number; this class plays one role. */
    public ChartConfig(int kind) {
    }
}
