/*
 * Binds eighteen views from the activity's layout into its fields, on top of the views the base
 * title binding already binds, and clears them again on unbind. The constructor runs the base
 * binding first and then looks up each id under the given root view. Unbind clears this class's
 * fields and then calls the base unbind, so the two levels are torn down in the reverse of their
 * setup order.
 */
package com.ralvotix.hxtoutiao.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qq.e.ads.nativ.MediaView;
import com.ralvotix.hxtoutiao.R;
import com.ralvotix.hxtoutiao.ui.activity.base.BaseTitleActivity_ViewBinding;

public class Test3Activity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Set only between binding and unbind; a null value marks this binding as already released.
   */
  private Test3Activity target;

  /**
   * Uses the activity window's decor view as the lookup root, so the content view must already be
   * set; otherwise the first required lookup throws IllegalStateException.
   */
  @UiThread
  public Test3Activity_ViewBinding(Test3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Test3Activity_ViewBinding(Test3Activity target, View source) {
    // Binds the base title views before this level's own views are looked up.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing under
    // the root or the view is not of the given class. A layout change that drops or retypes any of
    // these ids therefore fails here at bind time rather than later as a null field.
    target.mMediaView = Utils.findRequiredViewAsType(source, R.id.gdt_media_view, "field 'mMediaView'", MediaView.class);
    target.mTextCountDown = Utils.findRequiredViewAsType(source, R.id.text_count_down, "field 'mTextCountDown'", TextView.class);
    target.mImagePoster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'mImagePoster'", ImageView.class);
    target.mNative3imgDesc = Utils.findRequiredViewAsType(source, R.id.native_3img_desc, "field 'mNative3imgDesc'", TextView.class);
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'mImg1'", ImageView.class);
    target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'mImg2'", ImageView.class);
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'mImg3'", ImageView.class);
    target.mNative3img = Utils.findRequiredViewAsType(source, R.id.native_3img, "field 'mNative3img'", LinearLayout.class);
    target.mNative3imgTitle = Utils.findRequiredViewAsType(source, R.id.native_3img_title, "field 'mNative3imgTitle'", TextView.class);
    target.mNative3imgAdContainer = Utils.findRequiredViewAsType(source, R.id.native_3img_ad_container, "field 'mNative3imgAdContainer'", LinearLayout.class);
    target.mCustomContainer = Utils.findRequiredViewAsType(source, R.id.custom_container, "field 'mCustomContainer'", FrameLayout.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mDownloadButton = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'mDownloadButton'", Button.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mTextDesc'", TextView.class);
    target.mADInfoContainer = Utils.findRequiredViewAsType(source, R.id.ad_info_container, "field 'mADInfoContainer'", RelativeLayout.class);
    target.textLoadResult = Utils.findRequiredViewAsType(source, R.id.text_load_result, "field 'textLoadResult'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Test3Activity target = this.target;
    // A second unbind throws here, before anything is cleared and before the base unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMediaView = null;
    target.mTextCountDown = null;
    target.mImagePoster = null;
    target.mNative3imgDesc = null;
    target.mImg1 = null;
    target.mImg2 = null;
    target.mImg3 = null;
    target.mNative3img = null;
    target.mNative3imgTitle = null;
    target.mNative3imgAdContainer = null;
    target.mCustomContainer = null;
    target.mImgLogo = null;
    target.mDownloadButton = null;
    target.mTextTitle = null;
    target.mTextDesc = null;
    target.mADInfoContainer = null;
    target.textLoadResult = null;
    target.mRoot = null;

    // Runs last, so the base title fields are released after this level's, the reverse of the
    // constructor.
    super.unbind();
  }
}
