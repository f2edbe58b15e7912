/*
 * Robolectric tests that drive the main activity's pages and the article screen against the
 * server, reading started activities and web view state off Robolectric shadows. They check the
 * article list and its detail view, the results web page with its script bridge, and each entry of
 * the more menu. Links are tested through the web view client's shouldOverrideUrlLoading. The
 * page's own URL must stay in the view, and an outside link must leave it as a started activity
 * with that URL as its data.
 */
package hu.bellatia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import hu.bellatia.tipster365.Start;

import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {


    private static Intent started() {
        // Takes the next queued started activity off the queue, or gives null once it is empty,
        // which the last check of the menu test relies on.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A link the page's web view client keeps inside (false) or opens outside (true). */
    private static boolean opensOutside(WebView view, String url) {
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    @Test
    public void articlesListAndOpenWithTheirText() throws Exception {
        int mark = Host.mark();
        MainActivity main = Host.main();
        ArticleListFragment articles = Host.page(main, 2);
        Start.await(() -> articles.recyclerView.getChildCount() == 3);
        View row = articles.recyclerView.getChildAt(0);
        assertEquals("Five things to watch in the Northern League", Start.text(row, R.id.titleView));
        assertEquals("Riverside are unbeaten at home, but Northgate travel well.", Start.text(row, R.id.leadView));
        // The row's image must be a bitmap 80 pixels high, the same height ParsingTest expects of
        // a parsed thumbnail.
        assertEquals(80, ((BitmapDrawable) ((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getBitmap().getHeight());

        row.performClick();
        Intent open = started();
        assertEquals(11, open.getIntExtra("id", 0));
        ArticleActivity article = Start.launch(Robolectric.buildActivity(ArticleActivity.class, open));
        assertEquals("Five things to watch in the Northern League", Start.text(article.getWindow().getDecorView(), R.id.titleView));
        assertTrue(((ImageView) article.findViewById(R.id.imageView)).getDrawable() instanceof BitmapDrawable);
        WebView body = article.findViewById(R.id.aboutWebView);
        String textUrl = Start.server() + "getArticleText.php?id=11&lang=" + Locale.getDefault().getLanguage();
        assertEquals(textUrl, shadowOf(body).getLastLoadedUrl());
        // Fetches the same URL directly to check the served text, because the shadow web view only
        // records the URL and renders nothing.
        assertTrue(new HttpRequester().request(textUrl, 1, null).contains("Riverside FC have won six home games"));
        assertFalse(opensOutside(body, textUrl));
        assertTrue(opensOutside(body, "http://sportsbook.example/offer"));
        assertEquals("http://sportsbook.example/offer", started().getDataString());
        // With checkActivities on, Robolectric throws when no activity can handle a started
        // intent. The market link is then expected to return true, so the client must not let that
        // exception reach the caller.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(opensOutside(body, "market://details?id=sportsbook"));
        // With false the failure leaves the text page loaded; with true the view is switched to
        // about:blank.
        Host.requestFails(body, false);
        assertEquals(textUrl, shadowOf(body).getLastLoadedUrl());
        Host.requestFails(body, true);
        assertEquals("about:blank", shadowOf(body).getLastLoadedUrl());
        shadowOf(article).clickMenuItem(android.R.id.home);
        assertTrue(article.isFinishing());

        Host.pullDown(articles.getView());
        // Waits for the second list request, the one the pull started, and for the fragment to be
        // ready. A count of 3 afterwards shows the rows were replaced, not appended.
        Start.await(() -> Host.requests(mark, "GET /getArticlelist.php").size() == 2 && articles.isReady);
        assertEquals(3, articles.adapter.getItemCount());
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Host.pullDown(articles.getView());
        // With no active network the pull must end at once, leaving the refresh indicator off.
        assertFalse(Host.refreshing(articles.getView()));
    }

    @Test
    public void historyShowsTheResultsPageWithTheBridge() throws Exception {
        MainActivity main = Host.main();
        WebView web = Host.page(main, 3).getView().findViewById(R.id.webView);
        String historyUrl = Start.server() + "getHistory.php?hl=" + Locale.getDefault().getLanguage() + "&tz=" + TimeZone.getDefault().getID();
        assertEquals(historyUrl, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("Application") instanceof JsBridge);
        assertTrue(new HttpRequester().request(historyUrl, 1, null).contains("Application.openTip('91'"));

        assertFalse(opensOutside(web, historyUrl));
        assertTrue(opensOutside(web, "http://sportsbook.example/offer"));
        assertEquals("http://sportsbook.example/offer", started().getDataString());

        web.loadUrl("about:blank");
        Host.pullDown(Host.page(main, 3).getView());
        // Once the view has moved to a blank page, pulling down must load the history URL again
        // rather than just reload the current page.
        assertEquals(historyUrl, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void moreItemsOpenStoreFacebookMailVersionAndPrivacy() throws Exception {
        MainActivity main = Host.main();
        // Page 4's view is itself the menu's RecyclerView, and its entries come in a fixed order:
        // subscriptions, social page, mail, version and privacy.
        android.support.v7.widget.RecyclerView more = (android.support.v7.widget.RecyclerView) Host.page(main, 4).getView();
        assertEquals("Subscriptions", Start.text(more.getChildAt(0), R.id.title));

        more.getChildAt(0).performClick();
        assertEquals(StoreActivity.class.getName(), started().getComponent().getClassName());

        more.getChildAt(1).performClick();
        assertEquals("http://www.facebook.com/examplepage", started().getDataString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(main.getPackageManager()).installPackage(facebook);
        more.getChildAt(1).performClick();
        // Once the social app's package is installed, the same entry opens its page URI instead of
        // the web address.
        assertEquals("fb://page/000000000000000", started().getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // started removes each intent it returns, so this check expects a second start with the
        // same URI after the main looper has run one second further.
        assertEquals("fb://page/000000000000000", started().getDataString());

        more.getChildAt(2).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(List.of("info@mail.example"), List.of(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));

        more.getChildAt(3).performClick();
        assertEquals("Version 1.0 (1)", ShadowToast.getTextOfLatestToast());

        more.getChildAt(4).performClick();
        assertEquals("http://sportsapp.example/privacy-policy.html", started().getDataString());
        // Nothing more may be queued after the privacy link.
        assertNull(started());

        List<Map<String, String>> hits = ((App) main.getApplication()).getDefaultTracker().hits;
        assertEquals("Privacy policy", hits.get(hits.size() - 1).get("action"));
        assertEquals("Menuitem", hits.get(hits.size() - 1).get("category"));
    }
}
