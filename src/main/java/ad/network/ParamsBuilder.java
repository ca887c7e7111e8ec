/*
 * Builds a mutable parameter map for ad server requests. The constructor seeds the app's identity
 * and OS type from AdEnvironment, add chains extra int values, and build returns the same live map
 * rather than a copy.
 */
package ad.network;

import ad.AdEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Query parameters for the ad server; every request carries the app's identity from AdEnvironment. */
public class ParamsBuilder {
    private final Map<String, Object> mParams = new HashMap<>();

    public ParamsBuilder() {
        AdEnvironment env = AdEnvironment.getInstance();
        put("app_key", env.getAppKey());
        put("version", env.getAppVersion());
        put("channel", env.getMarketChannel());
        put("installation_id", env.getInstallationId());
        put("os_type", AdEnvironment.OS_TYPE);
    }

    /**
     * Identity values that are null are left out of the map.
     */
    private void put(String key, Object value) {
        if (value != null) mParams.put(key, value);
    }

    public ParamsBuilder add(String key, int value) {
        mParams.put(key, value);
        return this;
    }

    public Map<String, Object> build() {
        return mParams;
    }
}
