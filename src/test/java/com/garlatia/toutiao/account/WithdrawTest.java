/*
 * Exercises withdrawal starting from the cash detail screen. openWithdraw follows the app's path
 * to WithdrawalsActivity and waits for its four-item amount grid. It also sets UIUtils' static
 * lastTXClickTime to 0 before returning. The tests bind a phone through the SMS dialog and then
 * withdraw with the default Alipay pay type, with Wxpay to the user's open id, and past the daily
 * quota. Orders and balances are read straight from server.store.
 */
package com.garlatia.toutiao.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.calrivex.sdk.rpc.CashOrder;
import com.calrivex.sdk.rpc.CashOrderPayType;
import com.calrivex.sdk.rpc.GeneralRequest;
import com.calrivex.sdk.rpc.User;
import com.garlatia.toutiao.AppTest;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.user.ProfitDetailV1Activity;
import com.garlatia.toutiao.ui.activity.user.WithdrawalRecordsActivity;
import com.garlatia.toutiao.ui.activity.user.WithdrawalsActivity;
import com.garlatia.toutiao.utils.UIUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class WithdrawTest extends AppTest {

    /** Opens the withdraw screen from the cash detail, as the app does, and waits for the amount grid. */
    private WithdrawalsActivity openWithdraw() {
        ProfitDetailV1Activity detail = Robolectric.buildActivity(ProfitDetailV1Activity.class,
                ProfitDetailV1Activity.getIntent(RuntimeEnvironment.getApplication(), ProfitDetailV1Activity.Type.CASH.name())).setup().get();
        // The right-hand option of the cash detail starts the withdraw screen. Its recorded intent
        // is reused, so the screen gets the same extras it gets in the app.
        detail.findViewById(R.id.tv_right).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        WithdrawalsActivity activity = Robolectric.buildActivity(WithdrawalsActivity.class, next).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        // lastTXClickTime is static and survives between tests in the same JVM. Setting it to 0
        // gives every test the same starting value.
        ReflectionHelpers.setStaticField(UIUtils.class, "lastTXClickTime", 0L);
        return activity;
    }

    /**
     * Sets the text directly. Callers idle the main looper afterwards when posted work from the
     * change must run before the next click.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void bindPhoneThenWithdrawShowsTheRecord() {
        User user = signIn("withdraw-user");
        WithdrawalsActivity activity = openWithdraw();
        // With no phone bound, the request button opens the bind dialog instead of withdrawing.
        activity.findViewById(R.id.tv_request).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.et_phone), code = dialog.findViewById(R.id.et_phone_number_code);
        // A 3-digit number is refused locally with a toast before any code is sent.
        phone.setText("123");
        dialog.findViewById(R.id.tv_send_proof).performClick();
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000000");
        dialog.findViewById(R.id.tv_send_proof).performClick();
        waitFor(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Appending a digit to the code the server issued makes it wrong, and the server's answer
        // must produce the code-error toast.
        code.setText(server.store.lastSmsCode("13800000000") + "9");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("验证码错误"));
        // The correct code binds the number, and the app user then carries it as its mobile.
        code.setText(server.store.lastSmsCode("13800000000"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000000", MyApplication.Companion.getInstance().getUser().getMobile());

        // The form is checked before any request is sent: with an account but no real name, the
        // tap is refused at once with a toast.
        type(activity, R.id.et_pay_username, "13800000000");
        activity.findViewById(R.id.tv_request).performClick();
        assertEquals("真实姓名不能为空!!!", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_real_name, "张三");
        // Idles the looper so that work posted by the text change runs before the next tap.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_request).performClick();
        // peek, not get, leaves the recorded start in the queue for the records screen built
        // below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        CashOrder order = server.store.cashOrders(user.getToken(), GeneralRequest.newBuilder().setCount(20).build()).getCashOrders(0);
        assertEquals(500, order.getAmount());
        assertEquals(CashOrderPayType.Alipay, order.getPayType());
        // The order is for 500 with pay type Alipay, and the balance ends at 1500. If the amount
        // is taken from the balance, the user started at 2000.
        assertEquals(1500, server.store.currentUser(user.getToken()).getBalance());

        // The records screen is built from the intent the withdraw screen started, and its list
        // must show the single order.
        WithdrawalRecordsActivity records = Robolectric.buildActivity(WithdrawalRecordsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView rv = records.findViewById(R.id.rv_home);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void wechatWithdrawalPaysTheSignedInUserWithoutAnAccount() {
        User user = signIn("wechat-withdraw");
        // Binds the mobile number directly through the store by sending a code and confirming it,
        // so the bind dialog never opens.
        server.store.sendSmsCode(user.getToken(), User.newBuilder().setMobile("13700000000").build());
        server.store.updateUser(user.getToken(), User.newBuilder().setMobile("13700000000").setSmsCode(server.store.lastSmsCode("13700000000")).build());
        WithdrawalsActivity activity = openWithdraw();
        // With the Wxpay button selected, no payee account is typed. The order's account must be
        // the user's open id.
        activity.findViewById(R.id.btn_wechat).performClick();
        type(activity, R.id.et_real_name, "王五");
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_request).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        CashOrder order = server.store.cashOrders(user.getToken(), GeneralRequest.newBuilder().setCount(20).build()).getCashOrders(0);
        assertEquals(CashOrderPayType.Wxpay, order.getPayType());
        assertEquals(user.getOpenId(), order.getAccount());
    }

    @Test
    public void withdrawOverTheDailyQuotaIsRefused() {
        User user = signIn("quota-user");
        server.store.sendSmsCode(user.getToken(), User.newBuilder().setMobile("13900000000").build());
        server.store.updateUser(user.getToken(), User.newBuilder().setMobile("13900000000").setSmsCode(server.store.lastSmsCode("13900000000")).build());
        // Three orders of 500 placed directly on the store use up the quota, so the fourth
        // request, made through the screen, is refused.
        for (int i = 0; i < 3; i++)
            server.store.withdraw(user.getToken(), CashOrder.newBuilder().setAmount(500).setAccount("a@b.c").setRealname("李四").build());
        WithdrawalsActivity activity = openWithdraw();
        type(activity, R.id.et_pay_username, "a@b.c");
        type(activity, R.id.et_real_name, "李四");
        activity.findViewById(R.id.tv_request).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("今日提现次数已用完"));
        // A refused request starts no activity, so getNextStartedActivity returns null.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
