package androidx.work;

import android.content.Context;

import unnamed.WorkResult;

/** Stand-in for WorkManager's Worker: WorkScheduler creates it and calls doWork on the main looper. */
public abstract class Worker {
    private final Context context;

    public Worker(Context context, WorkerParameters workerParams) {
        this.context = context;
    }

    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public abstract WorkResult doWork();
}
