/*
 * Runs WeChat login. Tapping the login row authorizes through ShareSDK. The completion callback
 * reads the openid and token from the platform's local store and sends them to the login service.
 * When a user comes back, the session is stored, gRPC is set up again, and the remaining daily
 * search count is fetched and broadcast before the screen finishes with RESULT_OK. open_id and
 * token are shared fields: the callback writes them on the UI thread and sendReq reads them.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.event.EventMessagePoster;
import com.garlatia.toutiao.grpc.CallBack;
import com.garlatia.toutiao.grpc.api.TaskLogin;
import com.garlatia.toutiao.grpc.api.TaskTask;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.utils.ABPreferenceUtils;
import com.garlatia.toutiao.utils.ConfigUtils;
import com.calrivex.sdk.rpc.TaskType;
import com.calrivex.sdk.rpc.User;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.tv_coinnum)
    TextView tv_coinnum;

    /**
     * Start empty and are filled only in onComplete. Until then, sendReq would send empty
     * credentials.
     */
    String open_id = "";
    String token = "";


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setStatusBarImmersive(null);
        initLoginTopShow();
    }

    private void initLoginTopShow() {
        // The value of the login config entry is put into the string resource's format
        // placeholder.
        tv_coinnum.setText(String.format(getResources().getString(R.string.tv_ts_loginin), ConfigUtils.INSTANCE.getConfig("login")));
    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_login_guide_new;
    }

    @OnClick(R.id.iv_close)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.ll_login)
    public void onClickWeixin() {
        auth(Wechat.NAME);
    }

    /**
     * Shows the progress dialog, which each listener callback dismisses. Any valid earlier
     * authorization is removed first, so the user always goes through a fresh authorize.
     */
    void auth(String platformName) {
        showDialog();
        platform = ShareSDK.getPlatform(platformName);
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(new MyPlatformActionListener(platformName));
        platform.SSOSetting(false);
        platform.authorize();
        // The listener set above receives the outcome of these calls.
        platform.showUser(null);
    }

    /**
     * Keeps the platform name it was created with. The callbacks use the platform instance they
     * are given.
     */
    class MyPlatformActionListener implements PlatformActionListener {

        String mName;

        public MyPlatformActionListener(String name) {
            mName = name;
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            dismissDialog();
            // The store is read inside the runnable, so only the final reference is captured here.
            final PlatformDb db = platform.getDb();
            // The shared fields and the login request are handled on the UI thread, whatever
            // thread ShareSDK calls back on.
            LoginActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    open_id = db.get("openid");
                    token = db.getToken();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("city", "");
                    params.put("country", "");
                    params.put("province", "");
                    params.put("headimgurl", db.get("icon"));
                    params.put("nickname", db.get("nickname"));
                    params.put("openid", db.get("openid"));
                    // A gender of "0" maps to "2", and any other value maps to "1". For example,
                    // "1" gives "1".
                    params.put("sex", db.get("gender").equals("0") ? "2" : "1");
                    params.put("unionid", db.get("unionid"));
                    weChatLogin(params);
                }
            });
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // Shows the failure text and closes the dialog, leaving the screen open so the user
            // can try again.
            toast(throwable.getMessage());
            dismissDialog();
        }

        @Override
        public void onCancel(Platform platform, int i) {
            toast("cancel");
            dismissDialog();

        }
    }

    /**
     * Kept as a field so onDestroy can detach the listener.
     */
    private Platform platform;

    @Override
    protected void onDestroy() {
        // Detaching the listener stops late ShareSDK callbacks from reaching a destroyed activity.
        if (platform != null) {
            platform.setPlatformActionListener(null);
        }
        super.onDestroy();
    }

    private void sendReq() {
        new TaskLogin().login(open_id, token, new CallBack<User>() {
            @Override
            public void response(User user) {
                // A null user leaves the screen open with nothing stored.
                if (user == null) return;
                setUser(user);
                ABPreferenceUtils.saveParam(Constants.KEY_LOGIN, true);
                // The token and uid are stored before initGrpc. getSearchTaskCount runs only after both.
                getMyApplication().updateTokenAndUid(user.getToken(), String.valueOf(user.getId()));
                MyApplication.instance.initGrpc();
                getSearchTaskCount();
            }
        });
    }

    /**
     * 调用微信登录
     */
    public void weChatLogin(HashMap<String, String> mHashMap) {
        sendReq();
    }

    private void getSearchTaskCount() {
        getSearchTaskCount(null);
    }

    private void getSearchTaskCount(Dialog dialog) {
        // A null reply still finishes with RESULT_OK, because the login has already been stored.
        new TaskTask().getTaskByType(TaskType.Search, taskListReply -> {
            if(taskListReply == null) {
                setResult(RESULT_OK);
                finish();
                return;
            }
            try {
                // Only the first task is read. For example, a dailyCount of 10 with 3 finished
                // stores 7. An empty list throws and is caught below.
                int searchNum  = taskListReply.getTasks(0).getDailyCount() - taskListReply.getTasks(0).getDailyFinishedCount();
                ABPreferenceUtils.saveParam(Constants.KEY_SEARCH_NUM,searchNum);
                // The event tells listeners to read the count just saved to preferences.
                EventMessagePoster.INSTANCE.post("searchNum");
                setResult(RESULT_OK);
                finish();
            } catch (Exception e){
                // no search task: the login itself has succeeded
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Only results for this request code with RESULT_OK close the screen with RESULT_OK.
     */
    public static final int REQUEST_BIND_NUMBER = 123;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BIND_NUMBER && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
