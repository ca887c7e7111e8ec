/*
 * Shows the user's video records as a paged list backed by a cursor. requestAdapterData starts
 * from cursor 0, and requestNextAdapterData continues from lastId. sendReq fetches one page
 * through getFavorite, with the ISVIDEO constant as its second argument. Its callback replaces the
 * adapter data when the cursor was 0 and appends otherwise, then moves lastId to the last feed's
 * video id.
 */
package com.garlatia.toutiao.ui.fragment.user.browerRecord;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.grpc.CallBack;
import com.garlatia.toutiao.grpc.api.TaskCollectionFeedList;
import com.garlatia.toutiao.ui.activity.other.MainActivity;
import com.garlatia.toutiao.ui.adapter.bean.VideoFeedsData;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.VideoListAdapter;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.video.VideoListBean;
import com.garlatia.toutiao.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.calrivex.sdk.rpc.Feed;
import com.calrivex.sdk.rpc.FeedListReply;

import java.util.ArrayList;
import java.util.List;

public class VideoBrowerRecordFragment extends BaseLoadingRecyclerViewFragment {

    private VideoListAdapter mAdapter;
    public int page = 1;
    /**
     * Holds the last page passed to getVideoItemBeen, so the same page arriving again can be
     * spotted.
     */
    List<Feed> feeds = new ArrayList<>();
    /**
     * Paging cursor. A value of 0 marks the first page and makes the reply replace the list
     * instead of extending it.
     */
    private long lastId = 0;

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Builds the adapter and its empty view only once and reuses them on later calls.
        if (null == mAdapter) {
            mAdapter = new VideoListAdapter(null, "max");
            View emptyView = View.inflate(getBaseActivity(), R.layout.fragment_invite_friend_empty, null);
            TextView tv_empty_desc = emptyView.findViewById(R.id.tv_empty_desc);
            tv_empty_desc.setText(Html.fromHtml(getEmptyDesc()));
            mAdapter.setEmptyView(emptyView);
            emptyView.findViewById(R.id.ll_invite_friend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getBaseActivity(), MainActivity.class);
                    // Opens MainActivity with tab index 1 selected, as the action offered by the
                    // empty state.
                    intent.putExtra("tabIndex", 1);
                    startActivity(intent);
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void requestAdapterData(boolean isFirst) {
        // Turns off pull-to-refresh and load-more before the first request is sent.
        setRefreshEnable(false);
        setLoadingEnable(false);
        lastId = 0;
        sendReq(lastId,isFirst);
    }

    private ArrayList<MultiItemEntity> getVideoItemBeen(FeedListReply data) {
        ArrayList<MultiItemEntity> items = new ArrayList<>();
        if (data != null && data.getFeedsList().size() > 0) {
            List<Feed> pageFeeds = new ArrayList<>(data.getFeedsList());
            // If the page equals the previous one element by element, an empty list is returned,
            // so addData appends nothing.
            if (feeds.equals(pageFeeds)) {
                return new ArrayList<>();
            }
            feeds = pageFeeds;
            for (Feed feed : pageFeeds) {
                VideoFeedsData entity = new VideoFeedsData(feed);
                VideoListBean videoBean = new VideoListBean(entity);
                items.add(videoBean);
            }
        }
        return items;
    }

    @Override
    public void requestNextAdapterData() {
        sendReq(lastId,false);
    }

    /**
     * 清除
     */
    public void clear() {
        // Only the adapter rows are cleared. lastId and feeds keep their values, so paging
        // continues from the old cursor.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }

    public void sendReq(long last_id,boolean isFirst) {
        new TaskCollectionFeedList().getFavorite(last_id, Constants.ISVIDEO, new CallBack<FeedListReply>() {
            @Override
            public void response(FeedListReply data) {
                if (isFirst)
                    showSuccess();
                // Chosen by the cursor sent, not by isFirst, so any request with 0 refreshes the
                // whole list.
                if (last_id == 0) {
                    refreshComplete();
                    mAdapter.replaceData(getVideoItemBeen(data));
                    List<Feed> pageFeeds = data.getFeedsList();
                    if (pageFeeds != null && pageFeeds.size() > 0)
                        lastId = pageFeeds.get(pageFeeds.size() - 1).getVideo().getId();
                } else {
                    loadMoreComplete();
                    mAdapter.addData(getVideoItemBeen(data));
                    List<Feed> pageFeeds = data.getFeedsList();
                    if (pageFeeds != null && pageFeeds.size() > 0)
                        lastId = pageFeeds.get(pageFeeds.size() - 1).getVideo().getId();
                }
            }
        });

    }
    public String getEmptyDesc() {
        // The text is HTML for Html.fromHtml, with only the second phrase colored.
        return "暂无记录 , <font color='#ff7c34'>去浏览</font>";
    }
}
