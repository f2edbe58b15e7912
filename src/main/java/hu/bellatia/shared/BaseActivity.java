/*
 * Base for the app's activities. It sends analytics screen views and events through the App's
 * default tracker, reads AppConfig from the App, and styles an optional toolbar from those
 * settings.
 */
package hu.bellatia.shared;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public abstract class BaseActivity extends AppCompatActivity {

    public void trackScreen(String screenName) {
        Tracker tracker = ((App) getApplication()).getDefaultTracker();
        // Advertising id collection is switched on each time a screen is tracked, before the hit
        // is sent.
        tracker.enableAdvertisingIdCollection(true);
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackEvent(String category, String action) {
        sendTrack(category, action, "", 0);
    }

    /**
     * The label is set only when non-empty and the value only when positive, so trackEvent's ""
     * and 0 send an event with category and action alone; a null label throws.
     */
    void sendTrack(String category, String action, String label, int value) {
        Tracker tracker = ((App) getApplication()).getDefaultTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        eventBuilder.setCategory(category);
        eventBuilder.setAction(action);
        if(!label.isEmpty()) {
            eventBuilder.setLabel(label);
        }
        if(value > 0) {
            eventBuilder.setValue(value);
        }
        tracker.send(eventBuilder.build());
    }

    // Reusable toolbar setup
    protected void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(Resources.Ids.toolbar_header);
        if(toolbar != null) {
            toolbar.setTitle(getSettings().appName);
            toolbar.setSubtitle(getSettings().appSlogan);
            // Color.parseColor throws IllegalArgumentException if a configured color is not a
            // valid color string.
            toolbar.setTitleTextColor(Color.parseColor(getSettings().highlightColor));
            toolbar.setSubtitleTextColor(Color.parseColor(getSettings().neutralColor));
            toolbar.setLogo(getSettings().iconRes);
            setSupportActionBar(toolbar);
        }
    }

    public AppConfig getSettings() {
        return ((App)getApplication()).settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
