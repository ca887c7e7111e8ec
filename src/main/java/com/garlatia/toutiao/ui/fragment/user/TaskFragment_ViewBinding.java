/*
 * Binds a TaskFragment to its inflated layout with ButterKnife. The constructor looks up nine
 * views and assigns them to the fragment's fields. It also attaches click handlers to three more
 * views, which forward to the fragment's onClickBack, onClickQuestion and onClickGoldGame methods.
 * unbind must run once, after the constructor, to clear those fields and detach the listeners.
 */
package com.garlatia.toutiao.ui.fragment.user;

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

import com.garlatia.toutiao.R;

public class TaskFragment_ViewBinding implements Unbinder {
    private TaskFragment target;

    /**
     * Kept only so unbind can remove the listeners attached to these three views.
     */
    private View ivBack;
    private View ivQuestion;
    private View ivGoldGame;

    @UiThread
    public TaskFragment_ViewBinding(final TaskFragment target, View view) {
        // Holding the target lets unbind null its fields later; a null target here means the
        // bindings were already cleared.
        this.target = target;

        // Throws if the id is absent or the view has another type; the quoted string names the
        // field in that error.
        target.mNestedScrollView = Utils.findRequiredViewAsType(view, R.id.nsv_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);

        target.mLlTaskContainer = Utils.findRequiredViewAsType(view, R.id.ll_task_container, "field 'mLlTaskContainer'", LinearLayout.class);
        target.ll_rv_task_container = Utils.findRequiredViewAsType(view, R.id.ll_rv_task_container, "field 'll_rv_task_container'", LinearLayout.class);

        target.mTvCountTimer = Utils.findRequiredViewAsType(view, R.id.tv_open_red_pack_time, "field 'mTvCountTimer'", TextView.class);
        target.mFlRedPacketContainer = Utils.findRequiredViewAsType(view, R.id.fl_open_red_packet, "field 'mFlRedPacketContainer'", FrameLayout.class);
        target.mTvSign = Utils.findRequiredViewAsType(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
        target.mTvSignDesc = Utils.findRequiredViewAsType(view, R.id.tv_sign_desc, "field 'mTvSignDesc'", TextView.class);

        target.tv_desc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.mIvRedPacketIcon = Utils.findRequiredViewAsType(view, R.id.iv_red_packet_icon, "field 'mIvRedPacketIcon'", ImageView.class);

        // One local is reused for all three click views; each is saved to its field before the
        // next lookup overwrites it.
        View clickView = Utils.findRequiredView(view, R.id.iv_back, "method 'onClickBack'");
        ivBack = clickView;
        // The debouncing listener swallows further clicks until it re-enables itself, so a double
        // tap fires onClickBack only once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBack();
            }
        });

        clickView = Utils.findRequiredView(view, R.id.iv_question, "method 'onClickQuestion'");
        ivQuestion = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickQuestion();
            }
        });

        clickView = Utils.findRequiredView(view, R.id.iv_gold_game, "method 'onClickGoldGame'");
        ivGoldGame = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickGoldGame();
            }
        });

    }


    @Override
    @CallSuper
    public void unbind() {
        TaskFragment target = this.target;
        // A second call to unbind fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so any later unbind hits the check above.
        this.target = null;

        target.mNestedScrollView = null;
        target.mLlTaskContainer = null;
        target.ll_rv_task_container = null;
        target.mTvCountTimer = null;
        target.mFlRedPacketContainer = null;
        target.mTvSign = null;
        target.mTvSignDesc = null;
        target.tv_desc = null;
        target.mIvRedPacketIcon = null;

        // Removing the listener drops the inner class's reference to the fragment, so the view no
        // longer keeps it reachable.
        ivBack.setOnClickListener(null);
        ivBack = null;

        ivQuestion.setOnClickListener(null);
        ivQuestion = null;

        ivGoldGame.setOnClickListener(null);
        ivGoldGame = null;
    }
}
