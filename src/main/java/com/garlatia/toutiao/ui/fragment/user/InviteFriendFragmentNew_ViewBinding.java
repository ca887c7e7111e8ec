/*
 * Binds InviteFriendFragmentNew's three view fields and its two click handlers to a layout root,
 * and later undoes this. The constructor looks up each required view by id and stores it on the
 * fragment. The invite and copy views get debounced listeners that call onClickInviteNow and
 * onClickCopy; the binding keeps those two views itself, since the fragment has no fields for
 * them. unbind nulls the fragment fields, removes both listeners and may run only once.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlatia.toutiao.R;

public class InviteFriendFragmentNew_ViewBinding implements Unbinder {
   /**
    * Cleared by unbind; a second unbind finds null and throws.
    */
   private InviteFriendFragmentNew target;
      private View inviteView;
     
      private View copyView;
     
      @UiThread
        public InviteFriendFragmentNew_ViewBinding(final InviteFriendFragmentNew target, View source) {
            this.target = target;
      
          // A missing id or a view of another type throws, with the quoted field name in the
          // message.
          target.mTvInviteCode=Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'",TextView.class);
        
          target.mImageHeader=Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mImageHeader'",SimpleDraweeView.class);
        
          target.iv_invitation_bottom=Utils.findRequiredViewAsType(source, R.id.iv_invitation_bottom, "field 'iv_invitation_bottom'",SimpleDraweeView.class);
        
            View view;
              view = Utils.findRequiredView(source, R.id.iv_invite, "method 'onClickInviteNow'");
        inviteView = view;
        // The debounced listener lets one click through and drops a repeat that arrives before the
        // debounce resets.
        view.setOnClickListener( new DebouncingOnClickListener(){
          @Override
          public void doClick(View p0){
          target.onClickInviteNow();
          }
        });
            view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickCopy'");
        copyView = view;
        view.setOnClickListener( new DebouncingOnClickListener(){
          @Override
          public void doClick(View p0){
          target.onClickCopy();
          }
        });
          }
        
        @Override
        @CallSuper
        public void unbind() {
        // A local copy is needed because this.target is nulled before the fragment's fields are
        // cleared through it.
        InviteFriendFragmentNew target = this.target;
        if(target == null){
        throw new IllegalStateException("Bindings already cleared.");
             }
        this.target = null;

              target.mTvInviteCode=null;
            
              target.mImageHeader=null;
            
              target.iv_invitation_bottom=null;
            
              // Removing the listeners drops the anonymous listeners' reference to the fragment.
              inviteView.setOnClickListener(null);
        inviteView = null;
          
              copyView.setOnClickListener(null);
        copyView = null;
         }
   }
