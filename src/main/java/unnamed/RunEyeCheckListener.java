/*
 * Sends a click to the vision test screen through the hosting NavigationActivity when the listener
 * was built with kind 3.
 */
package unnamed;

import andrei.brusentcov.eyecheck.free.R;

import android.view.View;

/** Kind 3: opens the vision test. */
public final class RunEyeCheckListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public RunEyeCheckListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Any other kind is ignored, so the click does nothing.
        switch (kind) {
            case 3:
                ((NavigationActivity) fragment.getActivity()).selectNavigationItem(R.id.nav_vision_test);
                break;
        }
    }
}
