/*
 * Connects the lucky-walk screen's Luckywalk view, its three buttons and its LuckyContainerView to
 * a LuckyWalkActivity. Each button is stored in an activity field and also gets a click listener
 * that calls a handler on the activity. The parent binding runs first for the title views and is
 * released last, and unbind can run only once.
 */
package com.ralvotix.hxtoutiao.ui.activity.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;
import com.ralvotix.hxtoutiao.ui.activity.base.BaseTitleActivity_ViewBinding;
import com.ralvotix.hxtoutiao.ui.view.luckwalk.LuckyContainerView;
import com.ralvotix.hxtoutiao.ui.view.luckwalk.Luckywalk;

public class LuckyWalkActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private LuckyWalkActivity target;

  private View view2131689681;

  private View view2131689682;

  private View view2131689683;

  @UiThread
  public LuckyWalkActivity_ViewBinding(LuckyWalkActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyWalkActivity_ViewBinding(final LuckyWalkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if lwView is missing or is not a Luckywalk.
    target.mLwView = Utils.findRequiredViewAsType(source, R.id.lwView, "field 'mLwView'", Luckywalk.class);
    // btGift becomes both the mBtGift field and the trigger for onClickMyAward.
    view = Utils.findRequiredView(source, R.id.btGift, "field 'mBtGift' and method 'onClickMyAward'");
    target.mBtGift = Utils.castView(view, R.id.btGift, "field 'mBtGift'", Button.class);
    view2131689681 = view;
    // ButterKnife's debounced listener ignores rapid repeat taps, so one quick double tap does not
    // call onClickMyAward twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyAward();
      }
    });
    // btStart becomes both the mBtStart field and the trigger for onClickStart.
    view = Utils.findRequiredView(source, R.id.btStart, "field 'mBtStart' and method 'onClickStart'");
    target.mBtStart = Utils.castView(view, R.id.btStart, "field 'mBtStart'", Button.class);
    view2131689682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStart();
      }
    });
    // The rule button's handler is onClickBtn, not a rule-specific name.
    view = Utils.findRequiredView(source, R.id.btRule, "field 'mBtRule' and method 'onClickBtn'");
    target.mBtRule = Utils.castView(view, R.id.btRule, "field 'mBtRule'", Button.class);
    view2131689683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn();
      }
    });
    // The container is bound as a field only, with no click handler.
    target.mLvContainer = Utils.findRequiredViewAsType(source, R.id.lvContainer, "field 'mLvContainer'", LuckyContainerView.class);
  }

  @Override
  public void unbind() {
    LuckyWalkActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so its views are released.
    target.mLwView = null;
    target.mBtGift = null;
    target.mBtStart = null;
    target.mBtRule = null;
    target.mLvContainer = null;

    // Detach each listener before dropping the view so nothing still refers to the activity.
    view2131689681.setOnClickListener(null);
    view2131689681 = null;
    view2131689682.setOnClickListener(null);
    view2131689682 = null;
    view2131689683.setOnClickListener(null);
    view2131689683 = null;

    // The parent's title bindings are released after this class's own bindings.
    super.unbind();
  }
}
