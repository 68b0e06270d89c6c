package unnamed;

import android.os.Handler;

/**
 * The figure step's timer: onExpire runs at the deadline and onFinish at the hard deadline; a
 * pause moves both by the time spent paused.
 */
public final class CountdownTimer {
    public Handler handler;
    public boolean paused;
    public boolean running;
    public long pausedAt;
    public long deadline;
    public long hardDeadline;
    public Runnable onExpire;
    public Runnable onFinish;

    /** Drops the deadlines posted before, so only one set is pending. */
    public void schedule() {
        handler.removeCallbacksAndMessages(null);
        long now = System.currentTimeMillis();
        handler.postDelayed(onExpire, Math.max(0, deadline - now));
        handler.postDelayed(() -> {
            running = false;
            onFinish.run();
        }, Math.max(0, hardDeadline - now));
    }

    /** Runs a paused timer on; does nothing otherwise. */
    public void resume() {
        if (!paused) {
            return;
        }
        long pausedFor = System.currentTimeMillis() - pausedAt;
        deadline += pausedFor;
        hardDeadline += pausedFor;
        paused = false;
        running = true;
        schedule();
    }
}
