/*
 * Shows the user's profile page: name, avatar, cash balance, coin count, friend count and invite
 * code, with links to wallet, message, task, invitation and sharing screens. The cached user fills
 * the text first in initData. Each start, resume or un-hide then calls getUserInfo, which fetches
 * the current user, stores it in the application and redraws through updateText. Most click
 * handlers wrap their action in checkLogin and act only in loginSuccess. The share handlers call
 * initShareStr to fill the shareurl, shareimage and shareContent fields from config before loading
 * the share image, because the image callbacks read those fields.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.data.ConfigReplyData;
import com.garlatia.toutiao.grpc.CallBack;
import com.garlatia.toutiao.grpc.api.TaskCurrentUser;
import com.garlatia.toutiao.grpc.api.TaskFillInvite;
import com.garlatia.toutiao.ui.activity.WebHelperActivity;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.activity.other.ContactKeFuActivity;
import com.garlatia.toutiao.ui.activity.other.FriendRankingActivity;
import com.garlatia.toutiao.ui.activity.other.InviteFriendActivityNew;
import com.garlatia.toutiao.ui.activity.other.LuckyWalkActivity;
import com.garlatia.toutiao.ui.activity.other.MainActivity;
import com.garlatia.toutiao.ui.activity.other.SettingActivity;
import com.garlatia.toutiao.ui.activity.user.MyMessageActivity;
import com.garlatia.toutiao.ui.activity.user.ProfitDetailV1Activity;
import com.garlatia.toutiao.ui.activity.user.QuestionsActivity;
import com.garlatia.toutiao.ui.activity.user.UserCollectionActivity;
import com.garlatia.toutiao.ui.activity.user.UserTaskActivity;
import com.garlatia.toutiao.ui.dialog.InputDialog;
import com.garlatia.toutiao.ui.dialog.QrcodeShareDialog;
import com.garlatia.toutiao.ui.dialog.invite.InviteFriendShareDialogFour;
import com.garlatia.toutiao.ui.fragment.base.BaseFragment;
import com.garlatia.toutiao.utils.ConfigUtils;
import com.garlatia.toutiao.utils.FormatUtils;
import com.garlatia.toutiao.utils.FrescoUtil;
import com.garlatia.toutiao.utils.QrCodeUtils;
import com.garlatia.toutiao.utils.ResourceUtil;
import com.garlatia.toutiao.utils.ShareUtils;
import com.garlatia.toutiao.utils.SystemUtils;
import com.garlatia.toutiao.utils.ToastUtils;
import com.garlatia.toutiao.utils.UIUtils;
import com.garlatia.toutiao.utils.rsa.Md5Utils;
import com.calrivex.sdk.rpc.EmptyReply;
import com.calrivex.sdk.rpc.User;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 我的
 */

public class UserFragment extends BaseFragment {
    @BindView(R.id.view_divider)
    public View mDivider;
    @BindView(R.id.iv_icon_user)
    public SimpleDraweeView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    public TextView mTvUsername;
    @BindView(R.id.tv_wallet_number)
    public TextView mTvWalletNumber;
    @BindView(R.id.tv_money)
    public TextView mTvMoney;
    @BindView(R.id.tv_friend_number)
    public TextView mTvFriednNumber;
    @BindView(R.id.tv_invitation_num)
    TextView tv_invitation_num;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    @BindView(R.id.tv_task)
    TextView tv_task;

    @BindView(R.id.iv_ad_banner)
    public RecyclerView mRvAds;
    /**
     * Built in initData. Both the friend share in requestWechatShare and the share button of the
     * QR dialog use it, so those paths need initData to have run.
     */
    private InviteFriendShareDialogFour mShareDialog;

