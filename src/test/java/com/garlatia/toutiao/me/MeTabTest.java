/*
 * Robolectric tests of the launcher tab at index 2 of MainActivity. Before each test, openMeTab
 * waits for a stored reply, builds the activity and drains the activities started at launch, so a
 * later click sees only its own Intent. The click helper resets UIUtils' lastClickTime, clicks a
 * view, runs the main looper and returns the next started Intent. The tests cover the signed-out
 * and signed-in user data, the login gate on each entry, the rules of the invite-code dialog,
 * sharing, the QR code and the result from settings.
 */
package com.garlatia.toutiao.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrivex.sdk.rpc.User;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.garlatia.toutiao.AppTest;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.WebHelperActivity;
import com.garlatia.toutiao.ui.activity.other.*;
import com.garlatia.toutiao.ui.activity.user.*;
import com.garlatia.toutiao.utils.ConfigUtils;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.garlatia.toutiao.utils.UIUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The me tab of the launcher (UserFragment). */
public class MeTabTest extends AppTest {
    /**
     * Built fresh by openMeTab before each test; every helper reads its views from this activity.
     */
    private MainActivity main;

    @Before
    public void openMeTab() {
        waitFor(() -> SharedPreferencesUtils.getInstance().getReply() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.TAB_INDEX, 2);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ; // the splash ad or the guide
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        // Zeroes the static lastClickTime before every click, so a timestamp left by an earlier
        // click cannot affect this one.
        ReflectionHelpers.setStaticField(UIUtils.class, "lastClickTime", 0L);
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Pops the next started Intent, or gives null when the click started nothing; callers that
        // then call getComponent() fail with NullPointerException.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsTheServersUserAfterSignIn() {
        assertEquals("未登录", text(R.id.tv_user_name));
        assertEquals("邀请好友立赚300金币", text(R.id.tv_desc)); // myshare1, an HTML line
        User user = signIn("me-user");
        // Grants content 301 of type CTask to the user on the test server before the tab is shown
        // again, so the figures read below come after the grant.
        server.store.grant(user.getToken(), com.calrivex.sdk.rpc.GeneralRequest.newBuilder()
                .setContentType(com.calrivex.sdk.rpc.ContentType.CTask).setContentId(301).build());
        // Leaving the tab and coming back is what makes it show the signed-in user here; waitFor
        // then polls because the data arrives later.
        main.getTabhost().setCurrentTab(0);
        main.getTabhost().setCurrentTab(2);
        waitFor(() -> text(R.id.tv_user_name).equals(user.getNickname()));
        waitFor(() -> text(R.id.tv_money).equals("10"));
        assertEquals("20.00", text(R.id.tv_wallet_number));
        assertEquals("邀请码：" + user.getInviteCode(), text(R.id.tv_invitation_num));
    }

    @Test
    public void eachEntryOpensItsScreenAfterLogin() {
        // Each pair is a view id and the activity its click must start once the user is signed in.
        Object[][] entries = {{R.id.iv_icon_user, SettingActivity.class}, {R.id.ll_setting, SettingActivity.class},
                {R.id.iv_icon_user_message, MyMessageActivity.class}, {R.id.ll_contacts, ContactKeFuActivity.class},
                {R.id.ll_gold_wallet, ProfitDetailV1Activity.class}, {R.id.ll_get_money, ProfitDetailV1Activity.class},
                {R.id.ll_my_friends, FriendRankingActivity.class}, {R.id.ll_invite, InviteFriendActivityNew.class},
                {R.id.ll_collection, UserCollectionActivity.class}, {R.id.ll_redpkg, WebHelperActivity.class},
                {R.id.ll_withdrawals, LuckyWalkActivity.class}, {R.id.ll_question, QuestionsActivity.class},
                {R.id.ll_game_center, LuckyWalkActivity.class}, {R.id.ll_readbook, WebHelperActivity.class},
                {R.id.ll_task_new, UserTaskActivity.class}};
        for (Object[] e : entries) {
            // While signed out, every entry except contacts and questions must lead to
            // LoginActivity; those two open their own screen.
            Class<?> open = e[0].equals(R.id.ll_contacts) || e[0].equals(R.id.ll_question) ? (Class<?>) e[1] : LoginActivity.class;
            assertEquals(open.getName(), click((int) e[0]).getComponent().getClassName());
        }
        signIn("me-entries");
        for (Object[] e : entries) {
            Intent next = click((int) e[0]);
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            // The novel entry must also carry the mynovel config URL as the WEB_URL extra.
            if (e[0].equals(R.id.ll_readbook)) assertEquals(ConfigUtils.INSTANCE.getConfig("mynovel"), next.getStringExtra(WebHelperActivity.WEB_URL));
        }
    }

