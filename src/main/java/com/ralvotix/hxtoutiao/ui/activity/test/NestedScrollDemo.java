/*
 * A title-bar demo screen that adds nothing of its own: the body layout, view setup and data
 * loading each just delegate to BaseTitleActivity.
 */
package com.ralvotix.hxtoutiao.ui.activity.test;

import android.os.Bundle;
import android.view.View;

import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;

public class NestedScrollDemo extends BaseTitleActivity {

    @Override
    public int getBodyLayoutId() {
        return super.getBodyLayoutId();
    }

    @Override
    protected void initView(View bodyView, Bundle savedInstanceState) {
        super.initView(bodyView, savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();

    }


}
