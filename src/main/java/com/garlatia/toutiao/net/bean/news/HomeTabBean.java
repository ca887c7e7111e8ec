/*
 * Describes one tab. The constructor fixes code, title and type, itemtype and channelType are set
 * afterwards, and only code and title can be read back.
 */
package com.garlatia.toutiao.net.bean.news;

import java.io.Serializable;

/** A news or video tab: a server category. */
public class HomeTabBean implements Serializable {
    private int code;
    private String title;
    private int type;
    /**
     * itemtype and channelType stay 0 until their setters are called.
     */
    private int itemtype;
    private int channelType;

    public HomeTabBean(int code, String title, int type) {
        this.code = code;
        this.title = title;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }
}
