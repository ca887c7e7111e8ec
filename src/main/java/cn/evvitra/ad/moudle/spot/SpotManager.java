/*
 * Shows and refreshes an interstitial ad in a caller-supplied container through one shared
 * instance. showSpot checks the ad id and container, then getADData places a fresh SpotView in the
 * container and requests ad data. The data is filled in when the status is 0 or 101, after
 * landing-page resolution in downApk when the data is flagged is_gdt. refreshSpot repeats the
 * request with an animation type for the new ad view, and during a refresh only status 102 is
 * reported as an error. onResume and onPause forward to the current view, and onDestroy releases
 * the view, container, context and listener.
 */
package cn.evvitra.ad.moudle.spot;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import cn.evvitra.ad.core.ADManager;
import cn.evvitra.ad.data.network.model.BaseData;
import cn.evvitra.ad.data.network.model.LdpBean;
import cn.evvitra.ad.data.network.util.HttpCallBack;
import cn.evvitra.ad.data.network.util.HttpUtil;
import cn.evvitra.ad.utils.AnimationUtil;
import cn.evvitra.ad.utils.DensityUtil;
import cn.evvitra.ad.utils.RequestListenerUtil;

public class SpotManager {
    private static final String TAG = SpotManager.class.getSimpleName();
    /**
     * Holds the click id from the last successful landing-page response.
     */
    private String clickid;
    private static SpotManager instance;
    private int adScalingModel;
    private ViewGroup spotViewContainer;
    private ViewGroup.LayoutParams spotViewLayoutParams;
    private SpotView spotView;
    private int imgErrorId;
    private SpotViewListener spotListener;
    private String adId;
    /**
     * Kept from showSpot because getADData, refreshes and downApk use it to build views and
     * convert sizes.
     */
    private Context mContext;
    /**
     * Set by refreshSpot and kept afterwards; animation is applied only on refresh requests,
     * whichever type was stored last.
     */
    private AnimationUtil.AnimationType type;

    /**
     * Synchronized lazy singleton; a missing app info is only logged.
     */
    public static synchronized SpotManager getInstance() {
        if (ADManager.getAppInfo() == null) Log.e(TAG, "SDK未初始化");
        if (instance == null) {
            instance = new SpotManager();
        }
        return instance;
    }

    public void setSpotViewContainer(ViewGroup spotViewContainer) {
        setSpotViewContainer(spotViewContainer, null);
    }

    public void setSpotViewContainer(ViewGroup spotViewContainer, ViewGroup.LayoutParams layoutParams) {
        this.spotViewContainer = spotViewContainer;
        this.spotViewLayoutParams = layoutParams;
    }

    /**
     * 设置插屏广告图的缩放类型
     */
    public void setAdScalingModel(int adScalingModel) {
        this.adScalingModel = adScalingModel;
    }

    /**
     * 请求广告图像出错显示的loag
     */
    private void setImgErrorId(int imgErrorId) {
        this.imgErrorId = imgErrorId;
    }

    /**
     * The context, id and listener are stored before validation, even when a check then fails. An
     * empty id gives code 10 and a missing container gives code 11.
     */
    public void showSpot(Context context, String adId, SpotViewListener listener) {
        this.mContext = context;
        this.adId = adId;
        this.spotListener = listener;
        if (TextUtils.isEmpty(adId)) {
            if (listener != null)
                listener.onShowFailed(adId, 10, "广告位ID无效");
            return;
        }
        if (spotViewContainer == null) {
            if (listener != null)
                listener.onShowFailed(adId, 11, "广告未添加布局容器");
            return;
        }
        getADData(false);
    }

