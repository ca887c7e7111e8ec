/*
 * Shows a splash ad through one shared instance that the caller first configures with a target
 * activity class, a container, optional layout params and display options. showSplash checks the
 * ad id, container and target class, then requests ad data. Status 0 or 101 builds a SplashView
 * and adds it to the container, resolving the landing page through downApk first when the data is
 * flagged is_gdt. Other outcomes are reported through RequestListenerUtil and, when autoJump is
 * on, the target activity is started and the calling context is finished. onResume, onPause and
 * onDestroy forward to the current view, and onDestroy also drops the container so that pending
 * callbacks stop early.
 */
package cn.evvitra.ad.moudle.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import cn.evvitra.ad.core.ADManager;
import cn.evvitra.ad.data.network.model.BaseData;
import cn.evvitra.ad.data.network.model.LdpBean;
import cn.evvitra.ad.data.network.util.HttpCallBack;
import cn.evvitra.ad.data.network.util.HttpUtil;
import cn.evvitra.ad.utils.RequestListenerUtil;

public class SplashManager {
    private static final String TAG = SplashManager.class.getSimpleName();
    /**
     * Set from the landing-page response in downApk and substituted into the tracking URLs.
     */
    private String clickid;
    /**
     * Created lazily by getInstance and kept for the life of the process, so all settings carry
     * over between showSplash calls.
     */
    private static SplashManager splashManager;
    private Class<?> targetClass;
    private int adScalingModel;
    private ViewGroup splashViewContainer;
    private ViewGroup.LayoutParams splashViewLayoutParams;
    private SplashView splashView;
    private int imgErrorId;
    /**
     * Defaults to true, so the target activity is opened on any failure unless the caller turns
     * this off.
     */
    private boolean autoJump = true;
    /**
     * Read and flipped by next: the first call only sets it, and a later call performs the jump.
     */
    public boolean canJump = false;
    private SplashViewListener splashListener;
    private String adId;
    public boolean isGDT = false;

