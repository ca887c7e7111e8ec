/*
 * Learns how long each ad source takes to answer and turns that into a wait time. Keys are
 * identity strings from AdManager.getAdIdentity(page, type, provider). startRequest stamps a start
 * time, and getResponse measures the elapsed milliseconds and folds them into a running average.
 * getWaitTime returns a built-in default, or 1.3 times the average when the average is larger. The
 * averages are loaded from SharedPreferences when the instance is built and are written back only
 * when storeWaitTime is called.
 */
package ad.common;

import ad.AdEnvironment;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计广告
 */
public class AdRequestTimeManager {
    private static final String TAG = "AdRequestTimeManager";
    private static final String WAIT_TIME = "wait_time";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AdRequestTimeManager mInstance = null;
    /**
     * Latest start time per identity. A second start for the same identity overwrites the first.
     */
    private HashMap<String, Long> mRequestStartTimes = new HashMap<>();
    /**
     * Running average of response time per identity, in milliseconds, and the only map that is
     * persisted.
     */
    private HashMap<String, Long> mWaitTime;

    public static AdRequestTimeManager getInstance() {
        if (mInstance == null) {
            mInstance = new AdRequestTimeManager();
        }
        return mInstance;
    }

    /**
     * A null parse result or any exception leaves an empty map, so the lookups below can rely on
     * mWaitTime being non-null.
     */
    private AdRequestTimeManager() {
        try {
            SharedPreferences sharedPreferences = AdEnvironment.getInstance().getContext().getSharedPreferences(WAIT_TIME, Context.MODE_PRIVATE);
            String str_wait_time = sharedPreferences.getString(WAIT_TIME, "");
            Gson gson = new Gson();
            mWaitTime = gson.fromJson(str_wait_time, new TypeToken<HashMap<String, Long>>() {
            }.getType());
            if (mWaitTime == null) {
                mWaitTime = new HashMap<>();
            }
        } catch (Exception e) {
            Log.e(TAG, "AdRequestTimeManager init error ");
            mWaitTime = new HashMap<>();

        }

    }

    /**
     * Wall-clock milliseconds, so the delay measured later is in the same unit as the defaults.
     */
    public void startRequest(String identity) {

        long start = System.currentTimeMillis();
        mRequestStartTimes.put(identity, start);
    }

    /**
     * Needs an earlier startRequest with the same identity. Without one, the lookup gives null and
     * unboxing it throws.
     */
    public void getResponse(String identity) {
        long end = System.currentTimeMillis();
        long delay = end - mRequestStartTimes.get(identity);
        updateWaitTime(identity, delay);
    }

    /**
     * Halves the weight of all older samples on each update. With a stored 1000 and a new 2000 the
     * result is 1500, and a following 500 gives 1000. Integer division truncates, so 1000 and 1001
     * average to 1000.
     */
    public void updateWaitTime(String identity, long duration) {

        if (mWaitTime.containsKey(identity)) {
            long time = mWaitTime.get(identity);
            mWaitTime.put(identity, (time + duration) / 2);
        } else {
            mWaitTime.put(identity, duration);
        }

    }


    /**
     * With a default of 1500 and an average of 2000, the result is (long) 2600.0 = 2600. With an
     * average of 1200, the default 1500 is returned.
     */
    public long getWaitTime(String identity) {
        long time = getInitWaitTime(identity);
        if (mWaitTime.containsKey(identity)) {
            // Measured average exceeds the default: wait 1.3 times the average instead
            if (mWaitTime.get(identity) > time) {
                Map<String, String> map = new HashMap<>();
                String key = "wait_time_revision";
                String value = identity + "_revision";
                map.put(key, value);
                return (long) (mWaitTime.get(identity) * 1.3);
            }
        }
        return time;
    }

    /**
     * Serialises the whole map as one JSON string under a single key. apply() writes
     * asynchronously, and averages gathered since the last call are lost unless this is called.
     */
    public void storeWaitTime() {


        Gson gson = new Gson();
        String str_wait_time = gson.toJson(mWaitTime);
        SharedPreferences sharedPreferences = AdEnvironment.getInstance().getContext().getSharedPreferences(WAIT_TIME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(WAIT_TIME, str_wait_time).apply();
    }


    /**
     * Rebuilds and compares identity strings one by one, and the first match wins. It depends on
     * getAdIdentity giving the same string here as at request time.
     */
    private long getInitWaitTime(String identity) {
        // Player banner slots, one branch per provider.
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "banner", AdManager.Provider.BAIDU))) {
            return 1500;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "banner", AdManager.Provider.GDT))) {
            return 1500;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "banner", AdManager.Provider.SSP))) {
            return 1000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "banner", AdManager.Provider.SNMI))) {
            return 2000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "feed", AdManager.Provider.BAIDU))) {
            return 2000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "feed", AdManager.Provider.GDT))) {
            return 1500;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "feed", AdManager.Provider.SSP))) {
            return 1000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "feed", AdManager.Provider.SNMI))) {
            return 1500;
        }
        // Player overlay slots.
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlay", AdManager.Provider.BAIDU))) {
            return 4000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlay", AdManager.Provider.GDT))) {
            return 2000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlay", AdManager.Provider.SSP))) {
            return 1000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlay", AdManager.Provider.SNMI))) {
            return 1000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlaybanner", AdManager.Provider.BAIDU))) {
            return 1500;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlaybanner", AdManager.Provider.GDT))) {
            return 2500;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlaybanner", AdManager.Provider.SSP))) {
            return 1000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "overlaybanner", AdManager.Provider.SNMI))) {
            return 2000;
        }
        // App loading slots also cover two providers the other slot types do not list.
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "loading", AdManager.Provider.BAIDU))) {
            return 1500;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "loading", AdManager.Provider.GDT))) {
            return 3000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "loading", AdManager.Provider.SSP))) {
            return 2000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "loading", AdManager.Provider.SNMI))) {
            return 2000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "loading", AdManager.Provider.TT))) {
            return 1000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "loading", AdManager.Provider.INMOBI))) {
            return 2000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "rebootloading", AdManager.Provider.BAIDU))) {
            return 1500;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "rebootloading", AdManager.Provider.GDT))) {
            return 1500;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "rebootloading", AdManager.Provider.SSP))) {
            return 1500;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "rebootloading", AdManager.Provider.SNMI))) {
            return 1500;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "exit", AdManager.Provider.BAIDU))) {
            return 500;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "exit", AdManager.Provider.GDT))) {
            return 1500;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "exit", AdManager.Provider.SSP))) {
            return 1000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("app", "exit", AdManager.Provider.SNMI))) {
            return 1000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "exit", AdManager.Provider.BAIDU))) {
            return 500;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "exit", AdManager.Provider.GDT))) {
            return 1500;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "exit", AdManager.Provider.SSP))) {
            return 1000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "exit", AdManager.Provider.SNMI))) {
            return 1000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "loading", AdManager.Provider.BAIDU))) {
            return 1000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "loading", AdManager.Provider.GDT))) {
            return 2000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "loading", AdManager.Provider.SSP))) {
            return 1000;
        }
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "loading", AdManager.Provider.SNMI))) {
            return 1000;
        }
        // The only branch for this provider.
        if (TextUtils.equals(identity, AdManager.get().getAdIdentity("player", "loading", AdManager.Provider.CUSTOM))) {
            return 1000;
        }
        // Any combination not listed above, including an unknown provider or page, falls back
        // here.
        return 500;
    }

}
