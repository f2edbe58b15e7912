// Stand-in for Google Analytics' Tracker as the app reaches it under its obfuscated name.
package com.google.android.gms.analytics;

public class e extends Tracker {
    e(String trackingId) {
        super(trackingId);
    }
}
