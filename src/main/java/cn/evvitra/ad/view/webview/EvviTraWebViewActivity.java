/*
 * In-app browser Activity built entirely in code, with a white top bar holding a back button and a
 * marquee title, a 6-pixel progress strip, and a WebView underneath. It loads the URL passed in
 * the "ldp" extra, which ADWebView supplies. http, https and ftp links stay inside the view, while
 * any other link is launched as an external intent. A download the page starts is handed to
 * DownloadUtils and the Activity then closes. The lifecycle callbacks forward pause, resume and
 * stop to the WebView and tear it down on destroy. A load error hides the page behind a centred
 * failure message.
 */
package cn.evvitra.ad.view.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evvitra.ad.utils.DensityUtil;
import cn.evvitra.ad.utils.IDHelper;
import cn.evvitra.ad.utils.apkdownload.DownloadApkData;
import cn.evvitra.ad.utils.apkdownload.DownloadUtils;

import java.net.URISyntaxException;
import java.util.Random;

/**
 * description ：内置浏览器页面
 */

public class EvviTraWebViewActivity extends Activity implements View.OnClickListener{
    private static final String TAG = "EvviTraWebViewActivity";
    RelativeLayout rootLayout;
    RelativeLayout topBar;
    TextView titleView;
    WebView webView;
    WebSettings webSettings;
    ProgressBar progressBar;
    int topBarHeight;
    int backButtonSize;
    int titleMargin;
    String launchUrl;

    final int topBarTag = 0x1001;
    int progressBarTag = 0x1002;
    int webViewTag = 0x1003;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //将webviewactivity样式替换,设置Finish按钮间距等

        topBarHeight = DensityUtil.dip2px(this, 48);
        // These pixel sizes are converted from dp here, before the init methods, which read them
        // for their layout params.
        backButtonSize = DensityUtil.dip2px(this, 30);
        titleMargin = DensityUtil.dip2px(this, 70);

        rootLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams frameLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(frameLayoutParam);

        // The root is added with addContentView rather than setContentView, so it sits on top of
        // whatever content the window already has.
        addContentView(rootLayout,frameLayoutParam);

        // Each init method only builds its view; the views are added afterwards. The top margins
        // keep them stacked without overlap: the progress strip sits at topBarHeight and the
        // WebView at topBarHeight + 6.
        initTopBar();
        initProgressBar();
        initWebView();

