/*
 * Receives push messages, reads a JSON "messageBody" from the data map, and turns it into one of
 * several notification kinds chosen by its integer messageType. Text, link, list and purchase
 * notifications are built and posted at once from the parsed JSON. The article kind stores title
 * and lead in fields, downloads a thumbnail on a background task, and posts from the task's
 * completion callback using the stored appContext. Each kind posts under its own fixed
 * notification id, so a new message of one kind replaces the last one of that kind. Because title,
 * lead and thumbnail are fields, a second article arriving before the first download finishes
 * overwrites them.
 */
package hu.bellatia.shared.messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import hu.bellatia.shared.MainActivity;
import hu.bellatia.shared.Resources;
import hu.bellatia.shared.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Messaging service implementation and notification display.
 *
 */
public class MessagingService extends FirebaseMessagingService {

    /**
     * Set by dispatchMessage before any handler runs; showArticleNotification needs it because it
     * runs later from the task callback and takes no context parameter.
     */
    private Context appContext;
    /**
     * Written by fetchArticle and read only by showArticleNotification once the thumbnail download
     * has finished.
     */
    private String title;
    private String lead;
    /**
     * Replaced by each download, so a failed download leaves the article without an image.
     */
    private Bitmap thumbnail;

    /**
     * Called when message is received.
     *
     * @param message The notification
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {

        Log.d("MessagingService", "From: " + message.getFrom());

        // Check if message contains a data payload.
        if (message.getData().size() > 0) {
            Log.d("MessagingService", "Message data payload: " + message.getData());
            // A message with an empty data map is only logged by sender and produces no
            // notification.
            dispatchMessage(message);
        }
    }

    /**
     * Handle different message types.
     * 0 - text only
     * 1 - list
     * 2 - article
     * 3 - purchase
     * 5 - general notification with link
     *
     * @param message The notification
     */
    private void dispatchMessage(RemoteMessage message) {

        Map<String, String> data = message.getData();

        // The -1 default matches no case, so a body that parses as JSON but lacks an integer
        // messageType leaves json non-null and the switch does nothing.
        int messageType = -1;
        JSONObject json = null;

        try {
            // A missing "messageBody" key gives null here; the separate NullPointerException catch
            // below is there for that case, next to malformed JSON.
            json = new JSONObject(data.get("messageBody"));
            messageType = json.getInt("messageType");
        } catch (JSONException e) {
            Log.i("TIPSTER_DEBUG", "JsonError " + data.toString());
        } catch (NullPointerException e) {
            Log.i("TIPSTER_DEBUG", "JsonError " + data.toString());
        }

        if (json != null) {

            Context context = getApplicationContext();
            appContext = context;

            // Type 4 and any value not listed fall through without a notification.
            switch (messageType) {
                case 0:
                    showTextNotification(context, json);
                    break;
                case 1:
                    showListNotification(context, json);
                    break;
                case 2:
                    fetchArticle(context, json);
                    break;
                case 3:
                    showPurchaseNotification(context, json);
                    break;
                case 5:
                    showLinkNotification(context, json);
                    break;
            }
        }
    }

    /**
     * Process data for a text notification.
     */
    private void showTextNotification(Context context, JSONObject json) {

        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0 and flags 0 are shared by every PendingIntent in this class.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);

        // Details
        String text = context.getString(Resources.Strings.new_odds);
        // Keeps the localized new_odds string as the body when "text" is absent.
        try {
            text = json.getString("text");
        } catch (JSONException e) {
            Log.i("TIPSTER_DEBUG", "JsonError");
        }

        // Notification
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setContentTitle("New message")
                        .setContentText(context.getString(Resources.Strings.app_name))
                        .setSmallIcon(Resources.Drawables.ic_launcher)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .setLights(0xffff7600, 500, 5000);

        // TextLayout
        NotificationCompat.BigTextStyle notification = new NotificationCompat.BigTextStyle(notificationBuilder)
                .bigText(text);

