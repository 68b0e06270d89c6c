/*
 * Rebuilds the saved reminder from one space-separated string in shared preferences.
 */
package unnamed;

import android.content.Context;

/**
 * The stored reminder: ReminderSchedule.toString under EYE_CHECK_PREF/ReminderInfo, read back;
 * with nothing stored, an everyday 10:00 reminder that is off.
 */
public final class ReminderStorage {
    public static ReminderSchedule load(Context context) {
        // Defaults are set before parsing so they remain whenever the stored text lacks the
        // expected shape; minute and enabled stay as the new object has them.
        ReminderSchedule schedule = new ReminderSchedule();
        schedule.frequency = ReminderFrequency.EveryDay;
        schedule.dayOfMonth = 1;
        schedule.hour = 10;
        schedule.weekDays = new boolean[7];
        String[] fields = context.getApplicationContext().getSharedPreferences("EYE_CHECK_PREF", Context.MODE_PRIVATE)
                .getString("ReminderInfo", "").split(" ");
        // Only text that splits into exactly 12 fields is parsed: enabled, frequency, day of
        // month, hour, minute, then seven weekday flags. With no stored value, the default text
        // yields a single field, so the defaults stay.
        if (fields.length == 12) {
            schedule.enabled = Boolean.parseBoolean(fields[0]);
            // The literal text null maps back to a null frequency; any other name that is no enum
            // constant makes valueOf throw.
            schedule.frequency = fields[1].equals("null") ? null : ReminderFrequency.valueOf(fields[1]);
            schedule.dayOfMonth = Integer.parseInt(fields[2]);
            schedule.hour = Integer.parseInt(fields[3]);
            schedule.minute = Integer.parseInt(fields[4]);
            for (int i = 0; i < 7; i++) {
                schedule.weekDays[i] = Boolean.parseBoolean(fields[5 + i]);
            }
        }
        return schedule;
    }
}
