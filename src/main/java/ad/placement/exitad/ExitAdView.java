/*
 * Builds the shared exit dialog, with an image, a logo, a quit button and an action button,
 * inflated fresh on every initView. initView closes any earlier dialog, installs default handlers
 * that ad classes may replace, and ties dismissal to the listener's onDismiss. show then opens the
 * dialog and hands it to the listener, so initView must run before the view fields are used or
 * show is called.
 */
package ad.placement.exitad;

import ad.view.DraweeContentView;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ralvotix.qmkb.R;

/**
 * 插页广告样式
 */

public class ExitAdView {


    protected final BaseExitAd.OnExitListener mListener;
    protected final Activity mActivity;
    /**
     * Null until initView runs and again after the current dialog is dismissed.
     */
    public Dialog mDialog;

    public DraweeContentView mImage;
    public ImageView mLogo;
    public Button mLeftButton;
    public Button mRightButton;

    public ExitAdView(Activity activity, BaseExitAd.OnExitListener listener){
        this.mActivity = activity;
        this.mListener = listener;
    }

    public void initView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_quit, null);
        // Any dialog from an earlier call is closed before the new one is built.
        dismissDialog();
        mImage = view.findViewById(R.id.ad_content_view);
        mLogo = view.findViewById(R.id.ad_logo);
        mLeftButton = view.findViewById(R.id.btn_left);
        mLeftButton.setText(R.string.quit);
        mLeftButton.setOnClickListener(view1 -> {
            dismissDialog();
            if (mListener != null) {
                mListener.onExit();
            }
        });

        mRightButton = view.findViewById(R.id.btn_right);
        mRightButton.setText("了解一下");
        // By default the right button only closes the dialog; ad classes replace this with their
        // own click handling.
        mRightButton.setOnClickListener(view1 -> dismissDialog());

        mDialog = new Dialog(mActivity, R.style.dialog);
        mDialog.setContentView(view);
        // Not cancelable, so back presses act only through the key listener below.
        mDialog.setCancelable(false);
        mDialog.setOnDismissListener(dialogInterface -> {
            // A dialog replaced by a later initView no longer owns the field or the listener.
            if (dialogInterface != mDialog) {
                return;
            }
            if (mListener != null) {
                mListener.onDismiss();
            }
            mDialog = null;
        });
        mDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back closes a showing dialog; in every case the key is consumed.
                if (mDialog != null && mDialog.isShowing()) {
                    dismissDialog();
                    return true;
                }
            }
            // 其余按键一律拦截
            return true;
        });
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // A finishing activity or a missing dialog makes show do nothing, and the listener is then
        // not told.
        if (!mActivity.isFinishing() && mDialog != null) {
            mDialog.show();
            mListener.onShowDialog(mDialog);
        }
    }
}
