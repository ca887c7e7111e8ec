// Stand-in for the InMobi SDK (not available here): init only records the account id, no network.
package com.inmobi.sdk;

import android.content.Context;

public final class InMobiSdk {
    private static String accountId;

    private InMobiSdk() { }

    public static void init(Context context, String account) { accountId = account; }
}
