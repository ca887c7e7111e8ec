/*
 * Builds invite shares through ShareContentAndVideoDialog.share. show() offers that class's three
 * targets and sends a text share carrying the configured share URL with the inviter's id.
 * shareWechatFriend sends a picture to WeChat friends instead. The listener given to the
 * constructor is the fallback whenever no other listener is passed.
 */
package com.garlatia.toutiao.ui.dialog.invite;

import android.app.AlertDialog;
import android.graphics.Bitmap;

import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.utils.ConfigUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;

/** Invites friends: the invite page shared to WeChat friends, moments or QQ. */
public class InviteFriendShareDialogFour {
    private final BaseActivity mActivity;
    private final PlatformActionListener mListener;
    private final String mInviteUserId;

    /** listener: told how a share ended; null shows a toast instead. */
    public InviteFriendShareDialogFour(BaseActivity activity, PlatformActionListener listener, String inviteUserId) {
        mActivity = activity;
        mListener = listener;
        mInviteUserId = inviteUserId;
    }

    public void show() {
        // The "#userid#" placeholder in the configured share URL is replaced with the inviter's
        // id, so the shared text carries that id.
        final String text = "邀请你一起看新闻赚金币：" + ConfigUtils.INSTANCE.getConfig("shareurl").replace("#userid#", mInviteUserId);
        new AlertDialog.Builder(mActivity).setTitle("邀请好友")
                .setItems(ShareContentAndVideoDialog.LABELS, (dialog, which) -> {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setText(text);
                    sp.setShareType(Platform.SHARE_TEXT);
                    ShareContentAndVideoDialog.share(mActivity, ShareContentAndVideoDialog.PLATFORMS[which], sp, mListener);
                }).show();
    }

    /** Shares the invite picture to a WeChat friend. */
    public void shareWechatFriend(Bitmap bitmap, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(bitmap);
        sp.setShareType(Platform.SHARE_IMAGE);
        // A listener passed here takes precedence over the constructor's. If both are null, share
        // falls back to its toast messages.
        ShareContentAndVideoDialog.share(mActivity, Wechat.NAME, sp, listener != null ? listener : mListener);
    }
}
