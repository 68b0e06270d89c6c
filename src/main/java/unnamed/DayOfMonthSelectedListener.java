/*
 * Writes the chosen day into the shared ReminderSchedule and has the fragment schedule it at once,
 * so every spinner change is saved.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import andrei.brusentcov.eyechecknew.free.ui.reminder.ReminderFragment;

/** The day-of-month spinner (days 1 to 31 at positions 0 to 30): sets the day and saves. */
public final class DayOfMonthSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ReminderSchedule schedule;
    public final ReminderFragment fragment;

    public DayOfMonthSelectedListener(ReminderSchedule schedule, ReminderFragment fragment) {
        this.schedule = schedule;
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 maps to day 1 and position 30 to day 31, which relies on the spinner listing
        // the days in order.
        schedule.dayOfMonth = position + 1;
        fragment.scheduleWithActivity(schedule);
    }

    /**
     * Clearing the selection leaves the last chosen day in the schedule.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
