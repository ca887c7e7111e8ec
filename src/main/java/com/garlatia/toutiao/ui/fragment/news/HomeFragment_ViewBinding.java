/*
 * Attaches HomeFragment's view fields and three click handlers to the views under a layout root,
 * and later detaches them. The constructor finds each view by id, casts it to the field's type and
 * stores it on the fragment. Three views get debounced listeners that forward to onClickAdd,
 * onClickSearch and onClickTask. Those three views are also kept here, so that unbind can remove
 * their listeners after it nulls every fragment field. unbind may run only once per instance.
 */
package com.garlatia.toutiao.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ui.view.NewsRefreshBanner;
import com.garlatia.toutiao.ui.view.ReadArticleAwaryView;
import com.garlatia.toutiao.ui.view.TabMenuView;
import com.garlatia.toutiao.ui.view.VerticalDrawerLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind nulls it; a null here is how a second unbind is detected.
     */
    private HomeFragment target;

    /**
     * These views are kept only so unbind can remove their listeners; for ll_search and
     * ll_red_pack this is the only reference, since the fragment has no field for them.
     */
    private View ivAddView;
    private View llSearchView;
    private View llRedPackView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted description is what appears in that error.
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        target.mVpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mVpViewpager'", ViewPager.class);
        // iv_add is both stored as a fragment field and given a listener, so its description names
        // the field and the method.
        View view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClickAdd'");
        target.mIvAdd = view;
        ivAddView = view;
        // The debouncing listener drops a click that comes before the previous click's debounce
        // resets, so a double tap calls onClickAdd once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAdd();
            }
        });
        target.mTmvTabMenu = Utils.findRequiredViewAsType(source, R.id.tmv_tab_menu, "field 'mTmvTabMenu'", TabMenuView.class);
        target.mVdlLayout = Utils.findRequiredViewAsType(source, R.id.vdl_layout, "field 'mVdlLayout'", VerticalDrawerLayout.class);
        target.mLlNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mLlNavigation'", LinearLayout.class);
        target.mLlNavigationNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_navigation_default, "field 'mLlNavigationNoLogin'", LinearLayout.class);
        target.mTvNavigationText = Utils.findRequiredViewAsType(source, R.id.tv_navigation_notify_title, "field 'mTvNavigationText'", TextView.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mRefreshBanner = Utils.findRequiredViewAsType(source, R.id.nrb_refresh_banner, "field 'mRefreshBanner'", NewsRefreshBanner.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);

        target.mReadArticleAwaryView = Utils.findRequiredViewAsType(source, R.id.award_view, "field 'mReadArticleAwaryView'", ReadArticleAwaryView.class);
        target.mFloatContainer = Utils.findRequiredViewAsType(source, R.id.fl_float_container, "field 'mFloatContainer'", ViewGroup.class);
        target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TextView.class);
        // The same local variable is reused for each listener view, because its only purpose is to
        // reach setOnClickListener and the holder field.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClickSearch'");
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_red_pack, "method 'onClickTask'");
        llRedPackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTask();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is needed because this.target is cleared before the fragment's fields are
        // nulled through it.
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvSearch = null;
        target.mVpViewpager = null;
        target.mIvAdd = null;
        target.mTmvTabMenu = null;
        target.mVdlLayout = null;
        target.mLlNavigation = null;
        target.mLlNavigationNoLogin = null;
        target.mTvNavigationText = null;
        target.mMagicIndicator = null;
        target.mRefreshBanner = null;
        target.tv_text = null;
        target.mReadArticleAwaryView = null;
        target.mFloatContainer = null;
        target.mTvTimer = null;

        // Clearing the listeners drops the anonymous listeners, which each hold a reference to the
        // fragment.
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        llRedPackView.setOnClickListener(null);
        llRedPackView = null;
    }
}
