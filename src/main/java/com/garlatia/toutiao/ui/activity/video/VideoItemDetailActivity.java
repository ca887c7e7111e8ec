/*
 * Shows one video feed item: a 16:9 player, an optional loading ad shown before playback, a
 * comment fragment, and favorite, comment and share actions, plus a watch countdown that earns a
 * read reward. initData builds mVideoBean from serialized Feed bytes in the intent, or fetches it
 * by id. updateUI then either shows the loading ad and starts playback from the ad's finish
 * callback, or starts playback at once. startPlay queries favorite and reward state through
 * sendReq, where each int tag picks one request. If the reward is not yet granted, the shared
 * VideoTask counts down and calls onTick and onFinish back here, and onFinish requests the grant.
 */
package com.garlatia.toutiao.ui.activity.video;

import ad.placement.loading.LoadingView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.ad.AdManager;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.event.EventMessage;
import com.garlatia.toutiao.event.EventMessagePoster;
import com.garlatia.toutiao.grpc.CallBack;
import com.garlatia.toutiao.grpc.api.TaskAddComment;
import com.garlatia.toutiao.grpc.api.TaskFavorites;
import com.garlatia.toutiao.grpc.api.TaskGrant;
import com.garlatia.toutiao.grpc.api.TaskIsFavorite;
import com.garlatia.toutiao.grpc.api.TaskIsGrant;
import com.garlatia.toutiao.grpc.api.TaskVideo;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.activity.news.CommentActivity;
import com.garlatia.toutiao.ui.adapter.bean.VideoFeedsData;
import com.garlatia.toutiao.ui.dialog.CommentDialog;
import com.garlatia.toutiao.ui.dialog.invite.InviteFriendShareDialog;
import com.garlatia.toutiao.ui.dialog.invite.ShareContentAndVideoDialog;
import com.garlatia.toutiao.ui.dialog.invite.ShareNewsAndVideoContentDialog;
import com.garlatia.toutiao.ui.fragment.video.VideoDetailFragment;
import com.garlatia.toutiao.ui.view.MyDonutProgress;
import com.garlatia.toutiao.ui.view.MyVideoPlayer;
import com.garlatia.toutiao.utils.EventBusUtils;
import com.garlatia.toutiao.utils.FrescoUtil;
import com.garlatia.toutiao.utils.ShowRedUtils;
import com.garlatia.toutiao.utils.UIUtils;
import com.calrivex.sdk.rpc.Ad;
import com.calrivex.sdk.rpc.AdPageType;
import com.calrivex.sdk.rpc.AdType;
import com.calrivex.sdk.rpc.BoolReply;
import com.calrivex.sdk.rpc.Comment;
import com.calrivex.sdk.rpc.EmptyReply;
import com.calrivex.sdk.rpc.Feed;
import com.calrivex.sdk.rpc.GrantReply;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;

public class VideoItemDetailActivity extends BaseActivity implements VideoTask.TimeListener {

