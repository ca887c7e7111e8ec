/*
 * Fills the area under a video player with two lists for the current video: related videos in a
 * nested RecyclerView set as the header of the comment list, and that video's comments below it.
 * updateData stores the video and, once getAdapter has built the adapters, calls
 * requestAdapterData. That call starts both fetches side by side, and each reply replaces only its
 * own list. Ad entries in the related feed are swapped for items from a FeedsAdManager, and a
 * successful like reloads both lists.
 */
package com.garlatia.toutiao.ui.fragment.video;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.calrivex.sdk.rpc.AdPageType;
import com.calrivex.sdk.rpc.Comment;
import com.calrivex.sdk.rpc.Feed;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ad.FeedsAdManager;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.grpc.api.TaskCommentFeedList;
import com.garlatia.toutiao.grpc.api.TaskDiggComment;
import com.garlatia.toutiao.grpc.api.TaskRecommendFeedList;
import com.garlatia.toutiao.model.bean.NewsCommentBean;
import com.garlatia.toutiao.ui.adapter.DetailCommentAdapter;
import com.garlatia.toutiao.ui.adapter.bean.VideoFeedsData;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.VideoListAdapter;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.video.VideoListBean;
import com.garlatia.toutiao.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.garlatia.toutiao.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

/** Under the video player: related videos (with the detail feed ad) and the video's top comments. */
public class VideoDetailFragment extends BaseLoadingRecyclerViewFragment {
    RecyclerView mRvHome, mRvFloatAd;
    NestedScrollView mNsFloatView;
    EasyRefreshLayout mRlRefreshLayout;
    View mLlPopupWindowContainer, mIvPopClose, mRlPopWidow;
    TextView mTvPopTitle, mTvPopContent;
    private DetailCommentAdapter mAdapter;
    private VideoListAdapter mRecommendAdapter;
    private FeedsAdManager mFeedsAdManager;
    private VideoFeedsData mVideo;

    public static VideoDetailFragment getFragment() {
        return new VideoDetailFragment();
    }

    @Override
    public int getLoadingContentLayoutId() {
        return R.layout.fragment_video_detail;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The body runs once. The ad manager and both adapters are made together here, and the
        // reply callbacks in requestAdapterData use all three.
        if (mAdapter == null) {
            mFeedsAdManager = new FeedsAdManager(AdPageType.VideoDetail, getActivity());
            mAdapter = new DetailCommentAdapter(getActivity(), null);
            // The related list scrolls inside the header, above the comments of the same outer
            // list.
            RecyclerView recommend = new RecyclerView(getActivity());
            recommend.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecommendAdapter = new VideoListAdapter(null, "min");
            recommend.setAdapter(mRecommendAdapter);
            mAdapter.addHeaderView(recommend);
        }
        return mAdapter;
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the first batch of comments is shown; requestNextAdapterData merely ends the
        // load-more state.
        setLoadingEnable(false);
    }

    /** Shows the video's related videos and comments; before the view exists they load with it. */
    public void updateData(VideoFeedsData video) {
        mVideo = video;
        // Before getAdapter has run, only the video is kept, for the next requestAdapterData call.
        if (mAdapter != null) requestAdapterData(true);
    }

    @Override
    public void requestAdapterData(boolean isFirst) {
        if (mVideo == null) return;
        new TaskRecommendFeedList().getRecommend(mVideo.getCategory_id(), 0L, Constants.ISVIDEO, mVideo.getId(), reply -> {
            if (reply == null) return;
            List<MultiItemEntity> items = new ArrayList<>();
            for (Feed feed : reply.getFeedsList()) {
                VideoFeedsData data = new VideoFeedsData(feed);
                // A null result from the ad manager drops the entry, so the list can be shorter
                // than the reply.
                MultiItemEntity item = data.isAd() ? mFeedsAdManager.getAd(data) : new VideoListBean(data);
                if (item != null) items.add(item);
            }
            mRecommendAdapter.replaceData(items);
        });
        new TaskCommentFeedList().getCommentFeedList(mVideo.getCategory_id(), 0L, mVideo.getId(), Constants.ISVIDEO, reply -> {
            // Only the comment reply ends the refresh and loading states, and it does so before
            // its null check. A failed fetch therefore still ends them and keeps the old comments.
            refreshComplete();
            showSuccess();
            if (reply == null) return;
            List<NewsCommentBean> comments = new ArrayList<>();
            for (Feed feed : reply.getFeedsList()) {
                Comment c = feed.getComment();
                NewsCommentBean bean = new NewsCommentBean();
                bean.setId(c.getId());
                bean.setAvatar(c.getAvatar());
                bean.setNickname(c.getNickname());
                bean.setContent(c.getContent());
                bean.setPraisenum("" + c.getDiggCount());
                // createdAt is read as seconds. A comment from 90 seconds ago gets the one-minute
                // text, one from three hours ago the three-hour text, and anything a day or older
                // the full date pattern.
                bean.setAddtime(DataUtils.getTodayDateTimes("" + c.getCreatedAt(), "yyyy-MM-dd HH:mm:ss"));
                comments.add(bean);
            }
            mAdapter.refreshComment(comments);
        });
    }

    @Override
    public void requestNextAdapterData() {
        loadMoreComplete();
    }

    /**
     * On a non-null reply it toasts and reloads both lists, so the changed like count comes from
     * the server.
     */
    public void doOnClickLike(Long id) {
        new TaskDiggComment().diggComment(id, "comment", reply -> {
            if (reply == null) return;
            toast("点赞成功");
            requestAdapterData(false);
        });
    }
}
