/*
 * Holds one article fetched from the server as JSON and decoded into public fields. For a positive
 * id, the constructor calls fetchArticle, which appends getArticle.php to the given base url and
 * sends a GET with the id. The response goes to parseJsonString, which parses the text and hands
 * the object to parseJson. Each step returns false instead of throwing when the input is missing
 * or malformed.
 */
package hu.bellatia.shared;

import android.content.ContentValues;
import android.graphics.Bitmap;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Article implements Serializable {
    public int id;
    public String title;
    public String lead;
    public Bitmap thumbnail;
    public String productCode;
    public String primaryColor;
    public String secondaryColor;

    /**
     * An id of zero or less skips the network call, so every field except id keeps its default.
     */
    public Article(int id, String url) {
        this.id = id;
        if (this.id > 0) {
            fetchArticle(this.id, url);
        }
    }

    public Boolean fetchArticle(int id, String url) {
        // Built without a Context, so the appver parameter that HttpRequester adds is always sent
        // as 0 here.
        HttpRequester requester = new HttpRequester();
        // The script name is joined directly onto the base url, so the base must already end where
        // a file name can follow.
        url += "getArticle.php";
        ContentValues params = new ContentValues();
        params.put("id", Integer.toString(id));
        // 1: GET request
        return parseJsonString(requester.request(url, 1, params));
    }

    public Boolean parseJsonString(String jsonString) {
        // request returns null whenever the request fails, so a failed fetch ends here as false.
        Boolean result = false;
        if (jsonString != null && !jsonString.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                result = parseJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public Boolean parseJson(JSONObject json) {

        try {
            this.id = json.getInt("id");
            this.title = json.getString("title");
            this.lead = json.getString("lead");
            this.thumbnail = Utils.decodeScaledBitmap(json.getString("thumbnail"), 80);
            // The server code gets a fixed suffix, e.g. "abc" becomes "abc.hu.bellatia".
            this.productCode = json.getString("productcode") + ".hu.bellatia";
            this.primaryColor = json.getString("color1");
            this.secondaryColor = json.getString("color2");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
