package unnamed;

/** Stand-in for Kotlin's error(): an IllegalStateException. */
public final class ErrorUtils {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
