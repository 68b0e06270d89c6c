/*
 * Robolectric tests for reminder scheduling. The reminder screen saves every change to shared
 * preferences as one space-separated line: enabled, frequency, day of month, hour, minute, then
 * seven weekday flags from Sunday. ReminderStorage parses that line back into a ReminderSchedule.
 * The schedule computes the delay to the next reminder and a readable description. Notification
 * permission gates turning the reminder on, and a unique "notificationWork" entry in WorkScheduler
 * holds the next queued FreeReminderWorker run, which the worker replaces each time it fires while
 * the reminder stays on.
 */
package andrei.brusentcov.eyechecknew;

import static andrei.brusentcov.eyechecknew.NavTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import andrei.brusentcov.eyecheck.free.FreeReminderWorker;
import andrei.brusentcov.eyecheck.free.MainActivityWithAds;
import andrei.brusentcov.eyecheck.free.R;

import androidx.work.WorkerParameters;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.OneTimeRequest;
import unnamed.ReminderFrequency;
import unnamed.ReminderSchedule;
import unnamed.ReminderStorage;
import unnamed.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private static final String PERMISSION = Manifest.permission.POST_NOTIFICATIONS;

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the raw saved line, or null when nothing is saved yet.
     */
    private static String stored() {
        return app().getSharedPreferences("EYE_CHECK_PREF", Context.MODE_PRIVATE).getString("ReminderInfo", null);
    }

    private static void store(String schedule) {
        app().getSharedPreferences("EYE_CHECK_PREF", Context.MODE_PRIVATE).edit().putString("ReminderInfo", schedule).apply();
    }

    private static ViewGroup openReminder() {
        MainActivityWithAds activity = start();
        drawerItem(activity, R.id.nav_reminder);
        return activity.findViewById(R.id.nav_host_fragment_content_main);
    }

    /**
     * Setting a spinner's selection only notifies the listener after a layout pass, hence the
     * layout request and the idle.
     */
    private static void select(ViewGroup screen, int spinnerId, int position) {
        ((Spinner) screen.findViewById(spinnerId)).setSelection(position);
        screen.requestLayout();
        idle(100);
    }

    @Test
    public void everyChangeOnTheScreenIsSaved() {
        // The permission is granted first so that the switch turns on directly instead of asking.
        shadowOf(app()).grantPermissions(PERMISSION);
        ViewGroup screen = openReminder();
        CompoundButton reminderSwitch = screen.findViewById(R.id.reminderSwitch);
        // While the reminder is off, an overlay covers the controls and the frequency spinner is
        // disabled.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.viewDisableOverlay).getVisibility());
        assertFalse(screen.findViewById(R.id.spinnerFrequency).isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.groupWeekReminder).getVisibility());
        reminderSwitch.performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.viewDisableOverlay).getVisibility());
        assertTrue(screen.findViewById(R.id.spinnerFrequency).isEnabled());
        assertEquals("true EveryDay 1 10 0 false false false false false false false", stored());

        // Position 1 is weekly. It shows the weekday chips and a warning while no day is chosen.
        select(screen, R.id.spinnerFrequency, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.groupWeekReminder).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.spinnerDayOfTheMonth).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtWeekAlert).getVisibility());
        ViewGroup chips = screen.findViewById(R.id.groupWeekReminder);
        assertEquals("Sun", ((TextView) chips.getChildAt(0)).getText().toString());
        // Chip 1 is Monday, since chip 0 is Sunday. It sets the second flag in the saved line and
        // hides the warning.
        chips.getChildAt(1).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.txtWeekAlert).getVisibility());
        assertEquals("true EveryWeek 1 10 0 false true false false false false false", stored());

        select(screen, R.id.spinnerFrequency, 2);
        // Position 2 is monthly. Day spinner position 14 is saved as day 15, and the weekday flags
        // are kept even though they are now unused.
        select(screen, R.id.spinnerDayOfTheMonth, 14);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.spinnerDayOfTheMonth).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.groupWeekReminder).getVisibility());
        assertEquals("true EveryMonth 15 10 0 false true false false false false false", stored());

        assertEquals("10:00", ((TextView) screen.findViewById(R.id.txtReminderTime)).getText().toString());
        screen.findViewById(R.id.txtChangeTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 5);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // The hour is shown without a leading zero, and the minute with two digits.
        assertEquals("7:05", ((TextView) screen.findViewById(R.id.txtReminderTime)).getText().toString());
        assertEquals("true EveryMonth 15 7 5 false true false false false false false", stored());

        ReminderSchedule loaded = ReminderStorage.load(app());
        assertTrue(loaded.enabled);
        assertEquals(ReminderFrequency.EveryMonth, loaded.frequency);
        assertEquals(15, loaded.dayOfMonth);
        assertEquals(7, loaded.hour);
        assertEquals(5, loaded.minute);
        assertTrue(loaded.weekDays[1]);
        assertFalse(loaded.weekDays[0]);
        // Turning the reminder on queues work under the unique name.
        assertNotNull(WorkScheduler.getInstance(app()).uniqueWork.get("notificationWork"));
    }

    @Test
    public void withoutThePermissionTheReminderStaysOff() {
        store("true EveryDay 1 10 0 false false false false false false false");
        ViewGroup screen = openReminder();
        // A saved "on" schedule is switched off on start when the permission is missing.
        assertEquals("false EveryDay 1 10 0 false false false false false false false", stored()); // onStart
        CompoundButton reminderSwitch = screen.findViewById(R.id.reminderSwitch);
        reminderSwitch.performClick();
        MainActivityWithAds activity = controller.get();
        // Clicking the switch requests the permission. The denial is then fed back through the
        // activity, as the system would deliver it.
        assertEquals(PERMISSION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] {PERMISSION}, new int[] {PackageManager.PERMISSION_DENIED});
        // After a denial, the switch, the overlay and the saved line all stay off, and no work is
        // queued.
        assertFalse(reminderSwitch.isChecked());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.viewDisableOverlay).getVisibility());
        assertTrue(stored().startsWith("false "));
        assertNull(WorkScheduler.getInstance(app()).uniqueWork.get("notificationWork"));
    }

    @Test
    public void withNothingStoredTheScheduleIsAnEverydayReminderThatIsOff() {
        ReminderSchedule schedule = ReminderStorage.load(app());
        assertFalse(schedule.enabled);
        assertEquals(ReminderFrequency.EveryDay, schedule.frequency);
        // The default is daily on day 1 at 10:00 with no weekdays, switched off.
        assertEquals("false EveryDay 1 10 0 false false false false false false false", schedule.toString());
    }

    private static ReminderSchedule schedule(ReminderFrequency frequency, Calendar at, int... days) {
        ReminderSchedule schedule = new ReminderSchedule();
        schedule.enabled = true;
        schedule.frequency = frequency;
        schedule.hour = at.get(Calendar.HOUR_OF_DAY);
        schedule.minute = at.get(Calendar.MINUTE);
        schedule.dayOfMonth = at.get(Calendar.DAY_OF_MONTH);
        // Weekday indices follow Calendar DAY_OF_WEEK minus 1, so 0 is Sunday and 1 is Monday.
        schedule.weekDays = new boolean[7];
        for (int day : days) {
            schedule.weekDays[day] = true;
        }
        return schedule;
    }

    private static Calendar minutesFromNow(int minutes) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutes);
        return at;
    }

    @Test
    public void millisUntilNextForEachFrequency() {
        long minute = 60_000L;
        long day = 24 * 60 * minute;
        Calendar soon = minutesFromNow(2);
        Calendar passed = minutesFromNow(-2);
        // A time 2 minutes ahead gives a delay between 1 and 2 minutes. A time 2 minutes past
        // rolls over to the next day, and the bound allows 3 minutes plus one hour of slack.
        long daily = schedule(ReminderFrequency.EveryDay, soon).millisUntilNext();
        assertTrue(daily > minute && daily <= 2 * minute);
        assertTrue(schedule(ReminderFrequency.EveryDay, passed).millisUntilNext() > day - 3 * minute - 3600_000L);
        int soonDay = soon.get(Calendar.DAY_OF_WEEK) - 1;
        int passedDay = passed.get(Calendar.DAY_OF_WEEK) - 1;
        // Weekly uses the same rule with a 7-day rollover when today is the chosen day.
        long weekly = schedule(ReminderFrequency.EveryWeek, soon, soonDay).millisUntilNext();
        assertTrue(weekly > minute && weekly <= 2 * minute);
        assertTrue(schedule(ReminderFrequency.EveryWeek, passed, passedDay).millisUntilNext() > 7 * day - 3 * minute - 3600_000L);
        // Weekly with no chosen day, or no frequency at all, yields -1.
        assertEquals(-1L, schedule(ReminderFrequency.EveryWeek, soon).millisUntilNext());
        assertEquals(-1L, schedule(null, soon).millisUntilNext());

        ReminderSchedule monthly = schedule(ReminderFrequency.EveryMonth, soon);
        // Day 31 is clamped to the last day of a shorter month. The next run lands on that month's
        // last day and keeps the chosen minute.
        monthly.dayOfMonth = 31;
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(System.currentTimeMillis() + monthly.millisUntilNext());
        assertEquals(next.getActualMaximum(Calendar.DAY_OF_MONTH), next.get(Calendar.DAY_OF_MONTH));
        assertEquals(soon.get(Calendar.MINUTE), next.get(Calendar.MINUTE));
    }

    @Test
    public void describeEachFrequencyAndOff() {
        Context context = app();
        Calendar ten = Calendar.getInstance();
        ten.set(Calendar.HOUR_OF_DAY, 10);
        ten.set(Calendar.MINUTE, 0);
        // Weekdays are listed by short name in week order. Without a day, a warning sign is shown.
        // The month day takes its English ordinal suffix, 13th included, and a disabled schedule
        // reads only "off".
        assertEquals("every day, 10:00", schedule(ReminderFrequency.EveryDay, ten).describe(context));
        assertEquals("every week, Mon Wed, 10:00", schedule(ReminderFrequency.EveryWeek, ten, 1, 3).describe(context));
        assertEquals("every week, \u26a0 no day chosen, 10:00", schedule(ReminderFrequency.EveryWeek, ten).describe(context));
        ReminderSchedule monthly = schedule(ReminderFrequency.EveryMonth, ten);
        monthly.dayOfMonth = 22;
        assertEquals("every month, on the 22nd at 10:00", monthly.describe(context));
        monthly.dayOfMonth = 13;
        assertEquals("every month, on the 13th at 10:00", monthly.describe(context));
        monthly.enabled = false;
        assertEquals("off", monthly.describe(context));
    }

    @Test
    public void theWorkerNotifiesAndQueuesTheNextRunUntilTheReminderIsOff() {
        shadowOf(app()).grantPermissions(PERMISSION);
        store(schedule(ReminderFrequency.EveryDay, minutesFromNow(2)).toString());
        start();
        // On start, the saved daily schedule 2 minutes ahead queues one worker run with a delay of
        // about 1 to 2 minutes.
        OneTimeRequest queued = WorkScheduler.getInstance(app()).uniqueWork.get("notificationWork").get(0);
        assertEquals(FreeReminderWorker.class, queued.workerClass);
        assertTrue(queued.initialDelay > 60_000L && queued.initialDelay <= 120_000L);
        // Idling just past the delay lets the queued run execute in the test environment.
        idle(queued.initialDelay + 1);
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        Notification posted = shadowOf(notifications).getNotification(0);
        // The notification uses its own channel, which is created. Its text is the stored
        // schedule's description, and a tap opens the launcher activity.
        assertEquals("EXE_CHECK_REMINDER", posted.getChannelId());
        assertNotNull(notifications.getNotificationChannel("EXE_CHECK_REMINDER"));
        assertEquals("Time for your eye check", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(ReminderStorage.load(app()).describe(app()), posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivityWithAds.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        // The run queued a fresh request under the same unique name, replacing the first one.
        OneTimeRequest next = WorkScheduler.getInstance(app()).uniqueWork.get("notificationWork").get(0);
        assertNotSame(queued, next);

        notifications.cancelAll();
        store("false EveryDay 1 10 0 false false false false false false false");
        // Runs the worker directly with the reminder off: it must post nothing and queue nothing
        // new.
        new FreeReminderWorker(app(), new WorkerParameters()).doWork();
        assertEquals(0, shadowOf(notifications).size());
        assertSame(next, WorkScheduler.getInstance(app()).uniqueWork.get("notificationWork").get(0)); // nothing queued
    }
}
