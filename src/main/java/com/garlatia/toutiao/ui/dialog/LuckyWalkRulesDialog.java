/*
 * Shows the lucky-walk rules layout as a BaseDialog, and close() dismisses it.
 */
package com.garlatia.toutiao.ui.dialog;

import android.content.Context;

import com.garlatia.toutiao.R;

/** The lucky-walk rules. */
public class LuckyWalkRulesDialog extends BaseDialog {
    public LuckyWalkRulesDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_lucky_walk_rules);
    }

    void close() {
        dismiss();
    }
}
