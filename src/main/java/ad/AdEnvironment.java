/*
 * Holds the process-wide settings the ad code reads: the app key, market channel, installation id
 * and app version captured by init, plus two on/off switches and the server base URL. getInstance
 * creates a single instance lazily. init must run before getContext or getAppVersion return
 * anything but null. It stores the context, reads the package version and then starts the InMobi,
 * Baidu and Fresco libraries in that order. The context is kept in a static field so other classes
 * can reach it through the instance.
 */
package ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.AdView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.inmobi.sdk.InMobiSdk;

public class AdEnvironment {
    /**
     * Public, static and mutable, so a call to setServer changes it for every reader.
     */
    public static String URL_SERVER = "http://apiv1.adserver.example";
    private static final String SDK_VERSION = "1.0";
    public static final int OS_TYPE = 1;

    @SuppressLint("StaticFieldLeak")
    private static AdEnvironment mInstance;
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    /**
     * Starts as an empty string, so getAppKey gives a non-null value even before init runs.
     */
    private String mAppKey = "";
    private String mAppVersion;
    private String mInstallationId;
    private String mMarketChannel;
    /**
     * Both switches start true and change only through their setters.
     */
    private boolean mAdEnabled = true;
    private boolean mChannelAdEnabled = true;

    public static AdEnvironment getInstance() {
        if (mInstance == null) {
            mInstance = new AdEnvironment();
        }
        return mInstance;
    }

    /**
     * Call once before the ad libraries are used. If the package lookup fails, mAppVersion ends up
     * as an empty string rather than null.
     */
    public void init(Context context, String appKey, String marketChannel, String installationId) {
        mContext = context;
        mInstallationId = installationId;
        mMarketChannel = marketChannel;
        mAppVersion = getAppVersion(context);
        mAppKey = appKey;
        Log.i("AdEnvironment", "init sdk version = " + SDK_VERSION);
        initInMobi();
        initBaidu();
        Fresco.initialize(context);
    }

    private void initInMobi() {
        InMobiSdk.init(mContext, "YOUR_INMOBI_ACCOUNT_ID");
    }

    private void initBaidu() {
        AdView.setAppSid(mContext, "YOUR_BAIDU_APP_SID");
    }

    public String getAppKey() {
        return mAppKey;
    }

    public Context getContext() {
        return mContext;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getInstallationId() {
        return mInstallationId;
    }

    public String getMarketChannel() {
        return mMarketChannel;
    }

    public boolean isAdEnabled() {
        return mAdEnabled;
    }

    public void setAdEnabled(boolean adEnabled) {
        mAdEnabled = adEnabled;
    }

    public boolean isChannelAdEnabled() {
        return mChannelAdEnabled;
    }

    public void setChannelAdEnabled(boolean channelAdEnabled) {
        mChannelAdEnabled = channelAdEnabled;
    }

    /**
     * Returns the package's versionName. It returns an empty string when the package manager
     * lookup throws or versionName is null or empty. Exceptions are printed and not rethrown.
     */
    private static String getAppVersion(Context context) {
        String appVersion = "";

        if (TextUtils.isEmpty(appVersion)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
                if (packageInfo != null) {
                    appVersion = packageInfo.versionName;

                    if (TextUtils.isEmpty(appVersion)) {
                        appVersion = "";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return appVersion;
    }

    /**
     * An instance method that writes the static URL_SERVER, so the change is seen by all code
     * using the class, not just this instance.
     */
    public void setServer(String server) {
        URL_SERVER = server;
    }
}
