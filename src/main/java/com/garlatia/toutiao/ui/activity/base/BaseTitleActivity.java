/*
 * Base screen whose fixed layout holds a title bar and a body slot. The setContentView override
 * inflates the subclass's getBodyLayoutId layout into fl_body, so subclasses choose only the body.
 * The helpers below then change the title, the back text, the right text and the back icon.
 */
package com.garlatia.toutiao.ui.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlatia.toutiao.R;

/** A screen with the title bar above its body layout. */
public abstract class BaseTitleActivity extends BaseActivity {
    TextView mTvTitle;
    TextView mTvBack;
    ImageView iv_back;
    protected TextView mTvRight;
    View mRlTitle;
    View mStatusBar;

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_title;
    }

    /** The body under the title; by default a container for a fragment. */
    public int getBodyLayoutId() {
        return R.layout.layout_fragment_container;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Inflating with fl_body as the root attaches the body at once, before BaseActivity binds
        // views, so the body's views are bound as well.
        getLayoutInflater().inflate(getBodyLayoutId(), findViewById(R.id.fl_body));
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    /**
     * Going through onBackPressed lets subclass overrides of it run, whereas onClickClose finishes
     * directly.
     */
    public void onClickBack() {
        onBackPressed();
    }

    public void onClickClose() {
        finish();
    }

    /**
     * A String argument picks this overload rather than Activity's setTitle(CharSequence).
     */
    public void setTitle(String title) {
        if (mTvTitle != null) mTvTitle.setText(title);
    }

    public void setBackText(String text) {
        mTvBack.setText(text);
    }

    public void setRightText(String text) {
        if (mTvRight != null) {
            mTvRight.setText(text);
            mTvRight.setVisibility(View.VISIBLE);
        }
    }

    public void setIvCloseShow(int visibility) {
        iv_back.setVisibility(visibility);
    }
}
