/*
 * On each token refresh, fetches the current instance token, posts it to the server's register
 * endpoint, and subscribes the device to the "tips", "results" and "live" topics.
 */
package hu.bellatia.shared.messaging;

import android.content.ContentValues;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

import hu.bellatia.shared.App;
import hu.bellatia.shared.AppConfig;
import hu.bellatia.shared.HttpRequester;

/**
 * Registers the messaging token with the server when it is refreshed.
 */

public class MessagingTokenHandler extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        registerToken(refreshedToken);

        // The topic subscriptions are repeated on every refresh, not only the first.
        FirebaseMessaging.getInstance().subscribeToTopic("tips");
        FirebaseMessaging.getInstance().subscribeToTopic("results");


        FirebaseMessaging.getInstance().subscribeToTopic("live");
    }

    private void registerToken(String token) {

        HttpRequester network = new HttpRequester(getApplicationContext());
        // Reads the settings object that the application's onCreate fills in before calling the
        // base onCreate.
        AppConfig config = ((App) getApplication()).settings;

        // Send instanceID to server
        String url = config.serverUrl + "gcm/register.php";

        ContentValues post = new ContentValues();
        post.put("regId", token);

        // The path is appended to serverUrl with no separator added, and the token travels in the
        // regId form field.
        network.request(url, 2, post);
    }
}
