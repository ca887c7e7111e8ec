/*
 * Shows one banner ad at a time, either as a full-size image or as an icon with a title and text,
 * and reports display and click events to the AdManager3 singleton. An ad description is fetched
 * in one of two ways: from a direct reroute URL built by the four-argument loadBannerAd, or from
 * ids supplied by a BannerAdLoader. The JSON reply is parsed, and the image is decoded from a disk
 * cache or downloaded on a worker thread. Each step then posts a message to AdHandler, which moves
 * the ad through the show, fail/retry, refresh, expire, reload and displayed steps on the
 * handler's thread. The fields loadPending, requestingAd, waitingForAds and cachedAds decide
 * whether a finished ad is shown at once or kept for the next load. initAds should set appId and
 * pageKey before loading, and destroy ends the cycle.
 */
package com.fenneLin.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenneLin.ad.AdManager3;
import com.fenneLin.ad.BannerAdLoader;
import com.fenneLin.app.AppContext;
import com.fenneLin.config.ApiConfig;
import com.fenneLin.http.HttpCallback;
import com.fenneLin.http.HttpManager;
import com.fenneLin.http.HttpRequest;
import com.fenneLin.http.StringEncoder;
import com.fenneLin.utils.ImageUtils;
import com.fenneLin.utils.StringUtils2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerAdView extends RelativeLayout implements BannerAdLoader.BannerAdLoadListener, OnClickListener, HttpCallback {
	/**
	 * Per-view state kept on top of the optimizer item. clear() resets the flags and loadTime but
	 * not retryCount, so failures add up across repeated fetches of the same item until
	 * MAX_RETRY_COUNT.
	 */
	private static class AdItem extends AdOptimizer.MAdOptItem {
		private boolean shown = false;
		private boolean clicked = false;
		private boolean apkDownloaded = false;
		private long loadTime;
		private int retryCount = 0;
		
		public void clear() {
			shown = false;
			clicked = false;
			apkDownloaded = false;
			loadTime = 0;
		}
	}
	
	public static class TrustAllCertsManager implements X509TrustManager {
    	public java.security.cert.X509Certificate[] getAcceptedIssuers() {
        	return new java.security.cert.X509Certificate[] {};
    	}
    	public void checkClientTrusted(X509Certificate[] chain, String authType) {
    	}
    	public void checkServerTrusted(X509Certificate[] chain, String authType) {
    	}
	}
	
	/**
	 * Ads are valid for 30 minutes (1,800,000 ms). getAvailableAd skips ads older than this, and
	 * showAd schedules MSG_REMOVE for a cached ad after this delay.
	 */
	private static final long AD_VALID_MS = 30*60*1000;
	/**
	 * Subtracted from the average load interval in notifyArrived, so a prefetch starts 3 minutes
	 * (180,000 ms) before the next expected load.
	 */
	private static final long REFRESH_LEAD_MS = 3*60*1000;
	/**
	 * Serves two purposes: the failure limit in AdHandler's MSG_FAILED case, and the minimum
	 * number of stored samples before init filters out interval outliers.
	 */
	private static final int MAX_RETRY_COUNT = 10;
	/**
	 * Message codes sent to mHandler and dispatched in AdHandler.handleMessage.
	 */
	private static final int MSG_ARRIVED = 0;
	private static final int MSG_FAILED = 1;
	private static final int MSG_SHOW = 2;
	private static final int MSG_REFRESH = 3;
	private static final int MSG_REMOVE = 4;
	private static final int MSG_RELOAD = 5;
	private static final int MSG_DISPLAYED = 6;
	private static final int ZERO = 0;
	
	/**
	 * Every constructor ends in init, so the child views, the handler and the cache directory
	 * exist whichever constructor inflation uses.
	 */
	public BannerAdView(Context context) {
		super(context);
		init(context);
	}
	public BannerAdView(Context context, AttributeSet attributes) {
		super(context, attributes);
		init(context);
	}
	public BannerAdView(Context context, AttributeSet attributes, int defStyle) {
		super(context, attributes, defStyle);
		init(context);
	}

	private RelativeLayout topAdLayout;
	private ImageView topAdImage;
	private ImageView topMarkIcon;
	private TextView topMarkText;
	private RelativeLayout bottomAdLayout;
	private ImageView bottomAdImage;
	private TextView titleView;
	private TextView contentView;
	private ImageView bottomMarkIcon;
	private TextView bottomMarkText;
	
	/**
	 * Created in init on the constructing thread, so every message-driven state change runs on
	 * that thread's looper.
	 */
	private Handler mHandler;
	private BannerAdLoader adLoader;
	private MAdViewLoadListener loadListener;
	private boolean adLoaderStarted = false;
	private Context context;
	private String appId;
	private String bookName;
	private String bookAuthor;
	private String pageKey;
	private long autoRefreshMs;
	private boolean destroyed = false;
	private boolean waitingForAds = false;
	/**
	 * Ad item parked while the loader has no ad id ready. onBannerAdLoadComplete passes it back
	 * into fetchAd or into a failure.
	 */
	private AdItem pendingAd = null;
	/**
	 * True while a caller is waiting for an ad. showAd displays a finished ad only in that case;
	 * otherwise it adds the ad to cachedAds as a prefetch.
	 */
	private boolean loadPending = true;
	private Bitmap bannerBitmap = null;
	private Canvas bannerCanvas = null;
	private List<AdItem> cachedAds = new ArrayList<AdItem>();
	private AdItem currentAd = null;
	/**
	 * Item whose request or image load is in progress. A non-null value stops loadBannerAd and
	 * reloadAd from starting a second fetch.
	 */
	private AdItem requestingAd = null;
	/**
	 * Time of the previous loadBannerAd() call, in seconds. Zero means there has been no call in
	 * this view yet.
	 */
	private long lastLoadTime = 0;
	private long averageIntervalSec = 0;
	/**
	 * Accepted gaps between loads, in seconds. They are restored from preferences in init and
	 * written back by saveLoadIntervals.
	 */
	private List<Long> loadIntervals = new ArrayList<Long>();
	private int loadCount = 0;
	/**
	 * A non-blank value makes retries follow the direct URL path. A blank value sends fetchAd and
	 * MSG_REFRESH through the BannerAdLoader.
	 */
	private String adRequestUrl = null;
	/**
	 * Static and reassigned by every init. The path ends with a slash, so cachePathFor can append
	 * a file name directly.
	 */
	private static String CACHE_DIR;
	/**
	 * Last touch position, relative to this view, recorded by dispatchTouchEvent and reported with
	 * clicks.
	 */
	private Point touchPoint = new Point();
	
	/**
	 * Cache file name is the StringEncoder form of the image URL, so the same URL always maps to
	 * the same file.
	 */
	private String cachePathFor(String url) {
		return CACHE_DIR + StringEncoder.encode(url);
	}
	
	/**
	 * Builds two alternative child layouts that share this container, with only one made visible
	 * by showAd. It then runs a weekly cache purge and restores the average load interval from
	 * preferences.
	 */
	private void init(Context context) {
		AppContext.init(context);
		this.context = context;
		mHandler = new AdHandler(this);
		CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()+"/.ibkcache/";
		// mkdirs on the parent of a dummy child file creates CACHE_DIR itself.
		new File(CACHE_DIR+"a").getParentFile().mkdirs();
		//用整个容器作为顶部广告的载体
		topAdLayout = new RelativeLayout(context);
		topAdLayout.setOnClickListener(this);
		topAdLayout.setVisibility(View.GONE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(topAdLayout, params);
		//顶部广告素材
		topAdImage = new ImageView(context);
		topAdImage.setScaleType(ImageView.ScaleType.FIT_XY);
		params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		topAdLayout.addView(topAdImage, params);
		//顶部广告标识
		LinearLayout topMarkContainer = new LinearLayout(this.context);
		topMarkContainer.setGravity(Gravity.CENTER_VERTICAL);
		topMarkContainer.setOrientation(LinearLayout.HORIZONTAL);
		topMarkContainer.setBackgroundDrawable(ImageUtils.getNinePatchDrawable(context, "mark_bg.9.png"));
		topMarkText = new TextView(context);
		topMarkText.setTextSize(TypedValue.COMPLEX_UNIT_SP,9);
		topMarkText.setTextColor(0xFFFFFFFF);
		topMarkText.setSingleLine();
		topMarkText.setIncludeFontPadding(false);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params2.rightMargin = ImageUtils.dip2px(3);
		topMarkContainer.addView(topMarkText, params2);
		topMarkIcon = new ImageView(this.context);
		topMarkIcon.setImageDrawable(ImageUtils.getDrawable(context, "ad_icon.png"));
		params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params2.topMargin = params2.bottomMargin = ImageUtils.dip2px(1);
		topMarkContainer.addView(topMarkIcon, params2);
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		topAdLayout.addView(topMarkContainer, params);
		//用整个容器作为底部广告的载体
		bottomAdLayout = new RelativeLayout(context);
		bottomAdLayout.setOnClickListener(this);
		bottomAdLayout.setVisibility(View.GONE);
		GradientDrawable bkg = new GradientDrawable();
		bkg.setShape(GradientDrawable.RECTANGLE);
		bkg.setColor(0x20000000);
		bkg.setCornerRadius(ImageUtils.dip2px(2));
		bottomAdLayout.setBackgroundDrawable(bkg);
		params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ImageUtils.dip2px(60));
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		addView(bottomAdLayout, params);
		//底部广告的icon
		bottomAdImage = new ImageView(context);
		bottomAdImage.setScaleType(ImageView.ScaleType.FIT_XY);
		// This fixed id is what the text container's RIGHT_OF rule refers to.
		bottomAdImage.setId(Integer.MAX_VALUE);
		params = new RelativeLayout.LayoutParams(ImageUtils.dip2px(48), ImageUtils.dip2px(48));
		params.leftMargin = ImageUtils.dip2px(8);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		bottomAdLayout.addView(bottomAdImage, params);
		//广告文本
		LinearLayout adTextContainer = new LinearLayout(context);
		adTextContainer.setOrientation(LinearLayout.VERTICAL);
		params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, Integer.MAX_VALUE);//Integer.MAX_VALUE是bottomAdImage的id
		params.leftMargin = params.rightMargin = ImageUtils.dip2px(8);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		bottomAdLayout.addView(adTextContainer, params);
		//广告标题
		titleView = new TextView(context);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		titleView.setTextColor(0xff2e2e2e);
		titleView.setSingleLine();
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setId(Integer.MAX_VALUE-1);
		titleView.setIncludeFontPadding(false);
		params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		params2.rightMargin = ImageUtils.dip2px(20);
		adTextContainer.addView(titleView, params2);
		//广告内容
		contentView = new TextView(context);
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
		contentView.setTextColor(0xc02e2e2e);
		contentView.setMaxLines(2);
		contentView.setEllipsize(TextUtils.TruncateAt.END);
		contentView.setIncludeFontPadding(false);
		params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		params2.topMargin = ImageUtils.dip2px(3);
		adTextContainer.addView(contentView, params2);
		//底部广告标识
		LinearLayout bottomMarkContainer = new LinearLayout(this.context);
		bottomMarkContainer.setGravity(Gravity.CENTER_VERTICAL);
		bottomMarkContainer.setOrientation(LinearLayout.HORIZONTAL);
		bottomMarkContainer.setBackgroundDrawable(ImageUtils.getNinePatchDrawable(context, "mark_bg.9.png"));
		bottomMarkText = new TextView(context);
		bottomMarkText.setTextSize(TypedValue.COMPLEX_UNIT_SP,9);
		bottomMarkText.setTextColor(0xFFFFFFFF);
		bottomMarkText.setSingleLine();
		bottomMarkText.setIncludeFontPadding(false);
		params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params2.rightMargin = ImageUtils.dip2px(3);
		bottomMarkContainer.addView(bottomMarkText, params2);
		bottomMarkIcon = new ImageView(this.context);
		bottomMarkIcon.setImageDrawable(ImageUtils.getDrawable(context, "ad_icon.png"));
		params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params2.topMargin = params2.bottomMargin = ImageUtils.dip2px(1);
		bottomMarkContainer.addView(bottomMarkIcon, params2);
		params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		bottomAdLayout.addView(bottomMarkContainer, params);
		setBackgroundColor(Color.TRANSPARENT);
		SharedPreferences pref =AppContext.getSharedPreferences();
		{//一周清空一次图片缓存
			long lclr = pref.getLong("clear_img_cache_time", 0);
			// 7*24*3600*1000 is 604,800,000 ms, which still fits in an int. The new timestamp is
			// committed before the purge thread starts, so only one purge is started per week.
			if (System.currentTimeMillis()-lclr>7*24*3600*1000) {
				pref.edit().putLong("clear_img_cache_time", System.currentTimeMillis()).commit();
				
				Thread clr = new Thread(new Runnable() {
					@Override
					public void run() {
						deleteDirectory(new File(CACHE_DIR));
					}
				});
				clr.start(); 
			}
		}
		{//获取平均广告加载间隔
			try {
				String sint = pref.getString("load_interval", "[]");
				JSONArray ints = new JSONArray(sint);
				loadCount = 0;
				long total = 0;
				// Walks from the newest entry backward and inserts each at index 0, so the stored
				// order is kept. The loadCount++>500 check breaks after the 502nd value, so at
				// most the 502 most recent intervals are used.
				for (int i=ints.length()-1;i>=0;i--) {
					long iint = ints.getLong(i);
					total+=iint;
					loadIntervals.add(0,iint);
					if (loadCount++>500) break;
				}
				if (loadCount>0) {
					averageIntervalSec = total/loadCount;
				}
				// Outlier filter: (x-avg)^2 > avg^2 drops any interval below 0 or above twice the
				// mean. For example, with avg 60 s, 120 is kept and 130 is removed. The mean is
				// then recomputed over what remains.
				if (loadCount>MAX_RETRY_COUNT) {
					//剔除异常调用
					for (int i=loadIntervals.size()-1;i>=0;i--) {
						long interval = loadIntervals.get(i);
						if (Math.pow(interval-averageIntervalSec, 2)>Math.pow(averageIntervalSec, 2)) {//与均值的偏差超过均值本身的异常点
							loadIntervals.remove(i);
							loadCount--;
						}
					}
					averageIntervalSec = 0;
					if (loadCount>0) {
						long sum = 0;
						for (int i=0;i<loadCount;i++) sum+=loadIntervals.get(i);
						averageIntervalSec = sum/loadCount;
					}
				}
			}catch (Exception e) {
			}
		}
	}
	
    /**
     * Deletes every file in the tree but leaves the directories, including CACHE_DIR, in place, so
     * cache writes still find their folder.
     */
    private void deleteDirectory(File file) {
    	try {
        	if (file.exists()) {
        		File[] files = file.listFiles();
        		if (files!=null) {
        		for (File f : files) {
        			if (f.isDirectory()) {
        				deleteDirectory(f);
        			}else {
        				f.delete();
        			}
        		}
        		}
        	}
    	}catch (Exception e) {
			e.printStackTrace();
		}
    }
    
   	/**
   	 * Runs on the handler thread after an image is ready. Type 0 fills the view with the image at
   	 * a height of 60 dp. Type 1 shows the icon, title and content. Any other type is sent back
   	 * into the failure and retry path.
   	 */
   	private void showAd(AdItem ad) {
   		if (ad == null) {
   			onAdFailed(null);
   		}else {
   			if (ad == requestingAd) requestingAd = null;
   			if (loadPending) {
   				currentAd = ad;
   				Message msgArrived;
   				if (currentAd.getAdBannerType() == 0) {
   					int adHeight = ImageUtils.dip2px(60);
   					topAdImage.setImageBitmap(currentAd.getAdBmp());
   					if (StringUtils2.isNotBlank(currentAd.getAdMark())) {
   						topMarkText.setText(currentAd.getAdMark());
   						topMarkText.setVisibility(View.VISIBLE);
   					}else {
   						topMarkText.setVisibility(View.GONE);
   					}
   					topAdLayout.setVisibility(View.VISIBLE);
   					bottomAdLayout.setVisibility(View.GONE);
   					// A detached view is measured and laid out by hand so it can still be drawn,
   					// for example by GetBannerBmp. Its width comes from an earlier measurement
   					// such as updateBannerWidth.
   					if (getParent() == null) {
   	   					if (getLayoutParams() == null) setLayoutParams(generateDefaultLayoutParams());
	   					measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(adHeight, MeasureSpec.EXACTLY));
	   					layout(0,0,getMeasuredWidth(),adHeight);
   					}else {
   						ViewGroup.LayoutParams vgl = getLayoutParams();
   						// Only a WRAP_CONTENT height is replaced by the 60 dp image height; a
   						// fixed or MATCH_PARENT height set by the parent stays.
   						if (vgl.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
   							vgl.height = adHeight;
   							setLayoutParams(vgl);
   						}
   					}
   					msgArrived = Message.obtain(mHandler,MSG_ARRIVED);
   				}else if (currentAd.getAdBannerType() == 1) {
   					bottomAdImage.setImageBitmap(currentAd.getAdBmp());
   					titleView.setText(currentAd.getAdTitle());
   					contentView.setText(currentAd.getAdContent());
   					LinearLayout.LayoutParams params;
   					if (StringUtils2.isNotBlank(currentAd.getAdMark())) {
   						bottomMarkText.setText(currentAd.getAdMark());
   						bottomMarkText.setVisibility(View.VISIBLE);
   						params = (LinearLayout.LayoutParams)titleView.getLayoutParams();
   						// The mark label sits top-right over the text area, so the title's right
   						// margin reserves its measured text width plus 20 dp.
   						params.rightMargin = ImageUtils.dip2px(20) + (int)bottomMarkText.getPaint().measureText(currentAd.getAdMark());
   					}else {
   						bottomMarkText.setVisibility(View.GONE);
   						params = (LinearLayout.LayoutParams)titleView.getLayoutParams();
   						params.rightMargin = ImageUtils.dip2px(20);
   					}
   					titleView.setLayoutParams(params);
   					topAdLayout.setVisibility(View.GONE);
   					bottomAdLayout.setVisibility(View.VISIBLE);
   					if (getParent() == null) {
   						if (getLayoutParams() == null) setLayoutParams(generateDefaultLayoutParams());
   						measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
   						layout(0,0,getMeasuredWidth(),getMeasuredHeight());
   					}else {
   						ViewGroup.LayoutParams vgl = getLayoutParams();
   						// Any height except MATCH_PARENT goes back to WRAP_CONTENT, which undoes a
   						// 60 dp height left by an earlier type-0 ad.
   						if (vgl.height != ViewGroup.LayoutParams.MATCH_PARENT) {
   							vgl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
   							setLayoutParams(vgl);
   						}
   					}
   					msgArrived = Message.obtain(mHandler,MSG_ARRIVED);
   				}else {
   					currentAd = null;
   					msgArrived = Message.obtain(mHandler,MSG_FAILED,ad);
   				}
   				// Arrival is reported 100 ms later through MSG_ARRIVED, which calls notifyArrived.
   				mHandler.sendMessageDelayed(msgArrived,100);
   			}else {
   				// The ad finished while no load was pending, so it is kept for the next load and
   				// expires through MSG_REMOVE after AD_VALID_MS.
   				cachedAds.add(ad);
   				mHandler.sendMessageDelayed(Message.obtain(mHandler,MSG_REMOVE,ad),AD_VALID_MS);
   			}
   		}
	}
   	
    /**
     * Starts one ad request. A blank url uses the BannerAdLoader path; anything else is the direct
     * reroute URL. The HTTP reply comes back in onComplete with the AdItem as its tag. Any
     * scheduled prefetch is cancelled first because a fetch is starting now.
     */
    private void fetchAd(AdItem ad, String url) {
		if (destroyed) return;
		mHandler.removeMessages(MSG_REFRESH);
   		if (StringUtils2.isBlank(url)) {
   			if (adLoaderStarted) {
   				// A loader round is already in progress; onBannerAdLoadComplete will resume with
   				// pendingAd.
   				if (waitingForAds) return;
	  			// Read as adLoader==null || (no ads && request over): it fails only when nothing
	  			// can still arrive.
	  			if (adLoader==null || !adLoader.hasBannerAds() && adLoader.isRequestOver()) {
					mHandler.sendMessageDelayed(Message.obtain(mHandler,MSG_FAILED,ad),100);
					return;
				}
	   			Long adId = adLoader.PollAdItem();
				if (adId!=null) {
					// A non-null item means this is a retry of an earlier failure. clear() resets
					// its flags while keeping retryCount.
					boolean retry = ad != null;
					if (ad == null) {
						ad = new AdItem();
					}else {
						ad.clear();
					}
					requestingAd = ad;
					ad.loadTime = System.currentTimeMillis();
					String adUrl = adLoader.GetAdUrl(adId,retry);
					HttpRequest adReq = new HttpRequest(0,adUrl,HttpRequest.HttpMethod.METHOD_GET,this,ad);
					adReq.setCustomHeader(appId);
					HttpManager.Instance().doMutiAsyncRequest(adReq);
					waitingForAds = false;
				}else {
					pendingAd = ad;
					waitingForAds = true;
				}
				// Asks the loader for more ads on every call, whether or not an id was available.
				adLoader.ReGetAds();
   			}else {
   				// First use creates the loader. Its GetAds result arrives in
   				// onBannerAdLoadComplete with pendingAd set to null.
   				adLoader = new BannerAdLoader(appId,pageKey,this);
   				adLoader.GetAds(0, 0, bookName, bookAuthor, 0);
   				pendingAd = null;
   				waitingForAds = true;
   				adLoaderStarted = true;
   			}
   		}else {
   			boolean retry = ad != null;
   			if (ad == null) {
   				ad = new AdItem();
   			}else {
   				ad.clear();
   			}
   			requestingAd = ad;
			ad.loadTime = System.currentTimeMillis();
			// A first attempt sends fetchads=1&retry=0, and a retry sends fetchads=0&retry=1.
			StringBuilder adUrl = new StringBuilder(url).append("&fetchads=")
					.append(retry?"0":"1").append("&retry=")
					.append(retry?"1":"0");
   			HttpRequest adReq = new HttpRequest(0,adUrl.toString(),HttpRequest.HttpMethod.METHOD_GET,this,ad);
			adReq.setCustomHeader(appId);
			HttpManager.Instance().doMutiAsyncRequest(adReq);
			waitingForAds = false;
   		}
	}
    
	public static void trustAllHosts() {
    	try {
    		SSLContext sc = SSLContext.getInstance("TLS");
    		sc.init(null, null, new SecureRandom());
    		HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Copies the reply into the ad. Entries in an "ads" array are built as extra items and handed
     * to AdManager3.addInner, sized to this view at position 0,0. An image load starts only for a
     * non-blank ad_pic with banner type 0 or 1. A blank reply, another type or any JSON error
     * falls through to a delayed MSG_FAILED, which counts as a retry.
     */
    private void parseAdJson(String advinfo,AdItem ad) {
		if (StringUtils2.isNotBlank(advinfo)) {
			try {
				JSONObject oAdjson = new JSONObject(advinfo);
				ad.setActionParams(oAdjson.optString("ad-hot-action-param"));
				ad.setActiontype(oAdjson.optString("ad-hot-action-type"));
				ad.setAd_pic(oAdjson.optString("ad_pic"));
				JSONArray arrShowurls = oAdjson.optJSONArray("showurl");
				if (arrShowurls!=null && arrShowurls.length()>0) {
					String[] showurl = new String[arrShowurls.length()];
					for (int i=0;i<arrShowurls.length();i++) showurl[i] = arrShowurls.getString(i);
					ad.setShowurl(showurl);
				}
				arrShowurls = oAdjson.optJSONArray("clickurl");
				if (arrShowurls!=null && arrShowurls.length()>0) {
					String[] clickurl = new String[arrShowurls.length()];
					for (int i=0;i<arrShowurls.length();i++) clickurl[i] = arrShowurls.getString(i);
					ad.setClickurl(clickurl);
				}
				ad.setAdMark(oAdjson.optString("desc"));
				ad.setAd_rate(oAdjson.optDouble("ad_rate", 0));
				// Default click interval: Math.random() is in [0,1), so (3+5r)*1000 gives 3000 up
				// to just under 8000 ms.
				ad.setC_interval(oAdjson.optLong("c_interval",(long)((3+5*Math.random())*1000)));
				ad.setAdBannerType(oAdjson.optInt("bannerType",0));
				ad.setAdTitle(oAdjson.optString("text_title"));
				ad.setAdContent(oAdjson.optString("content"));
				ad.setGdt(oAdjson.optInt("isGdt")==1);
				JSONArray adsArr = oAdjson.optJSONArray("ads");
				if (adsArr!=null && adsArr.length()>0) {
					if (adLoader!=null) adLoader.SyncFetchExtraAdsTime();
					for (int i=0;i<adsArr.length();i++) {
						JSONObject extraItem = adsArr.getJSONObject(i);
						AdOptimizer.MAdOptItem extraAd = new AdOptimizer.MAdOptItem();
						extraAd.setActionParams(extraItem.optString("ad-hot-action-param"));
						extraAd.setActiontype(extraItem.optString("ad-hot-action-type"));
						extraAd.setAd_pic(extraItem.optString("ad_pic"));
						arrShowurls = extraItem.optJSONArray("showurl");
						if (arrShowurls!=null && arrShowurls.length()>0) {
							String[] showurl = new String[arrShowurls.length()];
							for (int j=0;j<arrShowurls.length();j++) showurl[j] = arrShowurls.getString(j);
							extraAd.setShowurl(showurl);
						}
						arrShowurls = extraItem.optJSONArray("clickurl");
						if (arrShowurls!=null && arrShowurls.length()>0) {
							String[] clickurl = new String[arrShowurls.length()];
							for (int j=0;j<arrShowurls.length();j++) clickurl[j] = arrShowurls.getString(j);
							extraAd.setClickurl(clickurl);
						}
						extraAd.setAd_rate(extraItem.optDouble("ad_rate", 0));
						extraAd.setC_interval(extraItem.optLong("c_interval",(long)((3+5*Math.random())*1000)));
						extraAd.setGdt(extraItem.optInt("isGdt")==1);
						extraAd.setX(0).setY(0).setWidth(getWidth()).setHeight(getHeight());
						((AdManager3) AdOptimizer.getsInstance()).addInner(extraAd);
					}
				}
				if (StringUtils2.isNotBlank(ad.getAd_pic()) && (ad.getAdBannerType() == 0 || ad.getAdBannerType() == 1)) {
					loadAdImage(null, ad);
					// Returning here skips the failure message; loadAdImage then posts MSG_SHOW or
					// MSG_FAILED itself.
					return;
				}
			}catch (Exception e) {
			}
		}
		Message msgFailed = Message.obtain(mHandler,MSG_FAILED,ad);
		mHandler.sendMessageDelayed(msgFailed,100);
	}
    
    /**
     * Writes the intervals as a JSON array under the key that init reads. An empty list writes
     * nothing, so the stored list stays.
     */
    private void saveLoadIntervals() {
   		if (loadIntervals.size()>0) {
   			try {
   				JSONArray jarr = new JSONArray();
   				for (int i=0;i<loadIntervals.size();i++) {
   					jarr.put(loadIntervals.get(i));
   				}
   				AppContext.getSharedPreferences().edit().putString("load_interval", jarr.toString()).commit();
   			}catch (Exception e) {
   			}
   		}
   	}
    
    /**
     * Clears requestingAd only if it is this ad, and notifies the listener once per pending load
     * because loadPending is cleared.
     */
    private void onAdFailed(AdItem ad) {
    	if (ad == requestingAd) requestingAd = null;
		if (loadPending) {
			loadPending = false;
			if (!destroyed && loadListener!=null) loadListener.onAdFailed();
		}
    }
    
	/**
	 * Holds the view weakly so delayed messages, some up to 30 minutes away, do not keep it alive;
	 * a collected view makes every message a no-op.
	 */
	static class AdHandler extends Handler {
		private WeakReference<BannerAdView> viewRef;
		public AdHandler(BannerAdView view) {
			viewRef = new WeakReference<BannerAdView>(view);
		}
		@Override
		public void handleMessage(Message msg) {
			BannerAdView adView = viewRef.get();
			if (adView == null) return;
			switch (msg.what) {
			case MSG_ARRIVED:
				adView.notifyArrived();
				break;
			case MSG_FAILED:
				AdItem ad = (AdItem) msg.obj;
				// Pre-increment with a limit of 10: failures 1 to 9 retry, and the 10th gives up.
				// A null item, as from a failed first loader round, gives up at once.
				if (ad==null || ++ad.retryCount>=MAX_RETRY_COUNT) {
					adView.onAdFailed(ad);
				}else {
					adView.fetchAd(ad, adView.adRequestUrl);
				}
				break;
			case MSG_SHOW:
				adView.showAd((AdItem)msg.obj);
				break;
			case MSG_REFRESH:
				// Prefetch refreshes apply only in loader mode; with a direct URL set they are
				// dropped.
				if (StringUtils2.isBlank(adView.adRequestUrl)) {
					adView.fetchAd((AdItem)msg.obj, null);
				}
				break;
			case MSG_REMOVE:
				adView.removeAvailableAd((AdItem)msg.obj);
				break;
			case MSG_RELOAD:
				adView.reloadAd();
				break;
			case MSG_DISPLAYED:
				adView.onAdShown((AdItem)msg.obj);
				break;
			}
		}
	};
	
    /**
     * Runs on a new thread. A type-1 icon is decoded to 60 dp by 60 dp; a type-0 image uses -1,
     * meaning no requested size. The cache file is tried first. Given a startImage, only that file
     * is tried and nothing is downloaded. The result is posted to mHandler as MSG_SHOW, or as
     * MSG_FAILED after 100 ms.
     */
    private void loadAdImage(final String startImage,final AdItem ad) {
        Thread downAdThumb = new Thread(
                new Runnable(){
                    public void run() {
                    	HttpURLConnection connection = null;
                    	InputStream in = null;
                    	ByteArrayOutputStream out = null;
                        FileOutputStream fos = null;
                        Bitmap decodedBitmap = null;
                        try {
                        	int reqWidth = -1;
                        	int reqHeight = -1;
                        	if (ad.getAdBannerType() == 1) {
                        		reqWidth = reqHeight = ImageUtils.dip2px(60);
                        	}
                        	String localPath = startImage!=null?startImage:cachePathFor(ad.getAd_pic());
                        	decodedBitmap = ImageUtils.decodeFile(localPath , reqWidth, reqHeight);
                        	if (decodedBitmap == null && StringUtils2.isBlank(startImage)) {//如果设置了startImage而且缓存没有就不走后面的流程了
                    			String url = ad.getAd_pic();
                    			connection = (HttpURLConnection) new URL(url).openConnection();
                                connection.setInstanceFollowRedirects(true);
                                connection.setRequestProperty("User-Agent", AppContext.userAgent);
                                connection.setDoInput(true);
                                connection.setUseCaches(false);
                                connection.setConnectTimeout(5000);
                                connection.setReadTimeout(10000);
                                int code = connection.getResponseCode();
                                // A status other than 200 leaves decodedBitmap null, which leads
                                // to the failure message below.
                                if (code != HttpURLConnection.HTTP_OK) {//错误
                                	
                                }else {
                                    String contentEncoding = connection.getHeaderField("Content-Encoding");
                                    if (StringUtils2.isNotBlank(contentEncoding) && contentEncoding.contains("gzip")) {
                                    	in = new GZIPInputStream(connection.getInputStream());
                                    }else {
                                        in = connection.getInputStream();
                                    }
                                    out = new ByteArrayOutputStream(); 
                                    byte[] temp = new byte[8192];
                                    int i = 0;
                                    // read returns -1 at end of stream, which ends the loop.
                                    while ((i = in.read(temp)) > 0) {
                                        out.write(temp, 0, i);
                                    }
                                    byte[] result = out.toByteArray();
                                    decodedBitmap = ImageUtils.decodeByteArray(result, 0, out.size(),reqWidth,reqHeight);
                                    // The raw bytes are written to the cache only when they
                                    // decode, so an unreadable file is never cached.
                                    if (decodedBitmap!=null) {
                                		fos = new FileOutputStream(localPath);
                                		out.writeTo(fos);
                                    }
                                }
                        	}
                        } catch (Exception e) {
                        	e.printStackTrace();
                        } finally {
                        	if (fos!=null) {
                        		try {
									fos.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
                        	}
                            if (out!=null) {
                            	try {
									out.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
                            }
                            if (in != null) {
                            	try {
									in.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
                            }
                            if (connection!=null) {
                            	connection.disconnect();
                            }
                        }
                        if (decodedBitmap!=null) {
                        	// The bitmap is stored on the item before posting, so showAd reads it
                        	// on the handler thread.
                        	ad.setAdBmp(decodedBitmap);
                        	Message msg = Message.obtain(mHandler, MSG_SHOW, ad);
                        	mHandler.sendMessage(msg);
                        }else {
                        	Message msg = Message.obtain(mHandler, MSG_FAILED, ad);
                        	mHandler.sendMessageDelayed(msg, 100);
                        }
                    }
                }
         );
        downAdThumb.start();
    }

    /**
     * Auto-refresh entry, posted by onAdShown. It behaves like loadBannerAd() but keeps no
     * interval statistics and fetches through adRequestUrl.
     */
    private void reloadAd() {
    	mHandler.removeMessages(MSG_RELOAD);
   		loadPending = true;
   		AdItem ad = getAvailableAd();
   		if (ad != null) {
   			Message msgShow = Message.obtain(mHandler,MSG_SHOW,ad);
   			mHandler.sendMessage(msgShow);
   		}else if (requestingAd == null) {
   			fetchAd(null, adRequestUrl);
   		}
   	}
    
    /**
     * The item is already gone if getAvailableAd consumed it; then remove returns false and
     * nothing happens. If the cache has just emptied and nothing else is running, a refresh is
     * posted at once to replace the ad.
     */
    private void removeAvailableAd(AdItem ad) {
    	if (ad == null) return;
    	if (cachedAds.remove(ad)) {
    		if (cachedAds.size()<=0 && requestingAd == null && !mHandler.hasMessages(MSG_REFRESH)) {
    			mHandler.sendMessage(Message.obtain(mHandler,MSG_REFRESH));
   	    	}
    	}
   	}
    
    /**
     * Schedules a prefetch only when auto-refresh will not run (detached view or autoRefreshMs <=
     * 0), no ad is cached and none is being fetched. For example, an average of 600 s gives
     * 600,000-180,000 = 420,000 ms; 120 s gives a negative value, so the refresh is sent at once.
     */
    private void notifyArrived() {
    	if ((getParent() == null || autoRefreshMs<=0) && cachedAds.size()<=0 && requestingAd == null && !mHandler.hasMessages(MSG_REFRESH)) {
    		long delMs = averageIntervalSec*1000-REFRESH_LEAD_MS;//比平均加载间隔提前3分钟更新广告
    		if (delMs>0) {
				Message msgRefresh = Message.obtain(mHandler,MSG_REFRESH);
	    		mHandler.sendMessageDelayed(msgRefresh,delMs);
    		}else {
    			Message msgRefresh = Message.obtain(mHandler,MSG_REFRESH);
	    		mHandler.sendMessage(msgRefresh);
    		}
	   	}
		// Clearing loadPending after scheduling makes the prefetched ad go into cachedAds instead
		// of replacing the one on screen.
		loadPending = false;
		if (!destroyed && loadListener != null) loadListener.onAdArrived();
	}
    
    /**
     * Reached through MSG_DISPLAYED posted from draw. It marks the ad as shown, which doClick
     * requires, and schedules the next auto-refresh for an attached view.
     */
    private void onAdShown(AdItem ad) {
    	if (ad == null) return;
		ad.shown = true;
		((AdManager3) AdOptimizer.getsInstance()).showReport(ad);
		if (getParent() != null && autoRefreshMs > 0) {
			mHandler.sendEmptyMessageDelayed(MSG_RELOAD, autoRefreshMs);
		}
		if (!destroyed && loadListener!=null) loadListener.onAdDisplayed();
	}
    
    private void onAdClicked(AdItem ad) {
    	if (ad == null) return;
		ad.clicked = true;
		// Reports the last touch point and the current view size with the click.
		ad.setX(touchPoint.x).setY(touchPoint.y).setWidth(getWidth()).setHeight(getHeight());
		((AdManager3) AdOptimizer.getsInstance()).clickReport(ad);
		if (!destroyed && loadListener!=null) loadListener.onAdClicked();
	}
    
    /**
     * Takes ads oldest first and discards each one older than AD_VALID_MS until a fresh one is
     * found; it returns null when the list empties.
     */
    private AdItem getAvailableAd() {
    	AdItem ad;
    	while (true) {
    		if (cachedAds.size()<=0) return null;
    		ad = cachedAds.remove(0);
    		if (System.currentTimeMillis()-ad.loadTime<AD_VALID_MS) {
    			return ad;
    		}
   		}
   	}
	
	public void initAds(String qdadid, String pageKey) {
		initAds(qdadid,pageKey,null,null);
	}
	
	/**
	 * Stores the identifiers used later by the loader path and calls AdManager3.optimize with the
	 * given id. Null book details come from the two-argument overload.
	 */
	public void initAds(String qdadid, String pageKey, String bookName, String bookAuthor) {
		this.appId = qdadid;
		this.bookName = bookName;
		this.bookAuthor = bookAuthor;
		this.pageKey = pageKey;
		((AdManager3) AdOptimizer.getsInstance()).optimize(qdadid,"");
	}
	
	/**
	 * Measures at the exact width with an unspecified height, giving a detached view the width
	 * that showAd later reads from getMeasuredWidth. Widths of zero or less are ignored.
	 */
	public void updateBannerWidth(int width) {
		if (width <= 0) return;
		if (getLayoutParams() == null) setLayoutParams(generateDefaultLayoutParams());
		measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
	}
	
	public void loadBannerAd() {
		mHandler.removeMessages(MSG_RELOAD);
		// loadCount counts the current call, so once lastLoadTime is set it is at least 2 and
		// loadCount-1 never divides by zero.
		loadCount++;
		long now = System.currentTimeMillis()/1000;
		if (lastLoadTime != 0) {
			long ints = now-lastLoadTime;
			// Running mean including the new gap. For example, avg 60 and loadCount 11 with a 90 s
			// gap gives (60*9+90)/10 = 63, and (27)^2 <= 63^2, so it is kept. A 200 s gap gives
			// 74, and 126^2 > 74^2, so it is rejected and the mean stays.
			long newAvg = (averageIntervalSec*(loadCount-2)+ints)/(loadCount-1);
			if (Math.pow(ints-newAvg, 2)<=Math.pow(newAvg, 2)) {//与均值的偏差不超过均值本身
				loadIntervals.add(ints);
				averageIntervalSec = newAvg;
			}
		}
		lastLoadTime = now;
		loadPending = true;
   		AdItem ad = getAvailableAd();
   		if (ad != null) {
   			Message msgShow = Message.obtain(mHandler,MSG_SHOW,ad);
   			mHandler.sendMessage(msgShow);
   		}else if (requestingAd == null) {
   			// This overload always uses the loader path, whatever adRequestUrl holds.
   			fetchAd(null, null);
   		}
	}
		
	public void loadBannerAd(String qudaodiid, MAdViewLoadListener listener) {
		loadBannerAd(qudaodiid, null,null, listener);
	}
	
	/**
	 * Direct URL path. When a request is already in flight, it only marks a load as pending, and
	 * the running request then delivers to the screen; appId and the listener are not updated in
	 * that case. A blank title becomes a fixed default string, and a blank author becomes empty.
	 */
	public void loadBannerAd(String qdadid,String bkname, String bkauthor, MAdViewLoadListener listener) {
		mHandler.removeMessages(MSG_RELOAD);
		loadPending = true;
		if (requestingAd != null) return;
		this.appId = qdadid;
		loadListener = listener;
		if (StringUtils2.isBlank(bkname)) bkname = "默认书名";
		if (StringUtils2.isBlank(bkauthor)) bkauthor = "";
		StringBuilder strbuilder = new StringBuilder(String.format(ApiConfig.getBaseUrl()+"/api/ad/banner/getRerouteAdParams?bookName=%s&bookAuthor=%s&bannerType=100", URLEncoder.encode(bkname),URLEncoder.encode(bkauthor)));
		adRequestUrl = strbuilder.toString();
		fetchAd(null, strbuilder.toString());
	}
	
	public void setBannerAdLoadListener(MAdViewLoadListener listener) {
		loadListener = listener;
	}
	
	/**
	 * The value is in minutes, with a minimum of 3. For example, 2 becomes 180,000 ms and 10
	 * becomes 600,000 ms. Zero or less keeps the previous setting.
	 */
	public void setAutoRefreshTime(int time) {
		if (time <=0) return;
		if (time < 3) time = 3;
		autoRefreshMs = time*60*1000;
	}
	
	/**
	 * Marks the view destroyed first so later paths skip listener calls. It then stops the loader,
	 * cancels queued messages and saves the intervals. The current ad (if it has show URLs) and
	 * every cached ad are handed to AdManager3.addInner with the last touch point and the view
	 * size.
	 */
	public void destroy() {
		destroyed = true;
		if (adLoader!=null) {
			adLoader.Destroy();
			adLoader = null;
		}
		mHandler.removeCallbacksAndMessages(null);
		saveLoadIntervals();
		if (currentAd!=null && currentAd.getShowurl()!=null) {
			currentAd.setX(touchPoint.x).setY(touchPoint.y).setWidth(getWidth()).setHeight(getHeight());
			((AdManager3) AdOptimizer.getsInstance()).addInner(currentAd);
		}
		while (cachedAds.size()>0) {
			AdItem ad = cachedAds.remove(0);
			ad.setX(touchPoint.x).setY(touchPoint.y).setWidth(getWidth()).setHeight(getHeight());
			((AdManager3) AdOptimizer.getsInstance()).addInner(ad);
		}
	}
	
	/**
	 * Ignored until the current ad has been reported as shown. The listener's click and
	 * APK-download callbacks fire at most once per ad through its clicked and apkDownloaded flags.
	 */
	public void doClick(Context context, Point p) {
		if (currentAd != null) {
			if (!currentAd.shown) return;
			if (p!=null) touchPoint.set(p.x, p.y);
			GameWebView.HandleAdClick(context,currentAd.getActiontype(), currentAd.getActionParams(), touchPoint.x, touchPoint.y,getWidth(), getHeight(), false, new GameWebView.AdClickListener() {
				@Override
				public void onAdClose() {}
				@Override
				public void onAdClick() {
					if (!currentAd.clicked) onAdClicked(currentAd);
				}
				@Override
				public void onApkDown() {
					if (!currentAd.apkDownloaded && !destroyed && loadListener != null) {
						loadListener.onApkDown();
						currentAd.apkDownloaded = true;
					}
				}
			});
		}
	}
	@Override
	public void onClick(View v) {
		// Both layouts route here, using the position recorded by dispatchTouchEvent as the click
		// point.
		if (v == topAdLayout || v == bottomAdLayout) {
			doClick(getContext(),touchPoint);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Records each touch before children handle it, so the position is current when onClick
		// runs.
		touchPoint.set((int)ev.getX(),(int)ev.getY());
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * Renders the view into a reused bitmap, which is replaced and the old one recycled when the
	 * measured size changes. It is cleared to transparent before each draw. Because draw may post
	 * MSG_DISPLAYED, an offscreen render also counts as a display. A zero measured size makes
	 * createBitmap throw, and the method returns null.
	 */
	public Bitmap GetBannerBmp() {
		try {
			if (bannerBitmap==null || bannerBitmap.getWidth()!=getMeasuredWidth() || bannerBitmap.getHeight()!=getMeasuredHeight()) {
				Bitmap oldBmp = bannerBitmap;
				bannerBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
				if (bannerCanvas==null) bannerCanvas = new Canvas();
				bannerCanvas.setBitmap(bannerBitmap);
				if (oldBmp!=null && !oldBmp.isRecycled())
					oldBmp.recycle();
			}
			bannerCanvas.drawColor(0xff000000, PorterDuff.Mode.CLEAR);
			draw(bannerCanvas);
			return bannerBitmap;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Affects only the icon-and-text layout. The cast relies on the GradientDrawable background
	 * set in init.
	 */
	public void setIconColors(int titleTxt, int contentTxt, int background) {
		titleView.setTextColor(titleTxt);
		contentView.setTextColor(contentTxt);
		((GradientDrawable)bottomAdLayout.getBackground()).setColor(background);
	}

	/**
	 * Acts only when fetchAd is waiting. On success it resumes with pendingAd. On failure it sends
	 * pendingAd to MSG_FAILED; a null pendingAd from the first round ends the load at once.
	 */
	@Override
	public void onBannerAdLoadComplete(boolean result) {
		if (waitingForAds) {
			waitingForAds = false;
			if (result) {
				fetchAd(pendingAd, null);
			}else {
				Message msg = Message.obtain(mHandler, MSG_FAILED, pendingAd);
				mHandler.sendMessageDelayed(msg, 100);
			}
		}
	}
	/**
	 * Flag 0 matches the request id used in fetchAd, and the tag object is the AdItem that was
	 * requested.
	 */
	@Override
	public void onComplete(int flag, int retCode, Object result, Object object) {
		if (flag == 0) {
			AdItem ad = (AdItem) object;
			if (retCode==HttpURLConnection.HTTP_OK) {
				parseAdJson(((String)result),ad);
			}else {
				Message msg = Message.obtain(mHandler, MSG_FAILED, ad);
				mHandler.sendMessageDelayed(msg, 100);
			}
		}
	}
	@Override
	public void onUpdate(int flag, int step, int total, Object object) {
	}
	
	/**
	 * The first draw of an unshown current ad posts one MSG_DISPLAYED. The hasMessages check
	 * avoids duplicates while it is queued, and the shown flag stops any after it runs.
	 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (currentAd!=null && !currentAd.shown && !mHandler.hasMessages(MSG_DISPLAYED,currentAd)) {
			Message.obtain(mHandler,MSG_DISPLAYED,currentAd).sendToTarget();
		}
	}
}