    private void getADData(final boolean refresh) {
        // A new SpotView is created and added to the container before the request starts, on every
        // call including refreshes; the previous one is destroyed and removed first.
        if (spotView != null) {
            spotView.onDestroy();
            spotViewContainer.removeView(spotView);
        }
        spotView = null;
        spotView = new SpotView(mContext);
        spotView.setSpotListener(spotListener);
        spotView.setLayoutContainer(spotViewContainer);
        spotView.setAdScalingType(adScalingModel);
        spotView.setImageErrorId(imgErrorId);
        if (spotViewLayoutParams != null) {
            spotViewContainer.addView(spotView, spotViewLayoutParams);
        } else {
            spotViewContainer.addView(spotView);
        }
        // Requests ad type 1, while the view is already in the container, so the view stays empty
        // until data arrives or the request fails.
        HttpUtil.getAdData(mContext, adId, 1, BaseData.class, new HttpCallBack<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                // onDestroy ran while the request was pending: the view is gone.
                if (spotViewContainer == null) return;
                // Status 0 and 101 both count as success.
                if (data != null && (data.getStatus() == 0 || data.getStatus() == 101)) {
                    if (data.isIs_gdt()) {
                        downApk(data, refresh);
                    } else {
                        if (spotListener != null)
                            spotListener.onRequestSuccess(adId, data.getW(), data.getH(), DensityUtil.dip2px(mContext, 30.0F));
                        // The listener hears of success, along with 30 converted through
                        // DensityUtil.dip2px, before the view receives the data.
                        spotView.setAdData(data);
                        // The animation needs the view to have produced an ad view from the data
                        // set just above, so it runs only after setAdData.
                        if (refresh && type != null && spotView.getAdView() != null)
                            AnimationUtil.setAnimationType(spotView.getAdView(), type);
                    }
                } else {
                    // Status 102 is reported even during a refresh, as code 102 with the message
                    // "102".
                    if (data != null && data.getStatus() == 102) {
                        int status = data != null ? data.getStatus() : 102;
                        String msg = data != null ? "" + data.getStatus() : "暂无广告";
                        RequestListenerUtil.setRequestListenerError(adId, status, "" + msg, spotListener);
                    } else {
                        // Other failures are silent on refresh. On first show, a null body reports
                        // code 2 and a status such as 5 reports code 5 with the message "5".
                        if (!refresh) {
                            int status = data != null ? data.getStatus() : 2;
                            String msg = data != null ? "" + data.getStatus() : "资源未加载";
                            RequestListenerUtil.setRequestListenerError(adId, status, "" + msg, spotListener);
                        }
                    }
                }

            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                // Transport failures are reported only on the first show; a failed refresh leaves
                // the empty new view in place.
                if (!refresh)
                    RequestListenerUtil.setRequestListenerError(adId, errorCode, errorMessage, spotListener);
            }
        });
    }

    /**
     * Reuses the context, id, container and listener from the last showSpot without checking them
     * again.
     */
    public void refreshSpot(AnimationUtil.AnimationType animationType) {
        this.type = animationType;
        getADData(true);
    }

    /**
     * Same landing-page handling as the splash flow: on ret 0, click ids are substituted and ldp
     * is replaced. A null result or a failed request leaves the new SpotView without data and is
     * reported like a failed ad request (not during a refresh).
     */
    private void downApk(final BaseData<Object> data, final boolean refresh) {
        // Asks the data's ldp URL for the click id and destination link.
        HttpUtil.ldp(data.getLdp(), LdpBean.class, new HttpCallBack<LdpBean>() {
            @Override
            public void onSuccess(LdpBean result) {
                if (spotViewContainer == null) return;
                if (result != null) {
                    if (result.getRet() == 0) {
                        clickid = result.getData().getClickid();
                        for (int i = 0; i < data.getConv_tracking().size(); i++) {
                            String url = data.getConv_tracking().get(i).getUrl();
                            String replace = url.replace("__CLICK_ID__", clickid);
                            data.getConv_tracking().get(i).setUrl(replace);
                        }
                        data.setLdp(result.getData().getDstlink());
                    } else Log.i("", "ret :" + result.getRet());
                    // Uses the same order as the direct path: listener first, then setAdData, then
                    // the optional refresh animation.
                    if (spotListener != null)
                        spotListener.onRequestSuccess(adId, data.getW(), data.getH(), DensityUtil.dip2px(mContext, 30.0F));
                    spotView.setAdData(data);
                    if (refresh && type != null && spotView.getAdView() != null)
                        AnimationUtil.setAnimationType(spotView.getAdView(), type);
                } else if (!refresh) {
                    // A null result on first show is reported with the fixed code 2.
                    RequestListenerUtil.setRequestListenerError(adId, 2, "资源未加载", spotListener);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                // Logged in every case; it is reported to the listener only when not refreshing.
                Log.i("LDPonFail: ", "errorCode:" + errorCode + "errorMessage:" + errorMessage);
                if (!refresh)
                    RequestListenerUtil.setRequestListenerError(adId, errorCode, errorMessage, spotListener);
            }
        });
    }


    /**
     * Does nothing before the first showSpot or after onDestroy.
     */
    public void onResume() {
        if (spotView != null) spotView.onResume();
    }

    public void onPause() {
        if (spotView != null) spotView.onPause();
    }

    /**
     * 销毁SpotView
     */
    public void onDestroy() {
        // Clears the container as well, so showSpot reports code 11 until setSpotViewContainer is
        // called again, and lets go of the context and listener of the last showSpot.
        if (spotView != null) {
            spotView.onDestroy();
            spotView = null;
        }
        if (spotViewContainer != null) {
            spotViewContainer = null;
        }
        mContext = null;
        spotListener = null;
    }

}
