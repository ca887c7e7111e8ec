/*
 * Covers two account screens with a signed-in user. On the settings screen the nickname is shown,
 * and the exit row clears the app user and finishes with RESULT_OK. On the gold detail screen, one
 * coin record and today's total are shown after a task grant and a cash withdrawal have been made
 * directly on the server store.
 */
package com.garlatia.toutiao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrivex.sdk.rpc.CashOrder;
import com.calrivex.sdk.rpc.ContentType;
import com.calrivex.sdk.rpc.GeneralRequest;
import com.calrivex.sdk.rpc.User;
import com.garlatia.toutiao.AppTest;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.other.SettingActivity;
import com.garlatia.toutiao.ui.activity.user.ProfitDetailV1Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingAndProfitTest extends AppTest {

    @Test
    public void logoutClearsTheUserAndReturnsOk() {
        User user = signIn("setting-user");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(user.getNickname(), ((TextView) activity.findViewById(R.id.tv_nick_name)).getText().toString());
        activity.findViewById(R.id.ll_exit).performClick();
        // Logout completes inside the click, so the result code, finishing state and cleared user
        // are checked without waiting.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertNull(MyApplication.Companion.getInstance().getUser());
    }

    @Test
    public void goldDetailListsTheCoinRecordsAndTodaysCoins() {
        User user = signIn("profit-user");
        // Grants content id 301 as a CTask. The record the list later shows is +10, so this grant
        // is worth 10 coins.
        server.store.grant(user.getToken(), GeneralRequest.newBuilder().setContentType(ContentType.CTask).setContentId(301).build());
        // A cash withdrawal is also recorded, yet the gold list below holds exactly one item, so
        // the withdrawal does not appear among the coin records.
        server.store.withdraw(user.getToken(), CashOrder.newBuilder().setAmount(500).setAccount("a@b.c").setRealname("李四").build());
        MyApplication.Companion.getInstance().setUser(server.store.currentUser(user.getToken())); // as the me tab refreshes it
        ProfitDetailV1Activity activity = Robolectric.buildActivity(ProfitDetailV1Activity.class,
                ProfitDetailV1Activity.getIntent(RuntimeEnvironment.getApplication(), ProfitDetailV1Activity.Type.GOLD.name())).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_home);
        // The adapter fills asynchronously, so the test waits for the single record before reading
        // rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these two calls.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        assertEquals("拆红包", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_record_desc)).getText().toString());
        assertEquals("+10", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_record_amount)).getText().toString());
        assertEquals("今日金币 10", ((TextView) activity.findViewById(R.id.tv_has_get_total_money)).getText().toString());
    }
}
