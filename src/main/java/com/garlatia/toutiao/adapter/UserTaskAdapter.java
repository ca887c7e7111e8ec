/*
 * Shows a list of tasks in a RecyclerView. Each row has a title, reward text, a finished check box
 * and a collapsible section that holds the description and an action button. The expanded state of
 * each row is kept per adapter position in mPositionState. The adapter also handles action-button
 * clicks itself, reading the row position from the button's tag. A click routes by task type to
 * one of four things: MainActivity with a tab index, a dedicated activity, an event posted through
 * EventMessagePoster, or a web page whose URL getUrl builds and signs with an MD5 key made from
 * ConfigReplyData values.
 */
package com.garlatia.toutiao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.data.ConfigReplyData;
import com.garlatia.toutiao.event.EventMessagePoster;
import com.garlatia.toutiao.ui.activity.WebHelperActivity;
import com.garlatia.toutiao.ui.activity.news.search.SearchActivity;
import com.garlatia.toutiao.ui.activity.other.InviteFriendActivityNew;
import com.garlatia.toutiao.ui.activity.other.LuckyWalkActivity;
import com.garlatia.toutiao.ui.activity.other.MainActivity;
import com.garlatia.toutiao.ui.activity.user.ExposureIncomeActivity;
import com.garlatia.toutiao.utils.SystemUtils;
import com.garlatia.toutiao.utils.rsa.Md5Utils;
import com.calrivex.sdk.rpc.Task;
import com.calrivex.sdk.rpc.TaskType;
import com.calrivex.sdk.rpc.User;

import java.util.List;

public class UserTaskAdapter extends RecyclerView.Adapter<UserTaskAdapter.TaskViewHolder> implements View.OnClickListener {
    private List<Task> dataList;
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * 记录item的点击状态
     */
    private SparseBooleanArray mPositionState = new SparseBooleanArray();
    /**
     * Both format strings are read once from resources in the constructor. titleFormat takes the
     * title and a progress string; daily_coin takes the title and a coin amount, and Html.fromHtml
     * renders the result.
     */
    private String titleFormat = "";
    private String type = ""; // reward daily
    private String daily_coin = "";
    /**
     * Selectors passed to getUrl to choose which signed link it builds.
     */
    private int XW_Tag = 0;
    private int DDZ_Tag = 1;

