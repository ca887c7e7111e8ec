package com.garlatia.toutiao.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class SystemUtils {
    /** The device's id (the IMEI can't be read without a privileged permission). */
    public static String getIMEI(Context context) {
        return AppUtils.getDeviceId(context);
    }

    public static void setClipString(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
