package unnamed;

/** Stand-in for a Compose mutable state holding an object (none yet). */
public final class SeriesBox implements SeriesSlot {
    public Object value;
}
