/*
 * Maps vision test buttons to actions by kind: kind 0 records a miss through submitAnswer, kind 1
 * returns to the results step 5, and kind 2 clears the state and returns to the test choice.
 */
package unnamed;

import android.view.View;

import andrei.brusentcov.eyechecknew.free.ui.visiontest.VisionTestFragment;

/** Vision test buttons on a view: kind 0 "I see nothing", 1 back to the result, 2 restart. */
public final class ViewClickAction implements View.OnClickListener {
    public final VisionTestFragment fragment;
    public final View view;
    public final int kind;

    public ViewClickAction(VisionTestFragment fragment, View view, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        switch (kind) {
            case 0:
                fragment.submitAnswer(view, false);
                break;
            case 1:
                StepRestoreTask.show(fragment, view, 5);
                break;
            case 2:
                // Restart resets the staircase in place, which keeps its symbol set, replaces the
                // results and sets the eye back to 1 before showing step 0.
                VisionTestViewModel viewModel = fragment.getViewModel();
                viewModel.staircase.reset();
                viewModel.results = new TestResults();
                viewModel.eye = 1;
                StepRestoreTask.show(fragment, view, 0);
                break;
        }
    }
}
