package com.garlatia.toutiao.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;

/** 我的消息: the app has no message source, so the list is empty. */
public class MyMessageActivity extends BaseTitleActivity {
    @Override
    public int getBodyLayoutId() {
        return R.layout.view_empty;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitle("我的消息");
    }
}