        rootLayout.addView(topBar);
        rootLayout.addView(progressBar);
        rootLayout.addView(webView);

    }

    private void initTopBar(){
        topBar = new RelativeLayout(this) ;
        topBar.setTag(topBarTag);
        topBar.setBackgroundColor(Color.WHITE);
        topBar.setPadding(0,0,0,0);
        RelativeLayout.LayoutParams topBarParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,topBarHeight);
        topBar.setLayoutParams(topBarParam);

        //返回键
        RelativeLayout.LayoutParams backBtnParam = new RelativeLayout.LayoutParams(backButtonSize,backButtonSize);
        // These margins are raw pixels, not dp.
        backBtnParam.setMargins(10,0,0,10);
        backBtnParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backBtnParam.addRule(RelativeLayout.CENTER_VERTICAL);
        ImageView backBtn = new ImageView(this) ;
        backBtn.setLayoutParams(backBtnParam);
        backBtn.setImageResource(IDHelper.getDrawable(this, "evvitra_back"));
        // The Activity is the click listener, and onClick simply finishes it.
        backBtn.setOnClickListener(this);
        topBar.addView(backBtn);

        //标题
        RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParam.setMargins(titleMargin, 10, titleMargin, 10);
        titleParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleView = new TextView(this);
        titleView.setLayoutParams(titleParam);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(20);
        titleView.setSingleLine();


        // A marquee only scrolls while its TextView has focus, so the title requests it here. The
        // repeat limit of 1 makes a long title scroll once.
        titleView.setFocusable(true);
        titleView.setFocusableInTouchMode(true);
        titleView.requestFocus();
        titleView.setMarqueeRepeatLimit(1);
        titleView.setHorizontallyScrolling(true);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        topBar.addView(titleView);

    }

    private void initProgressBar(){
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // The strip is 6 pixels high, and its top margin places it directly below the top bar.
        RelativeLayout.LayoutParams progressBarParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,6);
        progressBarParam.setMargins(0,topBarHeight,0,0);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setTag(progressBarTag);
        progressBar.setLayoutParams(progressBarParam);
        progressBar.setBackgroundColor(Color.WHITE);
        // A left-gravity horizontal ClipDrawable reveals a grey fill from the left in proportion
        // to the progress level, over the white background.
        ClipDrawable d = new ClipDrawable(new ColorDrawable(0xffcdcdcd), Gravity.LEFT,
                ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(d);
    }

    private void initWebView(){
        RelativeLayout.LayoutParams webViewParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        webViewParam.setMargins(0,topBarHeight+6,0,0);
        // Built with the application context, so the WebView does not hold this Activity as its
        // context.
        webView = new WebView(getApplicationContext());
        webView.setTag(webViewTag);
        webView.setLayoutParams(webViewParam);
        webSettings = webView.getSettings();
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        Intent intent = getIntent();
        // The URL comes from the "ldp" extra that ADWebView puts on the intent.
        launchUrl = intent.getStringExtra("ldp");
        webView.loadUrl(launchUrl);

        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());

        setDownloadListener();

    }

    /**
     * Does nothing when called before initWebView has created the view.
     */
    public void setDownloadListener() {
        if (webView == null) {
            return;
        }
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads with a null or empty URL are ignored and the Activity stays open.
                if (TextUtils.isEmpty(url)) {  //下载apk url
                    return;
                }
                DownloadApkData downloadApkData = new DownloadApkData();
                downloadApkData.setDownloadApkUrl(url);
                downloadApkData.setDownloadCompleteUrl("");
                downloadApkData.setInstallCompleteUrl("");
                // Same naming rule as in ADWebView: current millis followed by a random number
                // from 0 to 9999.
                downloadApkData.setDownloadApkName(String.valueOf(System.currentTimeMillis()).concat(new Random().nextInt(10000) + ""));

                DownloadUtils.downApk(EvviTraWebViewActivity.this,downloadApkData);

                // The Activity closes once the download has been handed off.
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(webView!=null){
            // Resumes the process-wide WebView timers first, then this view, mirroring onPause in
            // reverse.
            webView.resumeTimers();
            webView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(webView!=null){
            // Only stops the current load; the page and timers are left to onPause and onDestroy.
            webView.stopLoading();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is detached from its parent before destroy, and destroy comes last because
            // the view cannot be used afterwards.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // pauseTimers pauses timers for every WebView in the process, not only this one.
            webView.pauseTimers();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always leaves the Activity; it never steps back through the WebView's history.
        super.onBackPressed();
    }


    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
            if (url != null && (url.startsWith("http:") || url.startsWith("https:")||url.startsWith("ftp:"))) {
                view.loadUrl(url);
            } else {
                //启动外部deeplink
                Intent intent = null;

                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException e) {
                    Log.d(TAG, "URISyntaxException: " + e.getLocalizedMessage());
                    return true;
                }
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    EvviTraWebViewActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "ActivityNotFoundException: "+e.getLocalizedMessage() );
                }
            }

            // Always returns true, since in-scheme URLs were already reloaded explicitly through
            // view.loadUrl.
            return true;
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            webView.setVisibility(View.GONE);

            LinearLayout loadLayout = new LinearLayout(EvviTraWebViewActivity.this);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadLayout.setGravity(Gravity.CENTER);
            loadLayout.setOrientation(LinearLayout.HORIZONTAL);
            loadLayout.setLayoutParams(params3);

            final TextView textView = new TextView(EvviTraWebViewActivity.this);
            textView.setText("加载失败，请稍后再试");
            textView.setTextColor(0xff707070);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(EvviTraWebViewActivity.this);
            imageView.setImageResource(IDHelper.getDrawable(EvviTraWebViewActivity.this,"evvitra_load_error"));
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.setMargins(0,0,16,0);
            loadLayout.addView(imageView,params2);
            loadLayout.addView(textView);
            rootLayout.addView(loadLayout);
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (titleView != null) {
                // A null title falls back to a fixed "details" label.
                if (title != null) {
                    titleView.setText(title);
                } else {
                    titleView.setText("详情");
                }
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                // At 100 the strip is hidden; any lower value shows it again, so it reappears when
                // a new page starts loading.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        }
    }
}
