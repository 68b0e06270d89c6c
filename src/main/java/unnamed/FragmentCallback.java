package unnamed;

import andrei.brusentcov.eyechecknew.free.ui.visiontest.VisionTestFragment;

/** Kind 26: the timer's hard deadline; moves to the answer step if still on the figure. */
public final class FragmentCallback implements Runnable {
    public final int kind;
    public final VisionTestFragment fragment;

    public FragmentCallback(int kind, VisionTestFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                fragment.showDidYouSeeStep();
                break;
        }
    }
}
