// Stand-in for the fenneLin (Ym) ad SDK's ad optimizer (not in the sources): the shared instance (an AdManager3) and the ad item.
package com.fenneLin.views;

import android.graphics.Bitmap;

import com.fenneLin.ad.AdManager3;

/**
 * Hands out one lazily created shared instance, which is always an AdManager3, and defines the ad
 * item: plain getters and setters, with chainable setters for x, y, width and height.
 */
public class AdOptimizer {
    private static AdOptimizer sInstance;

    public static synchronized AdOptimizer getsInstance() {
        if (sInstance == null) sInstance = new AdManager3();
        return sInstance;
    }

    public static class MAdOptItem {
        private String actiontype, actionParams, ad_pic, adTitle, adContent;
        private String[] showurl, clickurl;
        private Bitmap adBmp;
        private int x, y, width, height;

        public String getActiontype() { return actiontype; }
        public void setActiontype(String s) { actiontype = s; }
        public String getActionParams() { return actionParams; }
        public void setActionParams(String s) { actionParams = s; }
        public String getAd_pic() { return ad_pic; }
        public void setAd_pic(String s) { ad_pic = s; }
        public String getAdTitle() { return adTitle; }
        public void setAdTitle(String s) { adTitle = s; }
        public String getAdContent() { return adContent; }
        public void setAdContent(String s) { adContent = s; }
        public String[] getShowurl() { return showurl; }
        public void setShowurl(String[] s) { showurl = s; }
        public String[] getClickurl() { return clickurl; }
        public void setClickurl(String[] s) { clickurl = s; }
        public Bitmap getAdBmp() { return adBmp; }
        public void setAdBmp(Bitmap b) { adBmp = b; }
        public int getX() { return x; }
        public int getY() { return y; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public MAdOptItem setX(int v) { x = v; return this; }
        public MAdOptItem setY(int v) { y = v; return this; }
        public MAdOptItem setWidth(int v) { width = v; return this; }
        public MAdOptItem setHeight(int v) { height = v; return this; }
    }
}
