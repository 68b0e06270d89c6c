package unnamed;

/** Stand-in for a Compose mutable state of an object, as the shrinker kept it. */
public interface SeriesSlot {
}
