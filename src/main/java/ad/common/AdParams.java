/*
 * Holds the settings for one ad slot: where it shows (page and type), which provider serves it,
 * its configuration identifiers, a tag and a wait time. Most setters return this, so calls can be
 * chained. setUnitsBean fills the placement and identity fields from one configuration unit in a
 * single call. The two setAd overloads do the same for an ad and provider pair from either of two
 * SDKs, taking the placement id and the provider's client id.
 */
package ad.common;

import ad.protocol.AdBeanX;
import ad.toutiao.Ad;
import ad.toutiao.AdProvider;

public class AdParams {
    protected String mTag;
    protected String mPage;
    protected String mType;
    /**
     * Set only through setProvider. setUnitsBean fills mProviderId instead, so the two ints can
     * differ.
     */
    protected int mProvider;
    protected String mPlacementId;
    protected int mPlacementType;
    protected int mProviderId;
    protected int mAdId;
    protected int mUnitId;
    /**
     * Starts at zero until a caller sets it.
     */
    protected long mWaitTime = 0;

    public String getTag() {
        return mTag;
    }

    public AdParams setTag(String tag) {
        mTag = tag;
        return this;
    }

    public long getWaitTime() {
        return mWaitTime;
    }

    public AdParams setWaitTime(long waitTime) {
        mWaitTime = waitTime;
        return this;
    }

    public String getPage() {
        return mPage;
    }

    public AdParams setPage(String page) {
        mPage = page;
        return this;
    }

    public String getType() {
        return mType;
    }

    public AdParams setType(String type) {
        mType = type;
        return this;
    }

    public int getProvider() {
        return mProvider;
    }

    public AdParams setProvider(int provider) {
        mProvider = provider;
        return this;
    }

    public int getAdId() {
        return mAdId;
    }

    public AdParams setAdId(int adId) {
        mAdId = adId;
        return this;
    }

    public int getUnitId() {
        return mUnitId;
    }

    public AdParams setUnitId(int unitId) {
        mUnitId = unitId;
        return this;
    }

    public String getPlacementId() {
        return mPlacementId;
    }

    /**
     * This setter and the three plain setters below return void, so a call chain has to end before
     * any of them.
     */
    public void setPlacementId(String placementId) {
        this.mPlacementId = placementId;
    }

    public int getPlacementType() {
        return mPlacementType;
    }

    public void setPlacementType(int placementType) {
        this.mPlacementType = placementType;
    }

    public int getProviderId() {
        return mProviderId;
    }

    public void setProviderId(int mProviderId) {
        this.mProviderId = mProviderId;
    }

    /**
     * Reads the unit's id as the unit id and its name as the tag. Provider, page, type, ad id and
     * wait time stay unchanged, so set them separately.
     */
    public AdParams setUnitsBean(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean) {
        setPlacementType(unitsBean.getPlacement_type());
        setPlacementId(unitsBean.getPlacement_id());
        setUnitId(unitsBean.getId());
        setTag(unitsBean.getName());
        setProviderId(unitsBean.getProvider_id());
        return this;
    }

    public void setAd(Ad ad, AdProvider provider) {
        setPlacementId(ad.getPlacementId());
        // The provider's client id becomes the provider key. No other field changes.
        setProviderKey(provider.getClientId());
    }

    private String mProviderKey;

    public String getProviderKey() {
        return mProviderKey;
    }

    public void setProviderKey(String providerKey) {
        this.mProviderKey = providerKey;
    }

    public void setAd(com.calrivex.sdk.rpc.Ad ad, com.calrivex.sdk.rpc.AdProvider provider){
        setPlacementId(ad.getPlacementId());
        setProviderKey(provider.getClientId());
    }
}
