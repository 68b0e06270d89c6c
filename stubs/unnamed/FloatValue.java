package unnamed;

/** Stand-in for a Compose mutable float state. */
public final class FloatValue implements FloatSlot {
    public float value;

    public FloatValue(float value) {
        this.value = value;
    }
}
