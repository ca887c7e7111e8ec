/*
 * Mutable holder for a provider's id, app id, client id, client key and type, set one field at a
 * time. Nothing is validated, so a field that is never set reads back as zero or null.
 */
package ad.toutiao;

public class AdProvider {

    private int mAppId;
    private String mClientId;
    private String mClientKey;
    private int mId;
    private AdProviderType mType;

    public void setAppId(int appId) {
        mAppId = appId;
    }

    public void setClientId(String clientId) {
        mClientId = clientId;
    }

    public void setClientKey(String clientKey) {
        mClientKey = clientKey;
    }


    public int getAppId() {
        return mAppId;
    }

    public String getClientId() {
        return mClientId;
    }

    public String getClientKey() {
        return mClientKey;
    }

    public int getId() {
        return mId;
    }

    public void setType(AdProviderType type) {
        mType = type;
    }

    public AdProviderType getType() {
        return mType;
    }

    public void setId(int id) {
        mId = id;
    }
}
