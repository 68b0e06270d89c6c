package unnamed;

import andrei.brusentcov.eyecheck.free.MainActivityWithAds;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** The consent info could not be updated: the advert still shows if the consent given earlier allows ads. */
public final class ConsentInfoFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final MainActivityWithAds activity;
    public final ConsentInformation consentInformation;

    public ConsentInfoFailureListener(MainActivityWithAds activity, ConsentInformation consentInformation) {
        this.activity = activity;
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        if (consentInformation.canRequestAds()) {
            activity.showComposeAdvertFragment();
        }
    }
}
