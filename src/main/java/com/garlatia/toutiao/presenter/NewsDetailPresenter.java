/*
 * Backs the news detail screen. The article, held in mNewsInfo, is either passed in or fetched by
 * id in getNewsDetail, and later requests (coin grant, favorite check and toggle, comments,
 * recommendations) read its id and category from it, so those calls belong after the article is
 * available. Favorite state and whether the read coin was granted are kept locally and change only
 * on non-null replies. Touch and scroll events are forwarded to the ad manager, which also turns
 * ad feeds in the recommendation list into list items.
 */
package com.garlatia.toutiao.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.ad.FeedsAdManager;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.event.EventMessagePoster;
import com.garlatia.toutiao.grpc.CallBack;
import com.garlatia.toutiao.grpc.api.TaskAddComment;
import com.garlatia.toutiao.grpc.api.TaskCommentFeedList;
import com.garlatia.toutiao.grpc.api.TaskDiggComment;
import com.garlatia.toutiao.grpc.api.TaskFavorites;
import com.garlatia.toutiao.grpc.api.TaskGrant;
import com.garlatia.toutiao.grpc.api.TaskIsFavorite;
import com.garlatia.toutiao.grpc.api.TaskNews;
import com.garlatia.toutiao.grpc.api.TaskRecommendFeedList;
import com.garlatia.toutiao.model.bean.NewsCommentBean;
import com.garlatia.toutiao.net.bean.news.NewsFeedsData;
import com.garlatia.toutiao.ui.activity.news.NewsDetailActivity;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsBean;
import com.garlatia.toutiao.utils.DataUtils;
import com.calrivex.sdk.rpc.AdPageType;
import com.calrivex.sdk.rpc.BoolReply;
import com.calrivex.sdk.rpc.Comment;
import com.calrivex.sdk.rpc.EmptyReply;
import com.calrivex.sdk.rpc.Feed;
import com.calrivex.sdk.rpc.GrantReply;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :
 */
public class NewsDetailPresenter {
    private static final String TAG = "NewsDetailPresenter";
    /**
     * Intent extra key under which the url md5 reaches the activity; getStringExtra gives null
     * when it is absent.
     */
    private static final String MD5URL = "md5url";
    /**
     * Set only after a non-null grant reply, so a failed grant can be tried again while a granted
     * one is not repeated.
     */
    public boolean mHasGetCoin = false;

    List<NewsCommentBean> list;
    int mPage = 1;
    String lastId = "0";
    /**
     * Article id used by getNewsDetail when no NewsFeedsData was passed in.
     */
    private final long mId;
    private boolean isFavorite = false;
    private String mContent = "";
    private FeedsAdManager mFeedsAdManager;
    private String mMd5Url;
    private NewsFeedsData mNewsInfo;
    NewsDetailActivity mActivity;

    public NewsDetailPresenter(NewsDetailActivity activity, NewsFeedsData newsFeedsInfo, long id) {
        mActivity = activity;
        //广告的初始化
        mFeedsAdManager =new FeedsAdManager( AdPageType.NewsDetail,mActivity);
        mMd5Url =mActivity.getIntent().getStringExtra(MD5URL);
        mNewsInfo = newsFeedsInfo;
        mId = id;
    }



    public String getUrlMd5(){
        return mMd5Url;
    }

    public void getReadCoin() {
        if(mHasGetCoin) return;
        new TaskGrant().grant(
                (int)mNewsInfo.getId(),
                Constants.ISNEWS,
                mNewsInfo.getCoin(),
                new CallBack<GrantReply>() {
                    @Override
                    public void response(GrantReply grantReply) {
                        if(grantReply == null)return;
                        mHasGetCoin = true;
                        // Posts the awarded coin under the "grantdetail" event name.
                        EventMessagePoster.INSTANCE.post("grantdetail",grantReply.getCoin());
                    }
                }
        );
    }

    /**
     * 请求收藏/取消收藏
     */
    public void requestCollection() {
        // isFavorite is the state before the toggle; on success it and the view take the opposite.
        // Opened by id, the article may not have arrived yet.
        if (mNewsInfo == null) return;
        new TaskFavorites().doFavorite(
                mNewsInfo.getCategory_id(),
                mNewsInfo.getId(),isFavorite,
                Constants.ISNEWS,
                new CallBack<EmptyReply>() {
                    @Override
                    public void response(EmptyReply reply) {
                        if (reply == null) {
                            return;
                        }
                        isFavorite = !isFavorite;
                        mActivity.showColl(isFavorite);
                    }
                }
        );
    }

    public void requestSendComment(String content) {
        // The text is kept even when no article is loaded and nothing is sent.
        mContent = content;
        if (mNewsInfo == null) return;
        new TaskAddComment()
                .addComment(
                        mNewsInfo.getId(),
                        mContent,
                        Constants.ISNEWS,
                        new CallBack<Comment>() {
                            @Override
                            public void response(Comment reply) {
                                if (reply == null) return;
                                // Reloads the comment list after a successful post so the new
                                // comment appears.
                                getCommentList();
                            }
                        }
                );
    }

