/*
 * Robolectric tests that feed JSON push payloads into the messaging service and check, through the
 * shadow notification manager, the notification each payload posts, its texts and the intent a tap
 * opens. The payload's messageType picks the kind of notification. Each kind is looked up under a
 * fixed id, so a second payload of the same kind replaces the earlier notification. A last test
 * checks that a token refresh registers the token with the server and subscribes three topics.
 */
package hu.bellatia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import hu.bellatia.shared.messaging.MessagingService;
import hu.bellatia.shared.messaging.MessagingTokenHandler;
import hu.bellatia.tipster365.Start;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    /**
     * JUnit builds a new instance for every test method, so the service and the notification count
     * start fresh in each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
    private final MessagingService service = Robolectric.buildService(MessagingService.class).create().get();

    private void deliver(String body) {
        service.onMessageReceived(new RemoteMessage("/topics/tips", Map.of("messageBody", body)));
    }

    private static String extra(Notification notification, String key) {
        // String.valueOf turns a missing extra into the text null instead of throwing, so an
        // absent field fails as a plain mismatch.
        return String.valueOf(notification.extras.getCharSequence(key));
    }

    private static Intent opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void messagesOfEachTypeBecomeTheirNotifications() throws Exception {
        deliver("{\"messageType\":0,\"text\":\"Three new soccer tips\"}");
        Notification text = notifications.getNotification(42000);
        assertEquals("New message", extra(text, Notification.EXTRA_TITLE));
        assertEquals("Tipster365", extra(text, Notification.EXTRA_TEXT));
        assertEquals("Three new soccer tips", extra(text, Notification.EXTRA_BIG_TEXT));
        assertEquals(MainActivity.class.getName(), opens(text).getComponent().getClassName());

        // Each entry becomes one line, its type then its text, and the extranumber 3 becomes the
        // summary +3 more.
        deliver("{\"messageType\":1,\"list\":[{\"type\":\"Tip\",\"text\":\"Over 2.5\"},{\"type\":\"Live\",\"text\":\"35'\"}],\"extranumber\":\"3\"}");
        Notification list = notifications.getNotification(42001);
        CharSequence[] lines = list.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        assertEquals("Tip Over 2.5", lines[0].toString());
        assertEquals(2, lines.length);
        assertEquals("+3 more", extra(list, Notification.EXTRA_SUMMARY_TEXT));
        assertEquals("tipster365_channel_01", list.getChannelId());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The badge of 5 is the two entries plus extranumber 3. The badge intent is read as the
        // second-to-last broadcast, so exactly one broadcast is expected after it.
        assertEquals(5, broadcasts.get(broadcasts.size() - 2).getIntExtra("badge_count", 0));

        deliver("{\"messageType\":2,\"title\":\"Derby preview\",\"lead\":\"Who wins the derby?\",\"thumbnail\":\""
                + Start.server() + "Includes/img/flags/riverside.png\"}");
        // The thumbnail URL points at the server, and the notification is awaited rather than read
        // at once.
        Start.await(() -> notifications.getNotification(42002) != null);
        Notification article = notifications.getNotification(42002);
        assertEquals("Derby preview", extra(article, Notification.EXTRA_TITLE));
        assertEquals("Who wins the derby?", extra(article, Notification.EXTRA_BIG_TEXT));
        assertNotNull(article.getLargeIcon());

        deliver("{\"messageType\":3,\"text\":\"Soccer Pro is yours\"}");
        Notification purchase = notifications.getNotification(0);
        assertEquals("New purchase", extra(purchase, Notification.EXTRA_TITLE));
        assertEquals("android.resource://hu.bellatia.tipster365/" + R.raw.cash, purchase.sound.toString());

        deliver("{\"messageType\":5,\"text\":\"Boosted odds\",\"url\":\"sportsbook.example/offer\"}");
        assertEquals("http://sportsbook.example/offer", opens(notifications.getNotification(42003)).getDataString());
        deliver("{\"messageType\":5,\"text\":\"Boosted odds\",\"url\":\"https://sportsbook.example/offer\"}");
        assertEquals("https://sportsbook.example/offer", opens(notifications.getNotification(42003)).getDataString());
        // Five ids are in use: 42000, 42001, 42002, 0 and 42003. The second link replaced the
        // first under 42003 rather than adding a sixth.
        assertEquals(5, notifications.size());
    }

    @Test
    public void bodiesThatDoNotParseOrListNothingShowNothing() {
        // None of these four inputs may post anything: a body that is not JSON, one with no
        // messageType, a message with no messageBody key, and entries under items instead of list.
        deliver("not json");
        deliver("{\"text\":\"no type\"}");
        service.onMessageReceived(new RemoteMessage("/topics/tips", Map.of("other", "x")));
        deliver("{\"messageType\":1,\"items\":[]}");
        assertEquals(0, notifications.size());
        deliver("{\"messageType\":1,\"list\":[{\"type\":\"Tip\",\"text\":\"Over 2.5\"}],\"extranumber\":\"\"}");
        assertEquals(1, notifications.size());

        deliver("{\"messageType\":1,\"list\":[{\"type\":\"Tip\",\"text\":\"Over 2.5\"}]}");
        Notification list = notifications.getNotification(42001);
        assertNull(list.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // One entry with no extranumber gives a badge of 1, so a missing extranumber counts as
        // zero.
        assertEquals(1, broadcasts.get(broadcasts.size() - 2).getIntExtra("badge_count", 0));
    }

    @Test
    public void newTokenIsRegisteredAndTheTopicsSubscribed() throws Exception {
        int mark = Host.mark();
        Host.main();
        Robolectric.buildService(MessagingTokenHandler.class).create().get().onTokenRefresh();
        String register = Host.requests(mark, "POST /gcm/register.php").get(0);
        // The register body doubles as the failure message, so a miss prints what was sent.
        assertTrue(register, register.contains("regId=" + FirebaseInstanceId.getInstance().getToken()));
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(Set.of("tips", "results", "live")));
    }
}
