// Stand-in for the EvviTra ad SDK's ad-response bean (not in the sources): the fields its callers read.
package cn.evvitra.ad.data.network.model;

import java.util.ArrayList;
import java.util.List;

public class BaseData<T> {
    private int status;
    private boolean is_gdt;
    private int w, h;
    private String tagid, ldp, img, title;
    private int interact_type;
    private int duration = 5;
    private T nativead;
    private List<String> imp_tracking = new ArrayList<>(), clk_tracking = new ArrayList<>(), dp_tracking = new ArrayList<>();
    private List<DownloadAdData> conv_tracking = new ArrayList<>();

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public boolean isIs_gdt() { return is_gdt; }
    public void setIs_gdt(boolean is_gdt) { this.is_gdt = is_gdt; }
    public int getW() { return w; }
    public int getH() { return h; }
    public void setSize(int w, int h) { this.w = w; this.h = h; }
    public String getTagid() { return tagid; }
    public void setTagid(String tagid) { this.tagid = tagid; }
    public String getLdp() { return ldp; }
    public void setLdp(String ldp) { this.ldp = ldp; }
    /** Creative image URL of a splash or interstitial ad. */
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    /** 1 = open the landing page, 2 = download an app. */
    public int getInteract_type() { return interact_type; }
    public void setInteract_type(int interact_type) { this.interact_type = interact_type; }
    /** Seconds a splash ad stays on screen. */
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public T getNativead() { return nativead; }
    public void setNativead(T nativead) { this.nativead = nativead; }
    public List<String> getImp_tracking() { return imp_tracking; }
    public List<String> getClk_tracking() { return clk_tracking; }
    public List<String> getDp_tracking() { return dp_tracking; }
    public List<DownloadAdData> getConv_tracking() { return conv_tracking; }

    /** A conversion-tracking URL; track_type 5 download start, 6 install done, 7 download done, 9 activated. */
    public static class DownloadAdData {
        private String url;
        private int track_type;

        public DownloadAdData(String url, int track_type) {
            this.url = url;
            this.track_type = track_type;
        }

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public int getTrack_type() { return track_type; }
    }
}
