// Stand-in for the EvviTra ad SDK's dp helper (not in the sources).
package cn.evvitra.ad.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
