/*
 * Hands out one lazily made instance that builds Retrofit services on AdEnvironment.URL_SERVER,
 * with Gson parsing and RxJava2 call adapters. Every service shares one OkHttpClient, which is
 * also handed out for raw calls. get and create are synchronized.
 */
package ad.network;

import ad.AdEnvironment;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit on AdEnvironment.URL_SERVER; rebuilt when the server address changes. */
public class NetworkService {
    private static NetworkService sInstance;
    private final OkHttpClient mClient = new OkHttpClient();
    private Retrofit mRetrofit;

    public static synchronized NetworkService get() {
        if (sInstance == null) sInstance = new NetworkService();
        return sInstance;
    }

    public synchronized <T> T create(Class<T> service) {
        // URL_SERVER can be reassigned, so the cached Retrofit is rebuilt whenever its base URL
        // stops matching the current value.
        if (mRetrofit == null || !mRetrofit.baseUrl().toString().startsWith(AdEnvironment.URL_SERVER)) {
            mRetrofit = new Retrofit.Builder().baseUrl(AdEnvironment.URL_SERVER).client(mClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        }
        return mRetrofit.create(service);
    }

    public OkHttpClient getClient() {
        return mClient;
    }
}
