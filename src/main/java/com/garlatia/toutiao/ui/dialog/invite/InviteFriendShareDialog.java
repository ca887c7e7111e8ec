package com.garlatia.toutiao.ui.dialog.invite;

/** Share targets picked in the share dialogs. */
public class InviteFriendShareDialog {

    public interface OnClickShareType {
        void onClickQQ();

        void onClickWechat();

        void onClickWechatComment();
    }
}