    public void getNewsDetail() {
        if (mNewsInfo != null) {
            mActivity.updateUI(mNewsInfo);
        } else {
            new TaskNews().getNews(mId, news -> {
                // The fetched News is wrapped in a Feed holding only the news part, so the same
                // NewsFeedsData getters work for both paths.
                mNewsInfo = new NewsFeedsData(Feed.newBuilder().setNews(news).build());
                mActivity.updateUI(mNewsInfo);
            });
        }
    }

    /**
     * Fetches comments for the loaded article and hands up to five, mapped into NewsCommentBean
     * with formatted times, to the activity.
     */
    public void getCommentList() {
        new TaskCommentFeedList().getCommentFeedList(
                mNewsInfo.getCategory_id(),
                0L,
                mNewsInfo.getId(),
                Constants.ISNEWS,
                reply -> {
                    if (reply == null) {
                        return;
                    }
                    List<Feed> feeds = reply.getFeedsList();
                    if (feeds != null && feeds.size() > 0){
                        list = new ArrayList<>();
                        NewsCommentBean ncb;
                        // Shows at most five comments: 8 feeds give count 5, 3 feeds give 3.
                        int count=feeds.size()<5?feeds.size():5;
                        for (int i=0;i<count;i++){
                            Comment cm = feeds.get(i).getComment();
                            ncb = new NewsCommentBean();
                            ncb.setAvatar(cm.getAvatar());
                            ncb.setId(cm.getId());
                            ncb.setNickname(cm.getNickname());
                            ncb.setContent(cm.getContent());
                            ncb.setPraisenum(cm.getDiggCount()+"");
                            ncb.setHaspraise(cm.getDiggCount());
                            ncb.setAddtime(DataUtils.getTodayDateTimes(cm.getCreatedAt()+"","yyyy-MM-dd HH:mm:ss"));
                            list.add(ncb);
                        }
                        // With mPage at its initial 1 this passes true.
                        mActivity.updateCommentList(list, mPage == 1 ? true : false);

                    }else {
                        // A reply without feeds still updates the view, with an empty list.
                        mActivity.updateCommentList(new ArrayList<>(), mPage == 1 ? true : false);
                    }
                    // Load-more is completed for any non-null reply; a null reply returns before
                    // reaching this.
                    mActivity.loadMoreCompelte();
                }
        );
    }
    /**
     * Alias for getData.
     */
    public void getRecomment() {
        getData();
    }
    public void getData() {
        // Requests recommendations related to the loaded article, mapping news feeds to NewsBean
        // and ad feeds through the ad manager.
        new TaskRecommendFeedList() .getRecommend(
                mNewsInfo.getCategory_id(),
                0L,
                Constants.ISNEWS,
                mNewsInfo.getId(),
                reply -> {
                    if(reply == null) return;
                    // An empty recommendation result leaves the current list unchanged.
                    if(reply.getFeedsList() != null && reply.getFeedsList().size() > 0){
                        ArrayList<MultiItemEntity> multitems = new ArrayList<>();
                        for(Feed clientFeed:reply.getFeedsList()){
                            NewsFeedsData feed = new NewsFeedsData(clientFeed);
                            // Feeds that are neither news nor ad are dropped, and an ad the
                            // manager returns as null is skipped.
                            if(feed.isNews()){
                                multitems.add(new NewsBean(feed));
                            }else if(feed.isAd()){
                                MultiItemEntity item = mFeedsAdManager.getAd(feed);
                                if(item != null){
                                    multitems.add(item);
                                }
                            }
                        }

                        mActivity.updateRecomment(multitems);
                    }

                }
        );
    }
    public void onClickDoLike(long id) {
        // Likes the comment with the given id, sent with the type "comment".
        new TaskDiggComment().diggComment(
                id,
                "comment",
                new CallBack<EmptyReply>() {
                    @Override
                    public void response(EmptyReply reply) {
                        if (reply == null) {
                            return;
                        }
                        // After a like, the comment list reloads so the new count shows.
                        mActivity.toast("点赞成功");
                        getCommentList();
                    }
                }
        );
    }

    public void IsFavorite() {
        // Logged-out users skip the check, leaving isFavorite false and the favorite icon
        // unchanged.
        if(!MyApplication.Companion.getInstance().isLogin()){
            return ;
        }
        new TaskIsFavorite()
                .isFavorite(
                        mNewsInfo.getCategory_id(),
                        mNewsInfo.getId(),
                        Constants.ISNEWS,
                        new CallBack<BoolReply>() {
                            @Override
                            public void response(BoolReply reply) {
                                if (reply==null){
                                    return;
                                }
                                // Syncing the local flag with the server makes the next
                                // requestCollection send the real current state.
                                isFavorite = reply.getIsTrue();
                                mActivity.showColl(reply.getIsTrue());
                            }
                        }
                );
    }

    public void onTouch(MotionEvent event) {
        // Touch events are passed straight to the ad manager.
        mFeedsAdManager.onTouch(event);
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        mFeedsAdManager.onScrollStateChanged(recyclerView,newState);
    }
}
