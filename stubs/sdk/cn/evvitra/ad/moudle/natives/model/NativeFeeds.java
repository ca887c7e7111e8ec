// Stand-in for the EvviTra ad SDK's native-feed creative (not in the sources).
package cn.evvitra.ad.moudle.natives.model;

import java.util.ArrayList;
import java.util.List;

public class NativeFeeds {
    private String title, desc, ldp, appDownloadurl, deeplink;
    private List<IconBean> icon = new ArrayList<>();
    private List<ImgBean> img = new ArrayList<>();

    public NativeFeeds() {
    }

    public NativeFeeds(String title, String desc, String imgUrl, String ldp) {
        this.title = title;
        this.desc = desc;
        this.ldp = ldp;
        icon.add(new IconBean(imgUrl));
        img.add(new ImgBean(imgUrl));
    }

    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public List<IconBean> getIcon() { return icon; }
    public List<ImgBean> getImg() { return img; }
    public String getLdp() { return ldp; }
    public void setLdp(String ldp) { this.ldp = ldp; }
    public String getAppDownloadurl() { return appDownloadurl; }
    public void setAppDownloadurl(String appDownloadurl) { this.appDownloadurl = appDownloadurl; }
    public String getDeeplink() { return deeplink; }
    public void setDeeplink(String deeplink) { this.deeplink = deeplink; }

    public static class ImgBean {
        private String url;

        public ImgBean(String url) { this.url = url; }

        public String getUrl() { return url; }
    }

    public static class IconBean extends ImgBean {
        public IconBean(String url) { super(url); }
    }
}
