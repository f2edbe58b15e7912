/*
 * Lists subscriptions for sale in a two-column grid. Loading waits for billing: onBillingReady
 * starts LoadProductsTask, which fetches the subscription list from the server. It then asks the
 * billing service for each one's store details and builds Product entries with their color, and
 * onPostExecute hands them to the ProductAdapter. If billing fails, nothing is loaded and the grid
 * stays empty.
 */
package hu.bellatia.shared;

import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreActivity extends BillingActivity {
    /**
     * A raw list filled by LoadProductsTask in the background and copied into the adapter when the
     * task finishes.
     */
    ArrayList products;
    ProductAdapter adapter;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public void onBillingReady() {
        new LoadProductsTask().execute();
    }

    @Override
    public void onBillingFailed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Resources.Layouts.activity_store);
        setupToolbar();

        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        recyclerView = (RecyclerView) findViewById(Resources.Ids.list_products);
        recyclerView.setHasFixedSize(true);

        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ProductAdapter(this);
        recyclerView.setAdapter(adapter);
        products = new ArrayList();

        trackScreen("Store");
        JsBridge.currentScreen = "Store";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The Up button in the action bar acts like Back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class LoadProductsTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            // skuList and colors are parallel lists: entry i of colors belongs to entry i of
            // skuList.
            ArrayList<String> skuList = new ArrayList<String>();
            ArrayList<String> colors = new ArrayList<String>();
            HttpRequester requester = new HttpRequester(getApplicationContext());
            ContentValues parameters = new ContentValues();
            String jsonStr = requester.request(getSettings().serverUrl+"getProductlist.php", 1, parameters);
            if (jsonStr != null) {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    JSONObject state = json.getJSONObject("state");
                    // Any state other than SUCCESS leaves skuList empty.
                    if(state.getString("value").equals("SUCCESS")) {
                        JSONArray subs = json.getJSONArray("subs");
                        for (int i = 0; i < subs.length(); i++) {
                            JSONObject sub = subs.getJSONObject(i);
                            // Store ids are the server's name plus a fixed suffix; the id equal to
                            // settings.productId is left out of the query.
                            String productId = sub.getString("name") + ".hu.bellatia";
                            String color1 = sub.getString("color1");
                            if(!productId.equals(getSettings().productId)) {
                                skuList.add(productId);
                                colors.add(color1);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed server response ends the task before the billing query, and
                    // products stays empty.
                    return false;
                }
            }

            Bundle querySkus = new Bundle();
            querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
            Bundle skuDetails = null;
            try {
                // This is the Play Billing version 3 query for subscription details of the
                // collected ids; a RESPONSE_CODE of 0 means success, and DETAILS_LIST then holds
                // one JSON string per product.
                skuDetails = billingHelper.billingService.getSkuDetails(3, getPackageName(), "subs", querySkus);
                int response = skuDetails.getInt("RESPONSE_CODE");
                if(response == 0) {
                    ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");

                    for (String thisResponse : responseList) {
                        JSONObject object = new JSONObject(thisResponse);
                        String productId = object.getString("productId");
                        String title = object.getString("title");
                        String price = object.getString("price");
                        String description = object.getString("description");

                        // Strip the parenthesised suffix from the title
                        String regex = "\\s\\([a-zA-Z0-9 ]*\\)";
                        // A title such as "Gold (My Tips)" becomes "Gold"; a suffix with other
                        // characters inside the brackets is kept.
                        title = title.replaceAll(regex, "");

                        // Get color for product
                        String color1 = colors.get(skuList.indexOf(productId));

                        // The color is found through the index of productId in skuList, so every
                        // returned id must be one that was queried.
                        Product p = new Product(title, productId, price, description, color1);
                        products.add(p);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // This is reached after a billing or JSON failure as well, with products holding
            // whatever was parsed before the failure.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The Boolean result is not checked; whatever products holds is appended to the
            // adapter's items.
            adapter.items.addAll(products);
            adapter.notifyDataSetChanged();
        }
    }
}
