/*
 * Reads named string values through ConfigUtils and keeps a list of ad ids in preferences. The
 * singleton is created only once a config reply has been saved, so getInstance returns null before
 * then.
 */
package com.garlatia.toutiao.data;

import com.garlatia.toutiao.utils.ConfigUtils;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;

import java.util.List;

/** The config values the app reads by name, and the ads whose red packet was already taken. */
public class ConfigReplyData {
    private static ConfigReplyData instance;

    public static ConfigReplyData getInstance() {
        if (instance == null && SharedPreferencesUtils.getInstance().getReply() != null) {
            instance = new ConfigReplyData();
        }
        return instance;
    }

    public String getXwId() {
        return ConfigUtils.INSTANCE.getConfig("xwid");
    }

    public String getXwSecret() {
        return ConfigUtils.INSTANCE.getConfig("xwsecret");
    }

    public String getDdzId() {
        return ConfigUtils.INSTANCE.getConfig("ddzid");
    }

    public String getDdzSecret() {
        return ConfigUtils.INSTANCE.getConfig("ddzsecret");
    }

    public int getRednum() {
        String rednum = ConfigUtils.INSTANCE.getConfig("rednum");
        // A missing rednum reads as 0; a value that is not a whole number throws
        // NumberFormatException.
        return rednum == null ? 0 : Integer.parseInt(rednum);
    }

    public boolean containAdId(int id) {
        return SharedPreferencesUtils.getInstance().getAdids().contains(id);
    }

    public void addAdId(int id) {
        // Reads the whole list, appends to it and writes it back, so an id added twice is stored
        // twice.
        List<Integer> ids = SharedPreferencesUtils.getInstance().getAdids();
        ids.add(id);
        SharedPreferencesUtils.getInstance().setAdids(ids);
    }
}
