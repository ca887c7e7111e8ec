/*
 * Requests a native ad for a slot, picks one of four layouts built in code from the returned title
 * and image count, adds the layout to a container the caller supplies, and handles impression and
 * click reporting for it. initRS must run first. Its success path may start resolving a download
 * link through downApk, then calls setData, which stores the response and container in fields and
 * calls at most one initView builder. Each builder adds its layout to adContainer, reports
 * onShowSuccess and calls init, which attaches the click listener and fires impression tracking at
 * once. A click flows through onClick, adClick and notDeeplink, trying the deeplink first, then a
 * web page, an intent URI or an APK download.
 */
package cn.evvitra.ad.moudle.tnatives;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evvitra.ad.data.network.model.BaseData;
import cn.evvitra.ad.data.network.model.LdpBean;
import cn.evvitra.ad.data.network.util.HttpCallBack;
import cn.evvitra.ad.data.network.util.HttpUtil;
import cn.evvitra.ad.libs.glide.Glide;
import cn.evvitra.ad.moudle.natives.MonitorEvent;
import cn.evvitra.ad.moudle.natives.NativeAdStatusChangeListener;
import cn.evvitra.ad.moudle.natives.model.NativeAdStateData;
import cn.evvitra.ad.moudle.natives.model.NativeAppWall;
import cn.evvitra.ad.moudle.natives.model.NativeCarousel;
import cn.evvitra.ad.moudle.natives.model.NativeFeeds;
import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;
import cn.evvitra.ad.moudle.natives.model.NativeNews;
import cn.evvitra.ad.moudle.natives.model.NativeWaterfall;
import cn.evvitra.ad.utils.DensityUtil;
import cn.evvitra.ad.utils.RequestListenerUtil;
import cn.evvitra.ad.utils.apkdownload.DownloadApkData;
import cn.evvitra.ad.utils.apkdownload.DownloadProgressListener;
import cn.evvitra.ad.utils.apkdownload.DownloadUtils;
import cn.evvitra.ad.view.natives.NativeLinearLayout;
import cn.evvitra.ad.view.webview.EvviTraWebViewActivity;

import java.util.List;
import java.util.Random;

/**
 * A RelativeLayout subclass that watches touches passing through it. The ad layouts it builds are
 * added to adContainer, which is passed into initRS, rather than created here.
 */
public class TemNativeView extends RelativeLayout {

    private final static String TAG = "TemNativeView";

    /**
     * Context from the constructor; all views and Glide loads in the layout builders use it, while
     * initRS uses its own context argument only for the request.
     */
    private Context context;

    /**
     * Set by setData and appended to by every layout builder, so it must be non-null before any
     * initView method runs; onDestory sets it back to null.
     */
    ViewGroup adContainer;

    // 关闭按钮 ID，用作广告布局的 tag
    private final int ID_CLOSE = 0x00002003;

    /**
     * Callback target; initRS replaces whatever setTemNativeViewListener stored, and every use in
     * this class is null-checked.
     */
    private TemNativeViewListener temNativeViewListener;

    /**
     * Response stored by setData; the layout builders read title and images from it and the click
     * listener passes it to onClick. downApk's callback may later rewrite its links and conversion
     * URLs in place.
     */
    private NativeFeedsData baseData;
    /**
     * Receives touches from dispatchTouchEvent; its transform method is applied to each click
     * tracking URL and to the final ldp before a click is handled.
     */
    private MonitorEvent monitorEvent = new MonitorEvent();


    /**
     * Click id from the link resolution in downApk; it replaces __CLICK_ID__ in the conversion
     * URLs and is only written there.
     */
    private String clickid;


    public TemNativeView(Context context) {
        this(context, null);
    }

    public TemNativeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only keeps the context for building views later; no ad is requested until initRS is called.
     */
    public TemNativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 监听器
     */
    public void setTemNativeViewListener(TemNativeViewListener temNativeViewListener) {
        this.temNativeViewListener = temNativeViewListener;
    }


