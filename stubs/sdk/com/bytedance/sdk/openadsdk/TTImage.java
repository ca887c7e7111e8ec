// Stand-in for the Pangle/TT ad SDK (not available here): an ad image URL.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String url;

    TTImage(String url) { this.url = url; }

    public boolean isValid() { return url != null && !url.isEmpty(); }
    public String getImageUrl() { return url; }
}
