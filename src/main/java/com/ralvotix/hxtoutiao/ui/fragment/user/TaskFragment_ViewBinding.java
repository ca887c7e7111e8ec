/*
 * Binds a TaskFragment to its inflated layout. Seven views go into its fields, and the back,
 * question and gold-game images get debounced listeners that invoke the matching handlers on the
 * fragment. The three listener views are held only here so unbind can detach them. unbind nulls
 * the fields, removes the listeners and throws if the binding was already cleared.
 */
package com.ralvotix.hxtoutiao.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;

public class TaskFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private TaskFragment target;

    /**
     * These three views have no fragment fields, so keeping them here is the only way unbind can
     * reach them.
     */
    private View ivBackView;
    private View ivQuestionView;
    private View ivGoldGameView;

    @UiThread
    public TaskFragment_ViewBinding(final TaskFragment target, View source) {
        this.target = target;

        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mLlTaskContainer = Utils.findRequiredViewAsType(source, R.id.ll_task_container, "field 'mLlTaskContainer'", LinearLayout.class);
        // Field names and layout ids need not match; each line pairs them explicitly, so renaming
        // either a field or an id means editing its line here.
        target.mTvCountTimer = Utils.findRequiredViewAsType(source, R.id.tv_open_red_pack_time, "field 'mTvCountTimer'", TextView.class);
        target.mFlRedPacketContainer = Utils.findRequiredViewAsType(source, R.id.fl_open_red_packet, "field 'mFlRedPacketContainer'", FrameLayout.class);
        target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
        target.mTvSignDesc = Utils.findRequiredViewAsType(source, R.id.tv_sign_desc, "field 'mTvSignDesc'", TextView.class);
        target.mIvRedPacketIcon = Utils.findRequiredViewAsType(source, R.id.iv_red_packet_icon, "field 'mIvRedPacketIcon'", ImageView.class);
        View view;
        // Click targets are looked up as plain Views because only setOnClickListener is needed. A
        // missing id still throws, naming the handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        ivBackView = view;
        // Listeners capture the final target parameter and call it directly. Debouncing drops a
        // repeat click that arrives before the UI thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_question, "method 'onClickQuestion'");
        ivQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickQuestion();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gold_game, "method 'onClickGoldGame'");
        ivGoldGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGoldGame();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskFragment target = this.target;
        // Guards against a double unbind: target is cleared just below, so the second call stops
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNestedScrollView = null;
        target.mLlTaskContainer = null;
        target.mTvCountTimer = null;
        target.mFlRedPacketContainer = null;
        target.mTvSign = null;
        target.mTvSignDesc = null;
        target.mIvRedPacketIcon = null;

        // Detaching the listeners releases the captured fragment from views that may outlive this
        // binding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivQuestionView.setOnClickListener(null);
        ivQuestionView = null;
        ivGoldGameView.setOnClickListener(null);
        ivGoldGameView = null;
    }
}
