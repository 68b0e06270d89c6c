package unnamed;

import android.view.View;

import andrei.brusentcov.eyechecknew.free.ui.visiontest.VisionTestFragment;

/**
 * Kind 17: the vision test's first-time setup, its first step. Kind 3: the figure's time is up;
 * moves to the answer step while the view is still the fragment's.
 */
public final class FragmentViewCallback implements Runnable {
    public final int kind;
    public final VisionTestFragment fragment;
    public final View view;

    public FragmentViewCallback(int kind, VisionTestFragment fragment, View view) {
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
            case 3:
                if (fragment.getView() == view) {
                    fragment.showDidYouSeeStep();
                }
                break;
        }
    }
}
