/*
 * Receives point totals, per-type point changes and error messages.
 */
package com.ixvarex.jfq.library.listener;

public interface PointCallback {
    void onTotalPoint(String pointString);

    void onCurrentPoint(String type, int point);

    void onError(String err);

}
