/*
 * Shows a web page inside a WebViewFragment on a titled screen, set up from launch Intent extras
 * that the static getIntent factories build. initView first reads the plain url, title, id, coin
 * and news extras. A serialized Task, when present, overrides them; for reward interactive-ad
 * tasks the right title button opens another instance of this screen on the configured "taskguide"
 * page. News launches instead get a share button that first checks login. Back presses and
 * activity results pass through the fragment.
 */
package com.garlatia.toutiao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.protobuf.InvalidProtocolBufferException;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.dialog.invite.ShareContentAndVideoDialog;
import com.garlatia.toutiao.ui.fragment.WebViewFragment;
import com.garlatia.toutiao.utils.ConfigUtils;
import com.calrivex.sdk.rpc.Task;
import com.calrivex.sdk.rpc.TaskCategory;
import com.calrivex.sdk.rpc.TaskType;

public class WebHelperActivity extends BaseTitleActivity {

    /**
     * These extra keys are shared by the getIntent factories and initView, so renaming one breaks
     * launches that use the other.
     */
    public static final String WEB_URL = "url";
    public static final String WEB_TITLE = "title";
    public static final String WEB_NEWS = "news";
    public static final String WEB_ID = "id";
    public static final String WEB_COIN = "coin";
    public static final String WEB_TASK = "task";

    private String mUrl;
    private String mWebTitle;
    private WebViewFragment mFragment;
    private boolean mIsNews;
    /**
     * Both default to 0 when the launch did not pass the extra.
     */
    private int id, coin;

    /**
     * Stays null unless the task extra is present and parses.
     */
    private Task task = null;

    /**
     * Created on the first share tap after a successful login check and reused on later taps.
     */
    private ShareContentAndVideoDialog mShareContentAndVideoDialog;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setBackText("");

        mWebTitle = getIntent().getStringExtra(WEB_TITLE);
        mUrl = getIntent().getStringExtra(WEB_URL);
        mIsNews = getIntent().getBooleanExtra(WEB_NEWS, false);
        id = getIntent().getIntExtra(WEB_ID, 0);
        coin = getIntent().getIntExtra(WEB_COIN, 0);
        // The task branch takes priority: when task bytes exist, the else-if below never adds the
        // share button, even if WEB_NEWS is true.
        byte[] bytes = getIntent().getByteArrayExtra(WEB_TASK);
        if (bytes != null) {
            try {
                // If parsing throws, the stack trace is printed and the plain extras read above
                // stay in effect, so mUrl is null when only a task was passed.
                task = Task.parseFrom(bytes);
                mWebTitle = task.getTitle();
                mUrl = task.getJumpUrl();
                id = task.getId();
                coin = task.getCoin();
                if (isReward(task)) {
                    setRightText("任务\n说明");
                    mTvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String url = ConfigUtils.INSTANCE.getConfig("taskguide");
                            // A missing or empty config value makes the tap do nothing.
                            if (null != url && !url.equals("")) {
                                Intent intent = WebHelperActivity.getIntent(WebHelperActivity.this, url, "任务说明");
                                startActivity(intent);
                            }
                        }
                    });
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        } else if (mIsNews) {
            setRightText("分享");
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkLogin(new CheckLoginCallBack() {
                        @Override
                        public void loginSuccess() {
                            if (mShareContentAndVideoDialog == null) {
                                mShareContentAndVideoDialog = new ShareContentAndVideoDialog(WebHelperActivity.this);
                            }
                            mShareContentAndVideoDialog.show(null, "1");
                        }

                        @Override
                        public void loginFailed() {

                        }
                    });
                }
            });
        }

        setTitle(mWebTitle);

        setIvCloseShow(View.VISIBLE);

        // Receives the final url, coin, id and news flag, after any override from the Task.
        mFragment = WebViewFragment.getFragment(mUrl, coin, id, mIsNews);
        // commitNow attaches the fragment synchronously, so mFragment is set before onBackPressed
        // or onActivityResult can use it; allowing state loss avoids an exception if state was
        // already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mFragment).commitNowAllowingStateLoss();
    }

    /**
     * Compares the enum wire numbers: true only for the TaskReward category combined with the
     * HudongAd type.
     */
    private boolean isReward(Task task) {
        return task.getCategory().getNumber() == TaskCategory.TaskReward_VALUE && task.getType().getNumber() == TaskType.HudongAd_VALUE;
    }

    public static Intent getIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebHelperActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(WEB_TITLE, title);
        return intent;
    }

    /**
     * The Task travels as protobuf bytes and is parsed back with Task.parseFrom in initView.
     */
    public static Intent getIntent(Context context, Task task) {
        Intent intent = new Intent(context, WebHelperActivity.class);
        intent.putExtra(WEB_TASK, task.toByteArray());
        return intent;
    }

    /**
     * The only factory that sets WEB_NEWS to true, so only these launches get the share button.
     */
    public static Intent getIntent(Context context, String url, String title, int id, int coin) {
        Intent intent = new Intent(context, WebHelperActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(WEB_TITLE, title);
        intent.putExtra(WEB_ID, id);
        intent.putExtra(WEB_COIN, coin);
        intent.putExtra(WEB_NEWS, true);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when the fragment's canBack() returns false; otherwise the
        // press goes no further.
        if (!mFragment.canBack()) {
            super.onBackPressed();
        }

    }

    @Override
    public void onClickBack() {
        // The title-bar back label goes through the same fragment check as the system back key.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the hosted fragment sees every result delivered to this activity.
        mFragment.onActivityResult(requestCode, resultCode, data);
    }
}
