/*
 * Connects a UserFragment's views to its fields and click handlers. The constructor looks up each
 * view in the given root and stores thirteen of them in the fragment's fields. It attaches a
 * debouncing click listener to twenty views, each forwarding to a no-argument method on the
 * fragment. Those twenty clickable views are also kept in this object's own fields so that unbind
 * can later detach their listeners. A binding is built once for an inflated view tree and unbound
 * once; a second unbind throws.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;

/**
 * Holds the fragment and the clickable views from construction until unbind; a null target marks
 * the binding as already released.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so it doubles as the already-unbound flag.
   */
  private UserFragment target;

  /**
   * Each of these twenty fields keeps one view that received a click listener, solely so unbind
   * can reach it again and set its listener back to null.
   */
  private View view7f090453;

  private View view7f090329;

  private View view7f0901c1;

  private View view7f090337;

  private View view7f090385;

  private View view7f090388;

  private View view7f09034d;

  private View view7f09034a;

  private View view7f090235;

  private View view7f09008b;

  private View view7f09017d;

  private View view7f0901bf;

  private View view7f0901a7;

  private View view7f0904b5;

  private View view7f0901c3;

  private View view7f09019e;

  private View view7f0904b4;

  private View view7f0904b8;

  private View view7f0904ac;

  private View view7f0904b1;

  /**
   * Requires source to contain every listed id. A missing view, or one of the wrong type, makes
   * the lookup throw IllegalStateException with the quoted description in the message. Fields
   * assigned before the failing lookup stay set on the fragment.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // One local is reused for every view that needs a listener, before it is copied into its
    // holder field.
    View view;
    // The user icon is looked up once as a plain View, then cast to SimpleDraweeView for the
    // field, so the same object gets both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_icon_user, "field 'mIvUserIcon' and method 'onClickUserIcon'");
    target.mIvUserIcon = Utils.castView(view, R.id.iv_icon_user, "field 'mIvUserIcon'", SimpleDraweeView.class);
    view7f090453 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending in the same main-thread frame, so a fast double tap calls
    // onClickUserIcon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserIcon();
      }
    });
    // Views the fragment only reads or updates are fetched and type-checked in a single call and
    // get no listener.
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUsername'", TextView.class);
    target.mTvWalletNumber = Utils.findRequiredViewAsType(source, R.id.tv_wallet_number, "field 'mTvWalletNumber'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvFriednNumber = Utils.findRequiredViewAsType(source, R.id.tv_friend_number, "field 'mTvFriednNumber'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
    // The field mRvAds takes the view with id iv_ad_banner, which must be a RecyclerView for the
    // type check to pass.
    target.mRvAds = Utils.findRequiredViewAsType(source, R.id.iv_ad_banner, "field 'mRvAds'", RecyclerView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // The field ll_invitation is filled from id tv_invitation and must be a TextView; the same
    // view also triggers onInvitation.
    view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'll_invitation' and method 'onInvitation'");
    target.ll_invitation = Utils.castView(view, R.id.tv_invitation, "field 'll_invitation'", TextView.class);
    view7f09034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInvitation();
      }
    });
    target.tv_invitation_num = Utils.findRequiredViewAsType(source, R.id.tv_invitation_num, "field 'tv_invitation_num'", TextView.class);
    target.iv_invite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'iv_invite'", SimpleDraweeView.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    // From here on, views are kept only in this object's fields, not in the fragment, because the
    // fragment needs just their click callbacks.
    view = Utils.findRequiredView(source, R.id.iv_icon_user_message, "method 'onClickMyMessage'");
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contacts, "method 'onClickContactKeFu'");
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContactKeFu();
      }
    });
    // ll_setting also forwards to onClickUserIcon, so tapping it or the user icon runs the same
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClickUserIcon'");
    view7f0904b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold_wallet, "method 'onClickWallet'");
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_money, "method 'onClickMoney'");
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_friends, "method 'onClickMyFriends'");
    view7f09034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyFriends();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClickInvite'");
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClickUserCollection'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_redpkg, "method 'onClickRedPkg'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRedPkg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawals, "method 'onClickWithDrawals'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithDrawals();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question, "method 'onClickQuestion'");
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_game_center, "method 'onClickGame'");
    view7f09017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_readbook, "method 'onReadBook'");
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_new, "method 'onTaskNew'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskNew();
      }
    });
    // The four share views each call their own method; their holder fields are the last ones
    // cleared in unbind.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'shareWechat'");
    view7f0904b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_comment, "method 'sharePyq'");
    view7f0904b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePyq();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'shareQQ'");
    view7f0904ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrcode, "method 'shareQrcode'");
    view7f0904b5 = view;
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
    // Copies the target into a local so the field can be cleared before the fragment's fields are
    // reset below.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the resets means any later unbind sees null at the check above and
    // throws, so the views are never touched twice.
    this.target = null;

    // Nulls the same thirteen fragment fields the constructor assigned, so the fragment holds no
    // view references once this returns.
    target.mIvUserIcon = null;
    target.mTvUsername = null;
    target.mTvWalletNumber = null;
    target.mTvMoney = null;
    target.mTvFriednNumber = null;
    target.mDivider = null;
    target.mRvAds = null;
    target.mTvDesc = null;
    target.textView2 = null;
    target.ll_invitation = null;
    target.tv_invitation_num = null;
    target.iv_invite = null;
    target.tv_task = null;

    // Detaching each listener drops the anonymous listener's captured fragment reference from the
    // view, and then the holder field is released. Once all twenty are cleared, a click on any of
    // these views no longer reaches the fragment.
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f0904b1.setOnClickListener(null);
    view7f0904b1 = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f09017d.setOnClickListener(null);
    view7f09017d = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
    view7f0904ac.setOnClickListener(null);
    view7f0904ac = null;
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
  }
}