    //获得apk名称
    private String getApkName() {
        // The name is the current time in milliseconds followed by a random number from 0 to 9999
        // with no padding, e.g. 1234567890123 and 42 give "123456789012342"; two calls in the same
        // millisecond can produce the same name if the random parts match.
        String time = String.valueOf(System.currentTimeMillis()).concat("");
        Random rand = new Random();
        int d = rand.nextInt(10000);
        return time.concat(d + "");
    }

    /**
     * Requests the ad for adSlotId and routes the result: status 0 or 101 counts as success, while
     * any other status or a null response is reported through RequestListenerUtil. The listener
     * given here also becomes temNativeViewListener, so it receives the later show, exposure and
     * click callbacks.
     */
    public void initRS(Context context, final String adSlotId, final TemNativeViewListener listener, final ViewGroup container) {
        temNativeViewListener = listener;
        HttpUtil.getAdData(context, adSlotId, 3, NativeFeedsData.class, new HttpCallBack<NativeFeedsData>() {
            @Override
            public void onSuccess(NativeFeedsData feedsData) {
                if (feedsData != null) {
                    switch (feedsData.getStatus()) {
                        case 0:
                        case 101:
                            // When is_gdt is set, link resolution starts before setData runs. Its
                            // callback edits the same feedsData object that setData stores, so a
                            // click made after the callback runs uses the resolved link.
                            if (feedsData.isIs_gdt()) {
                                downApk(feedsData);
                            }

                            // onRequestSuccess fires before any view is built, so a listener sees
                            // it even when setData then reports onShowFailed.
                            if (listener != null) {
                                listener.onRequestSuccess();
                            }
                            setData(feedsData, container);
                            break;

                        default:

                            // feedsData is non-null on this branch, so the error code is the
                            // status itself, e.g. status 5 gives code 5 and message "5".
                            int errorCode = feedsData == null ? 102 : feedsData.getStatus();
                            String errorMsg = feedsData == null ? "暂无广告" : feedsData.getStatus() + "";
                            RequestListenerUtil.setRequestListenerError(adSlotId, errorCode, errorMsg, listener);
                            break;
                    }
                } else {
                    // feedsData is null on this branch, so the error is always code 2 with the
                    // fixed not-loaded message.
                    int errorCode = feedsData == null ? 2 : feedsData.getStatus();
                    String errorMsg = feedsData == null ? "资源未加载" : feedsData.getStatus() + "";
                    RequestListenerUtil.setRequestListenerError(adSlotId, errorCode, errorMsg, listener);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                // Request failures pass their own code and message straight through.
                RequestListenerUtil.setRequestListenerError(adSlotId, errorCode, errorMessage, listener);
            }
        });
    }

    /**
     * Supplies the id for onShowFailed: the response's tag id, or an empty string when there is no
     * response.
     */
    private String getAdId(NativeFeedsData baseData) {
        if (baseData == null) {
            return "";
        }
        return baseData.getTagid();
    }

    /**
     * 广告素材数据对象
     */
    private void setData(NativeFeedsData baseData, ViewGroup container) {
        // Both fields are stored first because the builders read them instead of taking
        // parameters. With a title, 1 or 2 images give initView1, 3 or more give initView2 (which
        // shows only the first three), and a null or empty list gives initView3. Without a title,
        // at least one image gives initView4. No image and no title, or no nativead at all, gives
        // onShowFailed.
        this.adContainer = container;
        this.baseData = baseData;
        if (baseData != null && baseData.getNativead() != null) {
            if (baseData.getNativead() != null) {
                if (baseData.getNativead().getTitle() != null) { //有标题：单图/三图/纯文字
                    // e.g. a title with 2 images lands here, and initView1 loads only the image at
                    // index 0.
                    if (baseData.getNativead().getImg() != null && !baseData.getNativead().getImg().isEmpty() && baseData.getNativead().getImg().size() < 3) {
                        initView1();
                    } else if (baseData.getNativead().getImg() != null && baseData.getNativead().getImg().size() >= 3) {
                        initView2();
                    } else {
                        initView3();
                    }
                } else {//无标题：大图
                    if (baseData.getNativead().getImg() != null && !baseData.getNativead().getImg().isEmpty()) {
                        initView4();
                    } else if (temNativeViewListener != null) {
                        temNativeViewListener.onShowFailed(getAdId(baseData));
                    }
                }
            }
        } else {
            if (temNativeViewListener != null) {
                temNativeViewListener.onShowFailed(getAdId(baseData));
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch passing through this view goes to monitorEvent before normal dispatch; the
        // superclass result is returned, so touch handling itself is unchanged.
        monitorEvent.onTouch(event);
        return super.dispatchTouchEvent(event);
    }
    /**
     * 左边小图右边文案
     */
    public void initView1() {

        // Builds a 110dp white row with the first image in a left cell and the title and label in
        // a right column. setData calls it only when there are 1 or 2 images, so get(0) is
        // present.
        NativeLinearLayout linearLayout = new NativeLinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 110));
        linearLayoutParams.setMargins(0, DensityUtil.dip2px(context, 1), 0, 0);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setVerticalGravity(Gravity.CENTER);

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        // Weight 1.15 here and 2.0 on the text column split the row width, so the image cell gets
        // 1.15/3.15, about 37%, and the text column about 63%.
        LinearLayout.LayoutParams linearLayout1Params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) 1.15);
        linearLayout1.setLayoutParams(linearLayout1Params);
        linearLayout1.setVerticalGravity(Gravity.CENTER_VERTICAL);

