package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

public abstract class NotificationChannels {
  public static void prepare() {
  }

  /**
   * Uses the same channel id as createChannel, and returns null until that channel has been
   * registered.
   */
  public static NotificationChannel getChannel(NotificationManager manager) {
    return manager.getNotificationChannel("offline_notification_channel");
  }

  public static NotificationChannel createChannel(int importance) {
    return new NotificationChannel(
        "offline_notification_channel",
        "AdMob Offline Notifications",
        importance);
  }

  /** The reminder channel, null until newChannel's channel has been registered. */
  public static NotificationChannel findChannel(NotificationManager manager) {
    return manager.getNotificationChannel("EXE_CHECK_REMINDER");
  }

  public static NotificationChannel newChannel(String name) {
    return new NotificationChannel("EXE_CHECK_REMINDER", name, NotificationManager.IMPORTANCE_DEFAULT);
  }

  /** Lights in the notification's green and vibration, as the notification itself asks below Android 8. */
  public static void configureChannel(NotificationChannel channel) {
    channel.enableLights(true);
    channel.setLightColor(Color.GREEN);
    channel.enableVibration(true);
  }
}
