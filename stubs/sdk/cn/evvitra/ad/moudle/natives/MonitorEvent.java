// Stand-in for the EvviTra ad SDK's touch recorder (not in the sources): keeps the last down/up position and fills the tracking-URL macros with it.
package cn.evvitra.ad.moudle.natives;

import android.view.MotionEvent;

public class MonitorEvent {
    private int downX = -999, downY = -999, upX = -999, upY = -999;

    public void onTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = (int) event.getX();
            downY = (int) event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            upX = (int) event.getX();
            upY = (int) event.getY();
        }
    }

    /** Replaces __DOWN_X__, __DOWN_Y__, __UP_X__, __UP_Y__ (-999 when not touched). */
    public String transform(String url) {
        if (url == null) return null;
        return url.replace("__DOWN_X__", "" + downX).replace("__DOWN_Y__", "" + downY)
                .replace("__UP_X__", "" + upX).replace("__UP_Y__", "" + upY);
    }
}
