package ad.common;

/** What an AdEvent reports back to the request that runs it; ids are the event's index. */
public interface AdRequestInterface {
    boolean isValid(int id);

    void onSucceed(int id);

    void onFail(int id);

    void requestNextAd(int id);
}
