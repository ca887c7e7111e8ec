/*
 * Shares a text message to one of three platforms through ShareSDK. show() builds the text from
 * the given URL, or from the configured share URL when none is given, and lets the user pick a
 * target. The static share() sets a result listener on that platform and then starts the share.
 * The invite dialog in the same package reuses both arrays and share().
 */
package com.garlatia.toutiao.ui.dialog.invite;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import com.garlatia.toutiao.utils.ConfigUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** Shares a news ("1") or video ("2") page to WeChat friends, moments or QQ. */
public class ShareContentAndVideoDialog {
    /**
     * Matched to LABELS by index: the picker's item index selects from both arrays, so any new
     * target needs an entry in each at the same position.
     */
    static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QQ.NAME};
    static final String[] LABELS = {"微信好友", "朋友圈", "QQ"};

    private final Activity mActivity;

    public ShareContentAndVideoDialog(Activity activity) {
        mActivity = activity;
    }

    /** urlOrMd5: the page to share; null shares the app's share page. */
    public void show(String urlOrMd5, String type) {
        String url = urlOrMd5 != null ? urlOrMd5 : ConfigUtils.INSTANCE.getConfig("shareurl");
        // Only type "2" gets the video prefix; any other value, null included, gets the news
        // prefix.
        final String text = ("2".equals(type) ? "好看的视频：" : "好看的新闻：") + url;
        new AlertDialog.Builder(mActivity).setTitle("分享到")
                .setItems(LABELS, (dialog, which) -> {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setText(text);
                    sp.setShareType(Platform.SHARE_TEXT);
                    share(mActivity, PLATFORMS[which], sp, null);
                }).show();
    }

    /** Shares through the platform; without a listener the outcome is shown as a toast. */
    static void share(final Activity activity, String platform, Platform.ShareParams sp, PlatformActionListener listener) {
        Platform p = ShareSDK.getPlatform(platform);
        // A caller's listener replaces the default toasts entirely. The listener is attached
        // before share() is called, so the outcome of this share reaches it.
        p.setPlatformActionListener(listener != null ? listener : new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                toast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                toast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                toast("取消分享");
            }

            private void toast(String msg) {
                // runOnUiThread posts the toast to the main thread, so it shows whichever thread
                // the platform calls back on.
                activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
            }
        });
        p.share(sp);
    }
}
