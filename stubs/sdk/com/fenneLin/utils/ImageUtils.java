// Stand-in for the fenneLin (Ym) ad SDK's image helper (not in the sources): decoding with sampling, dp and screen sizes.
package com.fenneLin.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes bitmaps from files or bytes, shrinking by power-of-two sampling when both requested
 * sizes are positive, and converts dp to pixels and reads screen size from display metrics.
 */
public class ImageUtils {
    /** reqWidth/reqHeight <= 0 decode at full size; otherwise a power-of-two sample keeps the image at least that big. */
    public static Bitmap decodeFile(String path, int reqWidth, int reqHeight) {
        if (path == null || !new File(path).isFile()) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        if (reqWidth > 0 && reqHeight > 0) {
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            o.inSampleSize = sample(o, reqWidth, reqHeight);
            o.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeFile(path, o);
    }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length, int reqWidth, int reqHeight) {
        if (data == null || length <= 0) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        if (reqWidth > 0 && reqHeight > 0) {
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, offset, length, o);
            o.inSampleSize = sample(o, reqWidth, reqHeight);
            o.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeByteArray(data, offset, length, o);
    }

    private static int sample(BitmapFactory.Options o, int w, int h) {
        int s = 1;
        while (o.outWidth / (s * 2) >= w && o.outHeight / (s * 2) >= h) s *= 2;
        return s;
    }

    public static int dip2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