    @Test
    public void inviteCodeIsTakenOnceAndNeverOnesOwn() {
        User inviter = signIn("me-inviter");
        // The second signIn is the account the dialog acts for; the first user only supplies a
        // foreign invite code.
        User user = signIn("me-invitee");
        // Three attempts in order, paired by index with the toasts: own code refused, then the
        // inviter's code accepted, then the same code refused as already filled.
        String[] codes = {String.valueOf(user.getInviteCode()), String.valueOf(inviter.getInviteCode()), String.valueOf(inviter.getInviteCode())};
        String[] toasts = {"不能填写自己的邀请码", "添加成功", "已填写过邀请码"};
        for (int i = 0; i < codes.length; i++) {
            click(R.id.tv_invitation);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(codes[i]);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            String toast = toasts[i];
            // endsWith tolerates text before the message, and String.valueOf turns a missing toast
            // into "null", so the check stays false instead of throwing.
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(toast));
            // The parent id stays 0 after the refused own code, becomes the inviter's id on the
            // accepted code, and keeps it after the refused repeat.
            assertEquals(i == 0 ? 0 : inviter.getId(), server.store.currentUser(user.getToken()).getParentId());
        }
        waitFor(() -> main.findViewById(R.id.tv_invitation).getVisibility() == View.GONE); // an inviter is set
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Fresco decodes the share picture
    public void sharesAndTheQrCodeAndSettingsOkBackToNews() throws Exception {
        signIn("me-share");
        // Fresco's pipeline needs native libraries the host lacks: its Java code paths instead
        Fresco.shutDown();
        Fresco.initialize(main, ImagePipelineConfig.newBuilder(main).experiment().setNativeCodeDisabled(true).build());
        click(R.id.tv_wechat);
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // moments go to WeChat's own screen with the picture saved to the media store
        Intent[] moments = {click(R.id.tv_wechat_comment)};
        // The one-element array lets the lambda store the Intent; if the click returned null,
        // polling getNextStartedActivity continues until an Intent appears.
        waitFor(() -> moments[0] != null || (moments[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", moments[0].getComponent().getClassName());
        // Only the scheme of the first EXTRA_STREAM Uri is checked, not which picture it names.
        assertEquals("content", ((Uri) moments[0].getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0)).getScheme());

        click(R.id.tv_qrcode);
        // The QR dialog appears later, so the test waits until the latest dialog exists and is
        // showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog qr = ShadowAlertDialog.getLatestAlertDialog();
        Bitmap code = ((BitmapDrawable) ((ImageView) shadowOf(qr).getView()).getDrawable()).getBitmap();
        // Reads a w by w square where w is qrcode_size in pixels; getPixels throws
        // IllegalArgumentException if the bitmap is smaller than that.
        int w = main.getResources().getDimensionPixelSize(R.dimen.qrcode_size), px[] = new int[w * w];
        code.getPixels(px, 0, w, 0, 0, w, w);
        // ZXing decodes the pixels, and the text must equal the shareurl config.
        assertEquals(ConfigUtils.INSTANCE.getConfig("shareurl"),
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, w, px)))).getText());
        qr.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog opened by the positive button show, so it is the latest dialog
        // when its item is clicked.
        ShadowLooper.idleMainLooper();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // the invite through QQ
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        Intent settings = click(R.id.ll_setting);
        // Delivers RESULT_OK as the result of the settings screen; MainActivity must then switch
        // to tab 0.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(0, main.getTabhost().getCurrentTab());
    }
}
