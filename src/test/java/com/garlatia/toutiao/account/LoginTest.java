/*
 * Walks the share flow of the article web screen, starting with no user signed in. Tapping the
 * right option starts LoginActivity for a result, and the login button there signs in and finishes
 * with RESULT_OK. That result is fed back to the web screen, which opens a share dialog whose
 * first item ends in a success toast. Between these steps the test checks the side effects of
 * signing in: the app user, the search task's daily count saved in preferences, and LoginPresenter
 * reporting success to its listener.
 */
package com.garlatia.toutiao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.calrivex.sdk.rpc.GeneralRequest;
import com.calrivex.sdk.rpc.Task;
import com.calrivex.sdk.rpc.TaskType;
import com.calrivex.sdk.rpc.User;
import com.garlatia.toutiao.AppTest;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.grpc.api.TaskCurrentUser;
import com.garlatia.toutiao.ui.activity.WebHelperActivity;
import com.garlatia.toutiao.presenter.LoginPresenter;
import com.garlatia.toutiao.ui.activity.other.LoginActivity;
import com.garlatia.toutiao.utils.ABPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void shareAsksForWechatLoginThenShares() {
        WebHelperActivity web = Robolectric.buildActivity(WebHelperActivity.class, WebHelperActivity.getIntent(
                RuntimeEnvironment.getApplication(), "http://news.example/1", "新闻", 1001, 10)).setup().get();
        // With no user signed in, sharing first asks for a login. The start is recorded as
        // for-result so that its reply can be routed back later.
        web.findViewById(R.id.tv_right_option).performClick();
        IntentForResult login = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        activity.findViewById(R.id.ll_login).performClick();
        // Login is asynchronous, and the activity finishes only after it completes.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        User[] me = new User[1];
        new TaskCurrentUser().getCurrentUser(user -> me[0] = user);
        waitFor(() -> me[0] != null);
        // Reads the Search task from the server store with the new token. Its daily count must
        // equal the value login saved under KEY_SEARCH_NUM.
        Task search = server.store.tasks(me[0].getToken(), GeneralRequest.newBuilder().setType(TaskType.Search.getNumber()).build()).getTasks(0);
        assertEquals(search.getDailyCount(), ABPreferenceUtils.getIntParam(Constants.KEY_SEARCH_NUM));
        assertEquals(MyApplication.Companion.getInstance().getUser().getId(), me[0].getId());
        boolean[] presenterDone = new boolean[1]; // the login presenter tells its listener
        // A second login through the presenter on the same activity must reach onLoginSuccess. The
        // other two callbacks are left empty.
        new LoginPresenter(activity, new LoginPresenter.OnLoginListener() {
            public void onLoginSuccess() { presenterDone[0] = true; }
            public void onLoginFaild() { }
            public void onLoginStart() { }
        }).login();
        waitFor(() -> presenterDone[0]);

        // Replays the login result onto the web screen with the same intent. This is what leads
        // the screen to show the share dialog asserted next.
        shadowOf(web).receiveResult(login.intent, Activity.RESULT_OK, null);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(share);
        // Picks the first item in the dialog. The share completes asynchronously, so the test
        // waits for its toast.
        shadowOf(share).clickOnItem(0);
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
