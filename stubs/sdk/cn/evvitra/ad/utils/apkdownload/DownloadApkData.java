// Stand-in for the EvviTra ad SDK's download job (not in the sources).
package cn.evvitra.ad.utils.apkdownload;

public class DownloadApkData {
    private String downloadApkUrl, downloadApkName, installCompleteUrl, downloadCompleteUrl, downloadStartUrl, activationApplication;

    public String getDownloadApkUrl() { return downloadApkUrl; }
    public void setDownloadApkUrl(String s) { downloadApkUrl = s; }
    public String getDownloadApkName() { return downloadApkName; }
    public void setDownloadApkName(String s) { downloadApkName = s; }
    public String getInstallCompleteUrl() { return installCompleteUrl; }
    public void setInstallCompleteUrl(String s) { installCompleteUrl = s; }
    public String getDownloadCompleteUrl() { return downloadCompleteUrl; }
    public void setDownloadCompleteUrl(String s) { downloadCompleteUrl = s; }
    public String getDownloadStartUrl() { return downloadStartUrl; }
    public void setDownloadStartUrl(String s) { downloadStartUrl = s; }
    public String getActivationApplication() { return activationApplication; }
    public void setActivationApplication(String s) { activationApplication = s; }
}
