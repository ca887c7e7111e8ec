/*
 * Binds seven views of a TaskFragmentNewOld into its fields when constructed and nulls the same
 * seven in unbind. These are an image, a NewSignView, three RecyclerViews, a LinearLayout and a
 * NestedScrollView. No click handlers are attached, so the target reference is the only state kept
 * here.
 */
package com.ralvotix.hxtoutiao.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;
import com.ralvotix.hxtoutiao.ui.view.sign.NewSignView;

public class TaskFragmentNewOld_ViewBinding implements Unbinder {
  private TaskFragmentNewOld target;

  @UiThread
  public TaskFragmentNewOld_ViewBinding(TaskFragmentNewOld target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from source or the view
    // has another class. Field names are written exactly as the fragment declares them.
    target.mIvSignButtom = Utils.findRequiredViewAsType(source, R.id.iv_sign_buttom, "field 'mIvSignButtom'", ImageView.class);
    target.mNsvSignView = Utils.findRequiredViewAsType(source, R.id.nsv_sign_view, "field 'mNsvSignView'", NewSignView.class);
    target.mRvNewTask = Utils.findRequiredViewAsType(source, R.id.rv_new_task, "field 'mRvNewTask'", RecyclerView.class);
    target.mRvNormalTask = Utils.findRequiredViewAsType(source, R.id.rv_normal_task, "field 'mRvNormalTask'", RecyclerView.class);
    target.mRvAvanceTask = Utils.findRequiredViewAsType(source, R.id.rv_advance_task, "field 'mRvAvanceTask'", RecyclerView.class);
    target.mLlNewTask = Utils.findRequiredViewAsType(source, R.id.ll_new_task, "field 'mLlNewTask'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragmentNewOld target = this.target;
    // Clearing this.target before the fields makes a repeated unbind throw rather than null the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these views until a new binding is created for a
    // fresh hierarchy.
    target.mIvSignButtom = null;
    target.mNsvSignView = null;
    target.mRvNewTask = null;
    target.mRvNormalTask = null;
    target.mRvAvanceTask = null;
    target.mLlNewTask = null;
    target.mNestedScrollView = null;
  }
}
