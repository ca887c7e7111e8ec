// Stand-in for the EvviTra ad SDK's native-ad container (not in the sources): a RelativeLayout that records touches into its MonitorEvent.
package cn.evvitra.ad.view.natives;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import cn.evvitra.ad.moudle.natives.MonitorEvent;

public class NativeRelativeLayout extends RelativeLayout {
    private final MonitorEvent monitorEvent = new MonitorEvent();

    public NativeRelativeLayout(Context context) {
        super(context);
    }

    public NativeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        monitorEvent.onTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    public MonitorEvent getMonitorEvent() {
        return monitorEvent;
    }
}
