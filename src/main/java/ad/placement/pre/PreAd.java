/*
 * Holds what the player needs to show one pre-roll ad: a media URL, whether it is static, a
 * description, which logo to badge it with, and optionally a ready-made View. Each static parse
 * overload builds one from a different source's ad object. Only the View overload sets adView, and
 * the custom-unit overload leaves logoType at 0, which matches none of the LOGOTYPE constants.
 */
package ad.placement.pre;

import ad.bean.Ad;
import ad.protocol.AdBeanX;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobad.feeds.NativeResponse;
import com.qq.e.ads.nativ.NativeADDataRef;

/**
 * 贴片广告展示数据
 */
public class PreAd {
    /**
     * Values stored in logoType; an unset logoType stays 0.
     */
    public static final int LOGOTYPE_NORMAL = 1;
    public static final int LOGOTYPE_GDT = 2;
    public static final int LOGOTYPE_BAIDU = 3;

    private String url;
    private boolean isStatic;
    private String description;
    private int logoType;
    private View adView;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public void setStatic(boolean aStatic) {
        isStatic = aStatic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLogoType() {
        return logoType;
    }

    public void setLogoType(int logoType) {
        this.logoType = logoType;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public static PreAd parse(NativeResponse ad) {
        PreAd preAd = new PreAd();
        preAd.setUrl(ad.getImageUrl());
        preAd.setStatic(true);
        preAd.setLogoType(LOGOTYPE_BAIDU);
        preAd.setDescription(ad.getDesc());
        return preAd;
    }

    public static PreAd parse(NativeADDataRef ad) {
        PreAd preAd = new PreAd();
        preAd.setUrl(ad.getImgUrl());
        preAd.setStatic(true);
        preAd.setLogoType(LOGOTYPE_GDT);
        preAd.setDescription(ad.getDesc());
        return preAd;
    }

    /**
     * The caller decides isStatic here, unlike the other overloads, which always set it to true.
     */
    public static PreAd parse(AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean ad, boolean isStatic) {
        PreAd preAd = new PreAd();
        preAd.setUrl(ad.getContent_url());
        preAd.setStatic(isStatic);
        preAd.setDescription(ad.getDescription());
        return preAd;
    }

    /**
     * Expects at least one material URL, which PlatformPreAd checks before calling; only the first
     * is used. A "gdt" ADX flag picks the matching logo, anything else the normal one.
     */
    public static PreAd parse(Ad ad) {
        PreAd preAd = new PreAd();
        preAd.setUrl(ad.getMaterialUrls().get(0));
        preAd.setStatic(true);
        if (isGdt(ad)) {
            preAd.setLogoType(LOGOTYPE_GDT);
        } else {
            preAd.setLogoType(LOGOTYPE_NORMAL);
        }

        preAd.setDescription(ad.getContent());
        return preAd;
    }

    /**
     * Carries only the supplied view; url and description stay null.
     */
    public static PreAd parse(View view) {
        PreAd preAd = new PreAd();
        preAd.setStatic(true);
        preAd.setAdView(view);
        return preAd;
    }

    /**
     * Errors are swallowed silently, so any missing level on the path leaves the default value and
     * yields false.
     */
    private static boolean isGdt(Ad fetchedAd) {
        String adxFlag = "";
        try {
            adxFlag = fetchedAd.getAdBean().getSeatbid().get(0).getBid().get(0).getExt().getAdxFlag();
        } catch (Exception e) {
        }
        return TextUtils.equals(adxFlag, "gdt");
    }

}
