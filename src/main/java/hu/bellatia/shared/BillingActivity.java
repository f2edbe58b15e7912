/*
 * Gives subclasses a BillingManager, which is created in onCreate and disconnected in onDestroy.
 * onActivityResult passes it purchase-flow results when the request code is 9001. purchase
 * forwards straight to the manager, so it can only work after onCreate has run. Subclasses supply
 * onBillingReady and onBillingFailed.
 */
package hu.bellatia.shared;

import android.content.Intent;
import android.os.Bundle;

import hu.bellatia.shared.billing.BillingManager;

public abstract class BillingActivity extends BaseActivity {

    protected BillingManager billingHelper;

    public void purchase(String productCode, String productCategory) {
        billingHelper.startPurchase(productCode, productCategory);
    }

    public abstract void onBillingReady();

    public abstract void onBillingFailed();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9001: result of the purchase flow
        if(requestCode == 9001) {
            billingHelper.onActivityResult(resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingHelper = new BillingManager(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingHelper != null) {
            billingHelper.disconnect();
        }
    }
}
