/*
 * Wraps an AlertDialog that shows a QR bitmap in an ImageView under a title. Its positive button
 * hands the click to the caller's OnShareListener. The dialog is built once in the constructor,
 * and show() displays it.
 */
package com.garlatia.toutiao.ui.dialog;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.garlatia.toutiao.ui.activity.base.BaseActivity;

/** Shows the invite QR code with a button to share it. */
public class QrcodeShareDialog {
    private final AlertDialog mDialog;

    public interface OnShareListener {
        void onClickShare();
    }

    public QrcodeShareDialog(BaseActivity activity, OnShareListener listener, Bitmap qrCode) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageBitmap(qrCode);
        // The listener is captured by the button lambda and is not called until the button is
        // pressed.
        mDialog = new AlertDialog.Builder(activity).setTitle("扫码下载").setView(imageView)
                .setPositiveButton("分享", (dialog, which) -> listener.onClickShare()).create();
    }

    public void show() {
        mDialog.show();
    }
}
