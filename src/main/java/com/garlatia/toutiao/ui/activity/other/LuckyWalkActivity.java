/*
 * A walk screen. initData loads the CoinDZP task and shows the remaining daily walks on the start
 * button. Each start asks the walk view for 1 to 6 steps, then requests the task's grant, shows
 * the coins, logs a prize line and reloads the task to refresh the count. When no walks are left,
 * a dialog closes the screen, first opening the task centre if the screen was opened from the me
 * tab. Prize lines are kept in an in-memory list for this screen.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.calrivex.sdk.rpc.Task;
import com.calrivex.sdk.rpc.TaskType;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.grpc.api.TaskGrant;
import com.garlatia.toutiao.grpc.api.TaskTask;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.activity.user.UserTaskActivity;
import com.garlatia.toutiao.ui.dialog.LuckyWalkRulesDialog;
import com.garlatia.toutiao.ui.dialog.LuckyWalkStartFailedDialog;
import com.garlatia.toutiao.ui.dialog.MyGiftDialog;
import com.garlatia.toutiao.ui.view.luckwalk.LuckyContainerView;
import com.garlatia.toutiao.ui.view.luckwalk.Luckywalk;
import com.garlatia.toutiao.utils.ShowRedUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** 幸运走一走: each walk earns the coins of the CoinDZP task, as many times a day as the task allows. */
public class LuckyWalkActivity extends BaseTitleActivity {
    private static final String FROM_USER = "fromUser";

    Luckywalk mLwView;
    Button mBtGift, mBtStart, mBtRule;
    LuckyContainerView mLvContainer;

    private Task mTask;
    private final List<String> mGifts = new ArrayList<>();
    private final Random mRandom = new Random();

    /** fromUser: opened from the me tab (out of walks, it leads to the task centre) rather than from the task centre. */
    public static Intent getIntent(Context context, boolean fromUser) {
        return new Intent(context, LuckyWalkActivity.class).putExtra(FROM_USER, fromUser);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_lucky_walk;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitle("幸运走一走");
    }

    @Override
    protected void initData() {
        new TaskTask().getTaskByType(TaskType.CoinDZP, reply -> {
            // Only the first task of the reply is used. With none, mTask is null and chances()
            // gives 0.
            mTask = reply.getTasksCount() > 0 ? reply.getTasks(0) : null;
            mBtStart.setText("开始(剩" + chances() + "次)");
        });
    }

    /**
     * Remaining walks are the daily allowance minus those done: 5 and 2 give 3, shown as 开始(剩3次).
     */
    private int chances() {
        return mTask == null ? 0 : mTask.getDailyCount() - mTask.getDailyFinishedCount();
    }

    public void onClickStart() {
        // Taps while the view is still walking are ignored, so one walk cannot start over another.
        if (mLwView.isWalking()) return;
        // Before the task reply arrives mTask is null, so an early tap also opens this dialog.
        if (chances() <= 0) {
            new LuckyWalkStartFailedDialog(this, new LuckyWalkStartFailedDialog.OnClickListener() {
                @Override
                public void onClickConfirm() {
                    if (getIntent().getBooleanExtra(FROM_USER, false))
                        startActivity(new Intent(LuckyWalkActivity.this, UserTaskActivity.class));
                    finish();
                }

                @Override
                public void onClickCancel() {
                }
            }).show();
            return;
        }
        // nextInt(6) gives 0 to 5, so the steps run from 1 to 6. The grant is requested from the
        // runnable handed to walk.
        mLwView.walk(1 + mRandom.nextInt(6), () -> new TaskGrant().grant(mTask.getId(), Constants.ISTASK, 0, reply -> {
            ShowRedUtils.INSTANCE.show(this, reply.getCoin());
            // New lines go to the front, so MyGiftDialog lists the newest first; position 0 reads
            // as 第1格.
            mGifts.add(0, "第" + (mLwView.getPosition() + 1) + "格 +" + reply.getCoin() + "金币");
            // Reloading the task refreshes the daily counts and the button text.
            initData();
        }));
    }

    public void onClickMyAward() {
        new MyGiftDialog(this, mGifts).show();
    }

    public void onClickBtn() {
        new LuckyWalkRulesDialog(this).show();
    }
}
