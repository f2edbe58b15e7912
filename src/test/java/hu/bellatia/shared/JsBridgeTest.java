/*
 * Checks the object that the History page's web view exposes to page JavaScript under the name
 * "Application". Opening a tip starts SingleOddsActivity with the tip's id and away team, toasts
 * and snackbars show the given text, and an analytics event is added to the app tracker's hits.
 */
package hu.bellatia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Test
    public void pageBridgeOpensTipsShowsMessagesAndTracksEvents() throws Exception {
        MainActivity main = Host.main();
        WebView history = Host.page(main, 3).getView().findViewById(R.id.webView);
        // The object registered under that name is fetched, so the calls below are made just as
        // page script would make them.
        JsBridge bridge = (JsBridge) shadowOf(history).getJavascriptInterface("Application");

        bridge.openTip("91", "Old Town", "New Town");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleOddsActivity.class.getName(), open.getComponent().getClassName());
        // The id is passed as the string "91" but arrives as an int extra.
        assertEquals(91, open.getIntExtra("id", 0));
        assertEquals("New Town", open.getStringExtra("nameAway"));

        bridge.showToast("Copied");
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        bridge.showSnack("Saved to favourites");
        // The snackbar is posted to the main looper, so the looper is idled before the window is
        // searched for its text.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> shown = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(shown, "Saved to favourites", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(shown.isEmpty());

        bridge.SendAnalyticsEvent("Tip", "Share", "101", 2);
        java.util.List<Map<String, String>> hits = ((App) main.getApplication()).getDefaultTracker().hits;
        // The newest hit is the event just sent; its numeric value 2 is kept as the string "2".
        Map<String, String> event = hits.get(hits.size() - 1);
        assertEquals("event", event.get("hitType"));
        assertEquals("Tip", event.get("category"));
        assertEquals("Share", event.get("action"));
        assertEquals("101", event.get("label"));
        assertEquals("2", event.get("value"));
    }
}