    /**
     * Synchronized so that concurrent first calls create a single instance. A missing app info is
     * only logged, and the instance is still returned.
     */
    public static synchronized SplashManager getInstance() {
        if (ADManager.getAppInfo() == null) Log.e(TAG, "SDK未初始化");
        if (splashManager == null) {
            splashManager = new SplashManager();
        }
        return splashManager;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public void setAutoJumpToTargetWhenShowFailed(boolean autoJump) {
        this.autoJump = autoJump;
    }

    public void setSplashViewContainer(ViewGroup splashViewContainer) {
        setSplashViewContainer(splashViewContainer, null);
    }

    public void setSplashViewContainer(ViewGroup splashViewContainer, ViewGroup.LayoutParams layoutParams) {
        this.splashViewContainer = splashViewContainer;
        this.splashViewLayoutParams = layoutParams;
    }

    /**
     * 请求广告图像出错显示的loag
     */
    private void setImageErrorId(int imgErrorId) {
        this.imgErrorId = imgErrorId;
    }

    /**
     * 设置开屏广告图的缩放类型
     */
    public void setAdScalingModel(int adScalingModel) {
        this.adScalingModel = adScalingModel;
    }

    /**
     * 展示开屏广告
     */
    public void showSplash(final Context context, final String adId, final SplashViewListener listener) {
        // Stored before validation because downApk's callbacks read adId and splashListener from
        // the fields rather than from parameters.
        this.adId = adId;
        this.splashListener = listener;
        // The checks run in order and stop at the first failure: an empty id gives code 10, a
        // missing container 11 and a missing target class 12.
        if (TextUtils.isEmpty(adId)) {
            if (listener != null)
                listener.onShowFailed(adId, 10, "广告位ID无效");
            return;
        }
        if (splashViewContainer == null) {
            if (listener != null)
                listener.onShowFailed(adId, 11, "广告未添加布局容器");
            return;
        }
        if (targetClass == null) {
            if (listener != null)
                listener.onShowFailed(adId, 12, "广告未添加目标跳转页面类");
            return;
        }
        getSplashData(context, adId, listener);
    }

    private void getSplashData(final Context context, final String adId, final SplashViewListener listener) {
        // Cleared so that onResume and onPause do nothing until the response builds a new view.
        splashView = null;
        // Requests ad type 2 (SpotManager passes 1) and parses the body as BaseData.
        HttpUtil.getAdData(context, adId, 2, BaseData.class, new HttpCallBack<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                // onDestroy ran while the request was pending: the host is gone, so nothing is added.
                if (splashViewContainer == null) return;
                if (data != null) {
                    // status：请求结果状态码，0 与 101 为请求正常，102 为无广告
                    switch (data.getStatus()) {
                        case 0:
                        case 101:
                            // Flagged data is not shown yet: downApk first fetches the
                            // landing-page result and then builds the view itself.
                            if (data.isIs_gdt()) {
                                downApk(data, context);
                            } else {
                                // The view receives every current manager setting and the data
                                // before it is attached to the container.
                                splashView = new SplashView(context);
                                splashView.setSplashListener(listener);
                                splashView.setTargetClass(targetClass);
                                splashView.setLayoutContainer(splashViewContainer);
                                splashView.setAutoJumpToTargetWhenShowFailed(autoJump);
                                splashView.setAdScalingType(adScalingModel);
                                splashView.setImageErrorId(imgErrorId);
                                splashView.setAdData(data);
                                // Explicit layout params are used when given; otherwise the
                                // container's default params apply.
                                if (splashViewLayoutParams != null) {
                                    splashViewContainer.addView(splashView, splashViewLayoutParams);
                                } else {
                                    splashViewContainer.addView(splashView);
                                }
                                if (listener != null) {
                                    // Success is reported only after the view is in the container,
                                    // passing the ad's width and height from the response.
                                    listener.onRequestSuccess(adId, data.getW(), data.getH());
                                }
                            }
                            break;
                        case 102:
                            // Here data is non-null, so status 102 is reported as code 102 with
                            // the message "102". No jump happens for this case, even with autoJump
                            // on.
                            int status = data != null ? data.getStatus() : 102;
                            String msg = data != null ? "" + data.getStatus() : "暂无广告";
                            RequestListenerUtil.setRequestListenerError(adId, status, "" + msg, listener);
                            break;
                        // Any other status, for example 5, opens the target when autoJump is on
                        // and reports code 5 with the message "5".
                        default:
                            if (autoJump) {
                                jumpTargetClass(context);
                            }
                            int errorCode = data != null ? data.getStatus() : 102;
                            String errorMsg = data != null ? "" + data.getStatus() : "暂无广告";
                            RequestListenerUtil.setRequestListenerError(adId, errorCode, "" + errorMsg, listener);
                            break;
                    }
                } else {
                    // A null body is treated as unloaded: code 2 with its fixed message.
                    if (autoJump) {
                        jumpTargetClass(context);
                    }
                    int status = data != null ? data.getStatus() : 2;
                    String msg = data != null ? "" + data.getStatus() : "资源未加载";
                    RequestListenerUtil.setRequestListenerError(adId, status, "" + msg, listener);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                // A transport failure jumps like a bad status and forwards the HTTP layer's code
                // and message unchanged.
                if (autoJump) {
                    jumpTargetClass(context);
                }
                RequestListenerUtil.setRequestListenerError(adId, errorCode, errorMessage, listener);
            }
        });
    }

