package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the consent SDK's entry point: one ConsentInformation per application; no consent
 * form is ever required, and the privacy options form is a plain dialog.
 */
public final class UserMessagingPlatform {
    private static Context owner;
    private static ConsentInformation information;

    public static ConsentInformation getConsentInformation(Context context) {
        if (owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            information = new ConsentInformation();
        }
        return information;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setMessage("Stand-in for the consent SDK's privacy options form.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConsentFormDismissed(null))
                .show();
    }
}
