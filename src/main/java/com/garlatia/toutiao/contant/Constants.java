package com.garlatia.toutiao.contant;

import android.app.Activity;

public class Constants {
    /** Content types the tasks map to the server's ContentType. */
    public static final String ISNEWS = "news";
    public static final String ISVIDEO = "video";
    public static final String ISTASK = "task";
    public static final String ISAD = "ad";
    public static final String ISGOLD = "gold";

    public static final String APP_KEY = "garlatia";

    /** Keys of ABPreferenceUtils. */
    public static final String KEY_FIRST = "key_first";
    public static final String KEY_LOGIN = "key_login";
    public static final String KEY_SEARCH_NUM = "key_search_num";

    /** Withdraw pay types. */
    public static final String KEY_ALIPAY = "alipay";
    public static final String KEY_WECHAT = "wechat";

    /** Config keys. */
    public static final String KEY_WECHATPAYSSWITCH = "wechatpayswitch";
    public static final String KEY_WITHDRAWDES = "withdrawdes";

    /** Task list types. */
    public static final String reward = "reward";
    public static final String daily = "daily";

    /** Game links. */
    public static final String ptype = "2";
    public static final String xwurl = "https://game.example/xw/index";
    public static final String ddzurl = "https://game.example/ddz/index";
    public static final String appid = "";
    public static final String appsecret = "";
    public static final String cid = "";
    public static final String key = "";

    /** The article screen open now, closed when a row opens the web page instead. */
    public static Activity newsDetailActivity;
}
