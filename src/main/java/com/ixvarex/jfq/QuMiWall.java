/*
 * Holds the point-wall SDK setup in static state. init reads an id and key from the app's manifest
 * meta-data, and get hands out one cached WallSDKInterface only after init has set id.
 */
package com.ixvarex.jfq;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

public class QuMiWall {

    protected static Context applicationContext;
    protected static String id=null,key=null;

    protected static WallSDKInterface wallSdk;

    /**
     * Returns null with a log until id is non-null; an empty id still passes this check.
     */
    public static WallSDKInterface get() {
        if(id==null){
            Log.e("QuMiSDK","未调用init方法");
            return null;
        }
        if(wallSdk==null)
            wallSdk=new xyz();
        return wallSdk;
    }

    public static void init(Context context) {

        applicationContext = context.getApplicationContext();

        try {
            // A missing package or an absent meta-data bundle throws here and is caught, leaving
            // id and key as they were.
            ApplicationInfo info = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(),PackageManager.GET_META_DATA);
            id = info.metaData.getString("com.ixvarex.wallapi.API_ID");
            key = info.metaData.getString("com.ixvarex.wallapi.API_KEY");


        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        if(TextUtils.isEmpty(id)){
            Log.e("QuMiSDK","id 为空");
                return;
        }
        if(TextUtils.isEmpty(key)){
            Log.e("QuMiSDK","key 为空");
            return;
        }



    }

}
