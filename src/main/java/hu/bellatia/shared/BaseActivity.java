package hu.bellatia.shared;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public abstract class BaseActivity extends AppCompatActivity {

    public void trackScreen(String screenName) {
        com.google.android.gms.analytics.e t = ((App) getApplication()).getDefaultTracker();
        t.a(true);
        t.a(screenName);
        t.a(new com.google.android.gms.analytics.c.c_2().a());
    }

    public void trackEvent(String category, String action) {
        sendTrack(category, action, "", 0);
    }

    void sendTrack(String category, String action, String label, int value) {
        com.google.android.gms.analytics.e t = ((App) getApplication()).getDefaultTracker();
        com.google.android.gms.analytics.c.a eventBuilder = new com.google.android.gms.analytics.c.a();
        eventBuilder.a(category);
        eventBuilder.b(action);
        if(!label.isEmpty()) {
            eventBuilder.c(label);
        }
        if(value > 0) {
            eventBuilder.a(value);
        }
        t.a(eventBuilder.a());
    }

    // Reusable toolbar setup
    protected void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(Resources.Ids.toolbar_header);
        if(toolbar != null) {
            toolbar.setTitle(getSettings().appName);
            toolbar.setSubtitle(getSettings().appSlogan);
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
