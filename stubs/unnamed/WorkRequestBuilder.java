package unnamed;

import java.util.LinkedHashSet;

/** Stand-in for WorkManager's OneTimeWorkRequest.Builder. */
public final class WorkRequestBuilder {
    final Class<?> workerClass;
    public final WorkSpecification workSpec = new WorkSpecification();
    public final LinkedHashSet<String> tags = new LinkedHashSet<>();

    public WorkRequestBuilder(Class<?> workerClass) {
        this.workerClass = workerClass;
    }

    public OneTimeRequest build() {
        // Tags are dropped; WorkManager keeps them on the request.
        return new OneTimeRequest(workerClass, workSpec.initialDelay);
    }
}
