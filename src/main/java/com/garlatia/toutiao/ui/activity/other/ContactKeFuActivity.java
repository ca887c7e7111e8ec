/*
 * Hosts a single ContackKeFuFragment under a fixed title, with an immersive status bar and an
 * empty back label, by swapping the fragment into the fl_container layout.
 */
package com.garlatia.toutiao.ui.activity.other;

import android.os.Bundle;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.fragment.ContackKeFuFragment;

/**
 * 联系客服
 */
public class ContactKeFuActivity extends BaseTitleActivity {


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setStatusBarImmersive(null);
        setBackText("");
        setTitle("联系客服");
        ContackKeFuFragment fragment = new ContackKeFuFragment();
        // commitAllowingStateLoss still commits after the activity state has been saved, so the
        // transaction may be lost if the activity is later restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss();

    }

}