    /**
     * Config switch read in initData. "1" selects the red-packet task label in updateText, and in
     * onTaskNew it opens the configured game link instead of the native task list.
     */
    private String aSwitch = "0";



    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_user);
    }

    public String mTitle;
    @BindView(R.id.tv_invitation)
    TextView ll_invitation;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.iv_invite)
    SimpleDraweeView iv_invite;

    /**
     * Fills the page from the cached user without waiting for the network, sets the invitation
     * texts from config and builds the share dialog for the current user id.
     */
    @Override
    protected void initData() {
        super.initData();

        User userBean = MyApplication.Companion.getInstance().getUser();
        // Read before updateText below, because updateText picks the task label from aSwitch.
        aSwitch = ConfigUtils.INSTANCE.getSwitch();
        if (userBean != null) {
            updateText(userBean);
        }
        // The invite-code entry is hidden once the user has a parent id above zero. It shows for
        // zero or below.
        if (userBean!=null){
            if (userBean.getParentId()>0){
                ll_invitation.setVisibility(View.GONE);
            }else{
                ll_invitation.setVisibility(View.VISIBLE);
            }
        }

        String myshare1 = ConfigUtils.INSTANCE.getConfig("myshare1");
        String myshare2 = ConfigUtils.INSTANCE.getConfig("myshare2");
        String myshareimage = ConfigUtils.INSTANCE.getConfig("myshareimage");
        // Config HTML overrides the built-in invitation text. When myshare1 is empty, a fallback
        // string embeds the orange color resource's int value in a font tag.
        if (!TextUtils.isEmpty(myshare1)) {
            mTvDesc.setText(Html.fromHtml(myshare1));
        } else {
            String text = "<html>邀请好友立赚<font color="+getResources().getColor(R.color.base_color_orange)+">2500</font>金币</html>";
            mTvDesc.setText(Html.fromHtml(text));
        }
        if (!TextUtils.isEmpty(myshare2)) {
            textView2.setText(Html.fromHtml(myshare2));
        }
        iv_invite.setImageURI(myshareimage);
        // Stays empty when no user is cached, and the share dialog is then built with an empty id.
        String mUserId = "";
        User mUserBean = getUserBean();
        if (mUserBean != null){
            mUserId = String.valueOf(mUserBean.getId());
        }
        mShareDialog = new InviteFriendShareDialogFour(getBaseActivity(), null,mUserId);
    }

    /**
     * Refreshes the user on every resume, or resets the page to logged-out defaults. onStart does
     * the same, so a normal start sends two requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLogin()) {
            getUserInfo();
        } else {
            updateText(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isLogin()) {
            getUserInfo();
        } else {
            updateText(null);
        }
    }

    /**
     * Covers tab switches, where the fragment is shown again without a resume. Only the change to
     * visible triggers a refresh.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            if (isLogin()) {
                getUserInfo();
            } else {
                updateText(null);
            }
        }
    }

    /**
     * Fetches the current user from the server. A null reply is ignored, so the page keeps
     * whatever it last showed.
     */
    private void getUserInfo() {
        TaskCurrentUser task = new TaskCurrentUser();
        task.getCurrentUser(new CallBack<User>() {
            @Override
            public void response(User reply) {
                if (reply == null) {
                    return;
                }
                // The cached user is stored before the UI and the token are updated, so later
                // reads of getUser see the new data.
                MyApplication.Companion.getInstance().setUser(reply);
                updateText(reply);
                getMyApplication().updateTokenAndUid(reply.getToken(),String.valueOf(reply.getId()));
            }
        });
    }

    /**
     * Every field is reset to its logged-out default first, so a null user leaves the "未登录" state
     * and a real user overwrites each field.
     */
    private void updateText(User userBean) {
        mTvUsername.setText("未登录");
        mTvWalletNumber.setText("0.00");
        mTvMoney.setText("0.00");
        mTvFriednNumber.setText("0");
        tv_invitation_num.setText("");
        mIvUserIcon.setImageResource(R.drawable.icon_user_default);
        if(aSwitch.equals("1")){
            tv_task.setText(getResources().getString(R.string.tv_taskred));
        }else{
            tv_task.setText(getResources().getString(R.string.tv_tasks));
        }

        if (userBean == null) {
            return;
        }

        // Balance is held in hundredths. For example, 12345 becomes 123.45f and is shown with two
        // decimals as "123.45".
        float wallet = userBean.getBalance() / 100.0f;
        mTvUsername.setText(userBean.getNickname());

        mTvWalletNumber.setText(FormatUtils.decimalFormatTwo(wallet));
        mTvMoney.setText(userBean.getCoin() + "");
        mTvFriednNumber.setText(userBean.getSonCount() + "");
        // The invite code is formatted into the tv_invitation string resource. A string is
        // appended so the code is always passed as text.
        tv_invitation_num.setText(String.format(getResources().getString(R.string.tv_invitation),userBean.getInviteCode()+ ""));
        mIvUserIcon.setImageURI(userBean.getAvatar());
        if (userBean!=null){
            if (userBean.getParentId()>0){
                ll_invitation.setVisibility(View.GONE);
            }else{
                ll_invitation.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the message list, but only for a logged-in user. loginFailed does nothing here or in
     * the handlers below.
     */
    @OnClick({R.id.fl_my_message})
    public void onClickMyMessage() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                startActivity(new Intent(getActivity(), MyMessageActivity.class));
            }

            @Override
            public void loginFailed() {
            }
        });

    }

    /**
     * The support contact screen opens without a login check.
     */
    @OnClick(R.id.ll_contact_ke_fu)
    public void onClickContactKeFu() {
        startActivity(new Intent(getActivity(), ContactKeFuActivity.class));
    }

    @OnClick({R.id.tv_user_name,
            R.id.iv_icon_user})
    public void onClickUserIcon() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Started with requestExit so onActivityResult can tell when the settings screen
                // ends with RESULT_OK.
                startActivityForResult(new Intent(getActivity(), SettingActivity.class),requestExit);
            }

            @Override
            public void loginFailed() {
            }
        });

    }

    /**
     * Request code shared by onClickUserIcon and onActivityResult.
     */
    public final int requestExit = 2;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When settings return RESULT_OK, the host switches to its first tab. The cast requires
        // the hosting activity to be MainActivity.
        if (requestCode == requestExit) {
            if (resultCode == Activity.RESULT_OK) {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.getTabhost().setCurrentTab(0);
            }
        }
    }
    @OnClick(R.id.ll_tixian)
    public void onClickWallet() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Opens the profit detail page on the cash view. The enum name is passed as a
                // string.
                startActivity(ProfitDetailV1Activity.getIntent(getActivity(), ProfitDetailV1Activity.Type.CASH.name()));
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    /**
     * 金币
     */
    @OnClick({R.id.ll_wallet})
    public void onClickMoney() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Same page as the wallet handler, but on the GOLD view.
                startActivity(ProfitDetailV1Activity.getIntent(getActivity(), ProfitDetailV1Activity.Type.GOLD.name()));
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    /**
     * 我的好友
     */
    @OnClick({R.id.rl_my_friend})
    public void onClickMyFriends() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Opens the friend ranking screen.
                Intent intent = new Intent(getBaseActivity(), FriendRankingActivity.class);
                startActivity(intent);
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    @OnClick(R.id.rl_invite)
    public void onClickInvite() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Opens the invite-friends screen.
                Intent intent = new Intent(getBaseActivity(), InviteFriendActivityNew.class);
                startActivity(intent);
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    /**
     * Opens the task list directly, with no login check.
     */
    public void onClickTask() {
        startActivity(new Intent(getActivity(), UserTaskActivity.class));
    }

    /**
     * Opens the same task list as onClickTask.
     */
    public void onClickRedPacket() {
        startActivity(new Intent(getActivity(), UserTaskActivity.class));
    }

    @OnClick(R.id.rl_user_collection)
    public void onClickUserCollection() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                startActivity(new Intent(getActivity(), UserCollectionActivity.class));
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    @OnClick(R.id.rl_red_pkg)
    public void onClickRedPkg() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Opens a fixed web address in the in-app browser with an empty title.
                startActivity(WebHelperActivity.getIntent(getBaseActivity(), "http://engine.tuicoco.com/index/activity?appKey=YOUR_APP_KEY&adslotId=9699", ""));
            }

            @Override
            public void loginFailed() {
            }
        });
    }


    @OnClick(R.id.rl_withdraw_control)
    public void onClickWithDrawals() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Both this handler and onClickGame open LuckyWalkActivity with the flag set to
                // true.
                startActivity(LuckyWalkActivity.getIntent(getBaseActivity(), true));
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    @OnClick(R.id.fl_question)
    public void onClickQuestion() {
        startActivity(new Intent(getActivity(), QuestionsActivity.class));
    }

    @OnClick(R.id.rl_game)
    public void onClickGame() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                Intent intent = LuckyWalkActivity.getIntent(getActivity(), true);
                startActivity(intent);
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    //阅读赚钱
    @OnClick(R.id.ll_read_book)
    public void onReadBook() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // The novel page address comes from the "mynovel" config key.
                String mynovel = ConfigUtils.INSTANCE.getConfig("mynovel");
                startActivity(WebHelperActivity.getIntent(getActivity(), mynovel, "小说阅读"));
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    //任务
    @OnClick(R.id.tv_task_new)
    public void onTaskNew() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // With the switch on, the configured game link is kept in Jump_url and opened as a
                // web page titled "随机红包". Otherwise the native task list opens.
                if(aSwitch.equals("1")){
                    String mygamelink = ConfigUtils.INSTANCE.getConfig("mygamelink");
                    Jump_url = mygamelink;
                    startActivity(WebHelperActivity.getIntent(getActivity(), Jump_url, "随机红包"));
                }else{
                    startActivity(new Intent(getBaseActivity(), UserTaskActivity.class));
                }

            }

            @Override
            public void loginFailed() {
            }
        });
    }




    private String States = "0";
    /**
     * Holds the most recent game link opened by onTaskNew.
     */
    private String Jump_url = "";
    //推广码
    @OnClick(R.id.ll_invitation)
    public void onInvitation() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                doAddInviteCode();
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    /**
     * Asks for an invite code and submits it. Empty input returns early and leaves the dialog
     * open. Any server response closes the dialog. A non-null reply toasts and refreshes the user,
     * and updateText then hides the invite entry if the parent id is now above zero.
     */
    private void doAddInviteCode() {
        InputDialog inputDialog = new InputDialog();
        inputDialog.show(getActivity(), "", new InputDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure(String text) {
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                TaskFillInvite task = new TaskFillInvite();
                task.fillInvite(text, new CallBack<EmptyReply>() {
                    @Override
                    public void response(EmptyReply reply) {
                        inputDialog.dismiss();
                        if (reply != null) {
                            ToastUtils.INSTANCE.show("添加成功");
                            getUserInfo();
                        }
                    }
                });
            }
        }, "输入邀请码", "邀请码");
    }

    /**
     * Share strings, refilled from config by initShareStr on each share.
     */
    String shareurl = "";
    String shareimage = "";
    String shareContent = "";

    @OnClick(R.id.ll_pyq)
    void shareWechat() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // The share request runs only when UIUtils.isFastClick returns true.
                if (UIUtils.isFastClick())
                    requestWechatShare();
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    /**
     * Reads the share image, link and text from config. When the ConfigReplyData instance exists,
     * the link's #appkey# and #userid# placeholders are filled. For example, "...&u=#userid#" with
     * user id 42 becomes "...&u=42".
     */
    private void initShareStr() {
        shareimage = ConfigUtils.INSTANCE.getConfig("shareimage");
        shareurl = ConfigUtils.INSTANCE.getConfig("shareurl");

        shareContent = ConfigUtils.INSTANCE.getConfig("sharecircle");

        ConfigReplyData config = ConfigReplyData.getInstance();
        User mUserBean = MyApplication.Companion.getInstance().getUser();
        if (config != null) {
            shareurl = shareurl.replace("#appkey#", Constants.APP_KEY);
            shareurl = shareurl.replace("#userid#", mUserBean.getId() + "");
        }
        Log.e("==shareurl==", shareurl);
    }

    private void requestWechatShare() {
        // The progress dialog opens before the asynchronous image load and is closed in its
        // callback.
        showDialog();
        initShareStr();
        FrescoUtil.INSTANCE.loadImage(shareimage, new FrescoUtil.OnGetBitmap() {
            @Override
            public void onResult(@NotNull Bitmap bitmap) {
                // Combines the loaded image with the share link into one bitmap, which the share
                // dialog sends to a single friend.
                Bitmap shareBitmap = ShareUtils.createBitmap(bitmap, shareurl);
                mShareDialog.shareWechatFriend(shareBitmap, null);
                dismissDialog();
            }
        });
    }

    @OnClick(R.id.ll_wechat_comment)
    void sharePyq() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                if (UIUtils.isFastClick())
                    requestWechatComment();
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    /**
     * Same image path as requestWechatShare. The combined bitmap and the "sharecircle" text go to
     * the timeline share in shareToWeChat instead.
     */
    private void requestWechatComment() {
        initShareStr();
        FrescoUtil.INSTANCE.loadImage(shareimage, new FrescoUtil.OnGetBitmap() {
            @Override
            public void onResult(@NotNull Bitmap bitmap) {
                Bitmap shareBitmap = ShareUtils.createBitmap(bitmap, shareurl);
                shareToWeChat(shareContent, shareBitmap);
                dismissDialog();
            }
        });
    }

    /**
     * Saves the bitmap as a JPEG at quality 75 and sends it to the timeline share activity named
     * by the ComponentName. Any Throwable, including the target activity being absent, is caught
     * and shown as the "未检测到微信" toast.
     */
    public void shareToWeChat(String text, Bitmap bitmap) {
        final Context context = getBaseActivity();
        try {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/*");
            // The share text travels in the "Kdescription" extra next to the image stream.
            intent.putExtra("Kdescription", text);
            ArrayList<Uri> imageUris = new ArrayList<>();

            // Prefers the app's external files directory and falls back to the external storage
            // root when it is null or has an empty path.
            File path = context.getExternalFilesDir(null);
            if ((path == null) || (path.getAbsolutePath().equals(""))) {
                path = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            }

            // Each share overwrites the same file name.
            File file = new File(path, "bigbang.jpg");
            file.deleteOnExit();
            try {
                FileOutputStream os = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, os);
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Below Android N a file URI is passed directly. From N on, file URIs given to another
            // app throw, so the image is inserted into MediaStore and its content URI is used. If
            // insertImage returns null, Uri.parse throws and the catch shows the toast.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                imageUris.add(Uri.fromFile(file));
            } else {
                imageUris.add(Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), "bigbang.jpg", null)));
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            ((Activity) context).startActivityForResult(intent, 1000);
        } catch (Throwable e) {
            toast("未检测到微信");
        }
    }

    @OnClick(R.id.ll_qq)
    void shareQQ() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // The "shareqq" config text gets the user's invite code in place of #invitation#
                // when a user is cached.
                String shareqq = ConfigUtils.INSTANCE.getConfig("shareqq");
                User mUserBean = MyApplication.Companion.getInstance().getUser();
                if (mUserBean != null) {
                    shareqq = shareqq.replace("#invitation#", mUserBean.getInviteCode() + "");
                }
                shareQQ(shareqq);
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    /**
     * Sends plain text through ShareSDK's QQ platform. The outcome is not observed here.
     */
    public void shareQQ(String text) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(text);
        sp.setShareType(Platform.SHARE_TEXT);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    @OnClick(R.id.ll_net_qrcode)
    void shareQrcode() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                if (UIUtils.isFastClick())
                    shareNetQrCode();
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    /**
     * Loads the share image, then encodes shareurl alone into a square QR code sized by
     * qrcode_size. The loaded bitmap only decides when the QR dialog appears. The dialog's share
     * button opens mShareDialog.
     */
    private void shareNetQrCode() {
        initShareStr();
        FrescoUtil.INSTANCE.loadImage(shareimage, new FrescoUtil.OnGetBitmap() {
            @Override
            public void onResult(@NotNull Bitmap bitmap) {
                Bitmap codeBitmap = QrCodeUtils.generateBitmap(shareurl, ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.qrcode_size), ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.qrcode_size));
                QrcodeShareDialog qrcodeDialog = new QrcodeShareDialog(getBaseActivity(), new QrcodeShareDialog.OnShareListener() {
                    @Override
                    public void onClickShare() {
                        mShareDialog.show();
                    }
                }, codeBitmap);
                qrcodeDialog.show();
                dismissDialog();
            }
        });
    }

    /**
     * Type values that select the branch in getUrl.
     */
    private int XW_Tag = 0;//标识 享玩
    private int DDZ_Tag = 1;//标识 斗地主

    /**
     * Builds a signed link for the given type. An empty user id is used when no user is cached,
     * and a type matching neither tag returns "".
     */
    private String getUrl(int type) {
        String url = "";
        String imei = SystemUtils.getIMEI(getActivity());
        String ptype = Constants.ptype;

        String strUserId = "";
        User mUserBean = MyApplication.Companion.getInstance().getUser();
        if (mUserBean != null) {
            strUserId = mUserBean.getId() + "";
        }
        if (type == XW_Tag) {//享玩
            String appid = Constants.appid;
            // Signature input is appid, device id, ptype, user id and secret joined with no
            // separators. Its MD5 goes in keycode, and the user id is sent as appsign.
            String oldkey = appid + imei + ptype + strUserId + Constants.appsecret;
            String s = Md5Utils.getMd5(oldkey);
            Log.e("tag","加密后：" + s);
            url = Constants.xwurl + "?ptype=" + ptype + "&deviceid=" + imei + "&appid=" + appid + "&appsign=" + strUserId + "&keycode=" + s;
        } else if (type == DDZ_Tag) {//斗地主赚钱
            String cid = Constants.cid;
            String key = Constants.key;
            // A millisecond timestamp goes both into the signed string and into the unixt query
            // parameter, so both must carry the same value.
            long timeMillis = System.currentTimeMillis();

            // Signature input is the query text itself, with the key appended directly after the
            // timestamp and no separator.
            String oldkey = "t=" + ptype + "&cid="+cid+"&cuid=" + strUserId + "&deviceid="+imei+"&unixt=" + timeMillis+key;
            String s = Md5Utils.getMd5(oldkey);
            Log.e("tag","加密后：" + s);
            url = Constants.ddzurl + "?t=" + ptype + "&cid="+cid+"&cuid=" + strUserId + "&deviceid="+imei+"&unixt="+timeMillis+"&keycode=" + s;
        }
        return url;
    }

}
