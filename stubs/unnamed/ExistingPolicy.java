package unnamed;

/** Stand-in for WorkManager's ExistingWorkPolicy: only REPLACE is used. */
public enum ExistingPolicy {
    REPLACE
}
