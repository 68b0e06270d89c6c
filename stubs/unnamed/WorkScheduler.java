package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for WorkManager: one per application; keeps the unique works by name and runs each
 * work's workers on the main looper once the first request's delay has passed.
 */
public final class WorkScheduler {
    private static WorkScheduler instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final HashMap<String, List<OneTimeRequest>> uniqueWork = new HashMap<>();

    private WorkScheduler(Context context) {
        this.context = context;
    }

    public static WorkScheduler getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WorkScheduler(context.getApplicationContext());
        }
        return instance;
    }

    public void cancelUniqueWork(String name) {
        List<OneTimeRequest> requests = uniqueWork.remove(name);
        if (requests != null) {
            handler.removeCallbacksAndMessages(requests);
        }
    }

    void enqueue(String name, List<OneTimeRequest> requests) {
        uniqueWork.put(name, requests);
        // Unlike WorkManager, which uses a background thread, persists work and applies each
        // request's own delay, workers here run on the main looper after the first delay only.
        handler.postAtTime(() -> {
            uniqueWork.remove(name);
            for (OneTimeRequest request : requests) {
                try {
                    ((Worker) request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(context, new WorkerParameters())).doWork();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }, requests, SystemClock.uptimeMillis() + requests.get(0).initialDelay);
    }
}
