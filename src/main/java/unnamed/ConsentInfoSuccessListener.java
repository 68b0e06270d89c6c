package unnamed;

import andrei.brusentcov.eyecheck.free.MainActivityWithAds;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** Consent info is up to date: shows the consent form if one is required, then the advert once ads may be requested. */
public final class ConsentInfoSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentForm.OnConsentFormDismissedListener {
    public final MainActivityWithAds activity;
    public final ConsentInformation consentInformation;

    public ConsentInfoSuccessListener(MainActivityWithAds activity, ConsentInformation consentInformation) {
        this.activity = activity;
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, this);
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        if (consentInformation.canRequestAds()) {
            activity.showComposeAdvertFragment();
        }
    }
}
