package unnamed;

/** Stand-in for Kotlin's failed checks and exhausted when-branches. */
public final class Assertions {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }

    public static void noWhenBranchMatched() {
        throw new IllegalStateException("no when branch matched");
    }
}
