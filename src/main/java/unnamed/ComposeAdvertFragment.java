package unnamed;

import andrei.brusentcov.eyecheck.free.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** The banner advert of the free build, added under its tag into the activity's ad container. */
public final class ComposeAdvertFragment extends Fragment {
    public final String tag = "ComposeAdvertFragment";
    public final int containerId = R.id.adViewContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AdView adView = new AdView(inflater.getContext());
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
