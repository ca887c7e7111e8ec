/*
 * Binds the help screen's views into a HelpFragment. It looks up the title and content inputs, the
 * count label, the commit view and the contacts container in a root view and assigns them to the
 * fragment's fields. Edits to the content input call the fragment's onTextChange, and clicks on
 * the commit view call onClickCommit. The constructor must run on the UI thread before the
 * fragment uses those fields. unbind then detaches both listeners, nulls every bound field, and
 * may run only once.
 */
package com.ralvotix.hxtoutiao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  /**
   * Kept so unbind can remove the content watcher from the same view it was added to.
   */
  private View contentView;
  @UiThread
  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    View view;
    // One lookup serves both the field and the listener, and the description string names both in
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'onTextChange'");
    target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
    contentView = view;
    contentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards to the fragment; the before and after callbacks are empty.
        target.onTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

      }

      @Override
      public void afterTextChanged(Editable p0) {

      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
    target.mTvCanWriteNum = Utils.findRequiredViewAsType(source, R.id.tv_can_write_num, "field 'mTvCanWriteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClickCommit'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    commitView = view;
    // Debounced, so a burst of taps produces a single onClickCommit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
    target.mLlContacts = Utils.findRequiredViewAsType(source, R.id.ll_contacts, "field 'mLlContacts'", LinearLayout.class);
  }

  private TextWatcher contentTextWatcher;
  private View commitView;

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    // A second unbind throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mEtContent = null;
    target.mTvCanWriteNum = null;
    target.mTvCommit = null;
    target.mLlContacts = null;

    ((TextView) contentView).removeTextChangedListener(contentTextWatcher);
    contentTextWatcher = null;
    contentView = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
