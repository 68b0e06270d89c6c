package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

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
}
