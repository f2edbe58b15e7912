package hu.bellatia.shared;

import android.app.Application;

import java.text.DecimalFormat;
import java.util.HashMap;

public class App extends Application {
    public AppConfig settings;

    public enum TrackerId {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    HashMap<TrackerId, com.google.android.gms.analytics.e> trackers = new HashMap<TrackerId, com.google.android.gms.analytics.e>();

    public synchronized com.google.android.gms.analytics.e getDefaultTracker() {
        return getTracker(TrackerId.APP_TRACKER);
    }

    synchronized com.google.android.gms.analytics.e getTracker(TrackerId p) {
        if (!trackers.containsKey(p)) {
            com.google.android.gms.analytics.e t = com.google.android.gms.analytics.b.a(this).a(settings.analyticsTrackingId);
            trackers.put(p, t);
        }
        return trackers.get(p);
    }

    @Override
    public void onCreate() {
        final float density = getResources().getDisplayMetrics().density;
        DecimalFormat formatter;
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
