/*
 * Shows the server's task list in two sections, and the check-in and red-packet tasks also drive
 * the two controls at the top. initData sorts every task into the reward or daily list by
 * category, keeps the check-in and red-packet tasks, and rebuilds the list container. When a user
 * is logged in, it also shows the check-in streak. Tapping either top control asks the server to
 * grant that task and then reloads everything. The fragment stays registered with EventBus from
 * initView to onDestroyView to receive the scroll-to-top event.
 */
package com.garlatia.toutiao.ui.fragment.user;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrivex.sdk.rpc.Task;
import com.calrivex.sdk.rpc.TaskCategory;
import com.calrivex.sdk.rpc.TaskType;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.adapter.UserTaskAdapter;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.event.EventMessage;
import com.garlatia.toutiao.grpc.api.TaskCurrentUser;
import com.garlatia.toutiao.grpc.api.TaskGrant;
import com.garlatia.toutiao.grpc.api.TaskTask;
import com.garlatia.toutiao.ui.activity.other.LuckyWalkActivity;
import com.garlatia.toutiao.ui.activity.user.QuestionsActivity;
import com.garlatia.toutiao.ui.fragment.base.BaseFragment;
import com.garlatia.toutiao.utils.EventBusUtils;
import com.garlatia.toutiao.utils.ShowRedUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/** The task centre: sign-in and red-packet tasks at the top, then the daily and the reward tasks. */
public class TaskFragment extends BaseFragment {
    NestedScrollView mNestedScrollView;
    LinearLayout mLlTaskContainer, ll_rv_task_container;
    TextView mTvCountTimer, mTvSign, mTvSignDesc, tv_desc;
    FrameLayout mFlRedPacketContainer;
    ImageView mIvRedPacketIcon;
    /**
     * Set only when initData's reply arrives; until then, taps on the top controls do nothing.
     */
    private Task mSign, mRedPacket;

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_task);
    }

    @Override
    protected void initView() {
        EventBusUtils.INSTANCE.register(this);
        mTvSign.setOnClickListener(v -> grant(mSign));
        mFlRedPacketContainer.setOnClickListener(v -> grant(mRedPacket));
    }

    @Override
    protected void initData() {
        // The reply's tasks are split here by category, and a task can both land in a list and
        // fill one of the top controls.
        new TaskTask().getTaskByType(TaskType.TaskTypeUnknown, reply -> {
            List<Task> daily = new ArrayList<>(), reward = new ArrayList<>();
            for (Task task : reply.getTasksList()) {
                (task.getCategory() == TaskCategory.TaskReward ? reward : daily).add(task);
                if (task.getType() == TaskType.CheckIn) {
                    mSign = task;
                    mTvSign.setText(task.getTitle() + " " + task.getRewardText());
                }
                if (task.getType() == TaskType.ChaiHongBao) {
                    mRedPacket = task;
                    // With 2 of 5 done today, the text is the task title followed by "(2/5)".
                    mTvCountTimer.setText(task.getTitle() + "(" + task.getDailyFinishedCount() + "/" + task.getDailyCount() + ")");
                }
            }
            // The container is cleared before the sections are added, so a reload after a grant
            // does not stack duplicate sections.
            ll_rv_task_container.removeAllViews();
            addList("日常任务", daily, Constants.daily);
            addList("奖励任务", reward, Constants.reward);
        });
        // Runs alongside the task request; when no user is logged in, the streak label keeps its
        // layout text.
        if (isLogin()) new TaskCurrentUser().getCurrentUser(user -> mTvSignDesc.setText("已连续签到" + user.getCheckInDays() + "天"));
    }

    /** Sign-in and red packet: the server grants them up to their daily count. */
    private void grant(Task task) {
        // A tap before the list has loaded, or when the server sent no such task, is ignored.
        if (task == null) return;
        // After showing the coins from the reply, initData reloads the tasks so the counts and
        // texts reflect the grant.
        new TaskGrant().grant(task.getId(), Constants.ISTASK, 0, reply -> {
            ShowRedUtils.INSTANCE.show(getActivity(), reply.getCoin());
            initData();
        });
    }

    private void addList(String title, List<Task> tasks, String type) {
        // An empty category adds neither a header nor a list.
        if (tasks.isEmpty()) return;
        TextView tv = new TextView(getContext());
        tv.setText(title);
        ll_rv_task_container.addView(tv);
        RecyclerView rv = new RecyclerView(getContext());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(new UserTaskAdapter(getContext(), tasks, type));
        ll_rv_task_container.addView(rv);
    }

    /** "taskTop": the sign-in and red-packet tasks are at the top. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if ("taskTop".equals(message.getKey())) mNestedScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in initView, so a recreated view can register again without
        // being registered twice.
        EventBusUtils.INSTANCE.unRegister(this);
        super.onDestroyView();
    }

    void onClickBack() {
        getActivity().finish();
    }

    void onClickQuestion() {
        startActivity(new Intent(getActivity(), QuestionsActivity.class));
    }

    void onClickGoldGame() {
        startActivity(LuckyWalkActivity.getIntent(getActivity(), false));
    }
}
