package unnamed;

import androidx.preference.Preference;

import com.google.android.ump.UserMessagingPlatform;

/**
 * Settings' consent entries: made with the fragment, privacy policy shows the consent SDK's
 * privacy options; made with the activity alone, withdraw forgets the given consent.
 */
public final class ConsentClickListener implements Preference.OnPreferenceClickListener {
    public final NavigationActivity activity;
    public final int kind;

    public ConsentClickListener(Fragment fragment, NavigationActivity activity) {
        this.activity = activity;
        this.kind = 0;
    }

    public ConsentClickListener(NavigationActivity activity) {
        this.activity = activity;
        this.kind = 1;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0:
                UserMessagingPlatform.showPrivacyOptionsForm(activity, formError -> { });
                break;
            case 1:
                UserMessagingPlatform.getConsentInformation(activity).reset();
                break;
        }
        return true;
    }
}
