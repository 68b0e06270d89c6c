package com.google.android.ump;

/** Stand-in for the consent SDK's consent form: only its dismissed listener is used. */
public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
