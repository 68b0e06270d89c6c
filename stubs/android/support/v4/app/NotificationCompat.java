// Stand-in for the support library's NotificationCompat: its Builder, with the members the
// reminder receiver calls, builds through the platform's Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

public class NotificationCompat {

    public static class Builder {
        private final Notification.Builder builder;

        /** Posts on the given channel from Android 8 on. */
        @SuppressWarnings("deprecation")
        public Builder(Context context, String channelId) {
            builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        }

        /** Content title. */
        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Content text. */
        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Small icon. */
        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** Content intent. */
        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Auto cancel. */
        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Build. */
        public Notification build() {
            return builder.build();
        }
    }
}
