/*
 * Favourites screen: it sets the title from a string resource and places a
 * VideoBrowerRecordFragment into the fl_container view.
 */
package com.garlatia.toutiao.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseTitleActivity;
import com.garlatia.toutiao.ui.fragment.user.browerRecord.VideoBrowerRecordFragment;

/** "我的收藏": the favourite videos. */
public class UserCollectionActivity extends BaseTitleActivity {

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitle(getString(R.string.news_my_collection));
        // commitNow runs the transaction synchronously, so the fragment is attached before
        // initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new VideoBrowerRecordFragment()).commitNow();
    }
}
