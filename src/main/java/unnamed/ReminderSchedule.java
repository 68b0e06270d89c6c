/*
 * Holds one reminder's settings and turns them into three things: the next due moment, a readable
 * summary and a saved text form. millisUntilNext combines frequency with hour, minute, weekDays or
 * dayOfMonth to find the next future occurrence in the default calendar. describe builds the
 * summary from string resources and the locale. toString produces the space-separated record that
 * saveAndSchedule writes to shared preferences before handing the schedule to ReminderWorker. All
 * of them read the fields directly, so the fields must be set before any of them is called.
 */
package unnamed;

import andrei.brusentcov.eyecheck.free.FreeReminderWorker;
import andrei.brusentcov.eyecheck.free.R;
import andrei.brusentcov.eyechecknew.free.ui.reminder.ReminderWorker;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public final class ReminderSchedule {

    /**
     * A null frequency makes millisUntilNext return -1 and makes describe return an empty string
     * for an enabled reminder.
     */
    public ReminderFrequency frequency;

    /**
     * Index 0 is Sunday through 6 for Saturday; toString and describe read all seven entries, so
     * the array needs at least seven.
     */
    public boolean[] weekDays;
    /**
     * Used only for EveryMonth; a value above the month's length is clamped in millisUntilNext.
     */
    public int dayOfMonth;
    /**
     * Read as Calendar.HOUR_OF_DAY, so it is on the 24-hour clock.
     */
    public int hour;
    public int minute;
    /**
     * When false, describe returns only the disabled text regardless of the other fields.
     */
    public boolean enabled;

    /**
     * The record is stored under ReminderInfo before scheduling; apply writes asynchronously, but
     * the in-memory preferences already hold the new value. If toString fails, an empty string is
     * stored.
     */
    public final void saveAndSchedule(NavigationActivity activity) {
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("EYE_CHECK_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ReminderInfo", toString());
        editor.apply();
        ReminderWorker.scheduleReminder(this, activity, FreeReminderWorker.class);
    }

    /**
     * Returns milliseconds from now to the next occurrence, or -1 when none is found: a null
     * frequency, or EveryWeek with no day selected. An occurrence equal to now counts as past
     * because after is strict.
     */
    public final long millisUntilNext() {
        Date now = new Date();
        Calendar plannedTimeToday = Calendar.getInstance();
        plannedTimeToday.setTime(now);
        // Zeroing seconds and millis makes the target an exact minute.
        plannedTimeToday.set(Calendar.HOUR_OF_DAY, this.hour);
        plannedTimeToday.set(Calendar.MINUTE, this.minute);
        plannedTimeToday.set(Calendar.SECOND, 0);
        plannedTimeToday.set(Calendar.MILLISECOND, 0);
        Date next = null;
        ReminderFrequency frequency = this.frequency;
        // Example: at 14:30 with hour 9 and minute 0, today's 09:00 is not after now, so
        // tomorrow's 09:00 is chosen, about 18.5 hours or 66,600,000 ms ahead when no clock change
        // intervenes.
        if (frequency == ReminderFrequency.EveryDay) {
            next = plannedTimeToday.getTime();
            if (!next.after(now)) {
                plannedTimeToday.add(Calendar.DAY_OF_MONTH, 1);
                next = plannedTimeToday.getTime();
            }
        } else if (frequency == ReminderFrequency.EveryWeek) {
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            // 0 = Sunday ... 6 = Saturday, matching the weekDays indices
            int todayIndex = nowCalendar.get(Calendar.DAY_OF_WEEK) - 1;
            ArrayList<Integer> sortedIndices = this.selectedDayIndices();
            ArrayList<Integer> pastIndices = new ArrayList<>();
            ArrayList<Integer> futureOrTodayIndices = new ArrayList<>();
            // Today's index goes to the future list only when the target minute is strictly later;
            // the seconds of now are ignored in this comparison.
            for (int day : sortedIndices) {
                if (day < todayIndex) {
                    pastIndices.add(day);
                } else if (day == todayIndex) {
                    int nowMinutes = nowCalendar.get(Calendar.HOUR_OF_DAY) * 60 + nowCalendar.get(Calendar.MINUTE);
                    int targetMinutes = this.hour * 60 + this.minute;
                    if (targetMinutes > nowMinutes) {
                        futureOrTodayIndices.add(day);
                    } else {
                        pastIndices.add(day);
                    }
                } else {
                    futureOrTodayIndices.add(day);
                }
            }

            // Future days come first, then earlier ones. Example: on Wednesday at 12:00 (index 3),
            // with Monday and Friday chosen at 10:00, the list is [5, 1], so in a Sunday-first
            // calendar Friday of this week is tried first.
            ArrayList<Integer> resultDays = new ArrayList<>();
            resultDays.addAll(futureOrTodayIndices);
            resultDays.addAll(pastIndices);
            // An empty list leaves next null, so the method returns -1.
            if (resultDays.size() != 0) {
                // Try the remaining days of this week, then the same days of the next week.
                search:
                for (int week = 0; week < 2; week++) {
                    for (Integer targetDay : resultDays) {
                        // DAY_OF_WEEK has 1 = Sunday. The date this lands on depends
                        // on the calendar's first day of week, so each candidate is checked
                        // against now rather than relying on the split above.
                        plannedTimeToday.set(Calendar.DAY_OF_WEEK, targetDay + 1);
                        Date candidate = plannedTimeToday.getTime();
                        if (candidate.after(now)) {
                            next = candidate;
                            break search;
                        }
                    }
                    // Adding one moves seven days ahead for the second
                    // pass.
                    plannedTimeToday.add(Calendar.WEEK_OF_MONTH, 1);
                }
            }
        } else if (frequency == ReminderFrequency.EveryMonth) {
            // The chosen day is clamped to the month length, so 31
            // becomes 30 in April.
            plannedTimeToday.set(Calendar.DAY_OF_MONTH, Math.min(plannedTimeToday.getActualMaximum(Calendar.DAY_OF_MONTH), this.dayOfMonth));
            // Example: dayOfMonth 15 on the 20th gives the 15th of this month, which has passed,
            // so the 15th of next month is used.
            next = plannedTimeToday.getTime();
            if (!next.after(now)) {
                // Clamping again after the move restores the requested day: a 31
                // clamped to 28 in February becomes 31 in March.
                plannedTimeToday.add(Calendar.MONTH, 1);
                plannedTimeToday.set(Calendar.DAY_OF_MONTH, Math.min(plannedTimeToday.getActualMaximum(Calendar.DAY_OF_MONTH), this.dayOfMonth));
                next = plannedTimeToday.getTime();
            }
        }

        return next == null ? -1L : next.getTime() - now.getTime();
    }

    /**
     * Returns the indices of the selected days in ascending order, so Monday and Friday give [1,
     * 5].
     */
    public final ArrayList<Integer> selectedDayIndices() {
        ArrayList<Integer> indices = new ArrayList<>();
        boolean[] days = this.weekDays;
        for (int index = 0; index < days.length; index++) {
            if (days[index]) {
                indices.add(index);
            }
        }
        return indices;
    }

    /**
     * The hour is unpadded and the minute two-digit, so 9 and 5 give 9:05; the English locale
     * keeps ASCII digits.
     */
    public final String formatTime() {
        return String.format(Locale.ENGLISH, "%d:%02d", this.hour, this.minute);
    }

    /**
     * Returns true also for an empty array.
     */
    public final boolean noDaysSelected() {
        boolean[] days = this.weekDays;
        for (int index = 0; index < days.length; index++) {
            if (days[index]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the summary shown for the reminder. Daily gives the every_day text plus ", 9:05".
     * Weekly adds the selected short weekday names in Sunday-first order before the time. Monthly
     * returns a whole sentence built per language and never uses the builder's text.
     */
    public final String describe(Context context) {
        StringBuilder summary = new StringBuilder();
        if (!this.enabled) {
            return context.getString(R.string.disabled);
        } else if (this.frequency == null) {
            return "";
        } else {
            int frequencyText;
            // An enum value outside the three handled ones throws NoWhenBranchMatchedException.
            switch (this.frequency) {
                case EveryDay:
                    frequencyText = R.string.every_day;
                    break;
                case EveryWeek:
                    frequencyText = R.string.every_week;
                    break;
                case EveryMonth:
                    frequencyText = R.string.every_month;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            summary.append(context.getString(frequencyText));
            if (this.frequency == ReminderFrequency.EveryWeek) {
                // With no day chosen, a warning sign and the week_day_not_chosen text follow; the
                // time is still appended after it.
                if (this.noDaysSelected()) {
                    summary.append(", \u26a0 ");
                    summary.append(context.getString(R.string.week_day_not_chosen));
                } else {
                    summary.append(",");
                }

                // Weekday names come from the default locale, while the monthly branch reads the
                // first locale of the resource configuration, so the two can differ.
                String[] shortWeekdays = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
                // shortWeekdays is 1-based (index 0 is empty), weekDays is 0-based
                for (int i = 1; i < shortWeekdays.length; i++) {
                    if (this.weekDays[i - 1]) {
                        summary.append(' ');
                        summary.append(shortWeekdays[i]);
                    }
                }
            }

            if (this.frequency == ReminderFrequency.EveryMonth) {
                // A missing locale or language falls back to en, which shares the default English
                // sentence.
                Locale locale = context.getResources().getConfiguration().getLocales().get(0);
                String language;
                if (locale == null) {
                    language = "en";
                } else {
                    String localeLanguage = locale.getLanguage();
                    if (localeLanguage == null) {
                        language = "en";
                    } else {
                        language = localeLanguage.toLowerCase(Locale.getDefault());
                    }
                }

                // Each listed language passes the day, two fixed text pieces and the formatted
                // time to TextJoin.join; id and in, and tl and fil, are both listed so either form
                // of the language code matches.
                switch (language) {
                    case "de":
                        return TextJoin.join(this.dayOfMonth, "jeden Monat am ", ". um ", this.formatTime());

                    case "ru":
                        return TextJoin.join(this.dayOfMonth,
                                "\u043a\u0430\u0436\u0434\u044b\u0439 \u043c\u0435\u0441\u044f\u0446 ",
                                "-\u0433\u043e \u0447\u0438\u0441\u043b\u0430 \u0432 ", this.formatTime());

                    case "id":
                    case "in":
                        return TextJoin.join(this.dayOfMonth, "tiap bulan, tgl ", ", ", this.formatTime());

                    case "el":
                        return TextJoin.join(this.dayOfMonth,
                                "k\u03ac\u03b8\u03b5 \u03bc\u03ae\u03bd\u03b1, \u03b7\u03bc\u03ad\u03c1\u03b1 ",
                                ", \u03ce\u03c1\u03b1 ", this.formatTime());

                    case "hy":
                        return TextJoin.join(this.dayOfMonth,
                                "\u0531\u0574\u0565\u0576 \u0561\u0574\u056b\u057d\u055d ",
                                "-\u056b\u0576 \u056a\u0561\u0574\u0568 ", this.formatTime());

                    case "zh":
                        return TextJoin.join(this.dayOfMonth, "\u6bcf\u6708", "\u65e5 ", this.formatTime());

                    case "tl":
                    case "fil":
                        return TextJoin.join(this.dayOfMonth, "kada buwan, sa ika-", ", ", this.formatTime());

                    case "pt":
                        return TextJoin.join(this.dayOfMonth, "todo m\u00eas, no dia ", ", ", this.formatTime());

                    case "cs":
                        return TextJoin.join(this.dayOfMonth, "ka\u017ed\u00fd m\u011bs\u00edc dne ", "., ", this.formatTime());

                    case "da":
                        return TextJoin.join(this.dayOfMonth, "hver m\u00e5ned den ", ". kl. ", this.formatTime());

                    case "nl":
                        return TextJoin.join(this.dayOfMonth, "elke maand op dag ", " om ", this.formatTime());

                    case "no":
                        return TextJoin.join(this.dayOfMonth, "hver m\u00e5ned den ", ". kl. ", this.formatTime());

                    case "fr":
                        return TextJoin.join(this.dayOfMonth, "chaque mois, le jour ", " \u00e0 ", this.formatTime());

                    case "tr":
                        return TextJoin.join(this.dayOfMonth, "her ay\u0131n ", ". g\u00fcn\u00fc saat ", this.formatTime());

                    case "th":
                        return TextJoin.join(this.dayOfMonth,
                                "\u0e17\u0e38\u0e01\u0e40\u0e14\u0e37\u0e2d\u0e19 \u0e27\u0e31\u0e19\u0e17\u0e35\u0e48 ",
                                " \u0e40\u0e27\u0e25\u0e32 ", this.formatTime());

                    case "it":
                        return TextJoin.join(this.dayOfMonth, "ogni mese, giorno ", ", ore ", this.formatTime());

                    case "uk":
                        return TextJoin.join(this.dayOfMonth,
                                "\u0429\u043e\u043c\u0456\u0441\u044f\u0446\u044f ",
                                "-\u0433\u043e \u0447\u0438\u0441\u043b\u0430, \u0447\u0430\u0441: ", this.formatTime());

                    case "ja":
                        return TextJoin.join(this.dayOfMonth, "\u6bce\u6708", "\u65e5 ", this.formatTime());

                    case "ko":
                        return TextJoin.join(this.dayOfMonth, "\ub9e4\uc6d4 ", "\uc77c ", this.formatTime());

                    case "sv":
                        return TextJoin.join(this.dayOfMonth, "varje m\u00e5nad den ", " kl. ", this.formatTime());

                    case "pl":
                        return TextJoin.join(this.dayOfMonth, "co miesi\u0105c ", "., godz. ", this.formatTime());

                    case "es":
                        return TextJoin.join(this.dayOfMonth, "cada mes, el d\u00eda ", ", ", this.formatTime());

                    // Example: day 3 at 9:05 gives "every month, on the 3", then the suffix from
                    // OrdinalSuffixes.of(3), then " at 9:05".
                    case "en": {
                        int day = this.dayOfMonth;
                        return "every month, on the " + day + OrdinalSuffixes.of(day) + " at " + this.formatTime();
                    }

                    default: {
                        int day = this.dayOfMonth;
                        return "every month, on the " + day + OrdinalSuffixes.of(day) + " at " + this.formatTime();
                    }
                }
            }

            // Reached for EveryDay and EveryWeek only, for example the weekly text followed by ",
            // Mon Fri, 9:05".
            return summary.append(", ".concat(this.formatTime())).toString();
        }
    }

    /**
     * Produces twelve space-separated fields: enabled, the frequency name or null, dayOfMonth,
     * hour, minute and the seven weekday flags, such as "true EveryWeek 1 9 5 false true false
     * false false true false". Locale.US fixes the number format; any exception, such as a null or
     * short weekDays array, yields an empty string.
     */
    @Override
    public String toString() {
        try {
            return String.format(Locale.US, "%b %s %d %d %d %b %b %b %b %b %b %b",
                    this.enabled, String.valueOf(this.frequency), this.dayOfMonth, this.hour, this.minute,
                    this.weekDays[0], this.weekDays[1], this.weekDays[2], this.weekDays[3],
                    this.weekDays[4], this.weekDays[5], this.weekDays[6]);
        } catch (Throwable throwable) {
            return "";
        }
    }
}
