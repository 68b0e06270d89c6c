/*
 * Maps each vision test button, by kind, to a navigation, a back press, or a step change. Step
 * changes go through StepRestoreTask.show with a page index: 3 after the close-eye page, 2 after
 * the instructions and 6 after the results. The others call the fragment's step methods directly.
 * The fragment's view is read at click time, so steps act on the view it has then.
 */
package unnamed;

import andrei.brusentcov.eyecheck.free.R;

import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import andrei.brusentcov.eyechecknew.free.ui.visiontest.VisionTestFragment;

/**
 * Vision test buttons: kind 0 rate, 1 finish, 2 close-eye continue, 3 figure seen,
 * 4 instructions continue, 5 results continue, 6 create a reminder, 7 not now.
 */
public final class FragmentClickAction implements View.OnClickListener {
    public final VisionTestFragment fragment;
    public final int kind;

    public FragmentClickAction(VisionTestFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        View view = fragment.getView();
        switch (kind) {
            case 0:
                AppUtils.findNavController(fragment.getActivity()).navigate(R.id.nav_rate, false);
                break;
            case 1:
                // Going through onBackPressed leaves it to the activity's own back handling to
                // decide where the user lands.
                fragment.getActivity().onBackPressed();
                break;
            case 2:
                StepRestoreTask.show(fragment, view, 3);
                break;
            case 3:
                fragment.showDidYouSeeStep();
                break;
            case 4:
                // Outside the US the typed distance is used; text that is no number keeps the last one.
                if (!Locale.getDefault().equals(Locale.US)) {
                    try {
                        // For example, " 40 " stores 40. "40cm" or an empty field throws
                        // NumberFormatException, which is ignored. In the US locale the field is
                        // not read at all.
                        fragment.getViewModel().distanceToScreen = Integer.parseInt(
                                ((TextView) view.findViewById(R.id.txtDistanceToScreen)).getText().toString().trim());
                    } catch (NumberFormatException ignored) {
                    }
                }
                StepRestoreTask.show(fragment, view, 2);
                break;
            case 5:
                StepRestoreTask.show(fragment, view, 6);
                break;
            case 6:
                AppUtils.findNavController(fragment.getActivity()).navigate(R.id.nav_reminder, false);
                break;
            case 7:
                fragment.showTestFinished();
                break;
        }
    }
}
