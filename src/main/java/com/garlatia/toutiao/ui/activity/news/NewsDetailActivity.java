/*
 * Shows one news article: its body is rendered in a WebView inside the header of a comment list,
 * with recommended articles, banner ads and a reading timer around it. initData rebuilds the
 * article from protobuf bytes in the launching Intent, or keeps only an id, and builds the
 * presenter. initView wires up the list, the state view and the WebView, which loads a local HTML
 * page and asks the presenter for the article the first time that page reports full progress. The
 * article reaches updateUI, which pushes a possibly shortened body into the page through a
 * javascript: URL and asks for recommendations; updateRecomment then asks for comments. For
 * logged-in users, ReadTask ticks drive the donut progress and its finish requests a reading
 * reward, while EventBus messages, received only between onStart and onStop, deliver grants and
 * likes.
 */
package com.garlatia.toutiao.ui.activity.news;

import ad.placement.portraitbanner.BannerAdView;
import ad.placement.portraitbanner.TopBannerAdView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.R;
import com.garlatia.toutiao.contant.Constants;
import com.garlatia.toutiao.event.EventMessage;
import com.garlatia.toutiao.grpc.CallBack;
import com.garlatia.toutiao.grpc.api.TaskIsGrant;
import com.garlatia.toutiao.model.bean.NewsCommentBean;
import com.garlatia.toutiao.net.bean.news.NewsFeedsData;
import com.garlatia.toutiao.presenter.NewsDetailPresenter;
import com.garlatia.toutiao.ui.activity.WebHelperActivity;
import com.garlatia.toutiao.ui.activity.base.BaseActivity;
import com.garlatia.toutiao.ui.adapter.DetailCommentAdapter;
import com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.NewsAdapter;
import com.garlatia.toutiao.ui.dialog.CommentDialog;
import com.garlatia.toutiao.ui.dialog.invite.ShareContentAndVideoDialog;
import com.garlatia.toutiao.ui.view.MyDonutProgress;
import com.garlatia.toutiao.ui.view.loading.SimpleMultiStateView;
import com.garlatia.toutiao.utils.ABPreferenceUtils;
import com.garlatia.toutiao.utils.ConfigUtils;
import com.garlatia.toutiao.utils.EventBusUtils;
import com.garlatia.toutiao.utils.ShowRedUtils;
import com.garlatia.toutiao.utils.StringUtils;
import com.calrivex.sdk.rpc.BoolReply;
import com.calrivex.sdk.rpc.Feed;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implementing ReadTask.TimeListener lets the shared reading timer report progress through onTick
 * and completion through onFinish.
 */
public class NewsDetailActivity extends BaseActivity implements ReadTask.TimeListener {

	/**
	 * Holds the latest grant answer from TaskIsGrant; it stays null until the first reply and each
	 * later reply overwrites it.
	 */
	public BoolReply reply;
	TextView mTvSource;
	TextView mTvTime;
	FrameLayout mBannerContainer;
	TextView tv_loadall;
	TextView tv_loadall_web;

	@BindView(R.id.tv_pop_title)
	TextView mTvPopTitle;
	@BindView(R.id.tv_pop_content)
	TextView mTvPopContent;
	@BindView(R.id.iv_close)
	View mIvPopClose;
	@BindView(R.id.ll_popwindow_container)
	View mLlPopupWindowContainer;
	@BindView(R.id.rl_pop_window)
	View mRlPopWidow;
	@BindView(R.id.rl_container)
	RelativeLayout mRlContainer;
	/**
	 * contentSource returns one of these two values and getUrlContent branches on it; only the
	 * fact that they differ matters.
	 */
	private int SOURCE_EASTDAY = 1;

	private int SOURCE_YIGOUU = 2;

	private static final String TAG = "NewsDetailActivity";

	@BindView(R.id.iv_logo)
	public ImageView mIvLogo;

	@BindView(R.id.tv_tip)
	TextView mTvTip;

	@BindView(R.id.tv_title)
	TextView tv_title;

	@BindView(R.id.img_yd)
	public ImageView img_yd;

	@BindView(R.id.tv_right_option)
	public TextView mRightOption;

