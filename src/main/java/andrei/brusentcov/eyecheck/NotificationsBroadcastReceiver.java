/*
 * Posts the reminder notification whenever this receiver gets a broadcast; tapping the
 * notification opens the main menu. A partial wake lock keeps the CPU running while the
 * notification is built. The lock is released in the finally block even if building fails.
 */
package andrei.brusentcov.eyecheck;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.PowerManager;

import andrei.brusentcov.eyechecknew.free.ui.reminder.ReminderWorker;

public class NotificationsBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		PowerManager pm = (PowerManager) context.getSystemService(
        Context.POWER_SERVICE);
		PowerManager.WakeLock wl = pm.newWakeLock(
		PowerManager.PARTIAL_WAKE_LOCK,
		"YOUR TAG");
		wl.acquire();
		try {
		   // FLAG_IMMUTABLE is required for pending intents on current Android versions, and
		   // FLAG_UPDATE_CURRENT refreshes an existing intent with request code 0.
		   PendingIntent pi = PendingIntent.getActivity(context, 0,
		   new Intent(context, MainActivity.class),
		   PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		   Resources resources = context.getResources();
		   NotificationManager notificationManager = (NotificationManager)
		   context.getSystemService(Context.NOTIFICATION_SERVICE);
		   // createChannel runs before posting, because on Android 8 and later a notification
		   // whose channel does not exist is not shown.
		   ReminderWorker.createChannel(notificationManager, resources.getString(R.string.app_name));
		   Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
		   Notification notification = new android.support.v4.app.NotificationCompat.Builder(context, "EXE_CHECK_REMINDER")
		   .setContentTitle(resources.getString(R.string.app_name))
		   .setContentText(resources.getString(R.string.ec_start_test))
		   .setSmallIcon(R.drawable.ic_stat_image_remove_red_eye)
		   .setLargeIcon(bm)
		   .setContentIntent(pi)
		   .setAutoCancel(true)
		   .build();
		   notification.defaults |= Notification.DEFAULT_SOUND;
		   // With the fixed id 0, each reminder replaces the previous one instead of stacking.
		   notificationManager.notify(0, notification);
		} finally {
			wl.release();
		}
	}

}
