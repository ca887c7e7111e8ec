/*
 * Draws a countdown ring: a translucent disc with a white stroked arc that shortens as progress
 * approaches the maximum. The setters only store values and request a redraw, and onDraw derives
 * the arc from their ratio on each frame.
 */
package cn.evvitra.ad.view.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.evvitra.ad.utils.DensityUtil;

/**
 * 倒计时圆环
 */

public class CircleProgressView extends View {

    private static final String TAG = "CircleProgressBar";
    private int mMaxProgress = 100;
    private int mProgress = 30;
    private final int mCircleLineStrokeWidth = 5;
    private RectF mRectF;
    private Paint mPaint;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRectF = new RectF();
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The smaller side is used for both, so the ring stays round and sits in the top-left
        // square of a non-square view.
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }
        mPaint.setAntiAlias(true); // 消除锯齿
        canvas.drawColor(Color.TRANSPARENT);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        int padding = 3;
        padding = DensityUtil.dip2px(getContext(), padding);
        // The bounds are inset by 2 plus the padding so the 5-pixel stroke stays inside the disc.
        mRectF.left = 2 + padding; // 左上角x
        mRectF.top = 2 + padding; // 左上角y
        mRectF.right = width - 2 - padding; // 右下角x
        mRectF.bottom = height - 2 - padding; // 右下角y
        Paint bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#2f000000"));
        canvas.drawCircle(width / 2, height / 2, width / 2, bgPaint);
        // The negative sweep runs counter-clockwise from the top. With max 100 and progress 30 it
        // is 0.3*360-360 = -252 degrees; progress 0 draws a full ring and progress equal to max
        // draws none. The float cast keeps the ratio from truncating to 0.
        canvas.drawArc(mRectF, -90, (float) mProgress / mMaxProgress * 360 - 360, false, mPaint);
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
    }

    /**
     * invalidate must be called on the UI thread; the variant below uses postInvalidate for calls
     * from other threads.
     */
    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }

    // 非UI线程中更新进度
    public void setProgressNotInUiThread(int progress) {
        this.mProgress = progress;
        this.postInvalidate();
    }

}
