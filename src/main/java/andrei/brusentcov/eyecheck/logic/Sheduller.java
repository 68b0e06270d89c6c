package andrei.brusentcov.eyecheck.logic;

import andrei.brusentcov.eyecheck.NotificationsBroadcastReceiver;
import andrei.brusentcov.eyecheck.data.AppInfo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class Sheduller {
	
	/**
	 * Only DAYLY (1 day) and WEEKLY (7 days) schedule. Any other flag only cancels the earlier
	 * alarm.
	 */
	public static void SheduleAlarm(Context context, int NotificationFlag) {
		
		int period = 0;
		if (NotificationFlag==AppInfo.NotificationsFlag_DAYLY)
			period = 1;
		if (NotificationFlag==AppInfo.NotificationsFlag_WEEKLY)
			period = 7;
		
		Intent intent = new Intent(context, NotificationsBroadcastReceiver.class); 
		// The fixed request code yields the same PendingIntent each call, so cancel replaces the
		// earlier alarm.
		PendingIntent pi = PendingIntent.getBroadcast(
				context.getApplicationContext(), 234324243, intent, PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pi);
		if (period==0)
			return;

		long firstTime = System.currentTimeMillis();
		
		firstTime += AlarmManager.INTERVAL_DAY;
		
		// The first firing is always one day out.
		alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, firstTime, period * AlarmManager.INTERVAL_DAY, pi);
	}
	
	
}
