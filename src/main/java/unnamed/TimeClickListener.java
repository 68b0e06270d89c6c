/*
 * Opens a time picker preset to the schedule's hour and minute. Once a time is set, it writes the
 * time back into the schedule, shows it formatted in the root's time label and hands the schedule
 * to the fragment. The same object serves as the click listener and the picker callback.
 */
package unnamed;

import andrei.brusentcov.eyecheck.free.R;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import andrei.brusentcov.eyechecknew.free.ui.reminder.ReminderFragment;

/** The reminder time and its change link: a time picker whose time is shown and saved. */
public final class TimeClickListener implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {
    public final ReminderSchedule schedule;
    public final ReminderFragment fragment;
    public final ViewGroup root;

    public TimeClickListener(ReminderSchedule schedule, ReminderFragment fragment, ViewGroup root) {
        this.schedule = schedule;
        this.fragment = fragment;
        this.root = root;
    }

    @Override
    public void onClick(View view) {
        // The picker uses a 12 or 24 hour clock according to the device's setting.
        new TimePickerDialog(view.getContext(), this, schedule.hour, schedule.minute,
                DateFormat.is24HourFormat(view.getContext())).show();
    }

    @Override
    public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        // hourOfDay runs from 0 to 23 whichever clock the picker showed.
        schedule.hour = hourOfDay;
        schedule.minute = minute;
        ((TextView) root.findViewById(R.id.txtReminderTime)).setText(schedule.formatTime());
        fragment.scheduleWithActivity(schedule);
    }
}
