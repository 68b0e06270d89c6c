package unnamed;

/** Stand-in for WorkManager's WorkSpec: the initial delay in milliseconds. */
public final class WorkSpecification {
    public long initialDelay;
}