    private static final String TAG = "VideoItemDetailActivity";
    @BindView(R.id.videoplayer)
    MyVideoPlayer mVideoPlayer;
    @BindView(R.id.video_container)
    FrameLayout mVideoContainer;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.fl_ad_container)
    RelativeLayout mAdContainer;
    @BindView(R.id.fl_ads)
    FrameLayout mFlAds;
    @BindView(R.id.donut_progress)
    MyDonutProgress mProgressBar;
    @BindView(R.id.iv_logo)
    public ImageView mIvLogo;
    @BindView(R.id.iv_message)
    public ImageView iv_message;
    @BindView(R.id.cb_collection)
    CheckBox mCbCollection;
    /**
     * Created on the first share click that passes the login check, then reused for later clicks.
     */
    ShareContentAndVideoDialog mShareContentAndVideoDialog;
    private static final String VIDEO_ID = "video_id";
    public static String VIDEO_BEAN = "videoBean";
    /**
     * Stays null while a fetch by id is pending, or if nothing usable was passed; sendReq returns
     * early on null.
     */
    private VideoFeedsData mVideoBean;
    private VideoDetailFragment mCommentsFragment;
    /**
     * Mirrors mCbCollection: set from the isFavorite reply and flipped after each successful
     * toggle, so the next toggle sends the new state.
     */
    private boolean isFavorite = false;
    /**
     * Holds the text last confirmed in the comment dialog; the addComment branch of sendReq reads
     * it.
     */
    private String mCommentContent = "";
    /**
     * Coins carried by a "grantdetail" event; onResume shows them and resets this to 0, so each
     * grant is shown once.
     */
    private int taskcoin = 0;
    private LoadingView mLoadingView;
    /**
     * The five tags 0 to 4 select a branch in sendReq and must stay distinct.
     */
    private int IsFavoriteTag = 0;
    private int FavoriteTag = 1;
    private int addCommentTag = 2;
    private int ReadGrantTag = 3;
    private int ISReadGrantTag = 4;

    public VideoDetailFragment getVideoDetailFragment() {
        return mCommentsFragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_video_item_deatil;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, Color.BLACK);
        // commitAllowingStateLoss does not throw if the state is already saved, which matters
        // because onNewIntent runs this method again.
        mCommentsFragment = VideoDetailFragment.getFragment();
        iv_message.setImageResource(R.drawable.icon_message1);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_comment, mCommentsFragment).commitAllowingStateLoss();
        // onNewIntent calls initView again, so an earlier LoadingView is destroyed before a new
        // one replaces it.
        if (mLoadingView != null) {
            mLoadingView.onDestroy();
        }
        mLoadingView = new LoadingView(this, mAdContainer);
        // The QQ option only dismisses the dialog; both WeChat options call their share-content
        // methods first, which currently do nothing.
        mShareDialog = new ShareNewsAndVideoContentDialog(this, new InviteFriendShareDialog.OnClickShareType() {
            @Override
            public void onClickQQ() {
                mShareDialog.dismiss();
            }

            @Override
            public void onClickWechat() {
                onClickWechatShare();
                mShareDialog.dismiss();
            }

            @Override
            public void onClickWechatComment() {
                onClickWechatCommentShare();
                mShareDialog.dismiss();
            }
        });

        // The ad area stays visible and the player hidden until startPlay swaps them.
        mFlAds.setVisibility(View.VISIBLE);
        mVideoPlayer.setVisibility(View.INVISIBLE);
        initPlayer();
    }

    private void updateUI(VideoFeedsData data) {
        if (data == null) {
            return;
        }
        // Uses the field rather than the argument; both callers pass mVideoBean, so the two are
        // the same object.
        getVideoDetailFragment().updateData(mVideoBean);
        FrescoUtil.INSTANCE.loadImage(data.getImgUrl(), mVideoPlayer.thumbImageView);
        if (!loadLoadingAd()) {
            startPlay();
        }
    }

    /**
     * VideoTask skips reset while a listener's countdown is unfinished, so calling this again does
     * not restart a count already running.
     */
    private void requestStartCountDown() {
        VideoTask.getInstance().reset();
        VideoTask.getInstance().start(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // 0 is the default when the id extra is absent, and the check below treats it as no id.
        long videoID = getIntent().getLongExtra(VIDEO_ID, 0);
        try {
            mVideoBean = null;
            // Any exception from parsing is printed and caught, which leaves mVideoBean null and
            // falls through to the fetch by id.
            Feed videoBean = Feed.parseFrom(getIntent().getByteArrayExtra(VIDEO_BEAN));
            if (videoBean != null) {
                mVideoBean = new VideoFeedsData(videoBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fetches only when the intent carried no usable bean but carried a non-zero id; if both
        // are missing, updateUI(null) returns without doing anything.
        if (mVideoBean == null && videoID != 0) {
            TaskVideo task = new TaskVideo();
            task.getVideo(videoID, video -> {
                // Wraps the fetched video in a Feed so the same VideoFeedsData constructor serves
                // both the intent path and the fetch path.
                Feed feed = Feed.newBuilder().setVideo(video).build();
                mVideoBean = new VideoFeedsData(feed);
                updateUI(mVideoBean);
            });
        } else {
            updateUI(mVideoBean);
        }
    }

    /**
     * Returns true when an App/Loading ad is available; the caller then leaves startPlay to the
     * ad's finish callback.
     */
    private boolean loadLoadingAd() {
        Ad ad;
        ad = AdManager.get().getAd(AdPageType.App, AdType.Loading);
        if (ad == null) {
            return false;
        }
        showLoadingAd(ad);
        return true;
    }

    private void showLoadingAd(Ad ad) {
        // When an ad is shown, finish() is the only route to startPlay, so playback waits until
        // the ad ends.
        mLoadingView.loadAd(false, new LoadingView.SplashAdStateListener() {

            @Override
            public void finish() {
                startPlay();
            }
        });
    }

    public void getVideoWechatShareContent() {
    }

    public void getVideoWechatCommentShareContent() {
    }

    private void onClickWechatShare() {
        getVideoWechatShareContent();
    }

    private void onClickWechatCommentShare() {
        getVideoWechatCommentShareContent();
    }

    /**
     * Swaps the ad area for the player, then queries state and starts playback.
     */
    private void startPlay() {
        mVideoPlayer.setVisibility(View.VISIBLE);
        if (mFlAds != null) {
            mFlAds.setVisibility(View.INVISIBLE);
        }
        getVideoSourceData();
    }

    private ShareNewsAndVideoContentDialog mShareDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
        // stop also clears the listener, so the shared VideoTask no longer calls back into this
        // destroyed activity.
        VideoTask.getInstance().stop();
        if (mLoadingView != null) {
            mLoadingView.onDestroy();
        }
    }

    private void initPlayer() {
        mVideoPlayer.backButton.setVisibility(View.VISIBLE);
        mVideoPlayer.mRetryLayout.setVisibility(View.INVISIBLE);
        mVideoPlayer.thumbImageView.setBackgroundColor(Color.GRAY);
        mVideoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mVideoContainer.getLayoutParams(); //取视频容器当前的布局参数
        // The math is integer: a width of 1080 gives
        // 1080/16 = 67, then 67*9 = 603 px, not 607.5.
        linearParams.height = UIUtils.getScreenWidth(this) / 16 * 9;// 高度按屏幕宽度的16:9设置
        mVideoContainer.setLayoutParams(linearParams); //使设置好的布局参数应用到视频容器
    }

    /**
     * Each branch fires one asynchronous request for videoBean. A null reply is ignored, so the UI
     * stays unchanged when a request fails.
     */
    private void sendReq(int type, VideoFeedsData videoBean) {
        if (videoBean == null) {
            return;
        }
        if (type == IsFavoriteTag) {
            new TaskIsFavorite().isFavorite(videoBean.getCategory_id(), videoBean.getId(), Constants.ISVIDEO, new CallBack<BoolReply>() {
                @Override
                public void response(BoolReply reply) {
                    if (reply == null) {
                        return;
                    }
                    isFavorite = reply.getIsTrue();
                    mCbCollection.setChecked(reply.getIsTrue());
                }
            });
        } else if (type == FavoriteTag) {
            TaskFavorites task = new TaskFavorites();
            // Sends the current isFavorite. On success, the checkbox and the flag are flipped
            // together: for example, false becomes true and the box is checked.
            task.doFavorite(videoBean.getCategory_id(), videoBean.getId(), isFavorite, Constants.ISVIDEO, new CallBack<EmptyReply>() {
                @Override
                public void response(EmptyReply reply) {
                    if (reply == null) {
                        return;
                    }
                    mCbCollection.setChecked(!isFavorite);
                    isFavorite = !isFavorite;
                }
            });
        } else if (type == addCommentTag) {
            TaskAddComment task = new TaskAddComment();
            // mCommentContent must be set by the caller just before this request.
            task.addComment(videoBean.getId(), mCommentContent, "video", new CallBack<Comment>() {
                @Override
                public void response(Comment reply) {
                    if (reply == null) {
                        return;
                    }
                    toast("评论成功");
                    // Reloads the comment list so the new comment appears.
                    mCommentsFragment.requestAdapterData(false);
                }
            });
        } else if (type == ReadGrantTag) {
            TaskGrant readTask = new TaskGrant();
            readTask.grant((int) videoBean.getId(), Constants.ISVIDEO, videoBean.getCoin(), new CallBack<GrantReply>() {
                @Override
                public void response(GrantReply response) {
                    if (response == null) {
                        return;
                    }
                    int coin = response.getCoin();
                    // The reward popup appears only when the reply grants a positive amount; 0
                    // shows nothing.
                    if (coin > 0) {
                        ShowRedUtils.INSTANCE.show(VideoItemDetailActivity.this, coin);
                    }
                }
            });
        } else if (type == ISReadGrantTag) {

            TaskIsGrant task = new TaskIsGrant();
            task.isGranted(videoBean.getId(), Constants.ISVIDEO, new CallBack<BoolReply>() {
                @Override
                public void response(BoolReply reply) {
                    if (reply == null) {
                        return;
                    }
                    // If the reward is already granted, the progress shows full with the open icon
                    // and no countdown runs; otherwise the countdown starts from 0 percent.
                    if (reply.getIsTrue()) {
                        mProgressBar.setPercent(100);
                        mIvLogo.setImageResource(R.drawable.icon_read_progress_open);
                    } else {
                        mProgressBar.setPercent(0);
                        requestStartCountDown();
                    }
                }
            });
        }
    }

    /**
     * Both queries are asynchronous, so playback starts without waiting for their replies.
     */
    private void getVideoSourceData() {
        // 收藏
        sendReq(IsFavoriteTag, mVideoBean);
        // 查询奖励状态
        sendReq(ISReadGrantTag, mVideoBean);
        mVideoPlayer.setUp(mVideoBean.getUrl(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        mVideoPlayer.backButton.setVisibility(View.VISIBLE);
        mVideoPlayer.play();
    }

    public static Intent getIntent(Context context, VideoFeedsData videoBean) {
        Intent i = new Intent(context, VideoItemDetailActivity.class);
        // Passes the whole Feed as protobuf bytes, so initData can show the item without fetching
        // it.
        i.putExtra(VIDEO_BEAN, videoBean.getFeed().toByteArray());
        return i;
    }

    public static Intent getIntent(Context context, long videoId) {
        Intent i = new Intent(context, VideoItemDetailActivity.class);
        // Passes only the id; initData then fetches the video through TaskVideo.
        i.putExtra(VIDEO_ID, videoId);
        return i;
    }

    @Override
    public void onBackPressed() {
        // The player returns true when it handled the press itself, and then the activity stays
        // open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases playback on pause; neither onRestart nor onResume sets the player up again.
        JZVideoPlayer.releaseAllVideos();
        mLoadingView.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @OnClick(R.id.iv_back)
    public void onClickBottomBack() {
        finish();
    }

    @OnClick(R.id.et_conmment)
    public void onClickInputComment() {
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                CommentDialog dialog = new CommentDialog();
                dialog.show(VideoItemDetailActivity.this, new CommentDialog.OnDialogClickListener() {
                    @Override
                    public void onClickSure(String content) {
                        // Stored before sendReq because the addComment branch reads the field
                        // rather than a parameter.
                        mCommentContent = content;
                        sendReq(addCommentTag, mVideoBean);
                    }
                });
            }

            @Override
            public void loginFailed() {

            }
        });

    }

    @OnClick(R.id.iv_message)
    public void onClickSend() {
        // Opened by id, the video may not have arrived yet.
        if (mVideoBean == null) return;
        startActivity(CommentActivity.getIntent(this, mVideoBean.getCategory_id(), mVideoBean.getId(), Constants.ISVIDEO));
    }

    @OnClick(R.id.fl_collection)
    public void onClickCollection() {
        sendReq(FavoriteTag, mVideoBean);
    }

    @OnClick(R.id.iv_share)
    public void onClickShare() {
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // The dialog is created before the null check, so it exists even when no bean is
                // loaded yet.
                if (mShareContentAndVideoDialog == null) {
                    mShareContentAndVideoDialog = new ShareContentAndVideoDialog(VideoItemDetailActivity.this);
                }
                if (mVideoBean == null) return;
                mShareContentAndVideoDialog.show(mVideoBean.getUrl(), "2");
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    public TextView getTipView() {
        return mTvTip;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLoadingView.onResume();
        // A reward received while another screen was in front is shown here on return.
        if (taskcoin > 0) {
            ShowRedUtils.INSTANCE.show(this, taskcoin);
            taskcoin = 0;
        }
    }

    @Subscribe
    public void onEventNotification(EventMessage eventMessage) {
        if ("grantdetail".equals(eventMessage.getKey())) {
            // 阅读奖励
            taskcoin = (int) eventMessage.getObj();
            EventMessagePoster.INSTANCE.post("rednum", taskcoin);
        } else if ("like".equals(eventMessage.getKey())) {
            checkLogin(new CheckLoginCallBack() {
                @Override
                public void loginSuccess() {
                    // A "like" event carries a Long, which is passed to the fragment only after
                    // the login check succeeds.
                    getVideoDetailFragment().doOnClickLike((Long) eventMessage.getObj());
                }

                @Override
                public void loginFailed() {

                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the intent, then rebuilds the views and reloads the data, so the same activity
        // shows the new item.
        setIntent(intent);
        initView(null, null);
        initData();
    }

    @Override
    public void onTick(float progress) {
        mProgressBar.setVisibility(View.VISIBLE);
        mIvLogo.setVisibility(View.VISIBLE);
        mIvLogo.setImageResource(R.drawable.icon_read_progress_close);
        mProgressBar.setPercent((int) (progress * 100));
    }

    @Override
    public void onFinish() {
        Log.i(TAG, "onFinish");
        mProgressBar.setPercent(100);
        mIvLogo.setImageResource(R.drawable.icon_read_progress_open);
        // The progress shows full even without a login, but the grant is requested only for a
        // logged-in user.
        if (!isLogin()) {
            return;
        }
        sendReq(ReadGrantTag, mVideoBean);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // resume restarts the count only if a listener is set, and pause keeps the elapsed count.
        // The countdown therefore continues from where onStop left it, and only while the activity
        // is started.
        VideoTask.getInstance().resume();
        // Events reach onEventNotification only between onStart and onStop.
        EventBusUtils.INSTANCE.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        VideoTask.getInstance().pause();
        EventBusUtils.INSTANCE.unRegister(this);
    }

}
