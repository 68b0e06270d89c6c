/*
 * Routes a click on an overview link to a navigation destination. It asks the hosting
 * NavigationActivity to select the history or reminder item, chosen by the kind fixed at
 * construction.
 */
package unnamed;

import andrei.brusentcov.eyecheck.free.R;

import android.view.View;

/** The overview's links: kind 0 shows the history, kind 1 the reminder screen. */
public final class OverviewClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public OverviewClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the fragment to be hosted by a NavigationActivity.
        NavigationActivity activity = (NavigationActivity) fragment.getActivity();
        // Any kind other than 0 or 1 falls through the switch, and the click does nothing.
        switch (kind) {
            case 0:
                activity.selectNavigationItem(R.id.nav_history);
                break;
            case 1:
                activity.selectNavigationItem(R.id.nav_reminder);
                break;
        }
    }
}
