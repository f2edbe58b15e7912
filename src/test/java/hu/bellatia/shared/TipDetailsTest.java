/*
 * Robolectric tests of the tip detail screen. Opening a tip must post its id, language, time zone
 * and token to the server's details page, and the subscription must be queried only when no token
 * is valid. The tests also check which links stay in the web view and what the page's purchase
 * call does. A shadow keeps what the web view posts, and a counting billing service keeps the
 * number of purchase queries and the requested sku.
 */
package hu.bellatia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.vending.billing.PlayStoreBillingService;

import hu.bellatia.tipster365.Start;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TipDetailsTest.PostRecordingWebView.class)
public class TipDetailsTest {

    /** Records the page a web view posts to, which Robolectric's web view does not. */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        String postedUrl;
        String postedBody;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            postedUrl = url;
            // The body bytes are read as UTF-8. This shadow only stores the values and does
            // nothing else with the request.
            postedBody = new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The billing stand-in, counting its purchase queries and buy requests. */
    static class CountingBilling extends PlayStoreBillingService {
        int purchaseQueries;
        String boughtSku;

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            purchaseQueries++;
            // Counts the call and then defers to the base service, so the answers stay those of
            // the plain service.
            return super.getPurchases(apiVersion, packageName, type, continuationToken);
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
            boughtSku = sku;
            return super.getBuyIntent(apiVersion, packageName, sku, type, payload);
        }
    }

    static SingleOddsActivity details(Intent intent) {
        return Start.launch(Robolectric.buildActivity(SingleOddsActivity.class, intent));
    }

    static PostRecordingWebView posted(SingleOddsActivity activity) throws Exception {
        PostRecordingWebView web = Shadow.extract(activity.findViewById(R.id.web_view));
        // The post may come after the activity is up, so the test waits until a URL has been
        // recorded.
        Start.await(() -> web.postedUrl != null);
        return web;
    }

    @Test
    public void rowOpensDetailsThatCheckTheSubscriptionAndPostTheTip() throws Exception {
        CountingBilling billing = new CountingBilling();
        MainActivity main = Host.main(billing);
        Start.tipList(main).getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleOddsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, open.getIntExtra("id", 0));

        SingleOddsActivity activity = details(open);
        PostRecordingWebView web = posted(activity);
        // With no stored token, opening the details must query the purchases exactly once.
        assertEquals(1, billing.purchaseQueries);
        assertEquals(Start.server() + "getRowDetails.php", web.postedUrl);
        // The token field is present but empty when there is no valid token.
        assertEquals("id=101&hl=" + Locale.getDefault().getLanguage() + "&tz=" + TimeZone.getDefault().getID() + "&token=", web.postedBody);
        assertEquals("Match: Northern League: Riverside FC - Northgate United", activity.billingHelper.trackingId);

        ContentValues form = new ContentValues();
        form.put("id", "101");
        form.put("token", "");
        // Fetching the posted URL with the same id and an empty token must give a page whose
        // purchase button calls startBuy with the product's sku.
        String page = new HttpRequester(activity).request(web.postedUrl, 2, form);
        assertTrue(page, page.contains("Application.startBuy('soccerpro.hu.bellatia'"));

        WebView view = activity.findViewById(R.id.web_view);
        Host.requestFails(view, false);
        // A failed request must not make the view load anything, since the details were posted
        // rather than loaded.
        assertNull(shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // The scheme is matched without regard to case, so an HTTP: URL of the details page stays
        // in the view and starts nothing.
        assertFalse(client.shouldOverrideUrlLoading(view, Start.server().replace("http:", "HTTP:") + "getRowDetails.php?x=1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A different port, another page of the same server, and a path that merely begins with
        // the details path must all leave the view. Only the details page itself, with or without
        // a query, stays inside.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://127.0.0.1:1/getRowDetails.php"));
        assertTrue(client.shouldOverrideUrlLoading(view, Start.server() + "getHistory.php"));
        assertEquals(Start.server() + "getHistory.php", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(view, Start.server() + "getRowDetails.phpx"));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void subscriptionIsQueriedOnlyWithoutAValidToken() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SingleOddsActivity.class).putExtra("id", 103);
        AppConfig settings = ((App) RuntimeEnvironment.getApplication()).settings;
        CountingBilling billing = (CountingBilling) Start.host(new CountingBilling());
        settings.serverUrl = Start.server();
        settings.token = "granted";
        // Expiry is in seconds since the epoch. An hour ahead makes the token valid, so no
        // purchase query is made and the token is sent.
        settings.expiry = System.currentTimeMillis() / 1000 + 3600;
        PostRecordingWebView web = posted(details(open));
        assertEquals(0, billing.purchaseQueries);
        assertTrue(web.postedBody, web.postedBody.endsWith("&token=granted"));

        // One second in the past makes the token invalid, so the same counting service now sees
        // one query.
        settings.expiry = System.currentTimeMillis() / 1000 - 1;
        posted(details(open));
        assertEquals(1, billing.purchaseQueries);
    }

    @Test
    public void pageBridgeStartsAPurchaseWhichTheUnpaidStoreRefuses() throws Exception {
        CountingBilling billing = (CountingBilling) Start.host(new CountingBilling());
        ((App) RuntimeEnvironment.getApplication()).settings.serverUrl = Start.server();
        SingleOddsActivity activity = details(new Intent(RuntimeEnvironment.getApplication(), SingleOddsActivity.class).putExtra("id", 101));
        posted(activity);
        JsBridge bridge = (JsBridge) shadowOf((WebView) activity.findViewById(R.id.web_view)).getJavascriptInterface("Application");

        bridge.startBuy("soccerpro.hu.bellatia", "tip-details");
        assertEquals("soccerpro.hu.bellatia", billing.boughtSku);
        // The sku must reach the billing service, but with the plain service's answer no buy flow
        // is started.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
    }
}
