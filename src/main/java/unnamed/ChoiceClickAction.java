/*
 * Binds one option view to whether it is the right answer, so a tap hands both to the fragment's
 * submitAnswer. The stored view is passed on, not the clicked one.
 */
package unnamed;

import android.view.View;

import andrei.brusentcov.eyechecknew.free.ui.visiontest.VisionTestFragment;

/** One of the four figure options: answers right or wrong. */
public final class ChoiceClickAction implements View.OnClickListener {
    public final VisionTestFragment fragment;
    public final View view;
    public final boolean correct;

    public ChoiceClickAction(VisionTestFragment fragment, View view, boolean correct) {
        this.fragment = fragment;
        this.view = view;
        this.correct = correct;
    }

    @Override
    public void onClick(View clicked) {
        fragment.submitAnswer(view, correct);
    }
}
