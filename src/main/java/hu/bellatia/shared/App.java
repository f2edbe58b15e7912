/*
 * Keeps the shared AppConfig, lazily builds one analytics Tracker per TrackerId, and at startup
 * writes a screen-density label into the settings.
 */
package hu.bellatia.shared;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.text.DecimalFormat;
import java.util.HashMap;

public class App extends Application {
    public AppConfig settings;

    public enum TrackerId {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    HashMap<TrackerId, Tracker> trackers = new HashMap<TrackerId, Tracker>();

    public synchronized Tracker getDefaultTracker() {
        return getTracker(TrackerId.APP_TRACKER);
    }

    /**
     * Builds and caches a tracker the first time an id is requested; every id uses
     * settings.analyticsTrackingId, so settings must be set before the first call.
     */
    synchronized Tracker getTracker(TrackerId trackerId) {
        if (!trackers.containsKey(trackerId)) {
            Tracker tracker = GoogleAnalytics.getInstance(this).newTracker(settings.analyticsTrackingId);
            trackers.put(trackerId, tracker);
        }
        return trackers.get(trackerId);
    }

    @Override
    public void onCreate() {
        final float density = getResources().getDisplayMetrics().density;
        DecimalFormat formatter;
        // Below 2 the density is rounded to the nearest half with one decimal (1.33 → 2.66 → 3 →
        // "1.5"); otherwise it is rounded to a whole number (2.625 → "3").
        if (density < 2) {
            formatter = new DecimalFormat("#.0");
            settings.densityLabel = formatter.format(Math.round(density * 2.0f) / 2.0f);
        } else {
            formatter = new DecimalFormat("#");
            settings.densityLabel = formatter.format(Math.round(density));
        }

        super.onCreate();
    }
}
