// Stand-in for the EvviTra ad SDK's click-state bean (not in the sources).
package cn.evvitra.ad.moudle.natives.model;

public class NativeAdStateData {
    public static final int STATE_WEB = 8193, STATE_DEEPLINK = 8194, STATE_DOWNLOAD = 8195;
    private final String adId;
    private final int state, downloadType, downloadProgress;

    public NativeAdStateData(String adId, int state, int downloadType, int downloadProgress) {
        this.adId = adId;
        this.state = state;
        this.downloadType = downloadType;
        this.downloadProgress = downloadProgress;
    }

    public String getAdId() { return adId; }
    public int getState() { return state; }
    /** A DownloadUtils.DOWNLOAD_* value when state is STATE_DOWNLOAD. */
    public int getDownloadType() { return downloadType; }
    public int getDownloadProgress() { return downloadProgress; }
}
