/*
 * Main navigation activity that installs a splash screen, asks the consent SDK for fresh consent
 * status on every creation, and can add the advert fragment at most once. The consent request
 * hands its result to either the success or the failure listener, and each listener gets this
 * activity and the same consent information object.
 */
package andrei.brusentcov.eyecheck.free;

import android.os.Build;
import android.os.Bundle;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import unnamed.ComposeAdvertFragment;
import unnamed.ConsentInfoFailureListener;
import unnamed.ConsentInfoSuccessListener;
import unnamed.FragmentManager;
import unnamed.LegacySplashScreenInstaller;
import unnamed.NavigationActivity;
import unnamed.SplashScreenInstaller;

public final class MainActivityWithAds extends NavigationActivity {
    /**
     * Set before the transaction is committed, so later calls return early even before the
     * fragment can be found by tag; as a plain field it starts false again in a recreated
     * activity.
     */
    public boolean fragmentShown = false;

    public final void showComposeAdvertFragment() {
        // Committing after state is saved would throw, and a finishing or destroyed activity has
        // nowhere to show the fragment, so these cases return without doing anything.
        if (fragmentShown
            || isFinishing()
            || isDestroyed()
            || getSupportFragmentManager().isStateSaved()
            || getSupportFragmentManager().findFragmentByTag("ComposeAdvertFragment") != null
            ) {
            return;
        }
        fragmentShown = true;

        ComposeAdvertFragment composeAdvertFragment = new ComposeAdvertFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = composeAdvertFragment.tag;
        // The fragment is added only once under its own tag
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager
                .beginTransaction()
                .add(composeAdvertFragment.containerId, composeAdvertFragment, tag)
                .commit();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new SplashScreenInstaller(this) : new LegacySplashScreenInstaller(20, this)).install();
        super.onCreate(savedInstanceState);

        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            new ConsentInfoSuccessListener(this, consentInformation),
            new ConsentInfoFailureListener(this, consentInformation)
        );
    }
}
