package unnamed;

import java.util.List;

/** Stand-in for WorkManager's unique WorkContinuation: enqueue hands the requests to the scheduler under the name. */
public final class UniqueWorkContinuation {
    private final WorkScheduler scheduler;
    private final String name;
    private final List<OneTimeRequest> requests;

    public UniqueWorkContinuation(WorkScheduler scheduler, String name, ExistingPolicy policy, List<OneTimeRequest> requests) {
        this.scheduler = scheduler;
        this.name = name;
        this.requests = requests;
    }

    /** REPLACE, the only policy, drops the work queued under the name. */
    public void enqueue() {
        scheduler.cancelUniqueWork(name);
        scheduler.enqueue(name, requests);
    }
}
