/*
 * Shows one news channel as a paged list, reading the channel from a HomeTabBean argument and
 * requesting feed pages for its code through TaskFeedList. A cursor (lastId) of 0 means the first
 * page, and each non-empty reply moves it forward. requestAdapterData resets the cursor and
 * fetches the first page; requestNextAdapterData fetches the page after the saved cursor. A first
 * page replaces the adapter's data and a later page is appended. After a pull refresh, the hosting
 * MainActivity's HomeFragment shows a banner with the count. onResume repeats the first-page fetch
 * when the app-wide refresh flag is set.
 */
package com.garlatia.toutiao.ui.fragment.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.grpc.CallBack;
import com.garlatia.toutiao.grpc.api.TaskFeedList;
import com.garlatia.toutiao.net.bean.news.HomeTabBean;
import com.garlatia.toutiao.net.bean.news.NewsFeedsData;
import com.garlatia.toutiao.presenter.news.NewsInfoFlowPresenter;
import com.garlatia.toutiao.ui.activity.other.MainActivity;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.NewsAdapter;
import com.garlatia.toutiao.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.calrivex.sdk.rpc.Feed;
import com.calrivex.sdk.rpc.FeedListReply;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description：新闻TabFragment
 */

public class HomeTabFragment extends BaseLoadingRecyclerViewFragment {


    public static final String TAG = "HomeTabFragment";
    /**
     * Bundle key that getHomeTabFragment writes and onCreate reads.
     */
    public static final String TAB_BEAN = "tabBean";

    protected NewsAdapter mAdapter;
    private NewsInfoFlowPresenter mNewsInfoFlowPresenter;
    private HomeTabBean mHomeTabBean;
    /**
     * Paging cursor: it is sent with each request and overwritten by the lastId of each non-null
     * reply.
     */
    private long lastId = 0;

    private FeedListReply mReply;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mHomeTabBean stays null, and sendReq and getTabName then dereference
        // it; so create instances through getHomeTabFragment.
        if (getArguments() != null) {
            Serializable serializable = getArguments().getSerializable(TAB_BEAN);
            if (serializable != null) {
                mHomeTabBean = (HomeTabBean) serializable;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter filters each page before it reaches the adapter, and onDestroy destroys
        // it.
        mNewsInfoFlowPresenter = new NewsInfoFlowPresenter(getActivity());

    }

    /**
     * isRefresh is passed on as isShowContent. true ends a first-page load with showSuccess; false
     * ends it as a pull refresh with the banner.
     */
    public void getData(boolean isRefresh) {
        sendReq(isRefresh, lastId);
    }
    boolean isShowContent;
    long last_id;
    /**
     * The parameters shadow the fields of the same name, so the callback below reads the values
     * passed to this call, not later writes to the fields.
     */
    private void sendReq(boolean isShowContent ,long last_id) {
        Log.i(TAG, "sendReq "+last_id);
        this.isShowContent = isShowContent;
        this.last_id = last_id;
        // The cursor sent is the field lastId, which every caller also passes as last_id, so the
        // two match.
        new TaskFeedList().getFeed(mHomeTabBean.getCode(),lastId, Constants.ISNEWS, new CallBack<FeedListReply>() {
            @Override
            public void response(FeedListReply reply) {
                Log.i(TAG, "sendReq "+reply);
                    // A null reply shows the empty view for first-page and next-page requests
                    // alike, and leaves the cursor unchanged.
                    if (reply == null) {
                        showEmpty();
                        return;
                    }
                    mReply = reply;
                    // An empty page answers the request's own cursor, so lastId stays.
                    lastId = mReply.getLastId();
                    List<Feed> feedsList = mReply.getFeedsList();
                    if(feedsList != null && feedsList.size() > 0){
                        // showSuccess runs for any non-empty page, before the code chooses between
                        // append and replace.
                        showSuccess();
                    }else {
                        // An empty next page only ends load-more; an empty first page shows the empty view.
                        if (last_id != 0) loadMoreComplete(); else showEmpty();
                        return;
                    }

                    List<NewsFeedsData> list = new ArrayList<>();
                    for (Feed feed: mReply.getFeedsList()) {
                        list.add(new NewsFeedsData(feed));
                    }
                    // A nonzero cursor means a next page. For example, after a first reply with
                    // lastId 57, loadMore sends 57 and the new items go to the end of the list.
                    if (last_id != 0) {//append
                        mAdapter.addData(mNewsInfoFlowPresenter.filterData(list));
                        loadMoreComplete();
                    } else {//replace
                        mAdapter.replaceData(mNewsInfoFlowPresenter.filterData(list));
                        if (isShowContent) {
                            showSuccess();
                        } else {
                            refreshComplete();
                            if (mReply.getFeedsList().size() > 0) {
                                // The cast assumes the host is MainActivity; any other host throws
                                // ClassCastException here.
                                HomeFragment newsFragment = ((com.garlatia.toutiao.ui.activity.other.MainActivity) getBaseActivity()).getNewsFragment();
                                if (newsFragment != null) {
                                    // The banner receives the unfiltered page size, not the number
                                    // of items left after filterData.
                                    newsFragment.showRefreshBanner(mReply.getFeedsList().size());
                                }
                            }
                        }
                    }
            }
        });
    }

    /**
     * Stores the bean as a Serializable argument, so onCreate can read it back after the fragment
     * is recreated.
     */
    public static HomeTabFragment getHomeTabFragment(HomeTabBean homeTabBean) {
        HomeTabFragment homeTabFragment = new HomeTabFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAB_BEAN, homeTabBean);
        homeTabFragment.setArguments(bundle);

        return homeTabFragment;
    }

    public void loadMore() {
        sendReq(false,lastId);
    }

    @Override
    public int getLoadingContentLayoutId() {
        return R.layout.layout_refresh_recycler_view;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is created once, but both listeners are set again on each call; they only
        // log the position.
        if (mAdapter == null) {
            mAdapter = new NewsAdapter(null);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("==position==", position + "");
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("==positionchild==", position + "");
            }
        });

        return mAdapter;
    }

    @Override
    public void requestAdapterData( boolean isRefresh) {
        // Resetting the cursor first makes every refresh request the first page, so the reply
        // replaces the list.
        lastId = 0;

        getData(isRefresh);
    }

    @Override
    public void requestNextAdapterData() {
        loadMore();
    }

    @Override
    public void onDestroy() {
        if (mNewsInfoFlowPresenter != null) {
            mNewsInfoFlowPresenter.destory();
        }
        super.onDestroy();
    }

    public String getTabName() {
        return mHomeTabBean.getTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(MyApplication.Companion.isRefresh()){
            lastId = 0;
            // The flag is cleared before the request, so only the first fragment to resume while
            // it is set runs this refresh.
            MyApplication.Companion.setRefresh(false);
            sendReq(true,lastId);
        }
    }

}
