/*
 * Shows the invite-friends screen. initView builds the share dialog with the current user's id, or
 * an empty string without a user, and loads the two images from the config URLs. initData reveals
 * the content and fills in the invite code. The invite button opens the dialog. The copy button,
 * for logged-in users only, puts the configured share text on the clipboard with #invitation#
 * replaced by the invite code. The companion binding class assigns the view fields and routes both
 * clicks before any of this runs.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.dialog.invite.InviteFriendShareDialogFour;
import com.garlatia.toutiao.ui.fragment.base.BaseLoadingFrament;
import com.garlatia.toutiao.utils.ConfigUtils;
import com.garlatia.toutiao.utils.SystemUtils;
import com.calrivex.sdk.rpc.User;

/**
 * description: 邀请好友
 */

public class InviteFriendFragmentNew extends BaseLoadingFrament {

    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;

    @BindView(R.id.iv_header)
    SimpleDraweeView mImageHeader;
    @BindView(R.id.iv_invitation_bottom)
    SimpleDraweeView iv_invitation_bottom;

    private InviteFriendShareDialogFour mShareDialog;
    public String mTitle;
    public String mContent;
    public String mUrl;
    public String mImgUrl;

    @Override
    protected void initView() {
        super.initView();
        String invite_user_id = "";
        if (getUserBean() != null) {
            invite_user_id = String.valueOf(getUserBean().getId());
        }

        // The dialog exists only after initView, and onClickInviteNow relies on that.
        mShareDialog = new InviteFriendShareDialogFour(getBaseActivity(), null, invite_user_id);
        //邀请好友banner
        String banner_invitation = ConfigUtils.INSTANCE.getConfig("invitationimage");
        mImageHeader.setImageURI(banner_invitation);

        //图片
        String invitationimage2 = ConfigUtils.INSTANCE.getConfig("invitationimage2");
        iv_invitation_bottom.setImageURI(invitationimage2);
    }

    private void getActivityDesc() {
    }

    @Override
    protected void initData() {
        super.initData();
        showSuccess();


        User user = MyApplication.Companion.getInstance().getUser();
        if (user != null) {
            // Appending an empty string turns the code into text whatever its type; without a user
            // the label keeps its layout text.
            mTvInviteCode.setText(user.getInviteCode() + "");
        }
    }

    @OnClick(R.id.iv_invite)
    public void onClickInviteNow() {
        mShareDialog.show();
    }

    @OnClick(R.id.tv_copy)
    public void onClickCopy() {
        // Users who are not logged in get no copy and no toast.
        if(!isLogin()){
            return;
        }
        String invitecopy = ConfigUtils.INSTANCE.getConfig("shareinvitation");
        User user = MyApplication.Companion.getInstance().getUser();
        if(user != null){
            // Without a current user, the template is copied with the #invitation# placeholder
            // still in it.
            invitecopy = invitecopy.replace("#invitation#",user.getInviteCode()+"");
        }
        SystemUtils.setClipString(getBaseActivity(),invitecopy);
        toast("复制成功!");
    }

    @Override
    public int getLoadingContentLayoutId() {
        return R.layout.fragment_invite_friend_new;
    }

}
