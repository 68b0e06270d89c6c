/*
 * Posts the eye-check reminder notification and keeps at most one pending reminder job.
 * scheduleReminder either enqueues a delayed one-time work request under the unique name
 * "notificationWork" or cancels that name. doWork reloads the stored schedule, posts the
 * notification, and then calls scheduleReminder with its own runtime class, so each run queues the
 * next one. The class is abstract, and the concrete subclass is passed in as clientClass.
 */
package andrei.brusentcov.eyechecknew.free.ui.reminder;

import andrei.brusentcov.eyecheck.free.MainActivityWithAds;
import andrei.brusentcov.eyecheck.free.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ExistingPolicy;
import unnamed.NotificationBuilder;
import unnamed.NotificationChannels;
import unnamed.OneTimeRequest;
import unnamed.ReminderFrequency;
import unnamed.ReminderSchedule;
import unnamed.ReminderStorage;
import unnamed.UniqueWorkContinuation;
import unnamed.WorkRequestBuilder;
import unnamed.WorkResult;
import unnamed.WorkScheduler;
import unnamed.WorkSuccess;

public abstract class ReminderWorker extends Worker {

    public static void scheduleReminder(ReminderSchedule schedule, Context context, Class<?> clientClass) {
        try {
            // A reminder counts as active only when it is switched on and, for a weekly frequency,
            // at least one weekday is selected. A result of -1 from millisUntilNext means there is
            // no next time, and that also leads to cancelling.
            boolean enabled = schedule.enabled
                    && !(schedule.frequency == ReminderFrequency.EveryWeek && schedule.selectedDayIndices().size() == 0);
            if (enabled && schedule.millisUntilNext() != -1L) {
                long millisUntilNext = schedule.millisUntilNext();

                WorkRequestBuilder workerBuilder = new WorkRequestBuilder(clientClass);
                workerBuilder.workSpec.initialDelay = millisUntilNext;
                // Rejects a delay that would overflow a long when added to the current time.
                if (Long.MAX_VALUE - System.currentTimeMillis() <= workerBuilder.workSpec.initialDelay) {
                    throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
                }
                workerBuilder.tags.add("notificationWork");
                OneTimeRequest request = workerBuilder.build();
                WorkScheduler workManager = WorkScheduler.getInstance(context);
                List requests = CollectionsKt.listOf(request);
                if (requests.isEmpty()) {
                    throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
                }
                // REPLACE drops any pending reminder, so rescheduling after an edit never leaves
                // two queued.
                new UniqueWorkContinuation(workManager, "notificationWork", ExistingPolicy.REPLACE, requests).enqueue();

            } else {
                WorkScheduler.getInstance(context).cancelUniqueWork("notificationWork");
            }
        } catch (Throwable e) {
            // scheduling failures are ignored
        }
    }

    public ReminderWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final WorkResult doWork() {
        Context context = getApplicationContext();
        var schedule = ReminderStorage.load(context);
        // Reads the schedule saved at run time rather than the one used when the work was
        // enqueued, so edits made in between take effect. When it is inactive, the run succeeds
        // without notifying or rescheduling, and the chain stops.
        boolean enabled = schedule.enabled
                && !(schedule.frequency == ReminderFrequency.EveryWeek && schedule.selectedDayIndices().size() == 0);
        if (!enabled) {
            return new WorkSuccess ();
        }

        // Tapping the notification opens the main activity with the "nav" extra set to the
        // overview destination.
        var pendingIntent = PendingIntent.getActivity(
            getApplicationContext(),
            456456,
            new Intent(getApplicationContext(), MainActivityWithAds.class)
                .putExtra("nav", R.id.nav_overview),
            PendingIntent.FLAG_IMMUTABLE);

        sendNotification(pendingIntent, schedule, context);
        // getClass() returns the concrete subclass, so the next run uses the same worker type.
        scheduleReminder(schedule, context, getClass());
        return new WorkSuccess();
    }

    /** Creates the reminder channel once; the earlier version's reminder posts on it too. */
    public static void createChannel(NotificationManager notificationManager, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (NotificationChannels.findChannel(notificationManager) == null) {
                NotificationChannel notificationChannel = NotificationChannels.newChannel(
                        channelName);
                notificationChannel.setDescription(channelName);
                notificationChannel.setSound(
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                        new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build());
                notificationChannel.setVibrationPattern(new long[]{300, 400, 500, 600});
                NotificationChannels.configureChannel(notificationChannel);

                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    private void sendNotification(PendingIntent notifyIntent, ReminderSchedule schedule, Context context) {
        Resources resources = context.getResources();
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        createChannel(notificationManager, resources.getString(R.string.app_name));

        var builder = new NotificationBuilder (context, "EXE_CHECK_REMINDER");
        builder.contentTitle = NotificationBuilder.limitText(resources.getString(R.string.you_have_planned_eye_check));
        builder.contentText = NotificationBuilder.limitText(schedule.describe(context));
        // These fields are written directly on the builder's notification object and take effect
        // when build() produces the final notification.
        Notification notification = builder.notification;
        notification.icon = R.drawable.eye_symbol_transaparent_builder_color;
        builder.contentIntent = notifyIntent;
        builder.applyDefaults();

        notification.vibrate = new long[] {300, 400, 500, 600};
        notification.ledARGB = Color.GREEN;
        notification.ledOnMS = 600;
        notification.ledOffMS = 600;
        notification.flags = (notification.flags & ~Notification.FLAG_SHOW_LIGHTS)
                | Notification.FLAG_SHOW_LIGHTS;
        notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        // A fixed id of 0 makes each new reminder replace the previous one instead of stacking.
        notificationManager.notify(0, builder.build());
    }
}
