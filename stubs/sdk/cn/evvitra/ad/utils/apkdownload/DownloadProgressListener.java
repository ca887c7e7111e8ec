// Stand-in for the EvviTra ad SDK's download progress callback (not in the sources).
package cn.evvitra.ad.utils.apkdownload;

public interface DownloadProgressListener {
    void onDownloadProgress(int downloadType, int progress);
}
