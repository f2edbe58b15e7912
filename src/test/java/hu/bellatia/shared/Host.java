package hu.bellatia.shared;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.vending.billing.PlayStoreBillingService;

import hu.bellatia.tipster365.Start;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Test helpers over the start's host part: the app started as Android starts it. */
final class Host {

    /** MainActivity started against the tips server replacement, once its rows are shown. */
    static MainActivity main() throws Exception {
        return main(new PlayStoreBillingService());
    }

    static MainActivity main(PlayStoreBillingService billing) throws Exception {
        Start.host(billing);
        final MainActivity activity = Start.launch(Robolectric.buildActivity(MainActivity.class));
        Start.await(() -> activity.loaded && Start.tipList(activity).getChildCount() > 0);
        return activity;
    }

    static <T extends Fragment> T page(MainActivity activity, int index) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag(activity.pageTags.get(index));
    }

    /** The server's log lines starting with the prefix, from the mark on. */
    static List<String> requests(int mark, String prefix) {
        List<String> found = new ArrayList<>();
        List<String> log = Start.serverLog();
        for (String line : log.subList(mark, log.size())) {
            if (line.startsWith(prefix)) {
                found.add(line);
            }
        }
        return found;
    }

    static int mark() {
        return Start.serverLog().size();
    }

    /** A finger moved across the view from one point to another. */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A pull down from the top of a page's refresh layout. */
    static void pullDown(View page) {
        ViewGroup layout = page.findViewById(R.id.swipe_layout);
        drag(layout, layout.getWidth() / 2f, 10, layout.getWidth() / 2f, 10 + 300);
    }

    /** Whether a page's refresh indicator shows. */
    static boolean refreshing(View page) {
        ViewGroup layout = page.findViewById(R.id.swipe_layout);
        return layout.getChildAt(layout.getChildCount() - 1).getVisibility() == View.VISIBLE;
    }

    /** A web view's client told that a request failed: its page itself, or else an image of it. */
    static void requestFails(WebView view, boolean page) {
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(Host.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("http://127.0.0.1:1/a.png") : page);
        shadowOf(view).getWebViewClient().onReceivedError(view, request, new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            public CharSequence getDescription() {
                return "refused";
            }
        });
    }
}
