package unnamed;

/** Stand-in for a Compose mutable float state, as the shrinker kept it. */
public interface FloatSlot {
}
