// Stand-in for the Sogou feed ads SDK (not available here): request callbacks.
package com.sogou.feedads.api;

public interface AdRequestListener {
    void onSuccess(AdData data);
    void onFailed(Exception e);
}
