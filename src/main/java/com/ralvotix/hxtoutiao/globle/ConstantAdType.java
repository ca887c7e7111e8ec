/*
 * String tags naming third-party ad platforms and ad layout styles, plus layout styles of the
 * app's own ad platform.
 */
package com.ralvotix.hxtoutiao.globle;

public class ConstantAdType {
    /**
     * 第三方平台类型
     */
    public static final String TYPE_GDT = "gdt";
    public static final String TYPE_TA = "ta";

    /**
     * 第三方平台样式
     */
    public static final String TYPE_TA_BANNER = "banner";
    /**
     * The TA value reads "upimgdowntext" while the GDT one reads "uptextdownimg"; comparisons must
     * use these exact strings.
     */
    public static final String TYPE_TA_UP_TEXT_DOWN_IMG = "upimgdowntext";
    public static final String TYPE_GDT_UP_TEXT_DOWN_IMG = "uptextdownimg";

    /**
     * 自运营平台样式
     */
    public static final String TYPE_CUSTOMER_BANNER = "qmtt_tl";
    public static final String TYPE_CUSTOMER_TITLE_AND_IMG = "qmtt_tlt";
}
