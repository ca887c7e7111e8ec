/*
 * Binds a UserFragmentV1 to its inflated layout. Eight views go into its fields, and seventeen
 * views get debounced click listeners, each calling one no-argument handler on the fragment. The
 * user icon is both a field and a click target, and tv_setting routes to the same handler as the
 * icon. The remaining clickable rows and share buttons have no fragment field. Each clickable view
 * is kept in its own private field so unbind can detach every listener after nulling the
 * fragment's fields, and a second unbind throws.
 */
package com.ralvotix.hxtoutiao.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;

public class UserFragmentV1_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and cleared by the first unbind; unbind checks whether it is
     * null.
     */
    private UserFragmentV1 target;

    /**
     * One holder per click target, in binding order. unbind dereferences every one of them without
     * a check, so each must be assigned in the constructor.
     */
    private View ivIconUserView;
    private View ivIconUserMessageView;
    private View llContactsView;
    private View tvSettingView;
    private View llGoldWalletView;
    private View llGetMoneyView;
    private View llMyFriendsView;
    private View llInviteView;
    private View llCollectionView;
    private View llRedpkgView;
    private View llWithdrawalsView;
    private View llQuestionView;
    private View llHistoryView;
    private View tvWechatView;
    private View tvWechatCommentView;
    private View tvQqView;
    private View tvQrcodeView;

    @UiThread
    public UserFragmentV1_ViewBinding(final UserFragmentV1 target, View source) {
        this.target = target;

        View view;
        // The icon is fetched once untyped so the same instance can be cast for the field and kept
        // raw for the listener. The description names both uses for the error raised if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.iv_icon_user, "field 'mIvUserIcon' and method 'onClickUserIcon'");
        // castView throws, naming the field, if the view found is not an ImageView.
        target.mIvUserIcon = Utils.castView(view, R.id.iv_icon_user, "field 'mIvUserIcon'", ImageView.class);
        ivIconUserView = view;
        // The listener captures the final target. A click calls onClickUserIcon unless debouncing
        // drops it as a repeat before the UI thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUserIcon();
            }
        });
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUsername'", TextView.class);
        target.mTvWalletNumber = Utils.findRequiredViewAsType(source, R.id.tv_wallet_number, "field 'mTvWalletNumber'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvFriednNumber = Utils.findRequiredViewAsType(source, R.id.tv_friend_number, "field 'mTvFriednNumber'", TextView.class);
        // mDivider is stored as a plain View, so no type check happens for it.
        target.mDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
        // The RecyclerView field is filled from R.id.iv_ad_banner, and the cast fails at bind time
        // if that id names a view of another class.
        target.mRvAds = Utils.findRequiredViewAsType(source, R.id.iv_ad_banner, "field 'mRvAds'", RecyclerView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        // From here on the views are click targets only, and none of them is stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.iv_icon_user_message, "method 'onClickMyMessage'");
        ivIconUserMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMyMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contacts, "method 'onClickContactKeFu'");
        llContactsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickContactKeFu();
            }
        });
        // tv_setting calls onClickUserIcon, the same handler as the user icon, so changing that
        // handler changes what both views do.
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClickUserIcon'");
        tvSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUserIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gold_wallet, "method 'onClickWallet'");
        llGoldWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWallet();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_get_money, "method 'onClickMoney'");
        llGetMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMoney();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_friends, "method 'onClickMyFriends'");
        llMyFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMyFriends();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClickInvite'");
        llInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInvite();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClickUserCollection'");
        llCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUserCollection();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_redpkg, "method 'onClickRedPkg'");
        llRedpkgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRedPkg();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_withdrawals, "method 'onClickWithDrawals'");
        llWithdrawalsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWithDrawals();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_question, "method 'onClickQuestion'");
        llQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickQuestion();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_history, "method 'onClickBrowerRecord'");
        llHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBrowerRecord();
            }
        });
        // The four share buttons follow the same pattern, each mapped to its own share method on
        // the fragment.
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'shareWechat'");
        tvWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareWechat();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_comment, "method 'sharePyq'");
        tvWechatCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sharePyq();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "method 'shareQQ'");
        tvQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareQQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qrcode, "method 'shareQrcode'");
        tvQrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareQrcode();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFragmentV1 target = this.target;
        // this.target is cleared before any field so that a repeated unbind throws here instead of
        // running again on null holders.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the eight fields set in the constructor are cleared, since the click-only views
        // were never stored on the fragment.
        target.mIvUserIcon = null;
        target.mTvUsername = null;
        target.mTvWalletNumber = null;
        target.mTvMoney = null;
        target.mTvFriednNumber = null;
        target.mDivider = null;
        target.mRvAds = null;
        target.mTvDesc = null;

        // Each listener holds the captured fragment, so all seventeen must be removed. A click
        // target added to the constructor needs a matching pair of lines here.
        ivIconUserView.setOnClickListener(null);
        ivIconUserView = null;
        ivIconUserMessageView.setOnClickListener(null);
        ivIconUserMessageView = null;
        llContactsView.setOnClickListener(null);
        llContactsView = null;
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
        llGoldWalletView.setOnClickListener(null);
        llGoldWalletView = null;
        llGetMoneyView.setOnClickListener(null);
        llGetMoneyView = null;
        llMyFriendsView.setOnClickListener(null);
        llMyFriendsView = null;
        llInviteView.setOnClickListener(null);
        llInviteView = null;
        llCollectionView.setOnClickListener(null);
        llCollectionView = null;
        llRedpkgView.setOnClickListener(null);
        llRedpkgView = null;
        llWithdrawalsView.setOnClickListener(null);
        llWithdrawalsView = null;
        llQuestionView.setOnClickListener(null);
        llQuestionView = null;
        llHistoryView.setOnClickListener(null);
        llHistoryView = null;
        // The share buttons are cleared last, in the same order they were bound.
        tvWechatView.setOnClickListener(null);
        tvWechatView = null;
        tvWechatCommentView.setOnClickListener(null);
        tvWechatCommentView = null;
        tvQqView.setOnClickListener(null);
        tvQqView = null;
        tvQrcodeView.setOnClickListener(null);
        tvQrcodeView = null;
    }
}
