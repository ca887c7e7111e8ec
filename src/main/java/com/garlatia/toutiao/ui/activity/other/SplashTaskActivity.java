/*
 * Shows a fullscreen splash advertisement once runtime permissions are granted, then finishes.
 * initView records the entry time and builds the SplashView in the bound container. It registers a
 * factory for a TMShTmView aimed at MainActivity and requests four permissions. If they are
 * granted, the ad loads with goToMainActivity as its completion callback; otherwise the settings
 * screen opens and the activity closes. The lifecycle overrides dereference mSplashView unchecked,
 * so they rely on initView having assigned it.
 */
package com.garlatia.toutiao.ui.activity.other;

import ad.placement.splash.SplashView;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.db.ta.sdk.TMShTmView;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SplashTaskActivity extends BaseActivity {

    private static String TAG ="SplashActivity";
    @BindView(R.id.rl_ad_container)
    RelativeLayout mAdContainer;
    private SplashView mSplashView;
    /**
     * Wall-clock milliseconds taken in initView; goToMainActivity measures the stay against it.
     */
    long entryTime;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        entryTime = System.currentTimeMillis();
        mSplashView = new SplashView(this, mAdContainer);
        initTuia(mSplashView);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String permissions[] = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA};
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when every requested permission is granted.
        rxPermissions.request(permissions)
                .subscribe(granted -> {//允许或拒绝
                    if (granted) {
                        showAds();
                    } else {
                        toast("应用缺少必要的权限！请点击'权限'，打开所需要的权限。");
                        // On denial the user is sent to this app's details page in system
                        // settings, and the splash finishes instead of waiting.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                        finish();
                    }
                }, throwable -> {
                    // Errors are only logged, so the activity stays open with no ad loaded and
                    // nothing to finish it.
                    throwable.printStackTrace();
                    System.out.println("出异常了");
                });
    }

    private void initTuia(SplashView mSplashView) {
        if(mSplashView == null) return;
        mSplashView.setGetTuiaInterface(()->{
            // Each call builds a fresh view that opens MainActivity from this activity.
            TMShTmView liveView = new TMShTmView(this);
            liveView.setTargetClass(this, MainActivity.class);
            return liveView;
        });
    }

    /**
     * 展示广告
     */
    private void showAds() {
        // goToMainActivity is passed as the callback run when the ad flow ends.
        mSplashView.loadAd(false, this::goToMainActivity);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the key, so these keys cannot close the splash.
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }


    private void goToMainActivity() {
        // 停留超过3秒时返回结果码1002
        if(System.currentTimeMillis() - entryTime > 3000) {
            // For example, leaving after 3500 ms sets result 1002, while leaving after 2000 ms
            // sets nothing and the caller gets the default RESULT_CANCELED.
            setResult(1002, new Intent());
        }
        finish();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_splash2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSplashView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSplashView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSplashView.onDestroy();
    }
}
