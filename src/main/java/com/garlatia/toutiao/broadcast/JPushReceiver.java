/*
 * Handles a tap on a push notification: onReceive acts only on the notification-opened broadcast
 * and parses the notification's extra JSON into a JPushBroadcastBean. If MyActivityManager reports
 * the app alive, it passes the bean to open; otherwise it starts MainActivity with the bean
 * attached. open picks the screen from the bean's string type and uses only its arguments, so any
 * caller holding a Context can use it.
 */
package com.garlatia.toutiao.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garlatia.toutiao.model.bean.JPushBroadcastBean;
import com.garlatia.toutiao.ui.activity.WebHelperActivity;
import com.garlatia.toutiao.ui.activity.other.InviteFriendActivityNew;
import com.garlatia.toutiao.ui.activity.other.MainActivity;
import com.garlatia.toutiao.ui.activity.user.UserTaskActivity;
import com.garlatia.toutiao.ui.activity.video.VideoItemDetailActivity;
import com.garlatia.toutiao.utils.GsonUtils;
import com.garlatia.toutiao.utils.MyActivityManager;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action reaching this receiver is ignored; the literal comes first so a null
        // action gives false rather than an exception.
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            //打开自定义的Activity
            Bundle bundle = intent.getExtras();

            bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");//消息标题

            bundle.getString("cn.jpush.android.ALERT");//消息内容

            String extra = bundle.getString("cn.jpush.android.EXTRA");//额外数据


            bundle.getInt("cn.jpush.android.NOTIFICATION_ID");//消息顺序编号


            bundle.getString("cn.jpush.android.HTML_PATH");//富文本


            // The extra string carries the routing data (type, url, title, video_id); both
            // branches below handle a null bean from parsing.
            JPushBroadcastBean jPushBroadcastBean = GsonUtils.getInstance().toBean(extra, JPushBroadcastBean.class);

            // If the app is alive, open the target screen directly. Otherwise start the launcher
            // and pass the bean along as the jpushBean extra.
            if (MyActivityManager.isAppAlive()) {
                // open receives the bean as parsed, possibly null, and opens nothing in that case.
                open(context, jPushBroadcastBean);
            } else {
                // While the app is not alive, every tap lands on the launcher, even with a
                // null bean or an unknown type; the launcher then opens the bean's screen.
                Intent intent1 = new Intent(context, MainActivity.class);
                if (jPushBroadcastBean != null) {
                    // The extra is attached only for a parsed bean, so MainActivity sees no
                    // jpushBean key when parsing gave null.
                    intent1.putExtra("jpushBean", jPushBroadcastBean);
                }
                // A receiver's Context is not an Activity, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
        }
    }

    /** Opens the tapped bean's screen; a missing type opens nothing. */
    public static void open(Context context, JPushBroadcastBean jPushBroadcastBean) {
                // Types are compared as strings, so "1" matches but "01" or " 1" match nothing and
                // open no screen.
                if (jPushBroadcastBean != null && jPushBroadcastBean.getType() != null) {
                    //1普通文章，2视频，3:任务中心，4:邀请好友,6 web页 (the points shop, 5, has no screen in this version)
                    Log.e("--JPush Type()--", jPushBroadcastBean.getType());
                    // Type "1" sits in its own if, outside the else-if chain below; for "1" that
                    // chain is still evaluated but no branch matches, so exactly one screen opens.
                    if (jPushBroadcastBean.getType().equals("1")) {
                        Intent intent1 = WebHelperActivity.getIntent(context, jPushBroadcastBean.getUrl(), jPushBroadcastBean.getTitle());
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    }
                    if (jPushBroadcastBean.getType().equals("2")) {
                        // video_id must be a decimal long; a null or non-numeric value makes
                        // Long.parseLong throw NumberFormatException before any screen starts.
                        Intent intent1 = VideoItemDetailActivity.getIntent(context, Long.parseLong(jPushBroadcastBean.getVideo_id()));
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    } else if (jPushBroadcastBean.getType().equals("3")) {
                        Intent intent1 = new Intent(context, UserTaskActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    } else if (jPushBroadcastBean.getType().equals("4")) {
                        Intent intent2 = new Intent(context, InviteFriendActivityNew.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                    } else if (jPushBroadcastBean.getType().equals("6")) {
                        // Type "6" opens the same WebHelperActivity as type "1", with the same url
                        // and title.
                        Intent webIntent = WebHelperActivity.getIntent(context, jPushBroadcastBean.getUrl()
                                , jPushBroadcastBean.getTitle());
                        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(webIntent);
                    }
                }
    }
}
