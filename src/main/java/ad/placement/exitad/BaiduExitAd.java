/*
 * Shows an exit ad along one of two paths chosen by placement type: a native feed response drawn
 * into the shared ExitAdView dialog, or an interstitial placed in its own non-cancelable Dialog.
 * Both paths report a Request event, call onSucceed or onFailed with the index they were given,
 * and display only when isValid accepts that index. Impressions are reported when the dialog is
 * shown and clicks from the click handlers. The OnExitListener learns when a dialog is shown or
 * dismissed and when the user quits.
 */
package ad.placement.exitad;

import ad.AdEnvironment;
import ad.common.AdManager;
import ad.common.AdParams;
import ad.utils.AdUtils;
import ad.utils.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdSize;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.ralvotix.qmkb.R;

import java.util.List;

/**
 * 百度退出插页广告和信息流广告
 */

public class BaiduExitAd extends BaseExitAd {

    private static final String TAG = "BaiduExitAd";

    /**
     * Holds the interstitial dialog only while it is open; the dismiss listener sets it back to
     * null, so dismissDialog does nothing once it has closed.
     */
    private Dialog mDialog;
    private ExitAdView mExitAdView;

    public BaiduExitAd(AdParams adParams, Activity activity, OnExitListener listener) {
        super(adParams, activity, listener
                , AdManager.Provider.BAIDU);
        // The feed path reuses this view, which builds a new dialog on each initView.
        mExitAdView = new ExitAdView(activity, listener);
    }

    @Override
    public void requestAd(int index) {
        // Placement type 3 selects the native feed path; every other value goes to the
        // interstitial.
        if(getAdParams().getPlacementType()==3){//信息流广告
            initBaiduFeedAd(mActivity, index, getAdParams().getPlacementId(), getAdParams().getUnitId(), getAdParams().getAdId());
        } else {//插页广告
            initBaiDuAd(mActivity, index, getAdParams().getPlacementId(), getAdParams().getUnitId(), getAdParams().getAdId());
        }
    }

