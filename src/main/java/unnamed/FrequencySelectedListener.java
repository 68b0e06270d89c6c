/*
 * On a frequency pick, stores the ReminderFrequency constant at that position and lets
 * ReminderFragment show the views for that type under root. It then has the fragment schedule the
 * updated schedule.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import andrei.brusentcov.eyechecknew.free.ui.reminder.ReminderFragment;

/** The frequency spinner: sets the schedule's frequency, shows its views and saves. */
public final class FrequencySelectedListener implements AdapterView.OnItemSelectedListener {
    public final ReminderSchedule schedule;
    public final ReminderFragment fragment;
    public final ViewGroup root;

    public FrequencySelectedListener(ReminderSchedule schedule, ReminderFragment fragment, ViewGroup root) {
        this.schedule = schedule;
        this.fragment = fragment;
        this.root = root;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner positions must follow the declaration order of ReminderFrequency's constants. A
        // position past the last constant throws ArrayIndexOutOfBoundsException.
        schedule.frequency = ReminderFrequency.values()[position];
        ReminderFragment.updateReminderTypeViews(root, position, schedule);
        fragment.scheduleWithActivity(schedule);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
