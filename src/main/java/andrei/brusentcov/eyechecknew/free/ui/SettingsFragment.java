/*
 * Builds the settings screen from an XML preference resource and wires its click handlers,
 * changing visibility by build. The pro build hides the privacy policy entry. The GDPR category is
 * shown only in a non-pro build whose navigation activity has skipExitDialog set.
 */
package andrei.brusentcov.eyechecknew.free.ui;

import andrei.brusentcov.eyecheck.free.R;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import unnamed.ConsentClickListener;
import unnamed.HostActivity;
import unnamed.NavigationActivity;
import unnamed.PreferenceFragmentCompat;
import unnamed.ReminderClickListener;

public final class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public final void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        NavigationActivity navigationActivity = null;
        HostActivity activity = getActivity();
        if (activity instanceof NavigationActivity) {
            navigationActivity = (NavigationActivity) activity;
        }
        // Returns before any preferences are loaded, so a host of any other type gets an empty
        // screen.
        if (navigationActivity == null) {
            return;
        }

        // The pro build is recognised by its package name suffix
        boolean isProVersion = false;
        // Any throwable while reading the package name leaves the build treated as not pro.
        try {
            isProVersion = navigationActivity.getPackageName().endsWith(".pro");
        } catch (Throwable ignored) {
        }

        setPreferencesFromResource(R.xml.settings_preferences, rootKey);
        // Each key lookup is null-checked, so a key missing from the XML just skips its wiring.
        Preference privacyPolicyButton = findPreference("PRIVACY_POLICY");
        if (privacyPolicyButton != null) {
            if (isProVersion && privacyPolicyButton.isVisible()) {
                privacyPolicyButton.setVisible(false);
            }
            // The click listener is set even when the entry has just been hidden.
            privacyPolicyButton.setOnPreferenceClickListener(new ConsentClickListener(this, navigationActivity));
        }

        Preference reminderButton = findPreference("REMINDER");
        if (reminderButton != null) {
            reminderButton.setOnPreferenceClickListener(new ReminderClickListener(this));
        }

        @Nullable
        PreferenceCategory gdprPrefCategory = findPreference("GDPR_PREFERENCE_CATEGORY");
        if (gdprPrefCategory != null) {
            // Example: a free build with skipExitDialog true shows the category and wires the
            // withdraw entry; a pro build, or skipExitDialog false, hides the category.
            if (!isProVersion && navigationActivity.skipExitDialog) {
                if (!gdprPrefCategory.isVisible()) {
                    gdprPrefCategory.setVisible(true);
                }
                Preference withdrawPrefButton = findPreference("WITHDRAW_CONSENT");
                if (withdrawPrefButton != null) {
                    withdrawPrefButton.setOnPreferenceClickListener(new ConsentClickListener(navigationActivity));
                }
            } else {
                if (gdprPrefCategory.isVisible()) {
                    gdprPrefCategory.setVisible(false);
                }
            }
        }
    }
}
