// Stand-in for the support library's NotificationCompat under its obfuscated member names,
// handing on to android.app.Notification.Builder and its BigTextStyle and InboxStyle.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {

    public static class Builder {
        final Notification.Builder builder;

        @SuppressWarnings("deprecation")
        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** Title. */
        public Builder a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Text. */
        public Builder b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Small icon. */
        public Builder a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Large icon. */
        public Builder a(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** Defaults, such as 1 for the default sound. */
        @SuppressWarnings("deprecation")
        public Builder b(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        /** Content intent. */
        public Builder a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Auto-cancel. */
        public Builder a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Lights. */
        @SuppressWarnings("deprecation")
        public Builder a(int argb, int onMs, int offMs) {
            builder.setLights(argb, onMs, offMs);
            return this;
        }

        /** Sound. */
        @SuppressWarnings("deprecation")
        public Builder a(Uri sound) {
            builder.setSound(sound);
            return this;
        }
    }

    public static class BigTextStyle {
        private final Notification.BigTextStyle style;

        public BigTextStyle(Builder builder) {
            style = new Notification.BigTextStyle(builder.builder);
        }

        /** Big text. */
        public BigTextStyle a(CharSequence text) {
            style.bigText(text);
            return this;
        }

        /** Builds the notification. */
        public Notification a() {
            return style.build();
        }
    }

    public static class InboxStyle {
        private final Notification.InboxStyle style;

        public InboxStyle(Builder builder) {
            style = new Notification.InboxStyle(builder.builder);
        }

        /** Adds a line. */
        public InboxStyle b(CharSequence line) {
            style.addLine(line);
            return this;
        }

        /** Summary. */
        public InboxStyle a(CharSequence summary) {
            style.setSummaryText(summary);
            return this;
        }

        /** Builds the notification. */
        public Notification a() {
            return style.build();
        }
    }
}
