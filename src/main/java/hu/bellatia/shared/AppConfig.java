package hu.bellatia.shared;

/**
 * The app's settings: filled in by the application class, completed by App and MainActivity,
 * and read by the activities, fragments and the billing helper.
 */
public class AppConfig {
    /** The server address, stored encrypted; MainActivity.onCreate replaces it with the plain address. */
    public String serverUrl;
    public String apiKey;
    public String licenseKey;
    /** The app's own product, which the store leaves out. */
    public String productId;

    public String analyticsTrackingId;
    public String appName;
    public String appSlogan;
    public String primaryColor;
    public String accentColor;
    public String highlightColor;
    public String neutralColor;
    public int iconRes;

    public String contactEmail;
    public String emailSubject;
    public String facebookAppUrl;
    public String facebookWebUrl;

    /** Screen density label, such as "1.0" or "2", that picks the product images' resolution. */
    public String densityLabel;

    /** Subscription token granted by the server and its expiry in seconds; empty until verified. */
    public String token = "";
    public long expiry;
}