        // Send notification
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 42000, so each new text message replaces the previous one.
        mNotificationManager.notify(42000, notification.build());
    }

    /**
     * Process data for a notification with link.
     */
    private void showLinkNotification(Context context, JSONObject json) {

        // Details
        String text = context.getString(Resources.Strings.new_odds);
        // Stays empty if either key is missing. Because both reads share one try, a missing "text"
        // also skips the "url" read.
        String url = "";

        try {
            text = json.getString("text");
            url = json.getString("url");
        } catch (JSONException e) {
            Log.i("TIPSTER_DEBUG", "JsonError");
        }

        // Add scheme if missing
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);

        // NotificationLayout
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setContentTitle("New message")
                        .setContentText(context.getString(Resources.Strings.app_name))
                        .setSmallIcon(Resources.Drawables.ic_launcher)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .setLights(0xffff7600, 500, 5000);

        // TextLayout
        NotificationCompat.BigTextStyle notification = new NotificationCompat.BigTextStyle(notificationBuilder)
                .bigText(text);

        // Send notification
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 42003 for link notifications.
        mNotificationManager.notify(42003, notification.build());
    }

    /**
     * After processing the article data we fetch the thumbnail
     *
     * @param context Application context
     * @param json Json data
     */
    private void fetchArticle(Context context, JSONObject json) {

        // Details
        title = "New article";
        lead = "";
        // Local string holding the image URL; it shadows the Bitmap field of the same name.
        String thumbnail = "";

        try {
            // The three reads share one try, so a missing "title" leaves lead and the URL empty
            // even when those keys exist.
            title = json.getString("title");
            lead = json.getString("lead");
            thumbnail = json.getString("thumbnail");
        } catch (JSONException e) {
            Log.i("TIPSTER_DEBUG", "JsonError");
        }

        // An empty URL makes new URL("") throw MalformedURLException, an IOException, so the task
        // yields null and the article is still posted without a large icon.
        new ThumbnailTask().execute(new String[]{thumbnail});
    }

    /**
     * Create notification for article.
     * Thumbnail download is already done.
     */
    private void showArticleNotification() {

        // Create the intent
        Intent intent = new Intent(appContext, MainActivity.class);
        // Uses appContext because this runs from onPostExecute, outside the dispatch call that had
        // a context.
        PendingIntent contentIntent = PendingIntent.getActivity(appContext, 0, intent, 0);

        // NotificationLayout
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(appContext)
                        .setContentTitle(title)
                        .setContentText(appContext.getString(Resources.Strings.app_name))
                        .setLargeIcon(thumbnail)
                        .setSmallIcon(Resources.Drawables.ic_launcher)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .setLights(0xffff7600, 500, 5000);

        // TextLayout
        NotificationCompat.BigTextStyle notification = new NotificationCompat.BigTextStyle(notificationBuilder)
                .bigText(lead);

        // Send notification
        NotificationManager mNotificationManager =
                (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 42002 for article notifications.
        mNotificationManager.notify(42002, notification.build());
    }

    /**
     * Builds an inbox-style notification with one line per valid "list" entry and a "+N more"
     * summary, posts it as 42001, then sets the app badge to the entry count plus extranumber.
     */
    private void showListNotification(Context context, JSONObject json) {

        // Create the intent
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);

        // The launcher drawable, decoded to a Bitmap, serves as the large icon.
        Bitmap smallIcon = BitmapFactory.decodeResource(context.getResources(), Resources.Drawables.ic_launcher);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.InboxStyle notificationBuilder;

        // Without a manager the method returns before building anything, so the badge is left
        // unchanged as well.
        if (mNotificationManager == null) {
            return;
        }

        // Create notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            final String CHANNEL_ID = "tipster365_channel_01";

            // The channel is created only on the first list message; later calls find it and reuse
            // it.
            if (mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {

                NotificationChannel notificationChannel =
                        new NotificationChannel(CHANNEL_ID, "Tipster365 tips",
                                NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.enableVibration(true);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }

            // NotificationLayout
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle(context.getText(Resources.Strings.new_odds))
                    .setContentText(context.getString(Resources.Strings.app_name))
                    .setLargeIcon(smallIcon)
                    .setSmallIcon(Resources.Drawables.ic_launcher)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .setLights(0xffff7600, 500, 5000);

            // Both branches build the same notification; only the channel id passed to the builder
            // differs.
            notificationBuilder = new NotificationCompat.InboxStyle(builder);

        } else {

            // NotificationLayout
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setContentTitle(context.getText(Resources.Strings.new_odds))
                    .setContentText(context.getString(Resources.Strings.app_name))
                    .setLargeIcon(smallIcon)
                    .setSmallIcon(Resources.Drawables.ic_launcher)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .setLights(0xffff7600, 500, 5000);

            notificationBuilder = new NotificationCompat.InboxStyle(builder);
        }

        JSONArray data = null;

        try {
            // A missing "list" leaves data null, so nothing is posted and the badge is not
            // touched.
            data = json.getJSONArray("list");
        } catch (JSONException e) {
            Log.i("TIPSTER_DEBUG", "JsonError");
        }

        int dataLength = 0;

        if (data != null) {

            // The badge count starts at the number of list entries; any that fail to parse are
            // skipped below and taken off again.
            dataLength = data.length();

            for (int i = 0; i < data.length(); i++) {

                String content;
                try {
                    // Example: {"type":"Win","text":"2.10"} becomes "<b>Win</b> 2.10", and
                    // Html.fromHtml renders the type in bold.
                    content = data.getJSONObject(i).getString("text");

                    content = "<b>" + data.getJSONObject(i).getString("type") + "</b> " + content;

                    notificationBuilder.addLine(Html.fromHtml(content));

                } catch (JSONException e) {
                    e.fillInStackTrace();
                    // Example: five entries with one lacking "type" add four lines and leave
                    // dataLength at 4.
                    dataLength--;
                }
            }

            // With no "extranumber" key the summary line is never set and this default is not
            // used.
            String extraNumber = "0";

            try {
                extraNumber = json.getString("extranumber");
                notificationBuilder.setSummaryText("+" + extraNumber + " more");
                // A non-numeric extranumber throws NumberFormatException and adds nothing to the
                // badge. The summary line is already set before the parse.
                dataLength += Integer.parseInt(extraNumber);
            } catch (JSONException | NumberFormatException e) {
                Log.i("TIPSTER_DEBUG", "JsonError");
            }

            mNotificationManager.notify(42001, notificationBuilder.build());

            try {
                // Example: four valid entries plus extranumber "3" give a badge of 7. Any
                // exception from the badge update is logged and ignored.
                Utils.updateBadge(context, dataLength);
            } catch (Exception e) {
                Log.i("TIPSTER_DEBUG", "Badge");
            }
        }
    }

    /**
     * Display notification for new purchase
     *
     * @param context Application context
     * @param json DetailData
     */
    private void showPurchaseNotification(Context context, JSONObject json) {

        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);

        // Falls back to new_odds when "text" is absent. The builder below plays the bundled raw
        // cash sound through an android.resource URI built from the package name, not the default
        // sound.
        String text = context.getString(Resources.Strings.new_odds);
        try {
            text = json.getString("text");
        } catch (JSONException e) {
            Log.i("TIPSTER_DEBUG", "JsonError");
        }

        // Notification
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setContentTitle("New purchase")
                        .setContentText(context.getString(Resources.Strings.app_name))
                        .setSmallIcon(Resources.Drawables.ic_launcher)
                        .setContentIntent(contentIntent)
                        .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + Resources.Raw.cash))
                        .setLights(0xffff7600, 500, 5000);

        // TextLayout
        NotificationCompat.BigTextStyle notification = new NotificationCompat.BigTextStyle(notificationBuilder)
                .bigText(text);

        // Send notification
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is outside the 4200x range, so a new purchase notification replaces only the
        // previous purchase notification. This builder has no auto-cancel.
        mNotificationManager.notify(0, notification.build());
    }


    /**
     * Declared with raw AsyncTask types, so the overridden methods take Object and cast, while
     * downloadBitmap and applyBitmap hold the typed logic. As an inner class it writes the outer
     * thumbnail field.
     */
    private class ThumbnailTask extends AsyncTask {

        protected Bitmap downloadBitmap( String... params ) {

            Bitmap bitmap = null;

            try {

                URL url = new URL(params[0]);
                HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                // decodeStream returns null for data it cannot decode as an image, and that null
                // then becomes the thumbnail.
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
                conn.disconnect();
            }
            catch(IOException e){
                e.printStackTrace();
            }

            return bitmap;
        }

        protected void applyBitmap( Bitmap result ){
            super.onPostExecute(result);

            // Stores the result even when it is null, replacing any earlier article's image.
            thumbnail = result;

            // Runs on the main thread after the download, with title and lead as fetchArticle last
            // set them.
            showArticleNotification();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // fetchArticle passes a String[] as the whole varargs array, so objects really is a
            // String[] and the cast succeeds.
            return downloadBitmap( (String[])objects );
        }

        @Override
        protected void onPostExecute(Object result ) {
            applyBitmap( (Bitmap) result );
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

}
