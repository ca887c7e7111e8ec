/*
 * Runs WeChat login through ShareSDK and then signs in to the app's own backend. auth clears any
 * still-valid authorization, attaches a listener and starts authorization. On completion the
 * listener copies openid and token from the platform store into the shared open_id and token
 * fields on the UI thread, then calls weChatLogin, which sends those two fields through TaskLogin.
 * A non-null User is saved in the application, its token and id are stored, gRPC is reinitialized
 * and success is reported; errors, cancellation and a null user all report failure to the
 * listener.
 */
package com.garlatia.toutiao.presenter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.grpc.CallBack;
import com.garlatia.toutiao.grpc.api.TaskLogin;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.calrivex.sdk.rpc.User;

import java.util.HashMap;

/**
 * Description :
 */
@SuppressWarnings("ALL")
public class LoginPresenter extends BasePresenter {
    public LoginPresenter(BaseActivity baseActivity,OnLoginListener loginListener) {
        super(baseActivity);
        mOnLoginListener = loginListener;
    }

    private final OnLoginListener mOnLoginListener;

    public void login(){
        auth(Wechat.NAME);
    }

    /**
     * 授权并获取用户信息
     */
    void auth(String platformName){
        if(mOnLoginListener != null){
            mOnLoginListener.onLoginStart();
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        // Removing a valid account forces a fresh authorization each time rather than reusing the
        // stored one.
        if (platform.isAuthValid()){ //状态检测
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(new MyPlatformActionListener(platformName));
        platform.SSOSetting(false);  //是否使用SSO验证（也就是通过客户端验证）
        platform.authorize();
        platform.showUser(null);
    }


    String open_id = "";
    String token ="";
    class MyPlatformActionListener implements  PlatformActionListener{

        String mName;
        public MyPlatformActionListener(String name) {
            mName = name;
        }


        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            final PlatformDb db = platform.getDb();
            // The platform store is captured here, but the fields and the login call are handled
            // on the UI thread.
            runOnUiThread(() ->{
                open_id =  db.get("openid");
                token =  db.getToken();
                HashMap<String, String> weChatinfo = new HashMap<>();

                weChatinfo.put("city","");
                weChatinfo.put("country","");
                weChatinfo.put("province","");
                weChatinfo.put("headimgurl",db.get("icon"));
                weChatinfo.put("nickname",db.get("nickname"));
                weChatinfo.put("openid",db.get("openid"));
                // A gender of "0" is sent as "2"; any other value, for example "1", is sent as
                // "1".
                weChatinfo.put("sex",db.get("gender").equals("0") ? "2" : "1");
                weChatinfo.put("unionid",db.get("unionid"));
                weChatLogin(weChatinfo);
            });
        }
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            toast(throwable.getMessage());
            throwable.printStackTrace();
            if(mOnLoginListener != null){
                mOnLoginListener.onLoginFaild();
            }
        }
        @Override
        public void onCancel(Platform platform, int i) {
            if(mOnLoginListener != null){
                mOnLoginListener.onLoginFaild();
            }
        }

    }

    public void weChatLogin(HashMap<String,String> info){
        // Sends the open_id and token fields, so they must be set before this runs, as the
        // listener does.
        new TaskLogin().login(
                open_id,
                token,
                new CallBack<User>(){
                    @Override
                    public void response(User user) {
                        // A null User reports failure and leaves the application's user untouched.
                        if(user == null){
                            if(mOnLoginListener != null){
                                mOnLoginListener.onLoginFaild();
                            }
                            return;
                        }
                        ((MyApplication)mBaseActivity.getApplication()).setUser(user);
                        // The user id is converted to a string before being stored with the token.
                        getMyApplication().updateTokenAndUid(user.getToken(),user.getId()+"");
                        getUserInfo();
                        // Success is reported only after the user, token and gRPC setup have been
                        // updated.
                        MyApplication.Companion.getInstance().initGrpc();
                        if(mOnLoginListener != null){
                            mOnLoginListener.onLoginSuccess();
                        }
                    }
                }
        );
    }

    private void getUserInfo() {
    }


    public interface OnLoginListener{
        public void onLoginSuccess();
        public void onLoginFaild();
        public void onLoginStart();
    }
}
