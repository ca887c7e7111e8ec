// Stand-in for the Pangle/TT ad SDK (not available here): the ad request (code id, image size, count).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId;
    final int width, height, adCount;

    private AdSlot(Builder b) { codeId = b.codeId; width = b.width; height = b.height; adCount = b.adCount; }

    public static class Builder {
        private String codeId;
        private int width, height, adCount = 1;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { this.width = width; this.height = height; return this; }
        public Builder setAdCount(int count) { adCount = count; return this; }
        public AdSlot build() { return new AdSlot(this); }
    }
}
