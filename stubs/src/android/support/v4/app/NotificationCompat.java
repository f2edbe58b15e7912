// Stand-in for the support library's NotificationCompat, handing on to android.app.Notification.Builder and its BigTextStyle and InboxStyle.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {

    /**
     * Unlike the support builder, this one has no build(), so a notification comes out only
     * through BigTextStyle or InboxStyle.
     */
    public static class Builder {
        final Notification.Builder builder;

        @SuppressWarnings("deprecation")
        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        /**
         * The support class accepts a channel on every API level and ignores it below API 26. This
         * one calls the framework constructor, which exists only from API 26.
         */
        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** Defaults, such as 1 for the default sound. */
        @SuppressWarnings("deprecation")
        public Builder setDefaults(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setLights(int argb, int onMs, int offMs) {
            builder.setLights(argb, onMs, offMs);
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }
    }

    public static class BigTextStyle {
        private final Notification.BigTextStyle style;

        public BigTextStyle(Builder builder) {
            style = new Notification.BigTextStyle(builder.builder);
        }

        public BigTextStyle bigText(CharSequence text) {
            style.bigText(text);
            return this;
        }

        public Notification build() {
            return style.build();
        }
    }

    public static class InboxStyle {
        private final Notification.InboxStyle style;

        public InboxStyle(Builder builder) {
            style = new Notification.InboxStyle(builder.builder);
        }

        public InboxStyle addLine(CharSequence line) {
            style.addLine(line);
            return this;
        }

        public InboxStyle setSummaryText(CharSequence summary) {
            style.setSummaryText(summary);
            return this;
        }

        public Notification build() {
            return style.build();
        }
    }
}
