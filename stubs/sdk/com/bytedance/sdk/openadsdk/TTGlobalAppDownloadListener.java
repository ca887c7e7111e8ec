// Stand-in for the Pangle/TT ad SDK (not available here): global app-download listener type; nothing is downloaded here, so it is never called.
package com.bytedance.sdk.openadsdk;

public interface TTGlobalAppDownloadListener {
}
