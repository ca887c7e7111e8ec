/*
 * Settings screen for the signed-in user. initView fills the nickname, avatar and cache size from
 * the application's current User. Each public onClick method is a separate action: show account
 * details, rename through TaskUpdateUser, empty the cache, open help, copy the invite code, show
 * the version, or log out. Most handlers read the User from the application again when clicked
 * instead of keeping it in a field. Cache size and deletion share the two recursive helpers at the
 * bottom.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrivex.sdk.rpc.User;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.garlatia.toutiao.BuildConfig;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.grpc.api.TaskUpdateUser;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.activity.user.QuestionsActivity;
import com.garlatia.toutiao.utils.FrescoUtil;
import com.garlatia.toutiao.utils.SharedPreferencesUtils;
import com.garlatia.toutiao.utils.StringUtils;
import com.garlatia.toutiao.utils.SystemUtils;

import java.io.File;

import de.hdodenhof.circleimageview.CircleImageView;

/** 设置: user info, nickname, cache, help, invite code, about, logout (RESULT_OK). */
public class SettingActivity extends BaseTitleActivity {
    CircleImageView mIvIconUser;
    LinearLayout mLlUserinfo, mLlAboutUs, mLlExit;
    TextView mTvNickName, mTvClearCache;

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitle("设置");
        User user = getMyApplication().getUser();
        // With no signed-in user, the nickname and avatar views keep their layout defaults; the
        // cache size is still shown.
        if (user != null) {
            mTvNickName.setText(user.getNickname());
            FrescoUtil.INSTANCE.loadImage(user.getAvatar(), mIvIconUser);
        }
        // The cache size is the total byte length of every file under getCacheDir(), formatted by
        // StringUtils.bytesToHuman.
        mTvClearCache.setText(StringUtils.bytesToHuman(size(getCacheDir())));
    }

    public void onClickUserInfo() {
        User user = getMyApplication().getUser();
        // No dialog appears when no user is signed in.
        if (user == null) return;
        new AlertDialog.Builder(this).setTitle(user.getNickname())
                .setMessage("ID: " + user.getId() + "\n邀请码: " + user.getInviteCode() + "\n手机号: " + user.getMobile())
                .setPositiveButton("确定", null).show();
    }

    public void onClickAlterNickName() {
        EditText input = new EditText(this);
        input.setText(mTvNickName.getText());
        // The typed text is trimmed before it is sent, and the label changes only in the callback,
        // using the nickname of the returned user.
        new AlertDialog.Builder(this).setTitle("修改昵称").setView(input).setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> new TaskUpdateUser().updateNickname(input.getText().toString().trim(), user -> {
                    setUser(user);
                    mTvNickName.setText(user.getNickname());
                })).show();
    }

    public void onClickClearCache() {
        // Fresco's memory and disk caches are cleared first, then the cache directory's files. The
        // label is then recomputed rather than set to zero, so any file delete could not remove is
        // still counted.
        Fresco.getImagePipeline().clearCaches();
        delete(getCacheDir());
        mTvClearCache.setText(StringUtils.bytesToHuman(size(getCacheDir())));
        toast("缓存已清除");
    }

    public void onClickHelp() {
        startActivity(new Intent(this, QuestionsActivity.class));
    }

    /** Copies the user's invite code. */
    public void onClickCode() {
        User user = getMyApplication().getUser();
        if (user == null) return;
        // String.valueOf turns the invite code into text, the same form the toast shows.
        SystemUtils.setClipString(this, String.valueOf(user.getInviteCode()));
        toast("邀请码已复制: " + user.getInviteCode());
    }

    public void onClickAboutUs() {
        new AlertDialog.Builder(this).setTitle(R.string.app_name)
                .setMessage("版本 " + BuildConfig.VERSION_NAME).setPositiveButton("确定", null).show();
    }

    /** Logs out: the user and token are cleared, the caller gets RESULT_OK. */
    public void onClickQuit() {
        // The user and stored token are cleared before initGrpc runs again, so whatever initGrpc
        // reads from them is already empty. RESULT_OK tells the launching activity that a logout
        // happened.
        setUser(null);
        SharedPreferencesUtils.getInstance().clearToken();
        getMyApplication().initGrpc();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Recursive byte count. listFiles() returns null for a plain file or an unreadable directory,
     * which then contributes its length(); a directory contributes the sum of its children.
     * Example: a.jpg of 1,000 bytes plus sub/b.jpg of 500 bytes gives 1,500.
     */
    private static long size(File f) {
        File[] files = f.listFiles();
        if (files == null) return f.length();
        long n = 0;
        for (File c : files) n += size(c);
        return n;
    }

    /**
     * Depth-first delete: each child is emptied before it is deleted, because File.delete fails on
     * a non-empty directory. The directory passed in is emptied but kept, so getCacheDir() still
     * exists afterwards.
     */
    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files != null) for (File c : files) {
            delete(c);
            c.delete();
        }
    }
}
