/*
 * Null-safe empty check and dp-to-pixel conversion.
 */
package ad.utils;

import android.content.Context;

import java.util.Collection;

public class Utils {
    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, cast
        // to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
