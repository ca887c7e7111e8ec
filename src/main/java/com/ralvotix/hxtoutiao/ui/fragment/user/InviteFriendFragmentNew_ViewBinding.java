/*
 * Binds an InviteFriendFragmentNew to its inflated layout. Two text views go into its fields, and
 * the invite image and copy text get debounced listeners that call its invite and copy handlers.
 * unbind clears both fields, detaches both listeners and may run only once per binding.
 */
package com.ralvotix.hxtoutiao.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvotix.hxtoutiao.R;

public class InviteFriendFragmentNew_ViewBinding implements Unbinder {
    private InviteFriendFragmentNew target;

    /**
     * Only the clickable views are kept here, since the fragment has no fields for them and unbind
     * must reach them to remove their listeners.
     */
    private View ivInviteView;
    private View tvCopyView;

    @UiThread
    public InviteFriendFragmentNew_ViewBinding(final InviteFriendFragmentNew target, View source) {
        this.target = target;

        // A missing id or a view that is not a TextView raises an error naming the field, so a
        // layout change fails at bind time rather than on first use.
        target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
        target.mTvActivityDesc = Utils.findRequiredViewAsType(source, R.id.tv_activity_desc, "field 'mTvActivityDesc'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_invite, "method 'onClickInviteNow'");
        ivInviteView = view;
        // The listener calls the captured fragment directly, and debouncing drops a repeat click
        // arriving before the UI thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInviteNow();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickCopy'");
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCopy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendFragmentNew target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvInviteCode = null;
        target.mTvActivityDesc = null;

        // Clearing the listeners drops the references the anonymous listeners hold to the
        // fragment.
        ivInviteView.setOnClickListener(null);
        ivInviteView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
    }
}
