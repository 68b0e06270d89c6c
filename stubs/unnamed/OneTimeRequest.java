package unnamed;

import java.util.Set;

/** Stand-in for WorkManager's OneTimeWorkRequest: the worker class, its delay and tags. */
public final class OneTimeRequest {
    public final Class<?> workerClass;
    public final long initialDelay;
    public final Set<String> tags;

    OneTimeRequest(Class<?> workerClass, long initialDelay, Set<String> tags) {
        this.workerClass = workerClass;
        this.initialDelay = initialDelay;
        this.tags = tags;
    }
}
