/*
 * Gives subclasses a vertical RecyclerView inside an EasyRefreshLayout. The first load runs from
 * initData, pull-to-refresh calls requestAdapterData(false), reaching the end calls
 * requestNextAdapterData, and a retry from the error state reloads as a first load. Subclasses
 * supply the adapter and end the spinners with refreshComplete or loadMoreComplete.
 */
package com.garlatia.toutiao.ui.fragment.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.garlatia.toutiao.R;

/** A list with pull-to-refresh and load-more; the first page loads with the loading state. */
public abstract class BaseLoadingRecyclerViewFragment extends BaseLoadingFrament {
    protected RecyclerView mRecyclerView;
    protected EasyRefreshLayout mRefreshLayout;

    public abstract RecyclerView.Adapter getAdapter();

    /** true: first load with the loading state; false: pull-to-refresh. */
    public abstract void requestAdapterData(boolean isFirst);

    public abstract void requestNextAdapterData();

    @Override
    public int getLoadingContentLayoutId() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    protected void initView() {
        super.initView();
        // getView() is already set here, because initView runs from onViewCreated, which follows
        // onCreateView's return.
        mRecyclerView = getView().findViewById(R.id.rv_home);
        mRefreshLayout = getView().findViewById(R.id.rl_refreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(getAdapter());
        mRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                requestAdapterData(false);
            }

            @Override
            public void onLoadMore() {
                requestNextAdapterData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        requestAdapterData(true);
    }

    @Override
    protected void onRetry() {
        // super shows the loading layout first, and then the data is requested again as a first
        // load.
        super.onRetry();
        requestAdapterData(true);
    }

    public void refreshComplete() {
        mRefreshLayout.refreshComplete();
    }

    public void loadMoreComplete() {
        mRefreshLayout.loadMoreComplete();
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshLayout.setEnablePullToRefresh(enable);
    }

    public void setLoadingEnable(boolean enable) {
        mRefreshLayout.setLoadMoreModel(enable ? LoadModel.COMMON_MODEL : LoadModel.NONE);
    }
}
