/*
 * Draws a progress ring: a grey full circle with an orange arc on top. The arc starts at twelve
 * o'clock and runs clockwise, sweeping the stored percent of 360 degrees, so 25 sweeps 90 degrees.
 */
package com.garlatia.toutiao.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills with the reading or watching progress, in percent. */
public class MyDonutProgress extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mPercent;

    public MyDonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setPercent(int percent) {
        // The value is clamped to 0..100, so 150 shows a full ring and -5 an empty one.
        mPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getPercent() {
        return mPercent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is an eighth of the shorter side, and the path is inset by a full stroke,
        // half of which lies outside it. An 80x80 view gets stroke 10, path 10..70, and a ring
        // spanning 5 to 75.
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        mPaint.setStrokeWidth(stroke);
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(0xFFF05A28);
        canvas.drawArc(mRect, -90, 360 * mPercent / 100f, false, mPaint);
    }
}
