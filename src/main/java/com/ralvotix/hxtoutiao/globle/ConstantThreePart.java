/*
 * Keys and secrets for analytics, crash reporting, push, sharing, WeChat and the point walls, held
 * as String constants.
 */
package com.ralvotix.hxtoutiao.globle;

public class ConstantThreePart {
    /**
     * UM统计
     */
    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
    /**
     * bugly
     */
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    /**
     * 极光推送
     */
    public static final String JPUSH_APP_KEY = "YOUR_JPUSH_APP_KEY";
    /**
     * ShareSDK
     */
    public static final String SHARE_APP_KEY = "YOUR_SHARE_APP_KEY";
    /**
     * Being static final String constants, these values are inlined into the code that reads them,
     * so changing one requires recompiling those callers.
     */
    public static final String SHARE_SECRET = "YOUR_SHARE_SECRET";
    /**
     * 微信
     */
    public static final String WECHAT_APP_KEY = "YOUR_WECHAT_APP_KEY";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /**
     * 自运营平台积分，用于初始化
     */
    public static final String QUMI_ID = "YOUR_QUMI_ID";
    public static final String QUMI_APPSECRET = "YOUR_QUMI_APPSECRET";

    public static final String YOUMI_APPKEY="YOUR_YOUMI_APPKEY";

    public static final String YOUMI_APPSECRET= "YOUR_YOUMI_APPSECRET";


}
