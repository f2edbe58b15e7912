// Stand-in for Google Analytics' HitBuilders as the app reaches it under its obfuscated name.
package com.google.android.gms.analytics;

public class c extends HitBuilders {
}
