/*
 * Reacts to the reminder switch by writing its state into the schedule, updating the settings'
 * overlay and enabled state through ReminderFragment, and passing the schedule to the fragment for
 * scheduling. The permission request comes after scheduling, so the schedule is already handed on
 * as enabled while the request is pending.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import andrei.brusentcov.eyechecknew.free.ui.reminder.ReminderFragment;

/**
 * The reminder switch: keeps the state in the schedule, locks or unlocks the settings and saves;
 * switching on, from API 33, asks for the notification permission when it is missing.
 */
public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final ReminderFragment fragment;
    public final ViewGroup group;
    public final ReminderSchedule schedule;
    public final SwitchCompat reminderSwitch;

    public ReminderSwitchListener(Context context, ReminderFragment fragment, ViewGroup group, ReminderSchedule schedule, SwitchCompat reminderSwitch) {
        this.context = context;
        this.fragment = fragment;
        this.group = group;
        this.schedule = schedule;
        this.reminderSwitch = reminderSwitch;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        schedule.enabled = isChecked;
        ReminderFragment.updateOverlayAndEnabled(isChecked, group, reminderSwitch);
        fragment.scheduleWithActivity(schedule);
        String permission = Manifest.permission.POST_NOTIFICATIONS;
        // POST_NOTIFICATIONS exists only from API 33 (TIRAMISU), so older versions skip the check.
        // Turning the switch off never asks.
        if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            fragment.notificationPermissionLauncher.launch(permission);
        }
    }
}