    /**
     * On ret 0, puts the returned click id into every conversion-tracking URL and replaces ldp
     * with the returned destination link. A non-zero ret is only logged, and the view is still
     * built from the unchanged data. A null result adds no view and calls no listener; a failed
     * request is reported like a failed ad request.
     */
    private void downApk(final BaseData<Object> data, final Context context) {
        // Calls the data's ldp URL; the result feeds both the click id and the replacement landing
        // link.
        HttpUtil.ldp(data.getLdp(), LdpBean.class, new HttpCallBack<LdpBean>() {
            @Override
            public void onSuccess(LdpBean result) {
                // Same early return as the ad request, for a manager destroyed while this call was
                // pending.
                if (splashViewContainer == null) return;
                if (result != null) {
                    if (result.getRet() == 0) {
                        clickid = result.getData().getClickid();
                        for (int i = 0; i < data.getConv_tracking().size(); i++) {
                            String url = data.getConv_tracking().get(i).getUrl();
                            // String.replace swaps every occurrence of the literal placeholder,
                            // and the rewritten URL is written back into the same tracking entry.
                            String replace = url.replace("__CLICK_ID__", clickid);
                            data.getConv_tracking().get(i).setUrl(replace);
                        }
                        data.setLdp(result.getData().getDstlink());
                    } else Log.i("", "ret :" + result.getRet());
                    // Builds the view the same way as getSplashData, using the listener stored by
                    // showSplash.
                    splashView = new SplashView(context);
                    splashView.setSplashListener(splashListener);
                    splashView.setTargetClass(targetClass);
                    splashView.setLayoutContainer(splashViewContainer);
                    splashView.setAutoJumpToTargetWhenShowFailed(autoJump);
                    splashView.setAdScalingType(adScalingModel);
                    splashView.setImageErrorId(imgErrorId);
                    splashView.setAdData(data);
                    if (splashViewLayoutParams != null) {
                        splashViewContainer.addView(splashView, splashViewLayoutParams);
                    } else {
                        splashViewContainer.addView(splashView);
                    }
                    if (splashListener != null) {
                        splashListener.onRequestSuccess(adId, data.getW(), data.getH());
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                // The failure is logged, and the ad is then handled like a failed ad request, with
                // the same jump and report.
                Log.i("LDPonFail: ", "errorCode:" + errorCode + "errorMessage:" + errorMessage);
                if (autoJump) {
                    jumpTargetClass(context);
                }
                RequestListenerUtil.setRequestListenerError(adId, errorCode, errorMessage, splashListener);
            }
        });
    }

    /**
     * Needs two calls to navigate: the first only sets canJump, and the next starts targetClass
     * and finishes the context, which must be an Activity.
     */
    private void next(Context context) {
        if (canJump) {
            Intent intent = new Intent(context, targetClass);
            context.startActivity(intent);
            ((Activity) context).finish();
        } else {
            canJump = true;
        }
    }

    /**
     * Forwards only while a view exists, so calls before the response arrives or after onDestroy
     * are ignored.
     */
    public void onResume() {
        if (splashView != null) splashView.onResume();
    }

    public void onPause() {
        if (splashView != null) splashView.onPause();
    }

    /**
     * 销毁SplashView
     */
    public void onDestroy() {
        // After this, showSplash reports code 11 until setSplashViewContainer is called again.
        if (splashView != null) {
            splashView.onDestroy();
            splashView = null;
        }
        if (splashViewContainer != null) {
            splashViewContainer = null;
        }
    }

    /**
     * Starts targetClass with a bundle holding one int extra, then finishes the context cast to
     * Activity. Any exception, including a failed cast, is caught and logged.
     */
    private void jumpTargetClass(Context context) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("evvitra", 17);
            Intent intent = new Intent(context, targetClass);
            intent.putExtras(bundle);
            context.startActivity(intent);
            ((Activity) context).finish();
        } catch (Exception e) {
            Log.e("jumpTargetClass: ", e.getMessage());
        }
    }

    /**
     * Logs the throwable's cause and sends its toString as a one-element array to sdkErr with the
     * app id. This needs ADManager.getAppInfo to be non-null.
     */
    private void updateLog(Throwable throwable, Context context) {
        Log.e("updateLog: ", "" + throwable.getCause());
        String[] msg = new String[1];
        msg[0] = throwable.toString();
        HttpUtil.sdkErr(context, ADManager.getAppInfo().getAppid(), msg);
    }

}
