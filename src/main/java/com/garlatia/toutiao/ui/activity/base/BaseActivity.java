package com.garlatia.toutiao.ui.activity.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.garlatia.toutiao.MyApplication;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        ButterKnife.bind(this);
        initView(findViewById(android.R.id.content), savedInstanceState);
        initData();
    }

    public abstract int getContentLayout();

    protected void initView(View view, Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public MyApplication getMyApplication() {
        return (MyApplication) getApplication();
    }
}
