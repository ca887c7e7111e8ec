package com.garlatia.toutiao.net.api.share;

/**
 * Description : 新闻视频分享接口内容
 */
public class ApiShareNewsAndVideoContent {

    /* 分享到类型SHARE_TYPE的值*/
    /**
     * 微信好友
     */
    public static final String WECHAT_FRIEND = "1";
    /**
     * 微信朋友圈
     */
    public static final String WECHAT_FRIEND_COMMENT = "2";
    /**
     * QQ
     */
    public static final String QQ = "3";

    /**
     * 文章类型TYPE的值
     */
    public static final String NEWS_TYPE = "1";
    /**
     * 视频类型TYPE的值
     */
    public static final String VIDEO_TYPE = "2";



    /**
     * 到哪里
     */
    public static final String SHARE_TYPE = "to";

    /**
     * 文章或者视频
     */
    public static final String TYPE = "type";

    /**
     * url的md5
     */
    public static final String URLMD5 = "urlmd5";


}
