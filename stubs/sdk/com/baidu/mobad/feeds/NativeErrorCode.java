// Stand-in for the Baidu Mobads SDK (not available here): native load error kinds.
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    UNKNOWN, LOAD_AD_FAILED
}
