/*
 * Tests how MainActivity starts and what its main screen shows, with Start and Host supplying the
 * server, the billing service and Play services. The tests check the toolbar, the badge broadcast,
 * the five pages, the bottom menu colours, the tip rows, refreshing and the ad banner. Other tests
 * check start-ups that go wrong: an address that gives no row list, no network, Play services
 * missing, and a Play services result the app does not recover from. Every test calls Start.host
 * before an activity is built, because onCreate replaces the encrypted server address in the
 * settings with the plain one.
 */
package hu.bellatia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.android.vending.billing.PlayStoreBillingService;
import com.google.android.gms.common.GoogleApiAvailability;

import hu.bellatia.tipster365.Start;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Gives the resource id the drawable was loaded from, so rows can be compared with R.drawable
     * constants.
     */
    private static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int textColor(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void startShowsToolbarPagesAndTips() throws Exception {
        MainActivity activity = Host.main();
        Application app = RuntimeEnvironment.getApplication();

        Toolbar toolbar = activity.findViewById(R.id.toolbar_header);
        assertEquals("Tipster365", toolbar.getTitle());
        assertEquals("Personal betting advisor", toolbar.getSubtitle());
        assertNotNull(toolbar.getLogo());
        assertNotNull(activity.getActionBar());
        // Toolbar has no getter for its title view, so its children are scanned for a TextView
        // that shows the title text in the expected colour.
        boolean titleColoured = false;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            titleColoured |= child instanceof TextView && ((TextView) child).getText().equals("Tipster365")
                    && ((TextView) child).getCurrentTextColor() == Color.parseColor("#fede1a");
        }
        assertTrue(titleColoured);

        Intent badge = null;
        // The last badge broadcast sent is the one kept, and it must carry a count of 0 and the
        // MainActivity class name.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (sent.getAction().equals("android.intent.action.BADGE_COUNT_UPDATE")) badge = sent;
        }
        assertEquals(0, badge.getIntExtra("badge_count", -1));
        assertEquals(MainActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));

        // Host stored the address encrypted, so a match with the plain server address shows the
        // activity decrypted it in place.
        assertEquals(Start.server(), activity.getSettings().serverUrl);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(5, activity.pageTags.size());
        Class<?>[] pages = {OddsFragment.class, FavoritesFragment.class, ArticleListFragment.class,
                HistoryFragment.class, MoreFragment.class};
        // The page tags are indexed in the order of the pages array: tips, favourites, articles,
        // history, more.
        for (int i = 0; i < 5; i++) {
            assertEquals(pages[i], Host.page(activity, i).getClass());
        }
        // The selected bottom menu item takes the accent colour and the others stay white; at
        // start the tip list is selected.
        assertEquals(Color.parseColor("#14805e"), textColor(activity, R.id.bottom_menu_oddslist));
        assertEquals(Color.WHITE, textColor(activity, R.id.bottom_menu_more));
        assertEquals(Start.server() + "getAdvertistment.php", shadowOf(activity.adWebView).getLastLoadedUrl());
        assertNotNull(activity.database);
        assertEquals(6, activity.rows.size());

        boolean screenTracked = false;
        for (Map<String, String> hit : ((App) app).getDefaultTracker().hits) {
            screenTracked |= "screenview".equals(hit.get("hitType")) && "TipList".equals(hit.get("screenName"));
        }
        assertTrue(screenTracked);
    }

    @Test
    public void tipRowsShowSportKickProductLogosAndLiveTime() throws Exception {
        int mark = Host.mark();
        MainActivity activity = Host.main();
        ViewGroup list = Start.tipList(activity);

        // The first three rows are chosen for their states: live at 35 minutes, at half time, and
        // not live.
        View live = list.getChildAt(0), halfTime = list.getChildAt(1), later = list.getChildAt(2);
        assertEquals("Riverside FC - Northgate United", ((TextView) live.findViewById(R.id.teams)).getText());
        assertEquals("Northern League", ((TextView) live.findViewById(R.id.league)).getText());
        assertEquals(activity.rows.get(0).favorites, ((TextView) live.findViewById(R.id.favorite_count)).getText());
        assertEquals(R.drawable.soccer_background, drawableOf(live.findViewById(R.id.background)));
        assertEquals(R.drawable.basketball_background, drawableOf(later.findViewById(R.id.background)));
        // advice 8 of 10 gives kick 4 of 6, advice 10 gives kick 6
        assertEquals(R.drawable.kick4, drawableOf(live.findViewById(R.id.kick)));
        assertEquals(R.drawable.kick6, drawableOf(later.findViewById(R.id.kick)));
        assertEquals(R.drawable.starred_off, drawableOf(live.findViewById(R.id.favorit_btn)));
        assertNotNull(((ImageView) live.findViewById(R.id.subscription)).getDrawable());

        assertEquals(View.VISIBLE, live.findViewById(R.id.liveContainer).getVisibility());
        assertEquals("35'", ((TextView) live.findViewById(R.id.liveTime)).getText());
        assertEquals("HT", ((TextView) halfTime.findViewById(R.id.liveTime)).getText());
        assertEquals(View.INVISIBLE, later.findViewById(R.id.liveContainer).getVisibility());

        String rowList = Host.requests(mark, "GET /getRowlist.php").get(0);
        // rs carries the density label, here "1.0", which also picks the @1.0 product images
        // requested below.
        assertTrue(rowList, rowList.matches("GET /getRowlist.php (?=.*type=0)(?=.*rs=1\\.0)(?=.*appver=1)(?=.*hl=en)(?=.*tz=).*"));
        // Each product image is requested exactly once during this start.
        assertEquals(1, Host.requests(mark, "GET /Includes/img/products/soccerpro@1.0.png").size());
        assertEquals(1, Host.requests(mark, "GET /Includes/img/products/basketpro@1.0.png").size());
        ImageView homeLogo = live.findViewById(R.id.logo_home);
        // Team logos arrive in the background, so the test waits for one before pulling to
        // refresh.
        Start.await(() -> homeLogo.getDrawable() != null);

        // A pull-down asks for the row list again, so the test waits until two row-list requests
        // are logged since the mark and loading has finished.
        Host.pullDown(Host.page(activity, 0).getView());
        Start.await(() -> Host.requests(mark, "GET /getRowlist.php").size() == 2 && activity.loaded);
        assertEquals(6, activity.rows.size());
        // With no active network, a pull-down must not leave the refresh indicator showing;
        // refreshing() checks the layout's last child.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Host.pullDown(Host.page(activity, 0).getView());
        assertFalse(Host.refreshing(Host.page(activity, 0).getView()));
    }

    @Test
    public void bottomMenuAndSwipeSelectPages() throws Exception {
        MainActivity activity = Host.main();
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.pager);
        int accent = Color.parseColor("#14805e");

        activity.findViewById(R.id.bottom_menu_history).performClick();
        // The idle of one second lets the pager's scroll to the chosen page finish before its
        // position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(accent, textColor(activity, R.id.bottom_menu_history));
        assertEquals(Color.WHITE, textColor(activity, R.id.bottom_menu_oddslist));

        // A drag from right to left moves the pager one page on, from history at 3 to more at 4,
        // and the menu colours follow the swipe as they follow clicks.
        Host.drag(pager, pager.getWidth() - 10, 200, 10, 200);
        assertEquals(4, pager.getCurrentItem());
        assertEquals(accent, textColor(activity, R.id.bottom_menu_more));
        assertEquals(Color.WHITE, textColor(activity, R.id.bottom_menu_history));
    }

    @Test
    public void adBannerExpandsWhenEnabledAndCollapsesOnClick() throws Exception {
        MainActivity activity = Host.main();
        WebView banner = activity.adWebView;
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, banner.getLayoutParams().height);

        // The client lets the server's own advertisement address load inside the banner. Any other
        // address is taken over by the app: the banner collapses to zero height, the address opens
        // in an ACTION_VIEW intent, and a "Banner" event is tracked.
        assertFalse(shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, Start.server() + "getAdvertistment.php"));
        assertTrue(shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, "http://sportsbook.example/offer"));
        assertEquals(0, banner.getLayoutParams().height);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://sportsbook.example/offer", opened.getDataString());
        Map<String, String> last = ((App) activity.getApplication()).getDefaultTracker().hits
                .get(((App) activity.getApplication()).getDefaultTracker().hits.size() - 1);
        assertEquals("Banner", last.get("action"));
    }

    @Test
    public void bannerStaysCollapsedWithoutARowList() throws Exception {
        Start.host(new PlayStoreBillingService());
        App app = (App) RuntimeEnvironment.getApplication();
        // The address Host set is replaced by one on port 1 of the loopback host; the test expects
        // loading to end with no rows and the banner left at zero height.
        app.settings.serverUrl = Start.encrypted("http://127.0.0.1:1/");
        new HttpRequester().request(Start.server() + "getRowlist.php", 1, null);
        MainActivity activity = Start.launch(Robolectric.buildActivity(MainActivity.class));
        Start.await(() -> activity.loaded);
        assertEquals(0, activity.adWebView.getLayoutParams().height);
        assertTrue(activity.rows.isEmpty());
    }

    private static MainActivity offlineStart() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Plain setup is used rather than Start.launch, so the offline dialog is checked right
        // after the activity starts.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void offlineStartOffersSettingsAndExit() throws Exception {
        Start.host(new PlayStoreBillingService());
        MainActivity activity = offlineStart();
        // Page 2, the article list, must not show its refresh indicator when there is no network.
        assertFalse(Host.refreshing(Host.page(activity, 2).getView()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Connection error", shadowOf(dialog).getTitle());
        // The positive button opens the system settings and closes the activity; the negative
        // button below only closes it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());

        // Host is called again because the first activity's onCreate left the plain address in the
        // settings.
        Start.host(new PlayStoreBillingService());
        MainActivity again = offlineStart();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }

    @Test
    public void missingPlayServicesShowsItsDialog() throws Exception {
        Start.host(new PlayStoreBillingService());
        // Removing the package that Host installed leaves Play services missing; the app is
        // expected to show a dialog and keep running.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.google.android.gms");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Implements(GoogleApiAvailability.class)
    public static class UnsupportedDevice {
        @Implementation
        public int isGooglePlayServicesAvailable(android.content.Context context) {
            return 9;
        }
    }

    @Test
    @Config(shadows = UnsupportedDevice.class, instrumentedPackages = "com.google.android.gms.common")
    public void unresolvablePlayServicesProblemClosesTheApp() throws Exception {
        Start.host(new PlayStoreBillingService());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With that code the activity closes at once and shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }
}
