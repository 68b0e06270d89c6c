package unnamed;

/** Stand-in for WorkManager's Result.Success. */
public final class WorkSuccess extends WorkResult {
}
