/*
 * Adds the vision test pages to the flipper and only then runs the follow-up task, so the task can
 * find those pages among the flipper's children. Any kind other than 3 does nothing.
 */
package unnamed;

import andrei.brusentcov.eyecheck.free.R;

import android.view.LayoutInflater;
import android.widget.ViewFlipper;

/** Kind 3: inflates the vision test's pages into the flipper, then runs the task. */
public final class FlipperInflateTask implements Runnable {
    public final int kind;
    public final ViewFlipper flipper;
    public final LayoutInflater inflater;
    public final Runnable task;

    public FlipperInflateTask(int kind, ViewFlipper flipper, LayoutInflater inflater, Runnable task) {
        this.kind = kind;
        this.flipper = flipper;
        this.inflater = inflater;
        this.task = task;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                // attachToRoot true makes the inflated pages children of the flipper itself.
                inflater.inflate(R.layout.vision_test_pages, flipper, true);
                task.run();
                break;
        }
    }
}
