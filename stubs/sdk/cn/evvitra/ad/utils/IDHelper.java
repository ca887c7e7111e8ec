// Stand-in for the EvviTra ad SDK's resource lookup (not in the sources): finds a drawable by name in the app's package (0 when absent).
package cn.evvitra.ad.utils;

import android.content.Context;

public class IDHelper {
    public static int getDrawable(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
