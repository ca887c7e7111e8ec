/*
 * Reads this package's version code and version name from the PackageManager. When the package
 * info can't be found, the code reads as 0 and the name as an empty string instead of throwing.
 */
package com.garlatia.toutiao.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ChannelUtils {
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
