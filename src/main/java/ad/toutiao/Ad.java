/*
 * Mutable holder for one ad slot's type, provider id, placement id and count, filled through
 * setters. Unset fields keep Java defaults: mType and mPlacementId stay null, and the numbers stay
 * zero.
 */
package ad.toutiao;

public class Ad {

    private AdType mType;
    private int mProviderId;
    private String mPlacementId;
    private int mNum;

    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    public void setProviderId(int providerId) {
        mProviderId = providerId;
    }

    public void setNum(int num) {
        mNum = num;
    }

    public void setType(AdType type) {
        mType = type;
    }

    public AdType getType() {
        return mType;
    }

    public int getProviderId() {
        return mProviderId;
    }

    public String getPlacementId() {
        return mPlacementId;
    }

    public int getNum() {
        return mNum;
    }
}
