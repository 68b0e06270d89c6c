package unnamed;

/** Stand-in for MPAndroidChart's Entry: one point. */
public final class ChartEntry {
    public final float x;
    public final float y;

    public ChartEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
