package androidx.work;

/** Stand-in for WorkManager's WorkerParameters: the workers here read nothing from it. */
public final class WorkerParameters {
}
