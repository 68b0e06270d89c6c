package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's consent information. No consent service is reached: a request
 * always succeeds with no form required, and ads may be requested once it has.
 */
public final class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private boolean updated;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return updated;
    }

    /** Forgets the consent state until the next request. */
    public void reset() {
        updated = false;
    }
}
