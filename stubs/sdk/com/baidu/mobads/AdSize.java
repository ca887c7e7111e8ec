// Stand-in for the Baidu Mobads SDK (not available here): ad size kinds.
package com.baidu.mobads;

public enum AdSize {
    InterstitialForVideoPausePlay
}
