// Stand-in for the EvviTra ad SDK's splash view (not in the sources): shows the ad's image and title with a skip countdown, no network (data: images only).
package cn.evvitra.ad.moudle.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evvitra.ad.data.network.model.BaseData;
import cn.evvitra.ad.data.network.util.HttpUtil;
import cn.evvitra.ad.utils.DensityUtil;
import cn.evvitra.ad.view.webview.EvviTraWebViewActivity;

public class SplashView extends RelativeLayout {
    private final ImageView image;
    private final TextView title, skip;
    private SplashViewListener listener;
    private Class<?> targetClass;
    private ViewGroup container;
    private boolean autoJump = true, shown, finished, paused;
    private int imageErrorId, remaining;
    private BaseData data;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (--remaining <= 0) dismiss();
            else {
                skip.setText("跳过 " + remaining);
                startTick();
            }
        }
    };

    public SplashView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0x80000000);
        int p = DensityUtil.dip2px(context, 12);
        title.setPadding(p, p, p, p);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(title, lp);
        skip = new TextView(context);
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0x80000000);
        skip.setGravity(Gravity.CENTER);
        skip.setPadding(p, p / 2, p, p / 2);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_TOP);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.setMargins(p, p, p, p);
        addView(skip, lp);
        skip.setOnClickListener(v -> dismiss());
        setOnClickListener(v -> click());
    }

    public void setSplashListener(SplashViewListener listener) { this.listener = listener; }
    public void setTargetClass(Class<?> targetClass) { this.targetClass = targetClass; }
    public void setLayoutContainer(ViewGroup container) { this.container = container; }
    public void setAutoJumpToTargetWhenShowFailed(boolean autoJump) { this.autoJump = autoJump; }
    public void setImageErrorId(int imageErrorId) { this.imageErrorId = imageErrorId; }

    /** 0 fit-xy (default), 1 center-crop, 2 fit-center. */
    public void setAdScalingType(int type) {
        image.setScaleType(type == 1 ? ImageView.ScaleType.CENTER_CROP : type == 2 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
    }

    public TextView getSkipView() { return skip; }

    public void setAdData(BaseData data) {
        this.data = data;
        if (data == null) return;
        title.setText(data.getTitle());
        remaining = data.getDuration() > 0 ? data.getDuration() : 5;
        skip.setText("跳过 " + remaining);
        Bitmap bmp = null;
        String img = data.getImg();
        if (img != null && img.startsWith("data:")) {
            byte[] b = Base64.decode(img.substring(img.indexOf(',') + 1), Base64.DEFAULT);
            bmp = BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        if (bmp != null) image.setImageBitmap(bmp);
        else if (imageErrorId != 0) image.setImageResource(imageErrorId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (shown || finished) return;
        shown = true;
        post(() -> {
            if (data == null) {
                fail(13, "广告数据为空");
                return;
            }
            for (Object url : data.getImp_tracking()) HttpUtil.submitBehavior((String) url);
            if (listener != null) listener.onShowSuccess();
            if (!paused) startTick();
        });
    }

    private void startTick() {
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    private void click() {
        if (finished || data == null) return;
        for (Object url : data.getClk_tracking()) HttpUtil.submitBehavior((String) url);
        if (listener != null) listener.onClick();
        if (data.getLdp() != null)
            getContext().startActivity(new Intent(getContext(), EvviTraWebViewActivity.class).putExtra("ldp", data.getLdp())
                    .addFlags(getContext() instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void dismiss() {
        if (finished) return;
        finished = true;
        removeCallbacks(tick);
        if (listener != null) listener.onDismissed();
    }

    private void fail(int code, String msg) {
        finished = true;
        if (listener != null) listener.onShowFailed(data == null ? null : data.getTagid(), code, msg);
        if (autoJump && targetClass != null && getContext() instanceof Activity) {
            getContext().startActivity(new Intent(getContext(), targetClass).putExtra("evvitra", 17));
            ((Activity) getContext()).finish();
        }
    }

    public void onResume() {
        if (paused && shown && !finished && data != null) startTick();
        paused = false;
    }

    public void onPause() {
        paused = true;
        removeCallbacks(tick);
    }

    public void onDestroy() {
        finished = true;
        removeCallbacks(tick);
        ViewGroup parent = getParent() instanceof ViewGroup ? (ViewGroup) getParent() : container;
        if (parent != null) parent.removeView(this);
    }
}
