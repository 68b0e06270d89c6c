/*
 * Opens the reminder screen from the settings entry by selecting its navigation item in the
 * hosting activity.
 */
package unnamed;

import andrei.brusentcov.eyecheck.free.R;

import androidx.preference.Preference;

/** Settings' reminder entry: opens the reminder screen. */
public final class ReminderClickListener implements Preference.OnPreferenceClickListener {
    public final Fragment fragment;

    public ReminderClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ((NavigationActivity) fragment.getActivity()).selectNavigationItem(R.id.nav_reminder);
        // Returning true reports the click as handled.
        return true;
    }
}
