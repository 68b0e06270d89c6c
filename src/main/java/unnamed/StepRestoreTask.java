/*
 * Puts the vision test screen on a numbered step: the flipper page, the title, the progress value
 * and the step's button bindings all follow from that number. run() replays the step the view
 * model holds as current on a rebuilt view, while other code calls show() directly to move on.
 */
package unnamed;

import andrei.brusentcov.eyecheck.free.R;

import android.view.View;
import android.widget.ViewFlipper;

import andrei.brusentcov.eyechecknew.free.ui.visiontest.VisionTestFragment;

/**
 * Kind 1: shows again the step the view model recorded, on a rebuilt view. show() moves the test
 * to a step: its page (page = step), title and progress, and its buttons.
 */
public final class StepRestoreTask implements Runnable {
    /**
     * Progress value per step index; steps 3 and 4 both report 3, so the bar holds still between
     * showing a figure and choosing the answer.
     */
    private static final int[] PROGRESS = {0, 1, 2, 3, 3, 4, 5, 6};

    public final VisionTestFragment fragment;
    public final View view;
    public final ViewFlipper flipper;
    public final VisionTestViewModel viewModel;
    public final int kind;

    public StepRestoreTask(VisionTestFragment fragment, View view, ViewFlipper flipper, VisionTestViewModel viewModel, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.flipper = flipper;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 does anything; other kinds leave the view unchanged.
        switch (kind) {
            case 1:
                show(fragment, view, viewModel.currentStep);
                break;
        }
    }

    public static void show(VisionTestFragment fragment, View view, int step) {
        // Titles are indexed by step, so this array and PROGRESS must both keep eight entries in
        // step order. The close-eye title depends on the view model's eye: eye 1 gets the
        // close-right-eye text.
        int[] titles = {R.string.title_choose_test, R.string.title_instructions,
                fragment.getViewModel().eye == 1 ? R.string.ec_close_your_right_eye : R.string.ec_close_left_eye,
                R.string.title_try_detecting_object, R.string.ec_what_did_you_see, R.string.ec_results,
                R.string.title_reminder_offer, R.string.title_test_is_finished};
        // The child index equals the step, so the flipper's pages must be laid out in step order.
        VisionTestFragment.findFlipper(view).setDisplayedChild(step);
        fragment.setInstructionAndProgress(view, titles[step], PROGRESS[step], step);
        // A step outside 0..7 would already have failed on the arrays above, so the switch sees
        // only valid steps.
        switch (step) {
            case 0:
                fragment.bindTestSelectButtons(view);
                break;
            case 1:
                fragment.bindInstructionsStep(view);
                break;
            case 2:
                fragment.showCloseEyeStep(view);
                break;
            case 3:
                fragment.showFigureStep(view);
                break;
            case 4:
                fragment.showChoiceButtons(view);
                break;
            case 5:
                fragment.showResults(view);
                break;
            case 6:
                fragment.bindReminderButtons(view);
                break;
            case 7:
                fragment.bindFinishButtons(view);
                break;
        }
    }
}
