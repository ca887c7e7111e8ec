/*
 * Comment entry dialog: show builds a new Dialog on each call. The send button trims the input,
 * then either toasts a prompt for empty text and keeps the dialog open, or dismisses the dialog
 * and passes the text to the listener.
 */
package com.garlatia.toutiao.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.Toast;

import com.garlatia.toutiao.R;

/** Asks for a comment; an empty one is refused. */
public class CommentDialog {

    public void show(final Activity activity, final OnDialogClickListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_comment);
        final EditText input = dialog.findViewById(R.id.et_comment);
        dialog.findViewById(R.id.tv_send).setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            if (content.isEmpty()) {
                Toast.makeText(activity, "请输入评论内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is dismissed before the callback, so a listener that opens another dialog
            // or leaves the screen does so with this one already gone.
            dialog.dismiss();
            listener.onClickSure(content);
        });
        dialog.show();
    }

    public interface OnDialogClickListener {
        void onClickSure(String content);
    }
}
