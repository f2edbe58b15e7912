/*
 * Holds one tip match loaded from the server and decoded from JSON into public fields. For a
 * positive id, the constructor records withImage and calls fetchRow. fetchRow sends a GET to
 * getRow.php with the id and, when asked, withimage=1; the response passes through parseJsonString
 * to parseJson. Start and end dates arrive as "yyyy-MM-dd HH:mm:ss" strings and are stored into
 * Calendars created up front. formatStartDate renders the start for display.
 */
package hu.bellatia.shared;

import android.content.ContentValues;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Match implements Serializable {

    public int id;
    public String advice;
    public String base;
    public String homeName;
    public String awayName;
    public String odds;
    public String league;
    public String sport;
    public String homeFlag;
    public String awayFlag;
    public String strategy;
    public String time;
    public int win;
    public String favorites;
    public String productCode;
    public String deprecatedProductCode;
    public Calendar startDate;
    public Calendar endDate;
    protected boolean withImage;

    public Match(int id, boolean withImage, String url) {
        this.id = id;
        // Both calendars exist even when nothing is fetched, so an unfetched match has valid
        // calendars holding its creation time.
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        if (this.id > 0) {
            // For an id of zero or less withImage stays false; in this class it is read only by
            // fetchRow.
            this.withImage = withImage;
            fetchRow(this.id, url);
        }
    }

    public Boolean fetchRow(int id, String url) {
        // No Context is passed, so the appver parameter is sent as 0.
        HttpRequester requester = new HttpRequester();
        url += "getRow.php";
        ContentValues params = new ContentValues();
        params.put("id", Integer.toString(id));
        if (withImage) {
            params.put("withimage", String.valueOf(1));
        }
        // 1: GET request
        return parseJsonString(requester.request(url, 1, params));
    }

    public Boolean parseJsonString(String jsonString) {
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
            this.homeName = json.getString("nameHome");
            this.awayName = json.getString("nameAway");
            this.odds = json.getString("odds");
            this.base = json.getString("base");
            this.advice = json.getString("advice");
            this.win = json.getInt("win");
            this.strategy = json.getString("strategy");
            this.league = json.getString("league");
            this.homeFlag = json.getString("flagHome");
            this.awayFlag = json.getString("flagAway");
            this.sport = json.getString("sport");
            this.time = json.getString("time");
            this.favorites = json.getString("favorites");

            // Parsing uses the device's default time zone and locale.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date, date2;
            try {
                date = format.parse(json.getString("dateStart"));
                date2 = format.parse(json.getString("dateEnd"));
                // only checked for a valid date
                format.parse(json.getString("lastmod"));
            } catch (ParseException e) {
                // A bad date returns false after the string fields above have been overwritten,
                // but before the calendars and product codes change.
                return false;
            }
            // Both dates are applied only after all three strings parse, so the calendars change
            // together or not at all.
            this.startDate.setTime(date);
            this.endDate.setTime(date2);
            this.productCode = json.getString("productcode") + ".hu.bellatia";
            // Both codes get the same fixed suffix, e.g. "x" becomes "x.hu.bellatia".
            this.deprecatedProductCode = json.getString("deprecated_productcode") + ".hu.bellatia";
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public String formatStartDate() {
        // Prints month/day/two-digit year, a dash, then 24-hour time, in the device's time zone.
        return new SimpleDateFormat("MM/dd/yy - HH:mm").format(this.startDate.getTime());
    }
}
