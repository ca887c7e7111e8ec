// Stand-in for ShareSDK (not available here): the signed-in account's stored fields.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    PlatformDb() { }

    void put(String key, String value) { values.put(key, value); }
    void clear() { values.clear(); }

    public String get(String key) { return values.get(key); }
    public String getToken() { return values.get("token"); }
}
