/*
 * Connects the settings screen's views to a SettingActivity and undoes that connection later. The
 * constructor looks up each view by id under a root view, stores typed references in the
 * activity's fields and attaches click listeners that call the activity's handler methods. unbind
 * clears the same references in the same order. The parent binding handles the shared title views,
 * so its constructor runs first and its unbind runs last. unbind can run only once per binding.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Activity that receives the views and handles the clicks; it is set to null on unbind, which
   * marks the binding as cleared.
   */
  private SettingActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; ll_clear_cache,
   * ll_alter_nickname, ll_help and ll_code are held only here and have no field on the activity.
   */
  private View view2131689734;

  private View view2131689739;

  private View view2131689740;

  private View view2131689736;

  private View view2131689732;

  private View view2131689738;

  private View view2131689735;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The parent binds the title views before this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a CircleImageView; the quoted text only names
    // the field in that error message.
    target.mIvIconUser = Utils.findRequiredViewAsType(source, R.id.iv_icon_user, "field 'mIvIconUser'", CircleImageView.class);
    // One lookup serves both the mLlUserinfo field and the onClickUserInfo listener, so both refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.ll_userinfo, "field 'mLlUserinfo' and method 'onClickUserInfo'");
    target.mLlUserinfo = Utils.castView(view, R.id.ll_userinfo, "field 'mLlUserinfo'", LinearLayout.class);
    view2131689734 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs
    // onClickUserInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'mLlAboutUs' and method 'onClickAboutUs'");
    target.mLlAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'mLlAboutUs'", LinearLayout.class);
    view2131689739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "field 'mLlExit' and method 'onClickQuit'");
    target.mLlExit = Utils.castView(view, R.id.ll_exit, "field 'mLlExit'", LinearLayout.class);
    view2131689740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuit();
      }
    });
    // These two TextViews get fields but no click handlers.
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'mTvClearCache'", TextView.class);
    // Only a listener is bound here; the activity gets no reference to this row.
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClickClearCache'");
    view2131689736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alter_nickname, "method 'onClickAlterNickName'");
    view2131689732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlterNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClickHelp'");
    view2131689738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'onClickCode'");
    view2131689735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCode();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's views are nulled, so the binding no longer keeps
    // the activity alive.
    this.target = null;

    target.mIvIconUser = null;
    target.mLlUserinfo = null;
    target.mLlAboutUs = null;
    target.mLlExit = null;
    target.mTvNickName = null;
    target.mTvClearCache = null;

    // Each listener is an anonymous class that captures target, so detaching it drops the view's
    // link to the activity.
    view2131689734.setOnClickListener(null);
    view2131689734 = null;
    view2131689739.setOnClickListener(null);
    view2131689739 = null;
    view2131689740.setOnClickListener(null);
    view2131689740 = null;
    view2131689736.setOnClickListener(null);
    view2131689736 = null;
    view2131689732.setOnClickListener(null);
    view2131689732 = null;
    view2131689738.setOnClickListener(null);
    view2131689738 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;

    // The parent is released last, the reverse of construction.
    super.unbind();
  }
}
