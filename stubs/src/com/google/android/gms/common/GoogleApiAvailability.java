// Stand-in for Google Play services' availability check: looks the Play services package up on the device and explains a problem in
// a dialog that leads to its store page.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class GoogleApiAvailability {
    static final String PACKAGE = "com.google.android.gms";
    static final int SERVICE_MISSING = 1;
    static final int SERVICE_DISABLED = 3;

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    /** 0 when Play services is installed and enabled, else the code of the problem. */
    public int isGooglePlayServicesAvailable(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(PACKAGE, 0);
            return info.enabled ? 0 : SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }

    public boolean isUserResolvableError(int code) {
        return code == SERVICE_MISSING || code == SERVICE_DISABLED;
    }

    /** A dialog that tells the user what to do; its button opens Play services' store page. */
    public Dialog getErrorDialog(final Activity activity, int code, final int requestCode) {
        String problem = code == SERVICE_MISSING ? "is missing" : "is disabled";
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("This app needs Google Play services, which " + problem + " on this device.")
                .setPositiveButton(code == SERVICE_MISSING ? "Install" : "Enable", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + PACKAGE)), requestCode);
                    }
                })
                .create();
    }
}