        ImageView imageView1 = new ImageView(context);//图片
        imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        // 使用Glide加载网络图片
        Glide.with(context).load(baseData.getNativead().getImg().get(0).getUrl()).into(imageView1);

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.leftMargin = DensityUtil.dip2px(context, 5);
        lp1.gravity = Gravity.LEFT;
        // This assignment replaces the LEFT gravity set just above, so only vertical centering
        // applies.
        lp1.gravity = Gravity.CENTER_VERTICAL;
        imageView1.setLayoutParams(lp1);
        // lp1 is the same object already set on imageView1 and is passed to addView again, so
        // these pixel margins take effect and replace the 5dp left margin.
        lp1.setMargins(30, 30, 40, 30);
        linearLayout1.addView(imageView1, lp1);
        linearLayout.addView(linearLayout1);

        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        // The 90dp text column sits inside the 110dp row and is centered vertically by the row's
        // gravity.
        LinearLayout.LayoutParams linearLayout2Params = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 90), (float) 2.0);
        linearLayout2.setLayoutParams(linearLayout2Params);
        linearLayout2.setVerticalGravity(Gravity.CENTER_VERTICAL);

        TextView textView = new TextView(context); //标题
        textView.setText(baseData.getNativead().getTitle());
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.BLACK);
        textView.setSingleLine(false);
        textView.setLineSpacing(0.0f, 1.3f);
        // Long titles are cut to two lines, with an ellipsis at the end.
        textView.setMaxLines(2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textViewParams.weight = (float) 3.5;
        textViewParams.gravity = Gravity.LEFT;
        textViewParams.setMargins(0, 0, 20, 0);
        textView.setLayoutParams(textViewParams);
        linearLayout2.addView(textView);

        TextView textView1 = new TextView(context);//广告标签
        textView1.setText("广告");
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams textViewParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewParams1.setMargins(0, 20, 0, 0);
        textViewParams1.weight = 1;
        textView1.setGravity(Gravity.CENTER_VERTICAL);
        textView1.setLayoutParams(textViewParams1);
        linearLayout2.addView(textView1);
        linearLayout.addView(linearLayout2);

        // The layout is added before onShowSuccess and init, so the impression is reported only
        // after the view has been added to the container.
        adContainer.addView(linearLayout);
        if (temNativeViewListener != null) {
            temNativeViewListener.onShowSuccess();
        }
        init(linearLayout);
    }

    //公共方法--点击事件/曝光
    private void init(NativeLinearLayout nativeLinearLayout) {
        //监听控件的点击事件
        nativeLinearLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // baseData is read when the click happens, so edits made by downApk's callback are
                // seen by later clicks.
                TemNativeView.this.onClick(context, baseData, monitorEvent, statusChangeListener);
            }
        });
        // Impression tracking fires as soon as the layout is built, not when it becomes visible on
        // screen.
        onExposure(baseData);
    }

    /**
     * Only logs. It switches on the download type, so the deeplink and web events, which are
     * created with download type 0, match no case and print nothing.
     */
    private NativeAdStatusChangeListener statusChangeListener = new NativeAdStatusChangeListener() {
        @Override
        public void onAdStatusChange(NativeAdStateData nativeAdStateData) {
            switch (nativeAdStateData.getDownloadType()) {
                // These values are the download types that DownloadUtils passes through
                // notDeeplink's progress callback; the log text labels them waiting, downloading,
                // failed, success and paused.
                case 8196:
                    Log.e(TAG, "onAdStatusChange: adId:" + nativeAdStateData.getAdId() + "，等待下载" + nativeAdStateData.getDownloadProgress());
                    break;
                case 8197:
                    Log.e(TAG, "onAdStatusChange: adId:" + nativeAdStateData.getAdId() + "，正在下载" + nativeAdStateData.getDownloadProgress());
                    break;
                case 8198:
                    Log.e(TAG, "onAdStatusChange: adId:" + nativeAdStateData.getAdId() + "，下载失败" + nativeAdStateData.getDownloadProgress());
                    break;
                case 8199:
                    Log.e(TAG, "onAdStatusChange: adId:" + nativeAdStateData.getAdId() + "，成功" + nativeAdStateData.getDownloadProgress());
                    break;
                case 8200:
                    Log.e(TAG, "onAdStatusChange: adId:" + nativeAdStateData.getAdId() + "，暂停" + nativeAdStateData.getDownloadProgress());
                    break;
            }
        }
    };


    /**
     * Returns false with no side effects when there is no ad. Otherwise it notifies the listener
     * and sends click tracking before any target is known, so both happen even when no target
     * exists and the method returns false.
     */
    private boolean onClick(Context context, BaseData baseData, MonitorEvent monitorEvent, NativeAdStatusChangeListener statusChangeListener) {
        if (baseData == null || baseData.getNativead() == null) {
            return false;
        }
        if (temNativeViewListener != null) {
            temNativeViewListener.onClick();
        }
        //上报点击监测
        if (baseData.getClk_tracking() != null && baseData.getClk_tracking().size() > 0) {
            String url = null;
            // Each click tracking URL goes through monitorEvent.transform and is then submitted;
            // an empty list sends nothing.
            for (int i = 0; i < baseData.getClk_tracking().size(); i++) {
                url = (String) baseData.getClk_tracking().get(i);
                if (monitorEvent != null) {
                    url = monitorEvent.transform(url);
                }
                HttpUtil.submitBehavior(url);
            }
        }

        String ldp = "";
        String appDownloadUrl = "";

        // The ad payload's concrete type decides where ldp and the download URL are read from; a
        // type outside this chain leaves both empty, so the click ends with false below.
        if (baseData.getNativead() instanceof NativeFeeds) {
            ldp = ((NativeFeeds) baseData.getNativead()).getLdp();
            appDownloadUrl = ((NativeFeeds) baseData.getNativead()).getAppDownloadurl();
        } else if (baseData.getNativead() instanceof NativeCarousel) {
            ldp = ((NativeCarousel) baseData.getNativead()).getLdp();
            appDownloadUrl = ((NativeCarousel) baseData.getNativead()).getAppDownloadurl();
        } else if (baseData.getNativead() instanceof NativeAppWall) {
            ldp = ((NativeAppWall) baseData.getNativead()).getLdp();
            appDownloadUrl = ((NativeAppWall) baseData.getNativead()).getAppDownloadurl();
        } else if (baseData.getNativead() instanceof NativeNews) {
            ldp = ((NativeNews) baseData.getNativead()).getLdp();
            appDownloadUrl = ((NativeNews) baseData.getNativead()).getAppDownloadurl();
        } else if (baseData.getNativead() instanceof NativeWaterfall) {
            ldp = ((NativeWaterfall) baseData.getNativead()).getLdp();
            appDownloadUrl = ((NativeWaterfall) baseData.getNativead()).getAppDownloadurl();
        }

        // The download URL is the fallback, e.g. an empty ldp with a download URL set uses the
        // download URL; if both are empty the method returns false.
        if (TextUtils.isEmpty(ldp)) {
            ldp = appDownloadUrl;
        }
        if (TextUtils.isEmpty(ldp)) {
            return false;
        }
        if (monitorEvent != null) {
            // transform runs only after the fallback, so it acts on whichever URL was chosen.
            ldp = monitorEvent.transform(ldp);
        }
        return adClick(context, ldp, baseData, statusChangeListener);
    }


    /**
     * A deeplink that some installed activity can handle is tried first. If the deeplink is null
     * or cannot be resolved, or starting it throws, the click falls back to notDeeplink with the
     * same ldp.
     */
    private boolean adClick(Context context, String ldp, BaseData<NativeFeeds> baseData, NativeAdStatusChangeListener statusChangeListener) {
        if (baseData.getNativead().getDeeplink() != null) {
            if (CanOpenDeeplink(context, baseData.getNativead().getDeeplink())) {
                try {
                    // Deeplink tracking is sent before the intent is parsed, so it is reported
                    // even when parsing or starting throws and the fallback runs.
                    if (baseData.getDp_tracking() != null && baseData.getDp_tracking().size() > 0) {
                        for (int i = 0; i < baseData.getDp_tracking().size(); i++) {
                            HttpUtil.submitBehavior(baseData.getDp_tracking().get(i));
                        }
                    }
                    // The deeplink is parsed as an intent URI. Clearing the component and selector
                    // and adding the browsable category makes the intent resolve by matching
                    // rather than target a component named in the URI.
                    Intent intent = Intent.parseUri(baseData.getNativead().getDeeplink(), Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    context.startActivity(intent);
                    if (statusChangeListener != null) {
                        // Success is reported as STATE_DEEPLINK with zero type and progress, which
                        // statusChangeListener does not log.
                        statusChangeListener.onAdStatusChange(new NativeAdStateData(baseData.getTagid(), NativeAdStateData.STATE_DEEPLINK, 0, 0));
                    }
                    return true;
                } catch (Exception e) {
                    Log.e(TAG, "adClick Exception: " + e.getLocalizedMessage());
                }
                return notDeeplink(context, ldp, baseData, statusChangeListener);
            } else {
                return notDeeplink(context, ldp, baseData, statusChangeListener);
            }
        } else {
            return notDeeplink(context, ldp, baseData, statusChangeListener);
        }
    }

    /**
     * 非deeplink的点击处理：打开落地页或下载应用
     */
    private boolean notDeeplink(Context context, String ldp, BaseData baseData, NativeAdStatusChangeListener statusChangeListener) {
        // interact_type picks the action: 0 opens ldp, 1 downloads it as an APK, and any other
        // value returns false and does nothing.
        if (baseData.getInteract_type() == 0) {
            // A URL starting with http (which also covers https) or ftp opens in the web view
            // activity under the extra key "ldp"; anything else is handled below as an intent URI.
            if (ldp.startsWith("http") || ldp.startsWith("https") || ldp.startsWith("ftp")) {
                context.startActivity(new Intent(context, EvviTraWebViewActivity.class).putExtra("ldp", ldp));
                if (statusChangeListener != null) {
                    statusChangeListener.onAdStatusChange(new NativeAdStateData(baseData.getTagid(), NativeAdStateData.STATE_WEB, 0, 0));
                }
                return true;
            } else {
                try {
                    // Uses the same intent setup as the deeplink path; a parse or start failure is
                    // logged and the method returns false.
                    Intent intent = Intent.parseUri(ldp, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    context.startActivity(intent);
                    if (statusChangeListener != null) {
                        statusChangeListener.onAdStatusChange(new NativeAdStateData(baseData.getTagid(), NativeAdStateData.STATE_DEEPLINK, 0, 0));
                    }
                    return true;
                } catch (Exception e) {
                    Log.e(TAG, "adClick Exception: " + e.getLocalizedMessage());
                }
                return false;
            }
        } else if (baseData.getInteract_type() == 1) {
            // The download URL is ldp, and every progress update is forwarded as STATE_DOWNLOAD,
            // which is where statusChangeListener's logged cases come from. The method returns
            // true at once, before the download outcome is known.
            DownloadUtils.downApk(context, setDownloadApkData(ldp, baseData), new DownloadProgressListener() {
                @Override
                public void onDownloadProgress(int downloadType, int downloadProgress) {
                    if (statusChangeListener != null) {
                        statusChangeListener.onAdStatusChange(new NativeAdStateData(baseData.getTagid(), NativeAdStateData.STATE_DOWNLOAD, downloadType, downloadProgress));
                    }
                }
            });
            return true;
        } else {
            return false;
        }
    }


    /**
     * The deeplink counts as openable when at least one activity answers an ACTION_VIEW intent for
     * the parsed URI.
     */
    public boolean CanOpenDeeplink(Context context, String uri) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List list = context.getPackageManager().queryIntentActivities(intent, 0);
        return !list.isEmpty();
    }


    /**
     * 设置下载对象
     */
    private DownloadApkData setDownloadApkData(String ldp, BaseData baseData) {

        // Fills the request from ldp and a fresh getApkName value, then copies conversion URLs by
        // track type: 5 start, 7 download complete, 6 install complete and 9 activation, as the
        // inline notes name them. Other types are skipped, and a later entry of the same type
        // overwrites an earlier one. A null list leaves all four unset.
        DownloadApkData downloadApkData = new DownloadApkData();
        downloadApkData.setDownloadApkUrl(ldp);//下载地址

        downloadApkData.setDownloadApkName(getApkName());//下载名称
        if (baseData.getConv_tracking() != null)
            for (int i = 0; i < baseData.getConv_tracking().size(); i++) {
                if (((BaseData.DownloadAdData) baseData.getConv_tracking().get(i)).getTrack_type() == 6) {//安装完成
                    downloadApkData.setInstallCompleteUrl(((BaseData.DownloadAdData) baseData.getConv_tracking().get(i)).getUrl());
                }
                if (((BaseData.DownloadAdData) baseData.getConv_tracking().get(i)).getTrack_type() == 7) {//下载完成
                    downloadApkData.setDownloadCompleteUrl(((BaseData.DownloadAdData) baseData.getConv_tracking().get(i)).getUrl());
                }
                if (((BaseData.DownloadAdData) baseData.getConv_tracking().get(i)).getTrack_type() == 5) {//下载开始
                    downloadApkData.setDownloadStartUrl(((BaseData.DownloadAdData) baseData.getConv_tracking().get(i)).getUrl());
                }
                if (((BaseData.DownloadAdData) baseData.getConv_tracking().get(i)).getTrack_type() == 9) {//激活
                    downloadApkData.setActivationApplication(((BaseData.DownloadAdData) baseData.getConv_tracking().get(i)).getUrl());
                }
            }
        return downloadApkData;
    }


    /**
     * Submits every impression tracking URL, then notifies the listener. Any exception, including
     * one from a null baseData, is caught and logged, so the layout build that called this keeps
     * going; if the loop throws, the listener call is skipped.
     */
    public void onExposure(BaseData baseData) {
        try {
            if (baseData.getImp_tracking() != null && baseData.getImp_tracking().size() > 0) {
                for (int i = 0; i < baseData.getImp_tracking().size(); i++) {
                    HttpUtil.submitBehavior((String) baseData.getImp_tracking().get(i));
                }
            }
            if (temNativeViewListener != null) {
                temNativeViewListener.onExposure();
            }
        } catch (Exception e) {
            Log.d(TAG, "onExposure: " + e.getMessage());
        }
    }


    /**
     * 标题加三图
     */
    public void initView2() {

        // Builds a 212dp white column with a 66dp title, a 100dp row of three images and a label
        // given height 0 and weight 1, so the label takes the remaining 212 − 66 − 100 = 46dp.
        // setData calls it only with 3 or more images, so get(0) to get(2) are present.
        NativeLinearLayout linearLayout = new NativeLinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 212));
        // Padding here is in raw pixels, while the heights are converted from dp.
        linearLayout.setPadding(32, 0, 32, 0);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setBackgroundColor(Color.WHITE);
        // Tags the layout with ID_CLOSE; initView1 is the only builder that does not set this tag.
        linearLayout.setTag(ID_CLOSE);

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayout1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout1.setLayoutParams(linearLayout1Params);

        TextView textView2 = new TextView(context); //标题
        textView2.setText(baseData.getNativead().getTitle());
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setTextColor(Color.BLACK);
        textView2.setSingleLine(false);
        textView2.setLineSpacing(0.0f, 1.3f);
        textView2.setMaxLines(2);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView2.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams textViewParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 66));
        textViewParams2.gravity = Gravity.LEFT;
        textView2.setLayoutParams(textViewParams2);
        linearLayout1.addView(textView2);

        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayout2Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 100));
        linearLayout2.setLayoutParams(linearLayout2Params);

        ImageView imageView2 = new ImageView(context);//图片1
        // 使用Glide加载网络图片
        Glide.with(context).load(baseData.getNativead().getImg().get(0).getUrl()).into(imageView2);
        imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 100), (float) 1.0);
        lp2.gravity = Gravity.CENTER_VERTICAL;
        imageView2.setLayoutParams(lp2);
        linearLayout2.addView(imageView2);

        ImageView imageView3 = new ImageView(context);//图片2
        // 使用Glide加载网络图片
        Glide.with(context).load(baseData.getNativead().getImg().get(1).getUrl()).into(imageView3);
        imageView3.setScaleType(ImageView.ScaleType.FIT_XY);
        // The middle image starts from a 16 px base width while the other two start from 0, so
        // after equal weights share the leftover space it ends up 16 px wider, with 8 px gaps on
        // each side.
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(16, DensityUtil.dip2px(context, 100), (float) 1.0);
        lp3.gravity = Gravity.CENTER_VERTICAL;
        lp3.setMargins(8, 0, 8, 0);
        imageView3.setLayoutParams(lp3);
        linearLayout2.addView(imageView3);

        ImageView imageView4 = new ImageView(context);//图片3
        // 使用Glide加载网络图片
        Glide.with(context).load(baseData.getNativead().getImg().get(2).getUrl()).into(imageView4);
        imageView4.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 100), (float) 1.0);
        imageView4.setLayoutParams(lp4);
        linearLayout2.addView(imageView4);

        linearLayout1.addView(linearLayout2);

        TextView textView3 = new TextView(context);//广告标签
        textView3.setText("广告");
        textView3.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams textViewParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, (float) 1.0);
        textViewParams3.gravity = Gravity.LEFT;
        textView3.setLayoutParams(textViewParams3);
        linearLayout1.addView(textView3);
        linearLayout.addView(linearLayout1);

        adContainer.addView(linearLayout);
        if (temNativeViewListener != null) {
            temNativeViewListener.onShowSuccess();
        }

        init(linearLayout);
    }


    /**
     * 纯文字：标题加广告标签
     */
    private void initView3() {
        // Builds a 104dp text-only column that its children fill exactly: a 64dp title plus a 40dp
        // label. Chosen when there is a title and the image list is null or empty.
        NativeLinearLayout linearLayout = new NativeLinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 104));
        linearLayout.setPadding(32, 0, 32, 0);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setTag(ID_CLOSE);

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayout1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout1.setLayoutParams(linearLayout1Params);

        TextView textView2 = new TextView(context); //标题
        textView2.setText(baseData.getNativead().getTitle());
        textView2.setTextColor(Color.BLACK);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setSingleLine(false);
        textView2.setLineSpacing(0.0f, 1.3f);
        textView2.setMaxLines(2);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView2.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams textViewParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 64));
        textViewParams2.gravity = Gravity.LEFT;
        textView2.setLayoutParams(textViewParams2);
        linearLayout1.addView(textView2);

        TextView textView3 = new TextView(context);//广告标签
        textView3.setText("广告");
        textView3.setGravity(Gravity.CENTER_VERTICAL);
        // This call replaces the vertical centering set just above, so the label text sits
        // left-aligned at the top of its 40dp.
        textView3.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams textView3Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 40));
        textView3.setLayoutParams(textView3Params);
        linearLayout1.addView(textView3);
        linearLayout.addView(linearLayout1);

        adContainer.addView(linearLayout);
        if (temNativeViewListener != null) {
            temNativeViewListener.onShowSuccess();
        }
        init(linearLayout);
    }


    /**
     * 无标题大图
     */
    public void initView4() {

        // Builds a 296dp white column with 32 px top and side padding, holding the first image at
        // a fixed 406 × 244dp, centered horizontally, above a 40dp label; image and label together
        // take 284dp of the height.
        NativeLinearLayout linearLayout = new NativeLinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 296));
        linearLayout.setPadding(32, 32, 32, 0);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setTag(ID_CLOSE);

        ImageView imageView5 = new ImageView(context);//图片
        // 使用Glide加载网络图片
        Glide.with(context).load(baseData.getNativead().getImg().get(0).getUrl()).into(imageView5);
        imageView5.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 406), DensityUtil.dip2px(context, 244));
        lp5.gravity = Gravity.CENTER_HORIZONTAL;
        imageView5.setLayoutParams(lp5);
        linearLayout.addView(imageView5);

        TextView textView4 = new TextView(context);//广告标签
        textView4.setText("广告");
        textView4.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams textViewParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 40));
        textView4.setLayoutParams(textViewParams4);
        linearLayout.addView(textView4);

        adContainer.addView(linearLayout);
        if (temNativeViewListener != null) {
            temNativeViewListener.onShowSuccess();
        }
        init(linearLayout);
    }


    /**
     * 解析下载地址，替换转化监测中的点击 ID
     */
    private void downApk(NativeFeedsData feedsData) {
        // Runs from initRS only when is_gdt is set, and resolves the app download URL. On ret 0,
        // the returned click id replaces __CLICK_ID__ in every conversion URL, and the returned
        // link becomes both ldp and the download URL. A null bean, a non-zero ret or a failure
        // leaves feedsData unchanged.
        HttpUtil.ldp(feedsData.getNativead().getAppDownloadurl(), LdpBean.class, new HttpCallBack<LdpBean>() {
            @Override
            public void onSuccess(LdpBean bean) {
                if (bean != null) {
                    if (bean.getRet() == 0) {
                        clickid = bean.getData().getClickid();
                        if (feedsData.getConv_tracking() != null) {
                            for (int i = 0; i < feedsData.getConv_tracking().size(); i++) {
                                // e.g. a conversion URL ending in cid=__CLICK_ID__ with click id
                                // abc becomes cid=abc; URLs without the placeholder are set back
                                // unchanged.
                                String url = feedsData.getConv_tracking().get(i).getUrl().replace("__CLICK_ID__", clickid);
                                feedsData.getConv_tracking().get(i).setUrl(url);
                            }
                        }
                        // Both fields get the same link, so onClick uses it whether it reads ldp
                        // or falls back to the download URL.
                        feedsData.getNativead().setLdp(bean.getData().getDstlink());
                        feedsData.getNativead().setAppDownloadurl(bean.getData().getDstlink());
                    } else {
                        Log.i("", "ret :" + bean.getRet());
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                Log.i("LDPonFail: ", "errorCode:" + errorCode + "errorMessage:" + errorMessage);
            }
        });
    }


    /**
     * 回收
     */
    public void onDestory() {
        // Only drops the container reference. The ad layout already added to the container stays
        // there, and baseData and monitorEvent are kept.
        if (adContainer != null)
            adContainer = null;
    }


}
