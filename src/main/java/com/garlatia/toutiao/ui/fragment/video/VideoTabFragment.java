/*
 * Shows one tab of a video feed as a paged list with pull-to-refresh and load-more.
 * getVideoTabFragment puts the tab bean into the arguments, onCreate reads it back, and sendReq
 * uses its code to pick the feed. Every reply moves the shared lastId cursor. Refresh, retry and
 * the global refresh on resume reset the cursor to 0, while load-more sends it unchanged. The
 * feeds in a reply pass through filterData and then either replace the adapter's rows or are
 * appended to them.
 */
package com.garlatia.toutiao.ui.fragment.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.ad.FeedsAdManager;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.grpc.CallBack;
import com.garlatia.toutiao.grpc.api.TaskFeedList;
import com.garlatia.toutiao.net.bean.news.HomeTabBean;
import com.garlatia.toutiao.ui.activity.other.MainActivity;
import com.garlatia.toutiao.ui.adapter.bean.VideoFeedsData;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.VideoListAdapter;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.video.VideoListBean;
import com.garlatia.toutiao.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.calrivex.sdk.rpc.AdPageType;
import com.calrivex.sdk.rpc.Feed;
import com.calrivex.sdk.rpc.FeedListReply;

import java.util.ArrayList;
import java.util.List;

public class VideoTabFragment extends BaseLoadingRecyclerViewFragment {

    /**
     * 标签传参
     */
    public static final String TAB_BEAN = "tabBean";

    private HomeTabBean mHomeTabBean;
    /**
     * filterData asks this manager for the entity of each ad slot, using the video-list page type.
     */
    private FeedsAdManager mFeedsAdManager = new FeedsAdManager(AdPageType.VideoList,getActivity());

    private VideoListAdapter mVideoListAdapter;
    /**
     * This is the paging cursor: 0 asks for the first page, and any other value is the one the
     * previous reply returned.
     */
    private long lastId = 0;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            HomeTabBean mHomeTabBean = (HomeTabBean) getArguments().getSerializable(TAB_BEAN);
            if (mHomeTabBean != null) {
                this.mHomeTabBean = mHomeTabBean;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * 请求视频列表数据
     * @param isShowContent 是否切换加载状态视图
     * @param last_id 为 0 时刷新，否则加载更多
     */
    private void sendReq(boolean isShowContent, long last_id) {
        // The request sends the lastId field. Every caller passes that same field as last_id, so
        // the two values agree when the call starts.
        new TaskFeedList().getFeed(mHomeTabBean.getCode(), lastId, Constants.ISVIDEO, new CallBack<FeedListReply>() {
            @Override
            public void response(FeedListReply feedListReply) {


                    // A null reply shows the empty view and leaves both lastId and the list
                    // unchanged.
                    if (feedListReply == null) {
                        showEmpty();
                        return;
                    }
                    // The field is overwritten here, but the branches below test the last_id
                    // parameter captured at call time. They can still tell whether this reply
                    // answers a first page or a next page.
                    lastId = feedListReply.getLastId();

                    // When isShowContent is true, the loading-state view switches to content or to
                    // empty. Otherwise the pull-refresh or load-more indicator is stopped instead.
                    if (isShowContent) {
                        if (feedListReply.getFeedsList()!= null
                                && feedListReply.getFeedsList().size() > 0) {
                            showSuccess();

                        } else {
                            showEmpty();
                        }

                    } else {
                        if (last_id != 0) {
                            loadMoreComplete();
                        } else {
                            refreshComplete();
                        }
                        // If a refresh or load-more brings feeds, the host's video fragment is
                        // told how many arrived. For example, 8 feeds gives showRefreshBanner(8).
                        if (feedListReply.getFeedsList() != null && feedListReply.getFeedsList().size() > 0){
                            ((MainActivity) getBaseActivity()).getVideoFragment().showRefreshBanner(feedListReply.getFeedsList().size());
                        }
                    }

                    // An empty first page shows the empty view; an empty next page only ends load-more (above).
                    if (feedListReply.getFeedsList()!= null
                            && feedListReply.getFeedsList().size() > 0) {

                        List<VideoFeedsData> list = new ArrayList<>();


                        for (Feed feedVideoBean : feedListReply.getFeedsList()) {


                            list.add(new VideoFeedsData(feedVideoBean));
                        }


                            // A next page is appended after the current rows, and a first page
                            // replaces all of them.
                            if (last_id != 0) {
                                mVideoListAdapter.addData(filterData(list));
                                loadMoreComplete();
                            } else {
                                mVideoListAdapter.replaceData(filterData(list));
                            }

                    } else if (last_id == 0) {
                        showEmpty();
                    }

            }
        });

    }

    /**
     * 拉取视频列表数据
     */
    private void getDataFromNet(boolean isShowContent) {

        sendReq(isShowContent, lastId);


    }


    /**
     * 数据过滤
     */
    private List<MultiItemEntity> filterData(List<VideoFeedsData> data) {
        // Builds a new list and leaves the input as it is. Null or empty input gives an empty
        // list.
        List<MultiItemEntity> newlist = new ArrayList<>();
        if (data != null && data.size() > 0) {
            MultiItemEntity mEntity;
            for (VideoFeedsData m : data) {
                if (m.isAd()) {
                    mEntity = mFeedsAdManager.getAd(m);

                    // An ad the manager cannot supply is dropped, and an item that is neither an
                    // ad nor a video is skipped. So [video, unfilled ad, video] yields two rows,
                    // in the same order.
                    if (mEntity != null) {
                        newlist.add(mEntity);

                    }
                } else if (m.isVideo()) {
                    newlist.add(getVideo(m));
                }
            }
        }


        return newlist;
    }


    private MultiItemEntity getVideo(VideoFeedsData m) {
        return new VideoListBean(m);
    }


    @Override
    protected void onRetry() {
        super.onRetry();
        getDataFromNet(true);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is created lazily with no data, so every call returns the same adapter and
        // later replies fill it.
        if (mVideoListAdapter == null) {
            mVideoListAdapter = new VideoListAdapter(null,"max");
        }
        return mVideoListAdapter;
    }


    @Override
    public void requestAdapterData(boolean isShowLoading) {
        // Resetting the cursor first makes this request a first page.
        lastId = 0;
        getDataFromNet(isShowLoading);
    }

    @Override
    public void requestNextAdapterData() {
        sendReq(false, lastId);
    }

    public static VideoTabFragment getVideoTabFragment(HomeTabBean homeTabBean) {
        VideoTabFragment mVideoTabFragment = new VideoTabFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAB_BEAN, homeTabBean);
        mVideoTabFragment.setArguments(bundle);
        return mVideoTabFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * 全局刷新标记置位时重新加载列表
     */
    @Override
    public void onResume() {
        super.onResume();
        // The global flag is cleared before the request, so later resumes do not reload again
        // until something sets the flag once more.
        if (MyApplication.Companion.isRefresh()) {
            lastId =0;
            MyApplication.Companion.setRefresh(false);

            sendReq(true, lastId);


        }

    }
}
