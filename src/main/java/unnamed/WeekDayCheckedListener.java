/*
 * Stores a weekday chip's checked state at its index in the schedule's weekDays array. It then
 * refreshes the empty-week alert and hands the schedule to the fragment for scheduling.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import andrei.brusentcov.eyechecknew.free.ui.reminder.ReminderFragment;

/** A weekday chip: sets its day (0 = Sunday), shows the empty-week alert when no day is left, and saves. */
public final class WeekDayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ReminderSchedule schedule;
    public final int dayIndex;
    public final ReminderFragment fragment;
    public final ViewGroup root;

    public WeekDayCheckedListener(ReminderSchedule schedule, int dayIndex, ReminderFragment fragment, ViewGroup root) {
        this.schedule = schedule;
        this.dayIndex = dayIndex;
        this.fragment = fragment;
        this.root = root;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        schedule.weekDays[dayIndex] = isChecked;
        // The alert's visibility is read from the schedule after the update, so it already
        // reflects this change.
        ReminderFragment.setWeekAlertVisible(root, schedule.noDaysSelected());
        fragment.scheduleWithActivity(schedule);
    }
}
