package unnamed;

import android.view.View;

/** The rate screen's buttons: kind 0 opens this app's store listing, kind 1 leaves the screen. */
public final class RateClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public RateClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ExternalLinkListener.openStoreListing(fragment.requireContext(), fragment.requireContext().getPackageName());
                break;
            case 1:
                fragment.getActivity().onBackPressed();
                break;
        }
    }
}
