package unnamed;

import android.view.View;

import andrei.brusentcov.eyechecknew.free.ui.visiontest.VisionTestFragment;

/** A test choice (1 letters, 2 C shapes, 3 kids' pictures, 4 Ш shapes): sets the symbol set, then the instructions. */
public final class TestSelectClickAction implements View.OnClickListener {
    public final VisionTestFragment fragment;
    public final int symbolSet;

    public TestSelectClickAction(VisionTestFragment fragment, int symbolSet) {
        this.fragment = fragment;
        this.symbolSet = symbolSet;
    }

    @Override
    public void onClick(View clicked) {
        fragment.getViewModel().staircase.symbolSet = symbolSet;
        StepRestoreTask.show(fragment, fragment.getView(), 1);
    }
}
