package com.garlatia.toutiao.utils;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class UIUtils {
    private static long lastClickTime;
    private static long lastTXClickTime;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** True unless the last click was under a second ago. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean allowed = now - lastClickTime >= 1000;
        lastClickTime = now;
        return allowed;
    }

    /** The same for withdraw clicks, three seconds apart. */
    public static boolean isFastTXClick() {
        long now = System.currentTimeMillis();
        boolean allowed = now - lastTXClickTime >= 3000;
        lastTXClickTime = now;
        return allowed;
    }

    /** Counts seconds down on the view, disabled, then shows the text again. */
    public static void countDowm(Activity activity, int seconds, final TextView view, final String text) {
        view.setEnabled(false);
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(text);
            }
        }.start();
    }
}
