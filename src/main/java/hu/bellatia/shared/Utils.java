/*
 * Static helpers: decoding a Base64 image scaled to a height, finding the app's launcher activity,
 * AES decryption of Base64 text with a Base64 key, broadcasting a badge count to launchers, and
 * checking connectivity.
 */
package hu.bellatia.shared;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Utils {
    static final Bitmap decodeScaledBitmap(String icon, int height) {
        byte[] data = Base64.decode(icon, Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image, and that null is returned.
        Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
        if(bm != null) {
            // The width keeps the aspect ratio through integer division: a 200×100 image at height
            // 50 gives w = 200*50/100 = 100. A height of 0, or a width that rounds down to 0,
            // returns the decoded bitmap unscaled.
            int w = bm.getWidth() * height / bm.getHeight();
            if(height != 0 && w != 0)
                bm = Bitmap.createScaledBitmap(bm, w, height, false);
        }

        return bm;
    }

    /**
     * Returns the activity name of the first launcher entry whose package is this app's, or null
     * if there is none.
     */
    public static String getLauncherActivity(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> lst = pm.queryIntentActivities(intent, 0);

        for(ResolveInfo resolveInfo : lst)
        {
            if(resolveInfo.activityInfo.applicationInfo.packageName.equalsIgnoreCase(context.getPackageName()))
            {
                return resolveInfo.activityInfo.name;
            }
        }

        return null;
    }

    public static String decrypt(String code, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key is the Base64-decoded bytes of key and must be 16, 24 or 32 bytes long, or init
        // throws InvalidKeyException; code is Base64 too, and the plain bytes are read as UTF-8.
        SecretKey aesKey = Utils.buildAesKey(key);
        byte[] decodedValue = Base64.decode(code, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey);
        return new String(cipher.doFinal(decodedValue), "UTF-8");
    }

    public static SecretKey buildAesKey(String encKey) {
        byte[] b64Decoded = Base64.decode(encKey, Base64.DEFAULT);
        return new SecretKeySpec(b64Decoded, 0, b64Decoded.length, "AES");
    }

    public static void updateBadge(Context context, int number) {
        String launcherClassName = getLauncherActivity(context);
        // Both broadcasts carry the launcher activity's name, so when none is found no badge is
        // sent.
        if (launcherClassName == null) {
            return;
        }

        {
            // The count goes out as two broadcasts with different actions and extra names, so
            // launchers that listen for either one can show it.
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", number);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            context.sendBroadcast(intent);
        }
        {
            Intent intent = new Intent();
            intent.setAction("com.sonyericsson.home.action.UPDATE_BADGE");
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", launcherClassName);
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", true);
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(number));
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    /**
     * Returns true only when an active network exists and is connected; a missing service or any
     * exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    available = true;
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return available;
    }

}