	@BindView(R.id.pb_read_progress)
	ProgressBar mPbReadProgressBar;@BindView(R.id.iv_message)
    ImageView iv_message;

	@BindView(R.id.fl_banner_bottom)
	FrameLayout mBottomBannerContainer;

	@BindView(R.id.cb_collection)
	CheckBox mCbCollection;

	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRlRefreshLayout;

	@BindView(R.id.rv_home)
	RecyclerView mRvHome;

	@BindView(R.id.SimpleMultiStateView)
	SimpleMultiStateView mSimpleMultiStateView;

	@BindView(R.id.donut_progress)
	MyDonutProgress mProgressBar;

	private static final String NEWS = "news";
	private static final String ARTICLE_ID = "articleId";
	private String mArticleUrl;
	/**
	 * Stays null until the Intent carries a parsable feed or updateUI stores a fetched article, so
	 * click handlers that need its ids check for null first.
	 */
	private NewsFeedsData mFeedBean;
	private NewsDetailPresenter mPresenter;
	private DetailCommentAdapter mNewsDetailAdapter;
	private View mHeaderView;
	private ShareContentAndVideoDialog mShareContentAndVideoDialog;

	public NewsDetailPresenter getPresenter() {
		return mPresenter;
	}

	@Override
	protected void initData() {
		super.initData();
		// Defaults to 0 when the Intent was built by the feed variant of getIntent and carries no
		// id.
		long articleId = getIntent().getLongExtra(ARTICLE_ID, 0);
		// mFeedBean is cleared first so that a re-run from onNewIntent drops the previous article
		// when the new Intent has no usable feed; any exception is only printed.
		try {
			mFeedBean = null;
			Feed feed = Feed.parseFrom(getIntent().getByteArrayExtra(NEWS));
			if(feed != null){
				mFeedBean = new NewsFeedsData(feed);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A new presenter is built on every call, even with a null bean. dispatchTouchEvent and
		// the WebView and scroll callbacks dereference mPresenter, so it must exist before they
		// fire.
		mPresenter = new NewsDetailPresenter(this, mFeedBean, articleId);
	}

	@Override
	protected void initView(View rootView, Bundle savedInstanceState) {
		initStateView();
		// initRecyclerView must run before initWebSetting, because it inflates the header and
		// assigns mWebView, which initWebSetting dereferences at once.
		initRecyclerView();
		initWebSetting();
		// The reading indicators stay hidden until updateUI or onTick shows them for a logged-in
		// user.
		mProgressBar.setVisibility(View.INVISIBLE);
		mPbReadProgressBar.setVisibility(View.INVISIBLE);
		mIvLogo.setVisibility(View.INVISIBLE);

		mIvLogo.setOnClickListener(mTimeGuideListener);
		// Pull gestures are off; the load-more listener below does nothing but end the loading
		// state.
		mRlRefreshLayout.setEnableRefresh(false);
		mRlRefreshLayout.setEnableLoadMore(false);
		iv_message.setImageResource(R.drawable.icon_message1);

		mRlRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreCompelte());

		mRightOption.setText("计时说明");
		mRightOption.setOnClickListener(mTimeGuideListener);
		mRightOption.setVisibility(View.VISIBLE);

		// The guide image keeps showing until it has been closed three times; onClickYd keeps that
		// count.
		if(ABPreferenceUtils.getIntParam(Constants.KEY_FIRST)>=3){
			img_yd.setVisibility(View.GONE);
		}else{
			img_yd.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The EventBus registration and the static Constants.newsDetailActivity reference exist
		// only while the activity is started, and onStop undoes both, so events and outside
		// lookups reach it only in that window.
		EventBusUtils.INSTANCE.register(this);
		Constants.newsDetailActivity = this;
	}

	@Override
	protected void onStop() {
	    super.onStop();
        EventBusUtils.INSTANCE.unRegister(this);
        Constants.newsDetailActivity = null;
    }

	private void reSetPro() {
		mProgressBar.setPercent(100);
	}

	private void initRecyclerView() {
		mRvHome.setLayoutManager(new LinearLayoutManager(this));
		mRvHome.setItemAnimator(null);
		// When scrolling stops with the last adapter position visible, the reader has reached the
		// bottom and ReadTask is told through scrollEnd.
		mRvHome.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// The value stays -1 when the manager is none of the three types, so the end
					// test below never matches. Example: with 12 items, a last visible position of
					// 11 triggers scrollEnd.
					int lastVisibleItemPosition = -1;
					RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
					if (layoutManager instanceof GridLayoutManager) {
						lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
					} else if (layoutManager instanceof LinearLayoutManager) {
						lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
					} else if (layoutManager instanceof StaggeredGridLayoutManager) {
						StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
						int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
						staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
						lastVisibleItemPosition = findMax(lastPositions);
					}

					if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
						ReadTask.getInstance().scrollEnd();
					}

				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		// The adapter starts with no data; comments arrive later through updateCommentList.
		mNewsDetailAdapter = new DetailCommentAdapter(this, null);

		// The header is inflated before it is added so that getHeaderChildView can find the
		// WebView, title, ad slots and recommendation list inside it.
		mHeaderView = View.inflate(this, R.layout.header_news_detail, null);
		getHeaderChildView(mHeaderView);
		mNewsDetailAdapter.addHeaderView(mHeaderView);

		View view = LayoutInflater.from(this).inflate(R.layout.item_news_comment_empty, mRvHome, false);
		mNewsDetailAdapter.setEmptyView(view);

		View footerView = LayoutInflater.from(this).inflate(R.layout.item_news_comment_footer, mRvHome, false);
		mNewsDetailAdapter.setFooterView(footerView);
		mNewsDetailAdapter.getFooterLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opened by id, the article may not have arrived yet.
				if (mFeedBean == null) return;
				startActivity(CommentActivity.getIntent(NewsDetailActivity.this, mFeedBean.getCategory_id(),
						mFeedBean.getId(),
						Constants.ISNEWS));
			}
		});
		// Keeps the article header on screen while the empty-comments view is shown, instead of
		// letting the empty view replace it.
		mNewsDetailAdapter.setHeaderAndEmpty(true);
		mRvHome.setAdapter(mNewsDetailAdapter);
	}

	/**
	 * Returns the largest span position, so lastPositions must be non-empty. Example: {4, 9, 7}
	 * gives 9.
	 */
	private int findMax(int[] lastPositions) {
		int max = lastPositions[0];
		for (int value : lastPositions) {
			if (value > max) {
				max = value;
			}
		}
		return max;
	}

	private WebView mWebView;

	private TextView mTvTitle;

	FrameLayout mTopAdContainer;

	/**
	 * The JS bridge is added before the page loads so the local template can call it from the
	 * start. The article HTML is injected into that template later through show_content.
	 */
	private void initWebSetting() {
		addjs(mWebView);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setAppCacheEnabled(true);
		mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setVerticalScrollbarOverlay(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setHorizontalScrollbarOverlay(false);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setDomStorageEnabled(true);
		mWebView.loadUrl("file:///android_asset/newsDetail/post_detail.html");

		mWebView.setWebChromeClient(new WebChromeClient() {
			// Progress can reach 100 more than once, so this flag lets only the first report fetch
			// the article.
			boolean isFirst = true;
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				Log.i(TAG, "newProgress: " + newProgress);
				if (newProgress >= 100 && isFirst) {
					isFirst = false;
					mPresenter.getNewsDetail();
				}
			}
		});

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
	}

	private void initStateView() {
		if (mSimpleMultiStateView == null) {
			return;
		}

		mSimpleMultiStateView.setEmptyResource(R.layout.view_empty)
				.setRetryResource(R.layout.new_view_retry)
				.setLoadingResource(R.layout.new_view_loading)
				.setNoNetResource(R.layout.view_nonet)
				.build()
				.setonReLoadlistener(() -> onRetry());
	}

	/**
	 * Retry in the state view repeats the same article fetch the WebView makes at its first full
	 * load.
	 */
	private void onRetry() {
		mPresenter.getNewsDetail();
	}

	/**
	 * Assigns the header's views to fields, replaces the recommendation adapter and loads the
	 * middle banner; it runs once for each header inflation.
	 */
	public void getHeaderChildView(View view) {
		mWebView = view.findViewById(R.id.webview);
		mTvTime = view.findViewById(R.id.tv_time);
		mTvSource = view.findViewById(R.id.tv_source);
		mTvTitle =  view.findViewById(R.id.tv_title);
		mTopAdContainer = view.findViewById(R.id.topAd);
		RecyclerView rvRecomments = view.findViewById(R.id.rv_recommments);
		// Vertical scrolling is disabled so the inner list lays out every recommendation and the
		// outer comment list does the scrolling.
		rvRecomments.setLayoutManager(new LinearLayoutManager(this){
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		// When the header is rebuilt, for example through onNewIntent, the old adapter is released
		// before a new one replaces it.
		if(mNewsAdapter!=null)
			mNewsAdapter.destroy();
		mNewsAdapter = new NewsAdapter(null);
		rvRecomments.setAdapter(mNewsAdapter);
		rvRecomments.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				mPresenter.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		tv_loadall = view.findViewById(R.id.tv_loadall);
		mBannerContainer = view.findViewById(R.id.fl_banner);

		tv_loadall_web = view.findViewById(R.id.tv_loadall_web);
		// Puts the app name into the load_yw string resource and renders the result as HTML.
		tv_loadall_web.setText(Html.fromHtml(String.format(getResources().getString(R.string.load_yw), getResources().getString(R.string.app_name))));
		tv_loadall_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Uses mUrl, mTitle, id and coin as set by updateUI; before updateUI has run they
            	// are "", "", 0 and 0. This screen closes after it launches the web page.
            	startActivity(WebHelperActivity.getIntent(NewsDetailActivity.this, mUrl, mTitle, id, coin));
                finish();
            }
        });
		tv_loadall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reloads the body in full, without truncation, swaps this button for the link to
				// the original page, and shows and loads the bottom banner.
				mWebView.loadUrl(getUrlContent(true));
				tv_loadall_web.setVisibility(View.VISIBLE);
				tv_loadall.setVisibility(View.GONE);
				mBottomBannerContainer.setVisibility(View.VISIBLE);
				loadBannerAdBottom();
			}
		});

        loadBannerAd();
	}

	private BannerAdView mBannerAdView;
	private BannerAdView mBottomBannerAdView;
	private TopBannerAdView mTopBannerAdView;

	/**
	 * Each load destroys and detaches the previous view in its slot, then adds the new view before
	 * calling init, so a slot never holds two ads; the two banner methods below follow the same
	 * order.
	 */
	private void loadTopBanner() {

		if (mTopBannerAdView != null) {
			mTopBannerAdView.onDestroy();
			mTopAdContainer.removeView(mTopBannerAdView);
		}
		mTopBannerAdView = new TopBannerAdView(this);
		mTopAdContainer.addView(mTopBannerAdView);
		mTopBannerAdView.init();
	}

	private void loadBannerAd() {

		if (mBannerAdView != null) {
			mBannerAdView.onDestroy();
			mBannerContainer.removeView(mBannerAdView);
		}
		mBannerAdView = new BannerAdView(this);
		mBannerContainer.addView(mBannerAdView);
		mBannerAdView.init();
	}

	/**
	 * The bottom slot is filled only once the reader expands the full article through tv_loadall.
	 */
	private void loadBannerAdBottom() {

		if (mBottomBannerAdView != null) {
			mBottomBannerAdView.onDestroy();
			mBottomBannerContainer.removeView(mBottomBannerAdView);
		}
		mBottomBannerAdView = new BannerAdView(this);
		mBottomBannerContainer.addView(mBottomBannerAdView);
		mBottomBannerAdView.init();
	}

	private NewsAdapter mNewsAdapter;

	/**
	 * Null input is ignored. mTitle, mUrl, id, coin and mContentHtml are refreshed before the
	 * WebView load and the links that read them.
	 */
	public void updateUI(NewsFeedsData newsDetailBean) {
		Log.i(TAG, "updateUi");
		if (newsDetailBean == null) {
			return;
		}
		// Checks the reading reward and starts the timer when needed; for guests it returns at
		// once.
		isGranted(newsDetailBean);
		loadTopBanner();
		mTitle = newsDetailBean.getTopic();
		mUrl = newsDetailBean.getUrl();
		id = (int)newsDetailBean.getId();
		coin = newsDetailBean.getCoin();
		mTvTime.setText(newsDetailBean.getDate());
		mTvSource.setText("来源: " + newsDetailBean.getSource());
		mTvTitle.setText(newsDetailBean.getTopic());
		// Must be set before getUrlContent, which reads mContentHtml and mUrl.
		mContentHtml = newsDetailBean.getContentHtml();
		// The first display is the shortened body; tv_loadall later loads it in full.
		mWebView.loadUrl(getUrlContent(false));
		// Starts the chain in which recommendations arrive first and updateRecomment then requests
		// comments.
		mPresenter.getRecomment();
		if (isLogin()) {
			if (null != mProgressBar) {
				mProgressBar.setVisibility(View.VISIBLE);
			}
			if (null != mIvLogo) {
				mIvLogo.setVisibility(View.VISIBLE);
			}
		} else {
			hideReadProgress();
		}
		showSuccess();
		// tv_title below shows the article URL, not its topic.
		mFeedBean = newsDetailBean;
		mArticleUrl = mFeedBean.getUrl();
		tv_title.setText(mArticleUrl);
		// Asks whether the article is a favorite; the answer is shown through showColl.
		mPresenter.IsFavorite();

	}

	/**
	 * Setting the box does not trigger onClickCollection, because that handler listens for clicks
	 * on the row rather than for checked changes.
	 */
	public void showColl(boolean result) {
		mCbCollection.setChecked(result);
	}

	public void hideReadProgress() {
		mPbReadProgressBar.setVisibility(View.INVISIBLE);
	}

	public String mContentHtml = "";
	public String mTitle = "";
	public String mUrl = "";

	/**
	 * Builds a javascript: URL that calls show_content in the loaded page with the body as a
	 * single-quoted string literal. Before updateUI has run, mContentHtml is "", so show_content
	 * receives an empty string. The figure and h1 replacements apply to every occurrence,
	 * including ones inside text.
	 */
	public String getUrlContent(boolean isDelGone) {
		String content = this.mContentHtml.replace("figure", "div").replace("h1", "h2");

		// true means the full body, which is used after tv_loadall is tapped.
		if (isDelGone) {
			return "javascript:show_content('" + escapeJsString(content) + "')";
		} else if (SOURCE_EASTDAY == contentSource(this.mUrl)) {
			// The cut falls one character past the first "/div>". Example: for "<div>a</div>x…",
			// indexOf is 7 and index is 13, giving "<div>a</div>x". If the tag is not found, the
			// whole article is shown.
			int indexOf = content.indexOf("/div>") ;
			Log.e("==iii==", indexOf + "");
			int index = indexOf < 0 ? content.length() : indexOf + 6;
			// Guard example: "a</div>" has 7 characters, indexOf is 2 and index is 8, which is
			// more than 7, so the whole content is used instead of a substring call that would
			// throw.
			if (content.length() < index) {
				return "javascript:show_content('" + escapeJsString(content) + "')";
			} else {
				return "javascript:show_content('" + escapeJsString(content.substring(0, index)) + "')";
			}
		} else if (SOURCE_YIGOUU == contentSource(this.mUrl)) {

			// Whatever getIndex returns, the length check below keeps substring within range.
			int index = StringUtils.getIndex(content, 4, "</p>");
			Log.e("==index==", index+"");
			// 4 is the length of "</p>": the cut lands right after the fourth one. Fewer than four
			// paragraphs (getIndex gives -1) show the whole article.
			index = index < 0 ? content.length() : index + 4;
			if (content.length() < index) {
				return "javascript:show_content('" + escapeJsString(content) + "')";
			} else {
				return "javascript:show_content('" + escapeJsString(content.substring(0, index)) + "')";
			}
		} else {
			return "javascript:show_content('" + escapeJsString(content) + "')";
		}
	}

	private static String escapeJsString(String s) {
		// The 16 extra characters are slack for escapes; the builder grows past that if needed.
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '<': sb.append("\\x3c"); break;
				case '>': sb.append("\\x3e"); break;
				case '%': sb.append("\\x25"); break;
				default:
					if (c < 0x20 || c == 0x2028 || c == 0x2029) {
						sb.append(String.format("\\u%04x", (int) c));
					} else {
						sb.append(c);
					}
			}
		}
		return sb.toString();
	}

	/**
	 * Any URL without the marker, including the initial "", counts as SOURCE_EASTDAY; url must not
	 * be null.
	 */
	private int contentSource(String url) {
		if (url.contains("yigouu")) {
			return SOURCE_YIGOUU;
		} else {
			return SOURCE_EASTDAY;
		}
	}

	/**
	 * Set in updateUI and passed on to WebHelperActivity by the original-page link.
	 */
	private int id = 0;
	private int coin = 0;

	@OnClick({R.id.seb_back, R.id.iv_back})
	public void onClickBack() {
		finish();
	}

	@OnClick(R.id.tv_right_option)
	public void onClickoption() {

	}
	private int taskcoin = 0;

	/**
	 * The logo and the right-hand option share this listener. The guide URL comes from the config
	 * key "timerguide", and a missing or empty value makes the tap do nothing.
	 */
	private View.OnClickListener mTimeGuideListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String url = ConfigUtils.INSTANCE.getConfig("timerguide");
			if (url == null || url.equals("")) return;

			Intent intent = WebHelperActivity.getIntent(NewsDetailActivity.this, url, "计时说明");
			startActivity(intent);

		}

	};

	private void addjs(WebView webView) {
		class JsObject {
			@JavascriptInterface
			public void jsFunctionimg(final String imgUrl) {
				Log.i(TAG, "isFunctionImg");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.i(NewsDetailActivity.class.getSimpleName(), "run: " + imgUrl);
					}
				});
			}

			@JavascriptInterface
			public void resize(final float height) {
				Log.i(TAG, "resize " + height);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The page reports its height in CSS pixels, and multiplying by density
						// gives device pixels. Example: 500 at density 3.0 gives 1500 px, at full
						// screen width.
						mWebView.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
					}
				});
			}
		}
		webView.addJavascriptInterface(new JsObject(), "jscontrolimg");
	}

	@OnClick(R.id.tv_show_input_comment)
	public void onClickInputComment() {
		// Only logged-in users get the dialog; a failed login does nothing.
		checkLogin(new CheckLoginCallBack() {
			@Override
			public void loginSuccess() {
				new CommentDialog().show(NewsDetailActivity.this, new CommentDialog.OnDialogClickListener() {
					@Override
					public void onClickSure(String content) {
						mPresenter.requestSendComment(content);
					}
				});
			}

			@Override
			public void loginFailed() {

			}
		});

	}

	@OnClick(R.id.tv_send)
	public void onClickSend() {
		// Scrolls down by the WebView's height, past the article toward the comments; the scroll
		// happens even when no article is loaded.
		mRvHome.scrollBy(0, mWebView.getHeight());
		if (mFeedBean == null) return;
		startActivity(CommentActivity.getIntent(this, mFeedBean.getCategory_id(), mFeedBean.getId(), Constants.ISNEWS));
	}

	@OnClick(R.id.rl_collection)
	public void onClickCollection() {
		checkLogin(new CheckLoginCallBack() {
			@Override
			public void loginSuccess() {
				// The box is toggled and the toast shown before the request, so the UI shows the
				// new state without waiting for a reply.
				mCbCollection.toggle();
				if (mCbCollection.isChecked()) {
					toast("收藏成功");
				} else {
					toast("取消收藏");
				}
				mPresenter.requestCollection();
			}

			@Override
			public void loginFailed() {

			}
		});
	}

	@OnClick(R.id.rl_share)
	public void onClickShare() {
		checkLogin(new CheckLoginCallBack() {
			@Override
			public void loginSuccess() {
				// The dialog is created once and reused for later shares.
				if (mShareContentAndVideoDialog == null) {
					mShareContentAndVideoDialog = new ShareContentAndVideoDialog(NewsDetailActivity.this);
				}
				mShareContentAndVideoDialog.show(mPresenter.getUrlMd5(), "1");
			}

			@Override
			public void loginFailed() {

			}
		});
	}

	/**
	 * Fills the ring to 100 and shows the opened-box icon to mark the reward as granted.
	 */
	public void showOpenBoxLogo() {
		reSetPro();
		mIvLogo.setImageResource(R.drawable.icon_read_progress_open);
	}

	public void readAward() {
		showOpenBoxLogo();
	}

	@Override
	protected void onDestroy() {
		// Stops the reading timer and releases the adapter, ads and the article's WebView before the
		// activity is torn down.
		ReadTask.getInstance().stop();
		MyApplication.Companion.setRefresh(false);
		if(mNewsAdapter!=null)
			mNewsAdapter.destroy();
		if (mBottomBannerAdView != null) {
			mBottomBannerAdView.onDestroy();
		}
		if (mBannerAdView != null) {
			mBannerAdView.onDestroy();
		}
		if (mTopBannerAdView != null) {
			mTopBannerAdView.onDestroy();
		}
		mWebView.destroy();
		super.onDestroy();
	}

	/**
	 * Guests are skipped, and exceptions thrown while issuing the request are swallowed. A true
	 * reply means the reward was already given. Otherwise the timer is reset and started, and
	 * every later finger lift on the list calls ReadTask.start again.
	 */
	private void isGranted(NewsFeedsData newsDetailBean) {
		if (!isLogin()) return;
		try {
			new TaskIsGrant().isGranted(newsDetailBean.getId(), Constants.ISNEWS, new CallBack<BoolReply>() {
				@Override
				public void response(BoolReply response) {
					reply = response;
					if (reply == null) return;
					if (reply.getIsTrue()) {
						showOpenBoxLogo();
					} else {
						requestStartCountDown();
						if (mRvHome != null) {
							mRvHome.setOnTouchListener(new View.OnTouchListener() {
								@Override
								public boolean onTouch(View v, MotionEvent event) {

									if (event.getAction() == MotionEvent.ACTION_UP) {
										ReadTask.getInstance().start(NewsDetailActivity.this);

									}
									return false;
								}
							});
						}
					}
				}
			});
		} catch (Exception e) {
		}

	}

	/**
	 * ReadTask is a single shared instance, so it is reset here before this screen starts it.
	 */
	public void requestStartCountDown() {
		ReadTask.getInstance().reset();
		ReadTask.getInstance().start(this);
	}

	/**
	 * Looks the view up again if binding left the field null, and does nothing if the layout lacks
	 * it.
	 */
	public void showSuccess() {
		if (mSimpleMultiStateView == null) {
			mSimpleMultiStateView = findViewById(R.id.SimpleMultiStateView);
		}
		if (mSimpleMultiStateView == null) {
			return;
		}
		mSimpleMultiStateView.showContent();
	}

	public void showError() {
		if (mSimpleMultiStateView == null) {
			mSimpleMultiStateView = findViewById(R.id.SimpleMultiStateView);
		}
		if (mSimpleMultiStateView == null) {
			return;
		}
		mSimpleMultiStateView.showErrorView();
	}

	public void loadMoreCompelte() {
		mRlRefreshLayout.finishLoadMore();
	}

	/**
	 * A null list changes nothing. With isFresh the comments are replaced, otherwise appended. A
	 * page of 20 or more gets one footer label and a smaller page the other, while an empty fresh
	 * page hides the footer. Example: a fresh page of 20 shows the first label, and an appended
	 * page of 3 shows the second.
	 */
	public void updateCommentList(List<NewsCommentBean> datas, boolean isFresh) {
		if (null != datas) {
			if (isFresh) {
				mNewsDetailAdapter.refreshComment(datas);
				if (datas.size() <= 0) {
					mNewsDetailAdapter.getFooterLayout().setVisibility(View.GONE);
				} else {
					mNewsDetailAdapter.getFooterLayout().setVisibility(View.VISIBLE);
					TextView textView = mNewsDetailAdapter.getFooterLayout().findViewById(R.id.tv_is_can_pull);
					if (datas.size() >= 20) {
						textView.setText("上拉有彩蛋");
					} else {
						textView.setText("查看全部");
					}
				}

			} else {
				mNewsDetailAdapter.addAllComment(datas);
				mNewsDetailAdapter.getFooterLayout().setVisibility(View.VISIBLE);
				TextView textView = mNewsDetailAdapter.getFooterLayout().findViewById(R.id.tv_is_can_pull);
				if (datas.size() >= 20) {
					textView.setText("上拉有彩蛋");
				} else {
					textView.setText("查看全部");
				}
			}

			// The badge uses the adapter's full data size after this update, not datas.size(); a
			// count of zero hides it.
			int commentCount = getCommentCount();
			if (commentCount == 0) {
				mTvTip.setVisibility(View.INVISIBLE);
			} else {
				mTvTip.setVisibility(View.VISIBLE);
				mTvTip.setText(commentCount + "");
			}

		}
	}

	/**
	 * Returns zero when the adapter or its data is null or empty.
	 */
	public int getCommentCount() {
		int count = 0;
		if (null != mNewsDetailAdapter) {
			List<MultiItemEntity> data = mNewsDetailAdapter.getData();
			if (null != data && data.size() > 0) {
				count = mNewsDetailAdapter.getData().size();
			}
		}
		return count;
	}

	@Override
	public int getContentLayout() {
		return R.layout.activity_news_detail_recycle_view;
	}

	/**
	 * 更新推荐新闻
	 */
	public void updateRecomment(ArrayList<MultiItemEntity> recommentDatas) {
		// Comments are requested only after the recommendations are in place.
		mNewsAdapter.replaceData(recommentDatas);
		mPresenter.getCommentList();
	}
    @OnClick(R.id.img_yd)
    public void onClickYd() {
        img_yd.setVisibility(View.GONE);
        // Example: a stored count of 2 becomes 3 on this close, and from then on initView hides
        // the image.
        int readCounts = ABPreferenceUtils.getIntParam(Constants.KEY_FIRST);
        if(readCounts>=3){//引导图关闭3次后不再计数，也不再显示
            return ;
        }
        readCounts++;
        ABPreferenceUtils.saveParam(Constants.KEY_FIRST, readCounts);

    }

	@Override
	public void onTick(float process) {

		if (isLogin()) {
			if (null != mProgressBar) {
				mProgressBar.setVisibility(View.VISIBLE);
				mProgressBar.setPercent((int) (process * 100f));
			}
			if (null != mIvLogo) {
				mIvLogo.setVisibility(View.VISIBLE);
				mIvLogo.setImageResource(R.drawable.icon_read_progress_close);
			}
		}

	}

	@Override
	public void onFinish() {
		// Reaching the end of the timer requests the reading coin, for logged-in users only.
		if (isLogin()) {
			mPresenter.getReadCoin();
		}

	}

	@Subscribe
	public void onEventNotification(EventMessage eventMessage) {
		// A "grantdetail" payload must be an Integer, and a positive count shows the opened box
		// and the reward popup. A "like" payload must be a Long, which goes to onClickDoLike after
		// a login check.
		if ("grantdetail".equals(eventMessage.getKey())) {
			int count = (int) eventMessage.getObj();
			if (count > 0) {
				readAward();
				ShowRedUtils.INSTANCE.show(this, count);
			}
		} else if ("like".equals(eventMessage.getKey())) {
			checkLogin(new CheckLoginCallBack() {
				@Override
				public void loginSuccess() {
					getPresenter().onClickDoLike((long) eventMessage.getObj());
				}

				@Override
				public void loginFailed() {

				}
			});
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// The Intent is replaced first so initData reads the new extras. The views are rebuilt
		// first, with null arguments that initView does not read.
		setIntent(intent);
		initView(null, null);
		initData();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Every touch goes to the presenter before normal dispatch, so initData must have set
		// mPresenter before the first touch.
		mPresenter.onTouch(event);
		return super.dispatchTouchEvent(event);
	}

	/**
	 * The Feed is stored as protobuf bytes under NEWS, and initData parses them back.
	 */
	public static Intent getIntent(Context context, NewsFeedsData newsDetailBean) {
		Intent intent = new Intent(context, NewsDetailActivity.class);
		intent.putExtra(NEWS, newsDetailBean.getFeed().toByteArray());
		return intent;
	}

	public static Intent getIntent(Context context, long articleId) {
		Intent intent = new Intent(context, NewsDetailActivity.class);
		// Only the id is passed; updateUI sets mFeedBean from the fetched article.
		intent.putExtra(ARTICLE_ID, articleId);
		return intent;
	}

}
