package unnamed;

/** Stand-in for a Compose mutable int state. */
public final class IntValue {
    public int value;

    public IntValue(int value) {
        this.value = value;
    }
}
