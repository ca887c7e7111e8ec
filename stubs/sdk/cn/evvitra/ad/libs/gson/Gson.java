// Stand-in for the Gson copy shaded into the EvviTra ad SDK (not in the sources): delegates to com.google.gson.Gson.
package cn.evvitra.ad.libs.gson;

public class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
