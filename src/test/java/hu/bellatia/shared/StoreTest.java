/*
 * Robolectric tests of the store screen, which lists the server's three products with their
 * titles, prices and card colors. With a plain billing service a click must not start a purchase.
 * With a paid one the click starts the buy flow, and the purchase is then sent to the server for
 * verification. Each test marks the request log first and counts only requests from that mark
 * onward.
 */
package hu.bellatia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.android.vending.billing.PlayStoreBillingService;

import hu.bellatia.tipster365.Start;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /** The billing stand-in set to paid, here among the tests alone: one subscription bought just now. */
    static class PaidBilling extends PlayStoreBillingService {
        /**
         * The purchase time is taken when the object is built, so the purchase always reads as
         * just made.
         */
        final String purchase = "{\"orderId\":\"GPA.1\",\"productId\":\"soccerpro.hu.bellatia\",\"purchaseTime\":"
                + System.currentTimeMillis() + "}";

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            // The three lists are parallel: index 0 of each holds the product, its purchase JSON
            // and its signature.
            Bundle owned = new Bundle();
            owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(List.of("soccerpro.hu.bellatia")));
            owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(List.of(purchase)));
            owned.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(List.of("signature")));
            return owned;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
            Bundle buy = new Bundle();
            // The buy intent's action names the requested sku, and FLAG_IMMUTABLE keeps the
            // wrapped intent from being changed by whoever sends it.
            buy.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                    new Intent("buy " + sku), PendingIntent.FLAG_IMMUTABLE));
            return buy;
        }
    }

    static StoreActivity store(PlayStoreBillingService billing) throws Exception {
        // The billing service and the server URL are set before launch, so the activity starts
        // against them.
        Start.host(billing);
        ((App) RuntimeEnvironment.getApplication()).settings.serverUrl = Start.server();
        StoreActivity store = Start.launch(Robolectric.buildActivity(StoreActivity.class));
        Start.await(() -> store.recyclerView.getChildCount() == 3);
        return store;
    }


    @Test
    public void storeShowsTheServersProductsWithStoreDetailsAndRefusesUnpaidPurchases() throws Exception {
        int mark = Host.mark();
        StoreActivity store = store(new PlayStoreBillingService());
        assertEquals(1, Host.requests(mark, "GET /getProductlist.php").size());
        assertEquals("Store", JsBridge.currentScreen);

        View soccer = store.recyclerView.getChildAt(0);
        assertEquals("Soccer Pro", Start.text(soccer, R.id.subscription_title));
        assertEquals("€4.99", Start.text(soccer, R.id.subscription_price));
        assertTrue(Start.text(soccer, R.id.subscription_description).startsWith("Full advice and confidence for every soccer tip"));
        assertEquals(Color.parseColor("#1b5e20"),
                ((ColorDrawable) soccer.findViewById(R.id.subscription_title_card).getBackground()).getColor());
        assertEquals("Basket Pro", Start.text(store.recyclerView.getChildAt(1), R.id.subscription_title));
        assertEquals("Court Pro", Start.text(store.recyclerView.getChildAt(2), R.id.subscription_title));

        soccer.performClick();
        // With the plain billing service the click must not start any intent sender, meaning no
        // buy flow begins.
        assertNull(shadowOf(store).getLastIntentSenderRequest());
    }

    @Test
    public void paidPurchaseGoesToTheServersVerification() throws Exception {
        int mark = Host.mark();
        PaidBilling billing = new PaidBilling();
        StoreActivity store = store(billing);
        store.recyclerView.getChildAt(0).performClick();
        // The paid service's buy intent must be started for a result with request code 9001, which
        // the result call below answers.
        assertEquals(9001, shadowOf(store).getLastIntentSenderRequest().requestCode);

        shadowOf(store).callOnActivityResult(9001, Activity.RESULT_OK, new Intent());
        Start.await(() -> !Host.requests(mark, "POST /VerifyPurchase.php").isEmpty());
        String verify = Host.requests(mark, "POST /VerifyPurchase.php").get(0);
        // The purchase JSON must arrive URL-encoded as purchase_data, next to its signature. The
        // request body is also the failure message.
        assertTrue(verify, verify.contains("purchase_data=" + URLEncoder.encode(billing.purchase)));
        assertTrue(verify, verify.contains("purchase_signature=signature"));
        // The token must stay empty after the reply, so this verification grants no access.
        assertEquals("", store.getSettings().token);
    }
}
