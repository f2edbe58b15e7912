/*
 * Sends blocking HTTP requests and returns the whole response body as one string. request uses
 * POST for 2 and GET for 1, and returns null for any other code or whenever the request throws.
 * Both paths first add appver, hl and tz to the caller's params, modifying that object in place.
 * Each value is then URL-encoded as UTF-8 and the pairs are joined with "&": GET appends them
 * after "?", POST writes them as the body. Without a Context, appver falls back to 0.
 */
package hu.bellatia.shared;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HttpRequester {

    protected Context context;

    public HttpRequester() {}

    public HttpRequester(Context context) {
        this.context = context;
    }

    private String executeGet(String url, ContentValues params) throws IOException {
        // A null params object sends the url unchanged, with no default parameters either.
        if (params != null) {
            addDefaultParams(params);
            // addDefaultParams has just added three entries, so this is always true once params is
            // non-null.
            if (params.size() > 0) {
                url += "?";
                for (Map.Entry<String, Object> item : params.valueSet()) {
                    url += item.getKey() + "=" + URLEncoder.encode(item.getValue().toString(), "UTF-8") + "&";
                }
                // Strips the trailing "&", e.g. "id=5&hl=en&" becomes "id=5&hl=en".
                url = url.substring(0, url.length() - 1);
            }
        }

        HttpURLConnection httpConn = (HttpURLConnection) new URL(url).openConnection();
        httpConn.setRequestMethod("GET");
        // Reading the response code sends the request. For an error status, getInputStream then
        // throws IOException, which request catches, so it returns null.
        httpConn.getResponseCode();
        BufferedReader in = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
        String inputLine;
        StringBuffer buffer = new StringBuffer();
        // readLine drops line breaks, so a multi-line body comes back joined without them.
        while ((inputLine = in.readLine()) != null) {
            buffer.append(inputLine);
        }
        in.close();
        return buffer.toString();
    }

    private void addDefaultParams(ContentValues params) {
        int appVersion = 0;
        try {
            // With the no-argument constructor, context is null, so this throws
            // NullPointerException; it is caught below and appVersion stays 0.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (NullPointerException | PackageManager.NameNotFoundException ignored) {
        }
        // put replaces any value the caller already stored under these keys.
        params.put("appver", String.valueOf(appVersion));
        params.put("hl", Locale.getDefault().getLanguage());
        params.put("tz", TimeZone.getDefault().getID());
    }

    private String executePost(String url, ContentValues params) throws IOException {
        HttpURLConnection httpConn = (HttpURLConnection) new URL(url).openConnection();
        httpConn.setRequestMethod("POST");
        String parameters = "";
        if (params != null) {
            addDefaultParams(params);
            if (params.size() > 0) {
                for (Map.Entry<String, Object> item : params.valueSet()) {
                    parameters += item.getKey() + "=" + URLEncoder.encode(item.getValue().toString(), "UTF-8") + "&";
                }
                parameters = parameters.substring(0, parameters.length() - 1);
            }
        }

        // setDoOutput must come before getOutputStream, which opens the connection for the body.
        httpConn.setDoOutput(true);
        DataOutputStream wr = new DataOutputStream(httpConn.getOutputStream());
        // writeBytes keeps only the low byte of each char; URL-encoded text is ASCII, so nothing
        // is lost.
        wr.writeBytes(parameters);
        wr.flush();
        wr.close();

        httpConn.getResponseCode();

        BufferedReader in = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
        String inputLine;
        StringBuffer buffer = new StringBuffer();
        while ((inputLine = in.readLine()) != null) {
            buffer.append(inputLine);
        }
        in.close();
        return buffer.toString();
    }

    // post_get: 2 sends a POST request, 1 a GET request
    public String request(String url, int post_get, ContentValues params) {
        // Stays null unless the chosen request completes without throwing.
        String lastResponse = null;
        if (post_get == 2) {
            try {
                lastResponse = executePost(url, params);
            } catch (Exception e) {
                e.getStackTrace();
            }
        } else if (post_get == 1) {
            try {
                lastResponse = executeGet(url, params);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }

        return lastResponse;
    }
}
