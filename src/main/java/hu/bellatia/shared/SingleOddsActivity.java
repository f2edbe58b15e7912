/*
 * Shows the details of one match in a web view whose content depends on billing. When billing is
 * ready it asks billingHelper to check the subscription. When billing setup fails it posts the
 * match id, language, time zone and token to getRowDetails.php. Links that leave that endpoint
 * open in outside apps, and pages can call into the activity through the JsBridge registered as
 * Application.
 */
package hu.bellatia.shared;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.Locale;
import java.util.TimeZone;

public class SingleOddsActivity extends BillingActivity
{
    private ProgressBar progressBar;
    private WebView webView;

    @Override
    public void onBillingReady()
    {
       billingHelper.checkSubscription();
    }

    @Override
    public void onBillingFailed()
    {
        // Retrieve current state from server
        int eventId = getIntent().getIntExtra("id", 0);
        if(eventId > 0)
        {
            // e.g. "id=42&hl=en&tz=Europe/Budapest&token=..."; the server's token is URL-encoded, so
            // an & or = in it cannot break the form fields.
            String params = "id=" + eventId + "&hl=" + Locale.getDefault().getLanguage() + "&tz=" + TimeZone.getDefault().getID() + "&token=" + Uri.encode(getSettings().token);
            // postUrl sends these bytes as the form body of a POST, so the token does not appear
            // in the URL.
            webView.postUrl(getSettings().serverUrl + "getRowDetails.php", params.getBytes());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_odds);
        setupToolbar();

        progressBar = new ProgressBar(this);

        webView = (WebView) findViewById(R.id.web_view);
        // The bridge is registered before any page loads, so Application is available to the first
        // page.
        webView.addJavascriptInterface(new JsBridge(this, webView), "Application");
        webView.getSettings().setJavaScriptEnabled(true);
        // Consuming every long press keeps the web view from starting text selection or its
        // context menu.
        webView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            { return true; }
        });

        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                progressBar.setProgress(newProgress);
                // The bar is hidden only at 100 and shown for every smaller value.
                if(newProgress == 100)
                    progressBar.setVisibility(View.GONE);
                else
                    progressBar.setVisibility(View.VISIBLE);
            }
        });

        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                boolean result = false;
                // Only the details endpoint on the configured server stays in this web view; all
                // other navigation is handed to an outside app, when one handles it.
                if (!isRowDetailsUrl(url))
                {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try { startActivity(i); }
                    catch (ActivityNotFoundException ignored) { }
                    result = true;
                }
                return result;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                // A failed main page is replaced with a blank page; a failed image or script
                // leaves the page shown.
                if (request.isForMainFrame())
                    view.loadUrl("about:blank");
                super.onReceivedError(view, request, error);
            }
        });

        ActionBar ab = getSupportActionBar();
        if(ab != null)
            ab.setDisplayHomeAsUpEnabled(true);

        trackScreen("TipDetails");

        Intent i = getIntent();
        // League and match names feed both the OpenTip event and billingHelper.trackingId.
        String league = i.getStringExtra("league");
        String game = i.getStringExtra("nameHome") + " - " + i.getStringExtra("nameAway");
        sendTrack("OpenTip", league, game, 1);

        // Describe the opened match for the billing helper
        billingHelper.trackingId = "Match: " + league + ": " + game;
    }

    private boolean isRowDetailsUrl(String url)
    {
        if (url == null)
            return false;
        Uri target = Uri.parse(url);
        Uri expected = Uri.parse(getSettings().serverUrl + "getRowDetails.php");
        // Scheme and host are compared without case, and port and path exactly, while the query is
        // ignored. A link that spells the configured host in other letter case still matches.
        // Adding an explicit default port does not, because getPort returns -1 when the URL has
        // none. A serverUrl without scheme or host makes every link open outside.
        return expected.getScheme() != null && expected.getScheme().equalsIgnoreCase(target.getScheme())
                && expected.getHost() != null && expected.getHost().equalsIgnoreCase(target.getHost())
                && expected.getPort() == target.getPort()
                && expected.getPath() != null && expected.getPath().equals(target.getPath());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
