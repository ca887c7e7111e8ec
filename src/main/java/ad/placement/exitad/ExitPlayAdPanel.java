/*
 * Handles the player screen's back press the same way the app panel does: when the player/exit
 * slot should show an ad, the press is consumed and ad events built from the child ad bean are
 * loaded through AdRequest within a timeout. A missing config or a failed request ends the screen
 * through exitPlay. The dialog callbacks leave through exitPlay, reset the busy flag or record the
 * shown dialog. It uses the "player" page, getChildAdBean as its config source and exitPlay as its
 * exit path.
 */
package ad.placement.exitad;

import ad.common.AdEvent;
import ad.common.AdManager;
import ad.common.AdParams;
import ad.common.AdRequest;
import ad.protocol.AdBeanX;
import ad.utils.ShareUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import java.util.ArrayList;

public class ExitPlayAdPanel implements BaseExitAd.OnExitListener {

    private static final String TAG = "ExitAppAdPanel";

    private AdRequest mAdRequest = new AdRequest();

    private final Context mContext;
    private Activity mActivity;

    /**
     * Set on the first back press and cleared only by onDismiss; while set, back presses are
     * consumed without starting another request.
     */
    private boolean mIsShowingAd = false;

    private Dialog mDialog;

    public static final long TIME_AD_TIMEOUT = 3000L; //ms 单位：毫秒

    public ExitPlayAdPanel(Activity activity) {
        mActivity = activity;
        mContext = activity;

    }


    /**
     * Returning true means the ad flow took the press; false lets the caller leave normally.
     */
    public boolean onBackPressed() {

        if (AdManager.get().shouldShowAd("player", "exit")) {

            if (!mIsShowingAd) {
                mIsShowingAd = true;
                requestAd();
            }
            return true;
        } else {
            return false;
        }
    }

    private void requestAd() {
        // The config comes from getChildAdBean, while shouldShowAd above checks the same page and
        // type.
        AdBeanX.ConfigsBean.AdBean playExitAd = AdManager.get().getChildAdBean("player", "exit");

        // With no config any open dialog is closed and the screen exits at once.
        if (playExitAd == null) {
            dismissDialog();
            exitPlay();
        } else {

            mAdRequest.setAdEvents(fillExitPlayInsertAdEvents(playExitAd));
            mAdRequest.setOnFailedListener(() -> {
                Log.i(TAG, "PlayActivity setOnFailedListener onFailed()!");

                dismissDialog();
                exitPlay();
            });

            // The 3000 ms constant is passed as the request timeout.
            mAdRequest.setTimeOut(TIME_AD_TIMEOUT); //设置请求超时
            mAdRequest.requestFirstAd();
        }
    }


    //设置退出插页广告
    private ArrayList<AdEvent> fillExitPlayInsertAdEvents(AdBeanX.ConfigsBean.AdBean adBean) {

        ArrayList<AdEvent> exitInsertEvent = new ArrayList<>();

        for (AdBeanX.ConfigsBean.AdBean.UnitsBean unit : adBean.getUnits()) {

            if(unit == null){
                continue;
            }

            if (unit.getType() == AdManager.UNITY_TYPE_CUSTOM) { //自定义广告类型
                CustomAdParams customAdParams = (CustomAdParams) new CustomAdParams()
                        .setUnitsBean(unit)
                        .setAdId(adBean.getId())
                        .setPage("player")
                        .setType("exit");
                // Custom units are kept only for picture content and only when the time from
                // getAlipacketUsedTime is not today; the continue keeps every custom unit out of
                // the provider switch.
                if (unit.getCustomBean() != null && unit.getCustomBean().getContent_type() == AdManager.CUSTOM_TYPE_PIC) {
                    if (!DateUtils.isToday(ShareUtils.getAlipacketUsedTime(mActivity))) {
                        exitInsertEvent.add(new CustomExitAd(customAdParams, mActivity, this));
                    }
                }
                continue;
            }

            AdParams adParams = new AdParams()
                    .setUnitsBean(unit)
                    .setAdId(adBean.getId())
                    .setPage("player")
                    .setType("exit");

            // Providers other than the three cases add nothing, so the event list can be empty.
            switch (AdManager.get().getProvider(unit.getProvider_id())) {
                case AdManager.Provider.BAIDU: {//百度
                    exitInsertEvent.add(new BaiduExitAd(adParams, mActivity, this));
                }
                break;
                case AdManager.Provider.GDT: {//广点通
                    exitInsertEvent.add(new GDTExitAd(adParams, mActivity, this));
                }
                break;
                case AdManager.Provider.SSP: {//平台
                    exitInsertEvent.add(new PlatformExitAd(adParams, mActivity, this));
                }
                break;
            }

        }


        return exitInsertEvent;
    }


    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


    /**
     * Missing config, request failure and the quit button all end the screen here.
     */
    private void exitPlay() {

        mActivity.finish();
    }


    public void onDestroy() {

    }

    @Override
    public void onExit() {
        exitPlay();
    }

    @Override
    public void onDismiss() {
        // Reset here so the next back press can request a new ad.
        mIsShowingAd = false;
    }

    @Override
    public void onShowDialog(Dialog dialog) {
        // Kept so dismissDialog can close it before exitPlay runs.
        mDialog = dialog;
    }

}
