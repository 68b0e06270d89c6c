/*
 * Checks reminder scheduling and the reminder notification. Sheduller.SheduleAlarm is called with
 * each option in turn on one alarm-manager shadow, so every step sees what the step before
 * scheduled. The receiver test calls onReceive directly and reads the posted notification, its
 * channel and its tap intent.
 */
package andrei.brusentcov.eyecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import andrei.brusentcov.eyecheck.data.AppInfo;
import andrei.brusentcov.eyecheck.logic.Sheduller;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmTest {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's alarm manager, read after each scheduling call.
     */
    final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @Test
    public void alarmPeriodFollowsTheOptionAndReplacesTheEarlierOne() {
        // The no-reminder option, with nothing scheduled yet, leaves the manager empty.
        Sheduller.SheduleAlarm(app, AppInfo.NotificationsFlag_NO);
        assertNull(alarms.getNextScheduledAlarm());

        Sheduller.SheduleAlarm(app, AppInfo.NotificationsFlag_DAYLY);
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.getNextScheduledAlarm().getIntervalMs());

        Sheduller.SheduleAlarm(app, AppInfo.NotificationsFlag_WEEKLY);
        // Switching from daily to weekly leaves a single alarm, so the later call replaces the
        // earlier one rather than adding a second.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ScheduledAlarm weekly = alarms.getNextScheduledAlarm();
        assertEquals(7 * AlarmManager.INTERVAL_DAY, weekly.getIntervalMs());
        assertEquals(NotificationsBroadcastReceiver.class.getName(),
                shadowOf(weekly.operation).getSavedIntent().getComponent().getClassName());
        // Masking with FLAG_IMMUTABLE checks that bit alone, whatever other flags are set.
        assertEquals(PendingIntent.FLAG_IMMUTABLE, shadowOf(weekly.operation).getFlags() & PendingIntent.FLAG_IMMUTABLE);

        Sheduller.SheduleAlarm(app, AppInfo.NotificationsFlag_NO);
        assertNull("no reminders cancels the weekly alarm", alarms.getNextScheduledAlarm());
    }

    @Test
    public void receiverPostsTheReminderThatOpensTheMenu() {
        // An empty intent is enough, because the receiver is given no extras here.
        new NotificationsBroadcastReceiver().onReceive(app, new Intent());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder is posted with notification id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals(app.getString(R.string.app_name),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(PendingIntent.FLAG_IMMUTABLE, shadowOf(notification.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE);
        // The notification uses the EXE_CHECK_REMINDER channel, and that channel is created with
        // the app name.
        assertEquals("EXE_CHECK_REMINDER", notification.getChannelId());
        assertEquals(app.getString(R.string.app_name), manager.getNotificationChannel("EXE_CHECK_REMINDER").getName());
    }
}
