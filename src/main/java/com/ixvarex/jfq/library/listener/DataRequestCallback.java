/*
 * Receives the outcome of a custom data request: an error message or a JSON string.
 */
package com.ixvarex.jfq.library.listener;

public interface DataRequestCallback {
    void onError(String msg);

    void onSuccess(String json);
}
