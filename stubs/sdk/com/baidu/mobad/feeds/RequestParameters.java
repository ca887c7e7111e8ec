// Stand-in for the Baidu Mobads SDK (not available here): native request options, kept but unused.
package com.baidu.mobad.feeds;

public class RequestParameters {
    final int downloadAppConfirmPolicy;

    private RequestParameters(Builder b) { downloadAppConfirmPolicy = b.policy; }

    public static class Builder {
        private int policy;

        public Builder downloadAppConfirmPolicy(int policy) { this.policy = policy; return this; }
        public RequestParameters build() { return new RequestParameters(this); }
    }
}
