package hu.bellatia.shared;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows one article: the image and title come from the launching intent and the body is loaded
 * from the server into a web view.
 */
public class ArticleActivity extends BaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        setupToolbar();

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        final Intent passedIntent = getIntent();
        ImageView imageView = findViewById(R.id.imageView);
        imageView.setImageBitmap((Bitmap) passedIntent.getParcelableExtra("sport"));

        TextView textView = findViewById(R.id.titleView);
        textView.setText(passedIntent.getStringExtra("nameHome"));

        WebView webView = (WebView) findViewById(R.id.aboutWebView);
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                boolean result = false;
                // Only URLs containing "getArticleText" stay in this web view; every other link
                // opens in an outside app, and returning true stops the web view from loading it
                // as well. A link that no installed app handles is not opened.
                if (!url.contains("getArticleText"))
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
                // Replaces the built-in error page of the article itself with a blank page before
                // the default handling runs; a failed image or script leaves the article shown.
                if (request.isForMainFrame())
                    view.loadUrl("about:blank");
                super.onReceivedError(view, request, error);
            }
        });

        // The id extra falls back to 1 when it is missing; the device language is sent as lang,
        // e.g. "en" gives "...getArticleText.php?id=7&lang=en".
        webView.loadUrl(getSettings().serverUrl + "getArticleText.php?id=" +
                        String.valueOf(passedIntent.getIntExtra("id", 1)) + "&lang=" + Locale.getDefault().getLanguage());

        // Uses the same title extra that is shown in the title view, so the tracked screen name
        // matches the visible title.
        trackScreen("Article: " + passedIntent.getStringExtra("nameHome"));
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
