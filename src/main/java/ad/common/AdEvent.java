/*
 * Base for one ad request attempt: subclasses implement requestAd and report back through
 * onSucceed or onFailed. Those forward to the AdRequestInterface set by the caller. Each event
 * carries an AdParams describing page, type, provider, ad and unit ids, tag and wait time. The
 * overloaded constructors fill progressively more of it through chained setters. The getters
 * return empty strings or 0 when the params have been set to null, so callers need no null checks.
 */
package ad.common;

public abstract class AdEvent {
    /**
     * May be null. Every callback below checks it, so an event with no interface attached does
     * nothing on success or failure.
     */
    protected AdRequestInterface mAdRequestInterface;
    private AdParams mAdParams;

    public AdEvent() {
        mAdParams = new AdParams();
    }

    public AdParams getAdParams() {
        return mAdParams;
    }

    public void setAdParams(AdParams adParams) {
        mAdParams = adParams;
    }

    public AdEvent(String tag) {
        mAdParams = new AdParams();
        mAdParams.setTag(tag);
    }

    public AdEvent(String tag, long waitTime) {
        mAdParams = new AdParams().setTag(tag).setWaitTime(waitTime);
    }

    public AdEvent(String tag, String page, String type, int provider) {
        mAdParams = new AdParams().setTag(tag).setPage(page).setType(type).setProvider(provider);
    }

    public AdEvent(String tag, String page, String type, int provider, long waitTime) {
        mAdParams = new AdParams().setTag(tag).setPage(page).setType(type).setProvider(provider).setWaitTime(waitTime);
    }

    public AdEvent(String tag, String page, String type, int provider, int adId, long waitTime) {
        mAdParams = new AdParams().setTag(tag).setPage(page).setType(type).setProvider(provider).setWaitTime(waitTime).setAdId(adId);
    }

    public AdEvent(String tag, String page, String type, int provider, int adId, int unitId, long waitTime) {
        mAdParams = new AdParams().setTag(tag).setPage(page).setType(type).setProvider(provider).setWaitTime(waitTime).setAdId(adId).setUnitId(unitId);
    }

    public String getPage() {
        return mAdParams != null ? mAdParams.getPage() : "";
    }

    public String getType() {
        return mAdParams != null ? mAdParams.getType() : "";
    }

    public String getTag() {
        return mAdParams != null ? mAdParams.getTag() : "";
    }

    public int getProvider() {
        return mAdParams != null ? mAdParams.getProvider() : 0;
    }

    public int getAdId() {
        return mAdParams != null ? mAdParams.getAdId() : 0;
    }

    public int getUnitId() {
        return mAdParams != null ? mAdParams.getUnitId() : 0;
    }

    public void setAdRequestInterface(AdRequestInterface adRequestInterface) {
        mAdRequestInterface = adRequestInterface;
    }

    /**
     * False when no interface is attached, so a detached event reports every id as invalid.
     */
    protected boolean isValid(int id) {
        return mAdRequestInterface != null && mAdRequestInterface.isValid(id);
    }

    protected void onSucceed(int id) {
        if (mAdRequestInterface != null) {
            mAdRequestInterface.onSucceed(id);
        }
    }

    /**
     * A failure first reports the id and then asks the interface for the next ad. This lets a
     * fallback chain move on after each failed provider.
     */
    protected void onFailed(int id) {
        if (mAdRequestInterface != null) {
            mAdRequestInterface.onFail(id);
            mAdRequestInterface.requestNextAd(id);
        }
    }

    public abstract void requestAd(int id);

    /**
     * Defaults to 0 when the params were set to null.
     */
    public long getWaitTime() {
        return mAdParams != null ? mAdParams.getWaitTime() : 0;
    }
}