    /**
     * The adapter keeps the given list itself rather than a copy, and replaceData later clears and
     * refills it, so that list must be modifiable.
     */
    public UserTaskAdapter(Context context, List<Task> dataList, String type) {
        this.dataList = dataList;
        this.mContext = context;
        this.type = type;

        titleFormat = mContext.getResources().getString(R.string.ad_title);
        daily_coin = mContext.getResources().getString(R.string.tv_dailycoin);

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_task, parent, false);
        return new TaskViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TaskViewHolder holder, final int position) {
        final Task task = dataList.get(position);
        int finishedCount = task.getDailyFinishedCount();
        int dailyCount = task.getDailyCount();
        int totalCount = task.getTotalCount();
        int totalFinishedNum = task.getTotalFinishedCount();

        // Tasks with neither a daily nor a total limit show no progress count. Types 4 and 5
        // instead fill daily_coin with the user's daily news or video coin, so getUser must not
        // return null for them.
        if (dailyCount <= 0 && totalCount <= 0) {
            if (task.getType().getNumber() == TaskType.NewsBrowse_VALUE) {
                User user = MyApplication.instance.getUser();
                holder.tv_task_title.setText(Html.fromHtml(String.format(daily_coin, task.getTitle(), user.getDailyNewsCoin())));
            } else if (task.getType().getNumber() == TaskType.VideoBrowse_VALUE) {
                User user = MyApplication.instance.getUser();
                holder.tv_task_title.setText(Html.fromHtml(String.format(daily_coin, task.getTitle(), user.getDailyVideoCoin())));
            } else {
                holder.tv_task_title.setText(task.getTitle());
            }
        } else {
            // With totalFinishedCount 2 and totalCount 5 the progress reads "(2/5" plus a suffix
            // character and ")". When type equals Constants.reward or Constants.daily, the daily
            // pair is used instead, for example "(1/3" for one of three daily runs.
            String strTime = "(" + totalFinishedNum + "/" + totalCount + "\u6b21)";
            if (Constants.reward.equals(type) || Constants.daily.equals(type)) {
                strTime = "(" + finishedCount + "/" + dailyCount + "\u6b21)";
            }
            holder.tv_task_title.setText(Html.fromHtml(String.format(titleFormat, task.getTitle(), strTime)));
        }
        holder.tv_task_money.setText(task.getRewardText());
        holder.cb_is_complete.setChecked(task.getFinished());

        // The arrow is reset to down first because the holder may be recycled from an expanded
        // row; the expanded branch below turns it back up.
        holder.iv_arrow.setImageResource(R.drawable.icon_arrow_down);
        holder.tv_task_content.setText(task.getDesc());
        holder.tv_task_button.setText(task.getButtonText());


        // Expansion is tracked by position, not by task, and replaceData does not clear it, so a
        // new task that lands at an expanded position also opens expanded.
        if (mPositionState.get(position)) {
            holder.ll_three_show.setVisibility(View.VISIBLE);
            holder.iv_arrow.setImageResource(R.drawable.icon_arrow_up);
        } else {
            holder.ll_three_show.setVisibility(View.GONE);
        }

        // The listener captures this bind's position and holder. It changes the views directly and
        // records the new state, so the next bind of that position restores it.
        holder.ll_show.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mPositionState.get(position)) {
                    holder.ll_three_show.setVisibility(View.GONE);
                    holder.iv_arrow.setImageResource(R.drawable.icon_arrow_down);
                    mPositionState.put(position, false);
                } else {
                    holder.ll_three_show.setVisibility(View.VISIBLE);
                    holder.iv_arrow.setImageResource(R.drawable.icon_arrow_up);
                    mPositionState.put(position, true);
                }
            }
        });


        // The tag is set on every bind, so a recycled button always points at the row it now
        // shows; the shared onClick relies on it.
        holder.tv_task_button.setTag(position);
        holder.tv_task_button.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_task_button:
                // The cast relies on the Integer tag set in onBindViewHolder.
                jump(dataList.get((int) v.getTag()));
                break;
        }
    }

    public void replaceData(List<Task> tasks) {
        // Skipping the copy when the same list is passed matters, because clearing it first would
        // also empty the source.
        if (dataList != tasks) {
            dataList.clear();
            dataList.addAll(tasks);
        }
        notifyDataSetChanged();
    }

    class TaskViewHolder extends RecyclerView.ViewHolder {

        TextView tv_task_title;
        TextView tv_task_money;
        CheckBox cb_is_complete;
        ImageView iv_arrow;
        TextView tv_task_content;
        TextView tv_task_button;
        LinearLayout ll_show;
        LinearLayout ll_three_show;

        TaskViewHolder(View view) {
            super(view);
            tv_task_title = view.findViewById(R.id.tv_task_title);
            tv_task_money = view.findViewById(R.id.tv_task_money);
            cb_is_complete = view.findViewById(R.id.cb_is_complete);
            iv_arrow = view.findViewById(R.id.iv_arrow);
            tv_task_content = view.findViewById(R.id.tv_task_content);
            tv_task_button = view.findViewById(R.id.tv_task_button);
            ll_show = view.findViewById(R.id.ll_show);
            ll_three_show = view.findViewById(R.id.ll_three_show);
        }
    }

    /**
     * The type numbers are checked in order and the first matching branch wins. Several types open
     * MainActivity with tabIndex 0 and the video types with tabIndex 1. The task's jumpUrl is used
     * only when no branch matches, and if it is empty the click does nothing.
     */
    private void jump(Task task) {
        if (task.getType().getNumber() == TaskType.CoinDZP_VALUE) {//汇喜走一走
            mContext.startActivity(LuckyWalkActivity.getIntent(mContext, false));
        } else if (task.getType().getNumber() == TaskType.HudongExtra_VALUE) { //看10篇新闻
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("tabIndex", 0);
            mContext.startActivity(intent);
        } else if (task.getType().getNumber() == TaskType.ChaiHongBaoExtra_VALUE) { //连续看 N 天新闻
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("tabIndex", 0);
            mContext.startActivity(intent);
        } else if (task.getType().getNumber() == TaskType.NewsBrowse_VALUE
                || task.getType().getNumber() == TaskType.AdRewardExtra_VALUE
                || task.getType().getNumber() == TaskType.AdReward_VALUE
                || task.getType().getNumber() == TaskType.NewsBrowseExtra_VALUE) { //新闻类任务，跳到新闻页
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("tabIndex", 0);
            mContext.startActivity(intent);
        } else if (task.getType().getNumber() == TaskType.VideoBrowse_VALUE
                || task.getType().getNumber() == TaskType.VideoBrowseExtra_VALUE) { //视频类任务，跳到视频页
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("tabIndex", 1);
            mContext.startActivity(intent);
        } else if (task.getType().getNumber() == TaskType.Invite_VALUE
                || task.getType().getNumber() == TaskType.InviteExtra_VALUE) { //邀请好友
            Intent intent = new Intent(mContext, InviteFriendActivityNew.class);
            mContext.startActivity(intent);
        } else if (task.getType().getNumber() == TaskType.Share_VALUE) {
            Log.e("==icon==", task.getId() + " - " + task.getCoin());
            Intent intent = new Intent(mContext, ExposureIncomeActivity.class);
            // The whole task goes to the next screen as its serialized bytes from toByteArray.
            intent.putExtra("task", task.toByteArray());
            mContext.startActivity(intent);
        } else if (task.getType().getNumber() == TaskType.Search_VALUE) { //使用搜索功能
            Intent intent = new Intent(mContext, SearchActivity.class);
            mContext.startActivity(intent);
        } else if (task.getType().getNumber() == TaskType.ChaiHongBao_VALUE
                || task.getType().getNumber() == TaskType.CheckIn_VALUE) {
            // These two types open no screen; they post the string event taskTop instead.
            EventMessagePoster.INSTANCE.post("taskTop");
        } else if (task.getType().getNumber() == TaskType.XWCPL_VALUE) {
            mContext.startActivity(WebHelperActivity.getIntent(mContext, getUrl(XW_Tag), task.getTitle()));
        } else if (task.getType().getNumber() == TaskType.DDZCPL_VALUE) { //参与斗地主
            mContext.startActivity(WebHelperActivity.getIntent(mContext, getUrl(DDZ_Tag), task.getTitle()));
        } else if (!TextUtils.isEmpty(task.getJumpUrl())) {
            mContext.startActivity(WebHelperActivity.getIntent(mContext, task));
        }
    }

    /**
     * Builds a signed link for XW_Tag or DDZ_Tag; any other tag gives an empty string. The device
     * id comes from SystemUtils.getIMEI. applogid is the user id as text, or empty when there is
     * no user.
     */
    private String getUrl(int tag) {
        String url = "";

        String deviceid = SystemUtils.getIMEI(mContext);
        String ptype = Constants.ptype;
        String appid = "";
        String appsign = "";
        String str = "";
        String keycode = "";
        User user = MyApplication.Companion.getInstance().getUser();


        String applogid = "";
        if (user != null) {
            applogid = user.getId() + "";
        }

        if (tag == XW_Tag) {
            //=============秘钥签名方法================================
            appid = ConfigReplyData.getInstance().getXwId();
            // The MD5 input joins appid, device id, ptype, applogid and the secret with no
            // separators. Only the resulting hash goes into the query, as keycode; the secret
            // itself is never sent.
            appsign = appid + deviceid + ptype + applogid + ConfigReplyData.getInstance().getXwSecret();//拼接字符串
            String key = Md5Utils.getMd5(appsign); //获取keycode
            Log.e("tag", "加密后：" + key);

            //==============拼接悬赏链接================================
            str = "ptype=" + ptype + "&deviceid=" + deviceid + "&appid=" + appid + "&appsign=" + applogid + "&keycode=" + key;
            url = Constants.xwurl + "?" + str;

        } else if (tag == DDZ_Tag) {

            appid = ConfigReplyData.getInstance().getDdzId();
            appsign = ConfigReplyData.getInstance().getDdzSecret();

            // The timestamp is read once and used both in the hashed string and in the query, so
            // the unixt sent matches the one that was signed.
            long newTime = System.currentTimeMillis();

            // The secret is appended right after the timestamp digits with no separator. After
            // hashing, the query below repeats the same parameters and puts &keycode= where the
            // secret was.
            str = "t=" + ptype + "&cid=" + appid + "&cuid=" + applogid + "&deviceid=" + deviceid + "&unixt=" + newTime + appsign;//拼接字符串
            keycode = Md5Utils.getMd5(str);
            Log.e("tag", "加密后：" + keycode);

            str = "t=" + ptype + "&cid=" + appid + "&cuid=" + applogid + "&deviceid=" + deviceid + "&unixt=" + newTime + "&keycode=" + keycode;
            url = Constants.ddzurl + "?" + str;
        }

        return url;
    }

}
