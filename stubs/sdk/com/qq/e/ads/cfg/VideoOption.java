// Stand-in for the GDT ad SDK (not available here): video options, kept but unused (no video here).
package com.qq.e.ads.cfg;

public class VideoOption {
    final int autoPlayPolicy;
    final boolean autoPlayMuted;

    private VideoOption(Builder b) { autoPlayPolicy = b.policy; autoPlayMuted = b.muted; }

    public static class Builder {
        private int policy;
        private boolean muted = true;

        public Builder setAutoPlayPolicy(int policy) { this.policy = policy; return this; }
        public Builder setAutoPlayMuted(boolean muted) { this.muted = muted; return this; }
        public VideoOption build() { return new VideoOption(this); }
    }
}
