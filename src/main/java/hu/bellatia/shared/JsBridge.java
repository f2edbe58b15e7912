/*
 * Exposes methods that page JavaScript can call, each marked with @JavascriptInterface. Analytics
 * events go to the activity's sendTrack, tip ids open as a Match in MainActivity, and messages
 * appear as a snackbar or toast. Purchases go to BillingActivity.purchase. openTip needs the
 * activity to be a MainActivity and startBuy needs a BillingActivity.
 */
package hu.bellatia.shared;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class JsBridge {

    public static String currentScreen;

    private Context appContext;
    private View anchorView;
    private BaseActivity activity;

    JsBridge(BaseActivity activity, View anchorView) {
        this.anchorView = anchorView;
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
    }

    @JavascriptInterface
    public void SendAnalyticsEvent(String category, String action, String label, int value) {
        activity.sendTrack(category, action, label, value);
    }

    @JavascriptInterface
    public void openTip(String tipIdString, String nameHome, String nameAway) {
        // Id 0 stops the constructor from fetching; the real id is set afterwards, so only id and
        // the two names are filled.
        Match match = new Match(0, false, "");
        // A non-numeric tip id throws NumberFormatException here.
        match.id = Integer.parseInt(tipIdString);
        match.homeName = nameHome;
        match.awayName = nameAway;
        ((MainActivity) activity).onItemClicked(match);
    }

    @JavascriptInterface
    public void showSnack(String message) {
        // The snackbar attaches to the view given at construction.
        Snackbar.make(anchorView, message, Snackbar.LENGTH_LONG)
                .setAction("Action", null)
                .show();
    }

    @JavascriptInterface
    public void showToast(String message) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void startBuy(String product, String url) {
        ((BillingActivity) activity).purchase(product, url);
    }
}
