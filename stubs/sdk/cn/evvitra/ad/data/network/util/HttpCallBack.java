// Stand-in for the EvviTra ad SDK's request callback (not in the sources).
package cn.evvitra.ad.data.network.util;

public interface HttpCallBack<T> {
    void onSuccess(T result);

    void onFail(int errorCode, String errorMessage);
}
