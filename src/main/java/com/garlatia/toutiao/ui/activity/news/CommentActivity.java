/*
 * Shows the comment list for one piece of content and lets a logged-in user post and like
 * comments. The category id, content id and type come in as intent extras, which getIntent writes
 * and initData reads; initData then asks for the first page with cursor 0. Each page reply is
 * mapped to NewsCommentBean rows. A reply to cursor 0 replaces the adapter data, any other reply
 * is appended, and lastId then moves to the last row's id. A post or like resets lastId to 0 and
 * refetches, and EventBus like messages arrive only between onStart and onStop.
 */
package com.garlatia.toutiao.ui.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlatia.toutiao.R;
import com.garlatia.toutiao.event.EventMessage;
import com.garlatia.toutiao.grpc.CallBack;
import com.garlatia.toutiao.grpc.api.TaskAddComment;
import com.garlatia.toutiao.grpc.api.TaskCommentFeedList;
import com.garlatia.toutiao.grpc.api.TaskDiggComment;
import com.garlatia.toutiao.model.bean.NewsCommentBean;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.adapter.CommentAdapter;
import com.garlatia.toutiao.ui.dialog.CommentDialog;
import com.garlatia.toutiao.ui.view.loading.MultiStateView;
import com.garlatia.toutiao.ui.view.loading.SimpleMultiStateView;
import com.garlatia.toutiao.utils.DataUtils;
import com.garlatia.toutiao.utils.EventBusUtils;
import com.calrivex.sdk.rpc.Comment;
import com.calrivex.sdk.rpc.EmptyReply;
import com.calrivex.sdk.rpc.Feed;
import com.calrivex.sdk.rpc.FeedListReply;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CommentActivity extends BaseActivity {

    /**
     * Extra keys shared by getIntent, which writes them, and initData, which reads them back.
     */
    private static final String CATEGORY_ID = "category_id";
    private static final String CONTENT_ID = "content_id";
    private static final String TYPE = "type";

    @BindView(R.id.rv_home)
    RecyclerView mRvHome;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRlRefreshLayout;
    @BindView(R.id.SimpleMultiStateView)
    SimpleMultiStateView mSimpleMultiStateView;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.fl_pro)
    FrameLayout fl_pro;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.ll_popwindow_container)
    View mLlPopupWindowContainer;
    @BindView(R.id.tv_pop_title)
    TextView mTvPopTitle;
    @BindView(R.id.tv_pop_content)
    TextView mTvPopContent;
    @BindView(R.id.iv_close)
    View mIvPopClose;
    @BindView(R.id.rl_pop_window)
    View mRlPopWidow;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_top)
    TextView tv_top;
    private CommentAdapter mNewsCommentAdapter;
    private View mHeaderView;

    /**
     * Request parameters read from the launching intent; each falls back to 0 when its extra is
     * absent.
     */
    int CategoryId = 0;
    long ContentId = 0;
    /**
     * Paging cursor: 0 asks for the first page and makes the reply replace the list, while any
     * other value appends. Only sendReq's callback advances it, and a post or a like resets it.
     */
    private long lastId = 0;
    public String mTitle = "";
    /**
     * Null when the intent carried no type extra; it is passed unchanged to the feed-list and
     * add-comment requests.
     */
    private String CommentType;

    @Override
    protected void initData() {
        super.initData();
        tv_title.setVisibility(View.GONE);
        tv_top.setText("评论");
        tv_top.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);

        CategoryId = getIntent().getIntExtra(CATEGORY_ID, 0);
        ContentId = getIntent().getLongExtra(CONTENT_ID, 0);
        CommentType = getIntent().getStringExtra(TYPE);

        // lastId starts at 0, so this first reply replaces the adapter data instead of appending
        // to it.
        sendReq(lastId);
    }

    @Override
    protected void initView(View view, Bundle optionsBundle) {

        initStateView();
        initRecyclerView();
        fl_pro.setVisibility(View.GONE);
        // Pull-down refresh is off, so the only gesture that loads data is load-more, which
        // fetches the page after the current cursor.
        mRlRefreshLayout.setEnableRefresh(false);
        mRlRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                sendReq(lastId);
            }
        });
    }

    private void initRecyclerView() {
        mRvHome.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, replaceData after a post or like swaps the rows without change
        // animations.
        mRvHome.setItemAnimator(null);
        // Starts with no rows; the first non-empty reply fills it through replaceData.
        mNewsCommentAdapter = new CommentAdapter(null);
        mHeaderView = View.inflate(this, R.layout.item_vedio_detail_comment_title, null);
        mNewsCommentAdapter.addHeaderView(mHeaderView);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_news_comment_empty, mRvHome, false);
        mNewsCommentAdapter.setEmptyView(emptyView);

        View view = LayoutInflater.from(this).inflate(R.layout.item_news_comment_footer, mRvHome, false);
        mNewsCommentAdapter.setFooterView(view);

        // Keeps the comment-title header on screen together with the empty view when there are no
        // rows.
        mNewsCommentAdapter.setHeaderAndEmpty(true);
        mRvHome.setAdapter(mNewsCommentAdapter);
    }

    private void initStateView() {
        if (mSimpleMultiStateView == null) return;
        mSimpleMultiStateView.setEmptyResource(R.layout.view_empty)
                .setRetryResource(R.layout.new_view_retry)
                .setLoadingResource(R.layout.new_view_loading)
                .setNoNetResource(R.layout.view_nonet)
                .build().setonReLoadlistener(new MultiStateView.onReLoadlistener() {
            @Override
            public void onReload() {
                onRetry();
            }
        });

    }

    private void onRetry() {

    }

    /**
     * Fetches one page of comments after last_id and updates the rows, footer, load-more indicator
     * and lastId. The cursor is a parameter and not read from lastId, so the callback chooses
     * replace or append by the cursor of its own request, not by whatever lastId holds when the
     * reply arrives.
     */
    private void sendReq(final long last_id) {

        TaskCommentFeedList taskCommentFeedList = new TaskCommentFeedList();
        taskCommentFeedList.getCommentFeedList(CategoryId, last_id, ContentId, CommentType, new CallBack<FeedListReply>() {
            @Override
            public void response(FeedListReply response) {

                // A null reply switches the state view to its error layout and leaves the rows and
                // lastId as they were.
                if (response == null) {
                    showError();
                    return;
                }

                // The footer is made visible for any non-null reply; the empty branch below hides
                // it again.
                mNewsCommentAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                TextView tv_is_can_pull = mNewsCommentAdapter.getFooterLayout().findViewById(R.id.tv_is_can_pull);
                List<Feed> feedList = response.getFeedsList();
                if (feedList != null && feedList.size() > 0) {
                    // Only a page of 20 or more rows changes the footer text; smaller pages leave
                    // the text the footer already had.
                    if (feedList.size() >= 20) {
                        tv_is_can_pull.setText("查看全部");
                    }
                    List<NewsCommentBean> commentList = new ArrayList<>();
                    for (int i = 0; i < feedList.size(); i++) {

                        Comment c = feedList.get(i).getComment();
                        NewsCommentBean bean = new NewsCommentBean();

                        bean.setAvatar(c.getAvatar());
                        bean.setId(c.getId());
                        bean.setNickname(c.getNickname());
                        bean.setContent(c.getContent());
                        // The digg count feeds both the shown count as text (5 becomes "5") and
                        // the has-praise field.
                        bean.setPraisenum("" + c.getDiggCount());
                        bean.setHaspraise(c.getDiggCount());
                        // createdAt is concatenated into a string and handed to DataUtils with a
                        // date-time pattern to produce the shown time.
                        bean.setAddtime(DataUtils.getTodayDateTimes("" + c.getCreatedAt(), "yyyy-MM-dd HH:mm:ss"));
                        commentList.add(bean);
                    }

                    // Cursor 0 means a fresh load (first open, or after a post or like), so the
                    // rows replace the list; otherwise they go after the rows already shown.
                    if (last_id != 0) {
                        mNewsCommentAdapter.addData(commentList);
                    } else {
                        mNewsCommentAdapter.replaceData(commentList);
                    }
                    CommentActivity.this.loadMoreCompelte();
                    // The cursor advances after every page: it becomes the id of the last one shown.
                    lastId = commentList.get(commentList.size() - 1).getId();
                } else {
                    // An empty page hides the footer and ends load-more. showSuccess below still
                    // runs, so the content view is shown in both branches.
                    mNewsCommentAdapter.getFooterLayout().setVisibility(View.GONE);
                    CommentActivity.this.loadMoreCompelte();
                }

                showSuccess();
            }
        });

    }


    /**
     * Builds the launch intent with the same extra keys that initData reads, so callers get
     * matching names and types.
     */
    public static Intent getIntent(Activity activity, int category_id, long content_id, String type) {
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra(CATEGORY_ID, category_id);
        intent.putExtra(CONTENT_ID, content_id);
        intent.putExtra(TYPE, type);
        return intent;
    }

    @OnClick({R.id.tv_back, R.id.iv_back})
    public void onClickBack() {
        finish();
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_news_detail_recycle_view;
    }

    @OnClick(R.id.et_conmment)
    public void onClickInputComment() {
        // The comment dialog opens only after checkLogin reports success; a failed login does
        // nothing.
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                CommentDialog commentDialog = new CommentDialog();
                commentDialog.show(CommentActivity.this, new CommentDialog.OnDialogClickListener() {
                    @Override
                    public void onClickSure(String content) {
                        requestSendComment(content);
                    }
                });
            }

            @Override
            public void loginFailed() {
            }
        });

    }

    /**
     * Posts content for the current ContentId and CommentType. A non-null reply shows a toast,
     * resets the cursor to 0 and reloads from the first page, so the new comment shows up through
     * replaceData; a null reply is ignored without notice.
     */
    public void requestSendComment(String content) {
        new TaskAddComment().addComment(ContentId, content, CommentType, new CallBack<Comment>() {
            @Override
            public void response(Comment response) {
                if (response == null) {
                    return;
                }
                toast("评论成功");
                lastId = 0;
                sendReq(lastId);
            }
        });

    }

    /**
     * Looks the view up again when the bound field is null, and does nothing if it is still
     * missing; showError follows the same steps.
     */
    public void showSuccess() {
        if (mSimpleMultiStateView == null) {
            mSimpleMultiStateView = findViewById(R.id.SimpleMultiStateView);
        }
        if (mSimpleMultiStateView == null) return;
        mSimpleMultiStateView.showContent();
    }

    public void showError() {
        if (mSimpleMultiStateView == null) {
            mSimpleMultiStateView = findViewById(R.id.SimpleMultiStateView);
        }
        if (mSimpleMultiStateView == null) return;
        mSimpleMultiStateView.showErrorView();
    }

    /**
     * Stops the load-more indicator; sendReq calls it after every non-null reply, in both the rows
     * and the empty branch.
     */
    public void loadMoreCompelte() {
        mRlRefreshLayout.finishLoadMore();
    }

    /**
     * Likes comment id once checkLogin reports success, and sends the fixed type "comment" instead
     * of CommentType. A non-null reply shows a toast and reloads from the first page, so the new
     * digg count appears.
     */
    public void onClickDoLike(final long id) {
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                TaskDiggComment digComment = new TaskDiggComment();
                digComment.diggComment(id, "comment", new CallBack<EmptyReply>() {
                    @Override
                    public void response(EmptyReply response) {
                        if (response == null) {
                            return;
                        }
                        toast("点赞成功");
                        lastId = 0;
                        sendReq(lastId);
                    }
                });

            }

            @Override
            public void loginFailed() {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means like events posted while the
        // activity is stopped never reach it.
        EventBusUtils.INSTANCE.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBusUtils.INSTANCE.unRegister(this);
    }

    @Subscribe
    public void onEventNotification(EventMessage message) {
        // Only messages keyed "like" are handled. Their payload is cast to Long and unboxed, so a
        // null or non-Long object would throw here.
        if ("like".equals(message.getKey())) {
            onClickDoLike((Long) message.getObj());
        }
    }
}
