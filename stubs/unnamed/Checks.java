package unnamed;

/** Stand-in for Kotlin's require() failure: an IllegalArgumentException. */
public final class Checks {
    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
