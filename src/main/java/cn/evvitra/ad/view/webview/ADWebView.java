/*
 * Shows ad HTML in a WebView and sizes the view to the ad's image proportions. It also routes taps
 * on the ad to click tracking, deep links, an in-app browser or an APK download. loadData parses
 * the markup on a worker thread and reads each image's pixel bounds over the network. It sets the
 * img width and height attributes and keeps the last readable size in mWebWidth/mWebHeight, then
 * hands the result through a Handler to loadData2. onMeasure fits the view to that size according
 * to layoutScaleMode. Routing and impression reporting only happen after the no-argument
 * setWebViewClient() installs EvviTraWebViewClient, and page-started downloads are only handled
 * after setDownloadListener() is called. interact_type and webViewData decide where a tapped link
 * goes and which tracking URLs fire.
 */
package cn.evvitra.ad.view.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.evvitra.ad.data.network.util.HttpUtil;
import cn.evvitra.ad.libs.jsoup.Jsoup;
import cn.evvitra.ad.libs.jsoup.nodes.Document;
import cn.evvitra.ad.libs.jsoup.nodes.Element;
import cn.evvitra.ad.libs.jsoup.select.Elements;
import cn.evvitra.ad.moudle.natives.MonitorEvent;
import cn.evvitra.ad.utils.apkdownload.DownloadApkData;
import cn.evvitra.ad.utils.apkdownload.DownloadUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.Random;

/**
 * description ：自定义webview显示加载广告
 */

public class ADWebView extends WebView implements Handler.Callback {
    private static final String TAG = ADWebView.class.getSimpleName();

    // 布局压缩模式
    private int layoutScaleMode = 4097;

    //根据拉伸设置的宽、高来调整视频显示区域的宽，保持比例
    private int mWebWidth, mWebHeight;

    //计算后视频大小
    private int mMeasuredWidth;
    /**
     * Both measured fields are written by doMeasure and read immediately afterwards by onMeasure
     * within the same pass.
     */
    private int mMeasuredHeight;

    /**
     * Notified once for every navigation the loaded page starts, before that navigation is routed;
     * when null, no callback is made.
     */
    private AdWebListener adWebListener;

    /**
     * Holds the tracking URL lists and the optional deep link. It stays null when the view is
     * built through an interact_type constructor, and every use below checks for that.
     */
    private WebViewData webViewData;

    /**
     * Receives every touch from dispatchTouchEvent, so click-tracking URLs passed through
     * transform can use the recorded touch data.
     */
    private MonitorEvent monitorEvent = new MonitorEvent();

    private Context mContext;
    /**
     * Used as the download name only on the interact_type 1 path through setDownloadApkData; the
     * download listener generates its own name instead.
     */
    private String apkName;   //apk的key

    /**
     * A value of 0 opens http/https/ftp links in EvviTraWebViewActivity and 1 downloads them; any
     * other value consumes the navigation without doing anything. The WebViewData constructors
     * leave it at 0.
     */
    private int interact_type;

    public ADWebView(Context context, int interact_type) {
        this(context, null, interact_type);
    }

    public ADWebView(Context context, WebViewData webViewData) {
        this(context, null, 0, webViewData);
    }

    public ADWebView(Context context, WebViewData webViewData, String apkName) {
        this(context, null, 0, webViewData);
        this.apkName = apkName;
    }

    public ADWebView(Context context, AttributeSet attrs, int interact_type) {
        this(context, attrs, 0, interact_type);
    }

    /**
     * Each constructor chain sets only one of interact_type or webViewData; the other keeps its
     * default of 0 or null.
     */
    public ADWebView(Context context, AttributeSet attrs, int defStyleAttr, int interact_type) {
        super(context, attrs, defStyleAttr);
        this.interact_type = interact_type;
        this.mContext = context;
        init();
    }

    public ADWebView(Context context, AttributeSet attrs, int defStyleAttr, WebViewData webViewData) {
        super(context, attrs, defStyleAttr);
        this.webViewData = webViewData;
        this.mContext = context;
        init();
    }

