/*
 * Returns the ad SDK's manager object and configures it once per process. getInstance fetches the
 * manager from the SDK factory on every call. The first call runs doInit inside a class lock,
 * guarded by the sInit flag, which is checked both before and inside the lock.
 */
package com.garlatia.toutiao.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.globle.ConstantAd;
import com.garlatia.toutiao.manager.ttad.AppDownloadStatusListener;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

  /**
   * Set only after doInit returns, so if doInit throws, the next getInstance call tries the setup
   * again.
   */
  private static boolean sInit;
  public static TTAdManager getInstance(){
    TTAdManager mAdManager = TTAdManagerFactory.getInstance(MyApplication.instance);
    if (!sInit) {
      synchronized (TTAdManagerHolder.class){
        if (!sInit) {
          doInit(mAdManager,MyApplication.instance);
          sInit = true;
        }
      }
    }
    return mAdManager;
  }

  //广告sdk的初始化操作
  private static void doInit(TTAdManager mAdManager, Context context) {
    // The SDK receives the app name from string resources together with the app id from
    // ConstantAd, and the global download listener is built with the application context passed
    // in.
    String AppName = context.getResources().getString(R.string.app_name);
    mAdManager.setAppId(ConstantAd.TTAdPlace.AppId)
            .setName(AppName)
            .setTitleBarTheme(1)//可设置弹窗状态栏主题
            .setAllowShowNotifiFromSDK(true)//是否允许sdk展示通知栏提示
            .setAllowLandingPageShowWhenScreenLock(true)//是否允许锁屏展示网页
            .openDebugMode()
            .setGlobalAppDownloadListener(new AppDownloadStatusListener(context))//此listener为全局监听
            .setDirectDownloadNetworkType(4, 3)//允许直接下载的网络状态集合
    ;
  }
}
