/*
 * Builds a plain dialog at run time with three tappable text rows: WeChat friends, moments and QQ.
 * Each row calls the matching OnClickShareType method. A tap does not dismiss the dialog itself.
 */
package com.garlatia.toutiao.ui.dialog.invite;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Picks where to share a news item or video: WeChat friends, WeChat moments or QQ. */
public class ShareNewsAndVideoContentDialog extends Dialog {

    public ShareNewsAndVideoContentDialog(Activity activity, InviteFriendShareDialog.OnClickShareType listener) {
        super(activity);
        LinearLayout body = new LinearLayout(activity);
        add(body, "微信好友", listener::onClickWechat);
        add(body, "朋友圈", listener::onClickWechatComment);
        add(body, "QQ", listener::onClickQQ);
        setContentView(body);
    }

    /**
     * Each row gets 32 pixels of padding on every side; setPadding takes pixels, not dp.
     */
    private static void add(LinearLayout body, String label, Runnable action) {
        TextView tv = new TextView(body.getContext());
        tv.setText(label);
        tv.setPadding(32, 32, 32, 32);
        tv.setOnClickListener(v -> action.run());
        body.addView(tv);
    }
}