    private void init() {
        // A transparent background lets the parent show through wherever the ad markup paints
        // nothing.
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public boolean handleMessage(Message message) {
        // The worker thread in loadData sends only messages with what == 1, each carrying a
        // LoadData.
        if (message.what == 1) {
            LoadData loadData = (LoadData) message.obj;
            loadData2(loadData.data, loadData.mimeType, loadData.encoding);
        }
        // Returns true for every message, so the Handler never falls through to its own handling.
        return true;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    /**
     * Setting inJustDecodeBounds reads only the image header, so no bitmap is allocated. This is
     * blocking network I/O and must run off the main thread, as loadData arranges. It returns null
     * on any exception, such as a bad URL or failed connection. When the stream is not a decodable
     * image, outWidth and outHeight stay -1.
     */
    private ImageConfig getImageFromNetwork(String imageUrl) {
        ImageConfig imageConfig = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream inputStream = conn.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            conn.disconnect();
            imageConfig = new ImageConfig();
            imageConfig.height = options.outHeight;
            imageConfig.width = options.outWidth;
        } catch (Exception e) {
            Log.d(TAG, "ad web content error.");
        }
        return imageConfig;
    }

    /**
     * The image sizes are fetched on a worker thread; the page is loaded through the handler, on
     * the thread that called this.
     */
    @Override
    public void loadData(final String data, String mimeType, String encoding) {
        // LoadData starts with the caller's arguments, so if parsing fails the original markup is
        // loaded unchanged.
        final LoadData loadData = new LoadData();
        loadData.data = data;
        loadData.mimeType = mimeType;
        loadData.encoding = encoding;
        final Message message = new Message();
        // The Handler binds to the calling thread's Looper, so loadData must be called on a thread
        // that has one, normally the main thread; the final load then runs there.
        final Handler handler = new Handler(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Document document = Jsoup.parse(data);
                    Elements images = document.getElementsByTag("img");
                    // Example: a 600x300 image gets width 100% and height auto, a 300x600 image
                    // gets width auto and height 100%, and a square image or the -1x-1 result of a
                    // failed decode gets auto for both.
                    for (Element element : images) {
                        ImageConfig imageConfig = getImageFromNetwork(element.attr("src"));
                        if (imageConfig == null) continue;
                        element.attr("width", imageConfig.width > imageConfig.height ? "100%" : "auto");
                        element.attr("height", imageConfig.width < imageConfig.height ? "100%" : "auto");
                        // Each image that returns bounds overwrites these, so the last such image
                        // in document order sets the aspect ratio used by doMeasure.
                        mWebHeight = imageConfig.height;
                        mWebWidth = imageConfig.width;
                    }
                    loadData.data = document.toString();
                } catch (Exception e) {
                    Log.d(TAG, "ad web content error.");
                }
                // The message is sent whether or not parsing succeeded, so the page is always
                // loaded.
                message.what = 1;
                message.obj = loadData;
                handler.sendMessage(message);
            }
        }).start();
    }

    public void loadData2(String data, String mimeType, String encoding) {
        // With a null base URL, relative links in the ad markup have no base address to resolve
        // against.
        super.loadDataWithBaseURL(null, data, mimeType, encoding, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        doMeasure(widthMeasureSpec, heightMeasureSpec);
        // onMeasure must end with setMeasuredDimension; doMeasure leaves the result in the two
        // fields for this call.
        setMeasuredDimension(this.mMeasuredWidth, this.mMeasuredHeight);
    }

    /**
     * Presets the content size for doMeasure. A later loadData overwrites it whenever at least one
     * image returns its bounds.
     */
    public void setWebDimension(int mWebWidth, int mWebHeight) {
        this.mWebWidth = mWebWidth;
        this.mWebHeight = mWebHeight;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The touch is recorded before normal dispatch, so the data is already there when a
        // resulting navigation fires click tracking.
        monitorEvent.onTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 拉伸模式
     *
     * @param mode
     */
    public void setVideoScaleMode(int mode) {
        this.layoutScaleMode = mode;
    }

    /**
     * 计算显示区域的宽高和比例
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    private void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // getDefaultSize returns the content size only for an UNSPECIFIED spec; for AT_MOST or
        // EXACTLY it returns the spec size.
        int width = getDefaultSize(mWebWidth, widthMeasureSpec);
        int height = getDefaultSize(mWebHeight, heightMeasureSpec);

        // A zero or negative content size, such as no image or the -1 from a failed decode, skips
        // aspect fitting and keeps the default sizes.
        if (mWebWidth > 0 && mWebHeight > 0) {

            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            // A zero height spec makes this ratio infinite, so the content is never judged wider
            // than the view.
            float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
            float videoAspectRatio = (float) mWebWidth / (float) mWebHeight;
            boolean videoWiderThanAvailableView = videoAspectRatio > specAspectRatio;
            // Worked example with a 1080x1920 spec and 600x300 content: the spec ratio is 0.5625
            // and the content ratio is 2.0, so the content is wider. Mode 4098 fills the view,
            // giving width 600*1920/300 = 3840 and height 1920, which overflows the view. Every
            // other mode fits inside it, giving height 300*1080/600 = 540 and width 1080. The
            // division is integer division and truncates.
            if (layoutScaleMode == 4098) {
                // 铺满：按较短边缩放
                if (videoWiderThanAvailableView) {
                    width = mWebWidth * height / mWebHeight;
                } else {
                    height = mWebHeight * width / mWebWidth;
                }
            } else if (videoWiderThanAvailableView) {
                height = mWebHeight * width / mWebWidth;
            } else {
                width = mWebWidth * height / mWebHeight;
            }
        }

        this.mMeasuredWidth = width;
        this.mMeasuredHeight = height;
    }

    public void setWebListener(AdWebListener adWebListener) {
        this.adWebListener = adWebListener;
    }

    public void setWebViewClient() {
        // Without this client none of the click routing, deep link handling or impression
        // reporting runs.
        setWebViewClient(new EvviTraWebViewClient());
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
        // process, not only this one.
        pauseTimers();
    }

    @Override
    public void onResume() {
        // Resumes the process-wide timers before the view resumes, reversing the order used in
        // onPause.
        resumeTimers();
        super.onResume();
    }

    public void onDestroy() {
        // Any exception during teardown is swallowed; once destroy has run, this view must not be
        // used again.
        try {
            clearHistory();
            clearCache(true);
            pauseTimers();
            destroy();
        } catch (Exception e) {

        }
    }

    @Override
    public void setDownloadListener(DownloadListener listener) {
        super.setDownloadListener(listener);
    }

    public void setDownloadListener() {
        // Every download the page starts is treated as an APK with empty completion URLs. The name
        // is the current millis followed by a random number from 0 to 9999, so 123456789 and 42
        // give "12345678942".
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (url != null) {       //下载apk url
                    DownloadApkData downloadApkData = new DownloadApkData();
                    downloadApkData.setDownloadApkUrl(url);
                    downloadApkData.setDownloadCompleteUrl("");
                    downloadApkData.setInstallCompleteUrl("");
                    downloadApkData.setDownloadApkName(String.valueOf(System.currentTimeMillis()).concat(new Random().nextInt(10000) + ""));
                    DownloadUtils.downApk(mContext, downloadApkData);
                }
            }
        });
    }

    private void intentWebViewActivity(String url) {
        Intent intent = new Intent(mContext, EvviTraWebViewActivity.class);
        // EvviTraWebViewActivity reads the URL back from the "ldp" extra.
        intent.putExtra("ldp", url);
        mContext.startActivity(intent);
    }

    /**
     * Always returns true, so the WebView never loads the URL itself. A URL without an http, https
     * or ftp prefix is launched as an intent URI; the rest are routed by interact_type. Because
     * "http" is checked as a prefix, it also matches https and any scheme beginning with those
     * letters.
     */
    private boolean notDeeplink(String url) {
        Intent intent = null;

        if (!url.startsWith("http")
                && !url.startsWith("https")
                && !url.startsWith("ftp")) {

            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                Log.e(TAG, "URISyntaxException: " + e.getLocalizedMessage());
                return true;
            }
            // Adding CATEGORY_BROWSABLE and clearing the component and selector means only
            // activities that accept browsable links for this data can receive the intent. The URI
            // cannot name a specific component itself.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "ActivityNotFoundException: " + e.getLocalizedMessage());
            }
        } else {
            if (interact_type == 0) {
                intentWebViewActivity(url);
            } else if (interact_type == 1) {
                //启动下载
                DownloadUtils.downApk(mContext, setDownloadApkData(url, webViewData));
            }
        }
        return true;
    }


    //是否可以open
    public boolean CanOpenDeeplink(Context context, String url) {
        // Matches only ACTION_VIEW handlers for the parsed URI; the NEW_TASK flag has no effect on
        // the query. The method returns true when at least one activity resolves.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List list = context.getPackageManager().queryIntentActivities(intent,
                0);
        return !list.isEmpty();
    }


    /**
     * Track type 5 sets the download-start URL, 6 the install-complete URL and 7 the
     * download-complete URL. A later entry of the same type overwrites an earlier one. With null
     * data, only the URL and apkName are set.
     */
    private DownloadApkData setDownloadApkData(String downloadApkUrl, WebViewData webViewData) {

        DownloadApkData downloadApkData = new DownloadApkData();

        downloadApkData.setDownloadApkUrl(downloadApkUrl);
        downloadApkData.setDownloadApkName(apkName);

        if (webViewData != null && webViewData.getDownloadAdDatas() != null) {
            for (int j = 0; j < webViewData.getDownloadAdDatas().size(); j++) {
                if (webViewData.getDownloadAdDatas().get(j).getTrack_type() == 6) {
                    //安装结束上报url
                    downloadApkData.setInstallCompleteUrl(webViewData.getDownloadAdDatas().get(j).getUrl());
                }
                if (webViewData.getDownloadAdDatas().get(j).getTrack_type() == 7) {
                    //下载结束上报url
                    downloadApkData.setDownloadCompleteUrl(webViewData.getDownloadAdDatas().get(j).getUrl());
                }
                if (webViewData.getDownloadAdDatas().get(j).getTrack_type() == 5) {
                    //开始下载上报Url
                    downloadApkData.setDownloadStartUrl(webViewData.getDownloadAdDatas().get(j).getUrl());
                }
            }
        }
        return downloadApkData;
    }


    /**
     * Carries the loadData arguments from the worker thread to handleMessage.
     */
    private class LoadData {
        private String data;
        private String mimeType;
        private String encoding;
    }

    private class ImageConfig {
        private int width;
        private int height;
    }

    public class EvviTraWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For a null URL the method returns false, so the WebView handles the navigation
            // itself.
            if (url != null) {

                if (adWebListener != null) {
                    adWebListener.onWebClicked();
                }

                //clk
                if (webViewData != null && webViewData.getClk_tracking() != null && webViewData.getClk_tracking().size() > 0) {
                    for (int i = 0; i < webViewData.getClk_tracking().size(); i++) {
                        // Click URLs go through monitorEvent.transform before submission, unlike
                        // the deep link and impression URLs.
                        HttpUtil.submitBehavior(monitorEvent.transform(webViewData.getClk_tracking().get(i)));
                    }
                }


                // When the configured deep link resolves, it is opened instead of the tapped URL,
                // and the url argument is ignored.
                if (webViewData != null && webViewData.getDeeplink() != null) {
                    //判断Canopen，能open为true，不能open为false
                    if (CanOpenDeeplink(mContext, webViewData.getDeeplink())) {

                        //判断是否有deeplink展示监测url，有则上报
                        if (webViewData.getDp_tracking() != null && webViewData.getDp_tracking().size() > 0) {
                            for (int k = 0; k < webViewData.getDp_tracking().size(); k++) {
                                HttpUtil.submitBehavior(webViewData.getDp_tracking().get(k));
                            }
                        }

                        Intent intent = null;

                        try {
                            intent = Intent.parseUri(webViewData.getDeeplink(), Intent.URI_INTENT_SCHEME);
                        } catch (URISyntaxException e) {
                            Log.d(TAG, "URISyntaxException: " + e.getLocalizedMessage());
                            return true;
                        }
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        try {
                            mContext.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Log.d(TAG, "ActivityNotFoundException: " + e.getLocalizedMessage());
                        }
                        // The navigation is consumed whether or not an activity was found for the
                        // deep link.
                        return true;

                    } else {
                        return notDeeplink(url);
                    }
                } else {
                    return notDeeplink(url);
                }

            }

            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            Log.e(TAG, "onPageFinished: " + view.getContentHeight());
            //加载完上报imp_tracking
            if (webViewData != null && webViewData.getImp_tracking() != null) {
                for (int i = 0; i < webViewData.getImp_tracking().size(); i++) {
                    HttpUtil.submitBehavior(webViewData.getImp_tracking().get(i));
                }
            }
        }
    }
}
