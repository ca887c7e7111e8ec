// Stand-in for ShareSDK (not available here): the WeChat platform name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
