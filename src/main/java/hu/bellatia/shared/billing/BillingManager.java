/*
 * Manages subscription purchases through the Play in-app billing service and exchanges them for an
 * access token from the app's server. The constructor binds the billing service, and once it
 * connects the activity is told billing is ready; startPurchase then launches the buy flow. A
 * successful buy result, or checkSubscription finding no token or an expired one, runs QueryTask.
 * Off the main thread, QueryTask loads owned subscriptions, posts them to the server for
 * verification, stores the returned token and its expiry in the activity settings, and reports a
 * purchase made in the last ten seconds to analytics. billingService is null until the connection
 * comes up and again after it drops.
 */
package hu.bellatia.shared.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import hu.bellatia.shared.App;
import hu.bellatia.shared.BillingActivity;
import hu.bellatia.shared.HttpRequester;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager {
    /**
     * Read only when a purchase is reported, where it serves as both the analytics screen name and
     * the transaction affiliation.
     */
    public String trackingId;
    private BillingActivity activity;
    public IInAppBillingService billingService;
    /**
     * Owned subscriptions from the latest query; loadOwnedPurchases rebuilds the list and
     * verifyPurchases sends all of it in one request.
     */
    private ArrayList<PurchaseRecord> purchases;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is converted to the billing interface before the activity is notified, so
            // onBillingReady can already use billingService.
            billingService = IInAppBillingService.Stub.asInterface(service);
            activity.onBillingReady();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }
    };

    public BillingManager(BillingActivity context) {
        activity = context;
        // Targets the com.android.vending package explicitly; the connection arrives later,
        // asynchronously, through serviceConnection.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        activity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        purchases = new ArrayList<>();
    }

    private void loadOwnedPurchases() {
        try {
            // Uses billing API version 3 and subscriptions only; a null continuation token asks
            // for the first page of owned items.
            Bundle ownedItems = billingService.getPurchases(3, activity.getPackageName(), "subs", null);
            if (ownedItems.getInt("RESPONSE_CODE") == 0) {
                ArrayList<String> products = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

                // The three lists are parallel and read by the same index i. When the data list is
                // absent the earlier records stay in place, and if either of the other lists is
                // missing every item is skipped.
                if (purchaseDataList != null) {
                    purchases.clear();
                    for (int i = 0; i < purchaseDataList.size(); ++i) {
                        if (signatureList == null || products == null)
                            continue;

                        PurchaseRecord record = new PurchaseRecord();
                        record.purchaseData = purchaseDataList.get(i);
                        record.signature = signatureList.get(i);
                        record.productId = products.get(i);
                        purchases.add(record);
                    }
                }

                if (!purchases.isEmpty()) {
                    verifyPurchases();
                }
            }
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void verifyPurchases() {
        HttpRequester http = new HttpRequester(activity);
        ContentValues values = new ContentValues();
        StringBuilder purchaseDataString = new StringBuilder();
        StringBuilder purchaseSignatureString = new StringBuilder();
        // When several purchases fall inside the time window, a later one in the list overwrites
        // earlier ones, so at most one is reported.
        PurchaseRecord record_to_scan = null;
        long now = System.currentTimeMillis();

        for (PurchaseRecord record : purchases) {
            // Each field is URL-encoded before joining, so a ';' inside purchase JSON becomes %3B
            // and cannot be mistaken for the separator; two records give "a;b".
            purchaseDataString.append(URLEncoder.encode(record.purchaseData)).append(';');
            purchaseSignatureString.append(URLEncoder.encode(record.signature)).append(';');

            try {
                JSONObject json = new JSONObject(record.purchaseData);
                // Elapsed milliseconds since the purchase. A record whose JSON fails to parse is
                // still sent to the server but is never reported.
                long cond = now - json.getLong("purchaseTime");
                // If purchased within the last 10 secs, report it to analytics after verification
                if (cond < 10e3) record_to_scan = record;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Remove trailing semicolum
        purchaseDataString.deleteCharAt(purchaseDataString.length() - 1);
        // Needs a non-empty purchases list; loadOwnedPurchases calls this only after checking
        // isEmpty, since deleteCharAt(-1) would throw.
        purchaseSignatureString.deleteCharAt(purchaseSignatureString.length() - 1);

        // Form fields to pass to server
        values.put("purchase_data", purchaseDataString.toString());
        values.put("purchase_signature", purchaseSignatureString.toString());

        // Server will check purchase record and grant token accordingly
        String url = activity.getSettings().serverUrl + "VerifyPurchase.php";
        // The request returns its reply as a String on this background thread; a null reply
        // returns early and leaves the stored token unchanged.
        String response = http.request(url, 2, values);

        try {
            if (response == null)
                return;

            JSONObject json = new JSONObject(response);
            String status = json.getString("state");
            if (status.equals("SUCCESS")) {
                String token = json.getString("token");
                if (token != null) {
                    activity.getSettings().token = token;

                    // The token is split on dots and its second segment Base64-decoded as JSON.
                    // Its exp field becomes the stored expiry, which checkSubscription compares
                    // against the current time in seconds.
                    String[] tokenParts = token.split("\\.");
                    String decodedToken = new String(Base64.decode(tokenParts[1], Base64.DEFAULT));
                    JSONObject jwtInfo = new JSONObject(decodedToken);
                    activity.getSettings().expiry = jwtInfo.getInt("exp");

                    if (record_to_scan != null) {
                        ArrayList<String> skuList = new ArrayList<>();
                        skuList.add(record_to_scan.productId);
                        Bundle params = new Bundle();
                        params.putStringArrayList("ITEM_ID_LIST", skuList);

                        try {
                            // Fetches the title and price of just the purchased product to build
                            // the analytics hit.
                            Bundle skuDetails = billingService.getSkuDetails(3, activity.getPackageName(), "subs", params);
                            if (skuDetails.getInt("RESPONSE_CODE") == 0) {
                                ArrayList<String> skuDetailsList = skuDetails.getStringArrayList("DETAILS_LIST");
                                if (skuDetailsList != null) {
                                    for (String objectString : skuDetailsList) {
                                        JSONObject object = new JSONObject(objectString);
                                        String productName = object.getString("productId");
                                        String title = object.getString("title");
                                        String price_amount_micros = object.getString("price_amount_micros");
                                        String price_currency_code = object.getString("price_currency_code");

                                        // Drops a parenthesised suffix, so "Gold (My App)" becomes
                                        // "Gold".
                                        title = title.replaceAll("\\s\\([a-zA-Z0-9 ]*\\)", "");
                                        // Prices arrive in micros, so "4990000" becomes 4.99.
                                        double amount = Double.parseDouble(price_amount_micros) / 1e6;

                                        Product product = new Product()
                                                .setId(productName)
                                                .setName(title)
                                                .setCategory("Subscription")
                                                .setBrand("Tipster365")
                                                .setPrice(amount)
                                                .setQuantity(1);

                                        ProductAction purchaseAction = new ProductAction("purchase")
                                                .setTransactionId(UUID.randomUUID().toString())
                                                .setTransactionAffiliation(trackingId)
                                                .setTransactionRevenue(amount);

                                        HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder()
                                                .addProduct(product)
                                                .setProductAction(purchaseAction);

                                        Tracker tracker = ((App) activity.getApplication()).getDefaultTracker();
                                        tracker.setScreenName(trackingId);
                                        // &cu sets the currency code for the hit that follows.
                                        tracker.set("&cu", price_currency_code);
                                        tracker.send(hitBuilder.build());
                                    }
                                }
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Log.d("TIPSTER_DEBUG", "Purchase signature mismatch");
                }
            } else {
                // Any state other than SUCCESS must carry a message; if it is missing,
                // JSONException is thrown and the parsing-error log is written instead.
                String message = json.getString("message");
                Log.d("TIPSTER_DEBUG", message);
            }
        } catch (JSONException e) {
            Log.d("TIPSTER_DEBUG", "JSON parsing error");
        }
    }

    public void disconnect() {
        // Unbinds only while connected; once onServiceDisconnected has cleared the field, no
        // unbind happens.
        if (billingService != null) {
            activity.unbindService(serviceConnection);
        }
    }

    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A missing RESPONSE_CODE extra defaults to 0 and counts as success, which starts a
            // background query to verify the new purchase.
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            if (responseCode == 0) {
                QueryTask task = new QueryTask() ;
                task.execute();
            }
        } else {
            // Any result other than OK, including a user cancel, is tracked as a cancelled
            // purchase.
            activity.trackEvent("Purchase", "Cancel");
        }
    }

    public void startPurchase(String productId, String token) {
        try {
            // The token is forwarded as the developer payload, and the returned BUY_INTENT is
            // launched with request code 9001 and no extra intent flags.
            Bundle buyIntentBundle = billingService.getBuyIntent(3, activity.getPackageName(), productId, "subs", token);
            if (buyIntentBundle != null) {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                int response = buyIntentBundle.getInt("RESPONSE_CODE");
                if (response == 0) {
                    IntentSender intentSender = null;
                    if (pendingIntent != null)
                        intentSender = pendingIntent.getIntentSender();

                    if (intentSender != null)
                        activity.startIntentSenderForResult(intentSender, 9001, new Intent(), 0, 0, 0);
                    else
                        Log.d("TIPSTER_DEBUG", "Purchase IntentSender failure");
                }
            }
        } catch (RemoteException | IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public void checkSubscription() {
        // Seconds, to match the exp value stored by verifyPurchases.
        long now = System.currentTimeMillis() / 1000;
        long expiration = activity.getSettings().expiry;
        // Queries when there is no token or when a set expiry has passed, as with expiry 1000 and
        // now 2000. An expiry of 0 or less never counts as expired, and a token that has not
        // expired goes straight to onBillingFailed.
        if (activity.getSettings().token.isEmpty() || (0 < expiration && expiration < now)) {
            QueryTask task = new QueryTask();
            task.execute();
        } else {
            activity.onBillingFailed();
        }
    }

    /**
     * Runs the service query and the server check off the main thread, then calls onBillingFailed
     * on the main thread whether or not a token was obtained.
     */
    private class QueryTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            loadOwnedPurchases();
            return null;
        }

        @Override
        protected void onPostExecute(Void arg) {
            activity.onBillingFailed();
        }
    }
}
