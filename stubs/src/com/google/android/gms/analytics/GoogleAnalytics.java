// Stand-in for Google Analytics (its obfuscated GoogleAnalytics class): hands out trackers that
// keep and log each hit, sending nothing anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public class b {
    private static b instance;

    public static synchronized b a(Context context) {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    /** A tracker for this tracking id. */
    public e a(String trackingId) {
        return new e(trackingId);
    }
}
