/*
 * Shows one task passed in as serialized protobuf bytes. The title and description come from the
 * parsed Task, with a fixed title when the bytes do not parse.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calrivex.sdk.rpc.Task;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.google.protobuf.InvalidProtocolBufferException;

public class ExposureIncomeActivity extends BaseTitleActivity {

    /**
     * Only the body layout differs from BaseTitleActivity; all behaviour is inherited.
     */
    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_exposure_income_new;
    }

    /** Shows the task of the "task" extra (Task bytes). */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        try {
            // The "task" extra must hold the bytes of a Task message; the description view shows
            // its desc and its reward text on two lines.
            Task task = Task.parseFrom(getIntent().getByteArrayExtra("task"));
            setTitle(task.getTitle());
            ((TextView) findViewById(R.id.tv_exposure_desc)).setText(task.getDesc() + "\n" + task.getRewardText());
        } catch (InvalidProtocolBufferException e) {
            // On a parse failure only the default title is set, and the description view keeps its
            // layout text.
            setTitle("晒收入");
        }
    }
}
