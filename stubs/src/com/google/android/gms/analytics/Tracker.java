// Stand-in for Google Analytics' Tracker: keeps its own fields and each hit it is given, and logs
// the hit; nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new LinkedHashMap<>();
    /** Every hit sent, with the tracker's fields at that time. */
    public final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String trackingId) {
        fields.put("trackingId", trackingId);
    }

    public synchronized void enableAdvertisingIdCollection(boolean enabled) {
        fields.put("advertisingIdCollection", String.valueOf(enabled));
    }

    /** The screen name of the hits that follow. */
    public synchronized void setScreenName(String screenName) {
        fields.put("screenName", screenName);
    }

    public synchronized void set(String key, String value) {
        fields.put(key, value);
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> sent = new LinkedHashMap<>(fields);
        sent.putAll(hit);
        hits.add(sent);
        Log.i("Analytics", sent.toString());
    }
}
