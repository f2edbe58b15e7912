/*
 * Hosts a WebView that loads the server's getHistory.php page, with JavaScript enabled and a
 * JsBridge exposed as "Application" so the page can call into the app. onCreateView wires up the
 * view, the bridge and the swipe layout. onActivityCreated starts the spinner, blanks the page and
 * calls loadHistory, which a swipe also triggers. The chrome client stops the spinner when
 * progress reaches 100. The web client keeps history URLs inside the view and hands every other
 * link to an external app.
 */
package hu.bellatia.shared;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;
import java.util.TimeZone;

public class HistoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout refreshLayout;

    /**
     * Matches this fragment's position 3 in MainPagerAdapter.
     */
    private static int tabIndex = 3;

    private WebView webView;

    public HistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(Resources.Layouts.fragment_history, container, false);
        webView = (WebView) view.findViewById(Resources.Ids.webView);
        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException here.
        JsBridge webAppInterface = new JsBridge((MainActivity) getActivity(), webView);
        webView.addJavascriptInterface(webAppInterface, "Application");
        webView.getSettings().setJavaScriptEnabled(true);
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs from 0 to 100, so the spinner stops only once a page, including
                // about:blank after an error, has fully loaded.
                if (progress == 100) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        refreshLayout = (SwipeRefreshLayout) view.findViewById(Resources.Ids.swipe_layout);
        refreshLayout.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void loadHistory() {
        // A new client is set on every call and replaces the previous one.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures blank the page; failing subresources leave it as it is.
                if (request.isForMainFrame())
                    view.loadUrl("about:blank");
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load any history URL itself, whatever its
                // query. Other URLs go to an external viewer, and if no app can handle them the
                // click is silently ignored.
                if (url.startsWith(getAppState().serverUrl + "getHistory.php")) {
                    return false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try { startActivity(intent); } catch (ActivityNotFoundException ignored) { }
                    return true;
                }
            }
        });

        // Appends the device language and time zone id, e.g. "getHistory.php?hl=en&tz=UTC".
        webView.loadUrl(getAppState().serverUrl + "getHistory.php?hl=" + Locale.getDefault().getLanguage() + "&tz=" + TimeZone.getDefault().getID());
    }

    public AppConfig getAppState() {
        // Requires the activity's Application to be an App; its settings supply the server base
        // url.
        return ((App) getActivity().getApplication()).settings;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setRefreshing(true);
        // Blanking first clears any page left over from an earlier view.
        webView.loadUrl("about:blank");
        loadHistory();
    }

    @Override
    public void onRefresh() {
        loadHistory();
    }
}
