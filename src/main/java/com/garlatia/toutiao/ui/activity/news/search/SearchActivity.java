/*
 * Reads the typed key, trims it, and opens the result screen with it; an empty key only shows a
 * toast.
 */
package com.garlatia.toutiao.ui.activity.news.search;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;

/** 搜索: the key is searched on SearchDetailActivity. */
public class SearchActivity extends BaseActivity {
    EditText mEvSearch;

    @Override
    public int getContentLayout() {
        return R.layout.activity_search;
    }

    public void onClickBack() {
        finish();
    }

    public void onClickSearch() {
        // Because the key is trimmed first, a key made only of spaces counts as empty and opens
        // nothing.
        String key = mEvSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            toast("请输入搜索内容");
            return;
        }
        startActivity(SearchDetailActivity.getIntent(this, key));
    }
}
