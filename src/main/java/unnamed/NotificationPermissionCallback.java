/*
 * Handles the answer to the notification permission request that ReminderFragment launches: a
 * refusal unchecks the reminder switch, and a grant leaves it as it is.
 */
package unnamed;

import andrei.brusentcov.eyecheck.free.R;

import android.view.View;
import android.widget.CompoundButton;

import andrei.brusentcov.eyechecknew.free.ui.reminder.ReminderFragment;

/** The notification permission's answer: a refusal switches the reminder off again. */
public final class NotificationPermissionCallback implements ResultCallback {
    public final ReminderFragment fragment;

    public NotificationPermissionCallback(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object granted) {
        View view = fragment.getView();
        // A fragment whose view is already gone has no switch to reset, so a refusal then changes
        // nothing.
        if (!(Boolean) granted && view != null) {
            ((CompoundButton) view.findViewById(R.id.reminderSwitch)).setChecked(false);
        }
    }
}
