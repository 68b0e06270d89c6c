package unnamed;

import android.view.View;

import andrei.brusentcov.eyechecknew.free.ui.visiontest.VisionTestFragment;

/** Kind 17: the vision test's first-time setup, its first step. */
public final class FragmentViewTask implements Runnable {
    public final int kind;
    public final VisionTestFragment fragment;
    public final View view;

    public FragmentViewTask(int kind, VisionTestFragment fragment, View view) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17:
                StepRestoreTask.show(fragment, view, 0);
                break;
        }
    }
}
