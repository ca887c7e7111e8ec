package com.garlatia.toutiao.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class ShareUtils {
    /** The share picture with the QR code of the url in its lower right corner. */
    public static Bitmap createBitmap(Bitmap image, String url) {
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        int size = Math.min(result.getWidth(), result.getHeight()) / 4;
        Bitmap code = QrCodeUtils.generateBitmap(url, size, size);
        if (code != null) {
            new Canvas(result).drawBitmap(code, result.getWidth() - size - size / 8f, result.getHeight() - size - size / 8f, null);
        }
        return result;
    }
}