    private void initBaiduFeedAd(final Activity activity, final int index, String placeId, final int unitId, final int adId) {

        AdManager.get().reportAdEventExplicit(AdManager.StatType.Request, adId, unitId);
        // The loader gets the application context from AdEnvironment, while the dialog that shows
        // the result uses the activity.
        BaiduNative baiduNative = new BaiduNative(AdEnvironment.getInstance().getContext(), placeId, new BaiduNative.BaiduNativeNetworkListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // Only the display is gated by isValid; the success report is sent either way.
                onSucceed(index);

                if (isValid(index)){

                    showBaiduFeedDialog(list, activity,unitId, adId);
                    AdManager.get().reportAdEventExplicit(AdManager.StatType.Impression, adId, unitId);
                }

            }

            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {
                Log.i(TAG, "BaiduAd onNativeAdFail! nativeErrorCode = " + nativeErrorCode);
                onFailed(index);
            }
        });

        RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(
                2
        ).build();
        // makeRequest starts the load; results arrive in the network listener above.
        baiduNative.makeRequest(requestParameters);
    }


    public void initBaiDuAd(final Activity activity, final int index, String placeId, final int unitId, final int adId) {


        // Width and height are both 294 dp, so the ad area is square, and the same pixel sizes
        // serve for loading and for the dialog content.
        final int bWidth = Utils.dip2px(mActivity, 294);
        final int bHeight = Utils.dip2px(mActivity, 294);
        // 使用RelativeLayout作为根View
        final RelativeLayout preinsertAdBaiDu = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_preinsert_ad_baidu, null);

        View closeButton = preinsertAdBaiDu.findViewById(R.id.ad_close_btn);
        closeButton.setOnClickListener(view1 -> dismissDialog());

        final Button btnLeft = preinsertAdBaiDu.findViewById(R.id.btn_left);
        // Quitting dismisses the dialog first, which fires onDismiss through the dismiss listener,
        // and then asks the listener to exit.
        btnLeft.setOnClickListener(view1 -> {
            dismissDialog();
            if (mListener != null) {
                mListener.onExit();
            }
        });
        btnLeft.setText(R.string.quit);

        // 创建悬浮插屏广告条的对象
        final InterstitialAd interAd = new InterstitialAd(mActivity, AdSize.InterstitialForVideoPausePlay, placeId);
        interAd.setListener(new InterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.i(TAG, "baidu insert onAdReady!");
                onSucceed(index);
                if (isValid(index)) {
                    showBaiduDialog(interAd, activity, preinsertAdBaiDu, bWidth, bHeight);
                    AdManager.get().reportAdEventExplicit(AdManager.StatType.Impression, adId, unitId);
                }

            }

            @Override
            public void onAdPresent() {
                Log.i(TAG, "baidu insert onAdPresent!");
            }

            @Override
            public void onAdClick(InterstitialAd interstitialAd) {
                Log.i(TAG, "baidu insert onAdClick!");
                // A click closes the dialog before the Click event is reported.
                dismissDialog();
                AdManager.get().reportAdEventExplicit(AdManager.StatType.Click, adId, unitId);
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "baidu insert onAdDismissed!");
                dismissDialog();
            }

            @Override
            public void onAdFailed(String arg0) {
                // A failure before onAdReady leaves the dialog unbuilt, so only onFailed runs.
                onFailed(index);
                Log.i(TAG, "baidu insert onAdFailed! msg = " + arg0);
            }
        });

        // The listener is already set when the Request event is reported and the load starts, so
        // every callback reaches it.
        AdManager.get().reportAdEventExplicit(AdManager.StatType.Request, adId, unitId);
        // 加载广告条对象的广告，对应的广告会回调到InterstitialAdListener类
        interAd.loadAdForVideoApp(bWidth, bHeight);

    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void showBaiduFeedDialog(List<NativeResponse> list, final Activity activity, int unitId, int adId){

        // initView closes any dialog from an earlier call and creates fresh views; the handlers
        // below replace the defaults it installed.
        mExitAdView.initView();

        // Only the response at position 0 of the list is used.
        NativeResponse response = AdUtils.getBaiduNativeResponse(list, 0);
        mExitAdView.mImage.loadImage(response.getImageUrl());
        // The native impression is recorded against the image view that displays the response.
        response.recordImpression(mExitAdView.mImage);
        mExitAdView.mImage.setOnClickListener(v -> {
            mExitAdView.dismissDialog();
            // The dialog is closed before the click goes to the response, and the Click event is
            // reported after it.
            response.handleClick(v);
            AdManager.get().reportAdEventExplicit(AdManager.StatType.Click, adId, unitId);
        });

        mExitAdView.mLogo.setVisibility(View.VISIBLE);
        mExitAdView.mLogo.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.baidu_logo));

        // 右侧按钮点击
        mExitAdView.mRightButton.setOnClickListener(view1 -> {
            // The right button hands its click to the same response after closing the dialog.
            mExitAdView.dismissDialog();
            response.handleClick(view1);
        });
        mExitAdView.show();

    }

    private void showBaiduDialog(final InterstitialAd interAd, final Activity activity
            , RelativeLayout preinsertAdBaiDu, final int bWidth, final int bHeight) {
        mDialog = new Dialog(activity, R.style.dialog);
        // Back and outside touches cannot close this dialog; only the close button, the quit
        // button, an ad click or an ad dismissal do.
        mDialog.setCancelable(false);

        mDialog.setOnDismissListener(dialogInterface -> {
            if (mListener != null) {
                mListener.onDismiss();
            }
            // Clearing the field lets dismissDialog skip a dialog that is already gone.
            mDialog = null;
        });

        RelativeLayout.LayoutParams contentParams = new RelativeLayout
                .LayoutParams(bWidth, bHeight);
        // The content is sized to the square 294 dp area and centered in the dialog.
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mDialog.setContentView(preinsertAdBaiDu, contentParams);

        RelativeLayout adViewContainer = preinsertAdBaiDu.findViewById(R.id.ad_content_view);
        // 将广告添加到广告条容器
        interAd.showAdInParentForVideoApp(activity, adViewContainer);
        mDialog.show();
        if (mListener != null) {
            // The listener gets the dialog so its owner can dismiss it from outside.
            mListener.onShowDialog(mDialog);
        }
    }

}
