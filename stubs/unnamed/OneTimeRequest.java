package unnamed;

/** Stand-in for WorkManager's OneTimeWorkRequest: the worker class, and its delay. */
public final class OneTimeRequest {
    public final Class<?> workerClass;
    public final long initialDelay;

    OneTimeRequest(Class<?> workerClass, long initialDelay) {
        this.workerClass = workerClass;
        this.initialDelay = initialDelay;
    }
}
