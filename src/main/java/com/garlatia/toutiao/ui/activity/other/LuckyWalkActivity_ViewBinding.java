/*
 * Binds views from a LuckyWalkActivity layout to the activity's fields and sends clicks on three
 * buttons to its handler methods, using ButterKnife's internal helpers. Construction finds each
 * view under a source view, casts it, and stores it on the target. Each clickable view is also
 * kept in its own field so that unbind can later remove its listener. unbind is meant to be called
 * once after construction: it clears the target's fields, detaches the listeners, and then lets
 * the base binding release its own views.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity_ViewBinding;
import com.garlatia.toutiao.ui.view.luckwalk.LuckyContainerView;
import com.garlatia.toutiao.ui.view.luckwalk.Luckywalk;

public class LuckyWalkActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private LuckyWalkActivity target;

  private View view2131296350;

  private View view2131296349;

  private View view2131296351;

  @UiThread
  public LuckyWalkActivity_ViewBinding(LuckyWalkActivity target) {
    // The one-argument form uses the window's decor view as the root, so every lookup searches the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyWalkActivity_ViewBinding(final LuckyWalkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLwView = Utils.findRequiredViewAsType(source, R.id.lwView, "field 'mLwView'", Luckywalk.class);
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btGift, "field 'mBtGift' and method 'onClickMyAward'");
    target.mBtGift = Utils.castView(view, R.id.btGift, "field 'mBtGift'", Button.class);
    // The button is kept so unbind can detach its listener; the debouncing listener ignores rapid
    // repeated clicks.
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyAward();
      }
    });
    view = Utils.findRequiredView(source, R.id.btStart, "field 'mBtStart' and method 'onClickStart'");
    target.mBtStart = Utils.castView(view, R.id.btStart, "field 'mBtStart'", Button.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRule, "field 'mBtRule' and method 'onClickBtn'");
    target.mBtRule = Utils.castView(view, R.id.btRule, "field 'mBtRule'", Button.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn();
      }
    });
    target.mLvContainer = Utils.findRequiredViewAsType(source, R.id.lvContainer, "field 'mLvContainer'", LuckyContainerView.class);
  }

  @Override
  public void unbind() {
    LuckyWalkActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLwView = null;
    target.mBtGift = null;
    target.mBtStart = null;
    target.mBtRule = null;
    target.mLvContainer = null;

    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;

    // Runs last, after this binding's own fields and listeners are cleared.
    super.unbind();
  }
}
