// Stand-in for the Huomeng ad SDK (not available here): the error handed to onNoAd.
package com.hmob.hmsdk.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) { this.code = code; this.message = message; }
    public int getErrorCode() { return code; }
    public String getErrorMessage() { return message; }
}
