/*
 * Single-line input dialog whose confirm button reports the trimmed text without closing it; the
 * caller closes it with dismiss, for example after checking the text.
 */
package com.garlatia.toutiao.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

/** Asks for one line of text; the dialog stays open until dismissed. */
public class InputDialog {
    private AlertDialog mDialog;

    public interface OnDialogClickListener {
        void onDialogClickSure(String text);
    }

    public void show(Activity activity, String text, OnDialogClickListener listener, String title, String hint) {
        EditText editText = new EditText(activity);
        editText.setText(text);
        editText.setHint(hint);
        mDialog = new AlertDialog.Builder(activity).setTitle(title).setView(editText)
                .setPositiveButton("确定", null).setNegativeButton("取消", null).show();
        // The positive button gets a null listener at build time and is overridden after show(),
        // because getButton returns null before the dialog is shown and AlertDialog's own handler
        // would dismiss it.
        mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                v -> listener.onDialogClickSure(editText.getText().toString().trim()));
    }

    /**
     * Does nothing if show was never called; only the most recently shown dialog is held.
     */
    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }
}
