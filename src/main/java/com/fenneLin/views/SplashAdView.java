/*
 * Shows a full-screen splash ad with a circular countdown skip button, and reports its display,
 * click and close to a listener. initAds starts a SplashAdLoader, and its completion callback arms
 * a 3-second timeout and runs LoadAdTask. LoadAdTask fetches the ad picture and an optional
 * background from a disk cache or over HTTP, and may compose the two into one bitmap. On the UI
 * thread the bitmap is shown only if the timeout has not already claimed the shared adHandled flag
 * and the window is visible; the countdown thread then ends the ad unless it was clicked. Taps go
 * through GameWebView.HandleAdClick with the last recorded touch point.
 */
package com.fenneLin.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenneLin.ad.AdManager3;
import com.fenneLin.ad.SplashAdLoader;
import com.fenneLin.base.AppContext;
import com.fenneLin.codec.StringEncoder;
import com.fenneLin.utils.ImageUtils;
import com.fenneLin.utils.StringUtils2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

/**
 * Description: 展示开屏广告的自定义View
 */
public class SplashAdView extends RelativeLayout implements View.OnClickListener, SplashAdLoader.OnSplashAdLoadListener {
	
	/**
	 * Starts as GONE and changes only in onWindowVisibilityChanged, so an ad that loads before the
	 * window becomes visible is treated as a failure.
	 */
	protected int windowVisibility = View.GONE;
	protected ImageView adImageView;
	private SkipView skipView;
	public MAdViewLoadListener listener;
	private Context context;
	
	/**
	 * Set once the ad is actually displayed; taps on this view are ignored until then.
	 */
	private boolean adShown = false;
	/**
	 * Set on the first reported click. It blocks repeat click reports and stops both the skip
	 * button and the countdown from sending onAdClosed afterwards.
	 */
	private boolean adClicked = false;
	/**
	 * Makes sure the listener gets onApkDown at most once per view.
	 */
	private boolean apkDownloading = false;
	/**
	 * Last touch position in view coordinates, recorded before children see the event so click
	 * handling and reports can use it.
	 */
	private Point touchPoint = new Point();
	
	private String adPlaceId;
	private String adSlot;
	
	/**
	 * Static and reassigned by every view that is constructed; getCachePath relies on initView
	 * having run.
	 */
	private static String cacheDir;
	
	private SplashAdLoader adLoader;

	/**
	 * The cache file name is the StringEncoder output for the URL under cacheDir, so the same URL
	 * always maps to the same file.
	 */
	private String getCachePath(String url) {
    	return cacheDir+StringEncoder.encode(url);
	}

	public SplashAdView(Context context) {
		this(context, null);
	}

	public SplashAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {
		AppContext.init(context);
		this.context = context;
		cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ibkcache/";
		// The child "a" is used only to derive its parent, so mkdirs creates the cache directory
		// itself.
		File dir = new File(cacheDir+"a").getParentFile();
		dir.mkdirs();
		// 初始化广告图片ImageView
		adImageView = new ImageView(context);
		adImageView.setId(0x7ffffffe);
		adImageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// 跳过按钮
		skipView = new SkipView(context);
		skipView.setId(0x7ffffffd);
		// A 36dp square button placed 18dp in from the top-right corner of the ad image. The
		// alignment rules are added after setLayoutParams, but on the same params object, so they
		// still apply.
		LayoutParams lp = new LayoutParams(ImageUtils.dip2px(36), ImageUtils.dip2px(36));
		lp.topMargin = ImageUtils.dip2px(18);
		lp.rightMargin = ImageUtils.dip2px(18);
		skipView.setLayoutParams(lp);
		lp.addRule(ALIGN_TOP, 0x7ffffffe);
		lp.addRule(ALIGN_RIGHT, 0x7ffffffe);
		// Skip closes the ad only when a listener is set and the ad has not been clicked. stopDraw
		// ends the countdown thread so that it does not send a second onAdClosed.
		skipView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if(listener != null) {
					if (!adClicked)
						listener.onAdClosed();
					skipView.stopDraw();
				}
			}
		});
		setClickable(true);
		setOnClickListener(this);
		// The cache is cleared at most once a week: 24*60*60*1000*7 is 604,800,000 ms, which fits
		// in an int. The new timestamp is committed before the background clearing starts.
		SharedPreferences sharedPref = AppContext.getSharedPreferences();
		long time = sharedPref.getLong("clear_img_cache_time", 0);
		if(System.currentTimeMillis() - time > 24 * 60 * 60 * 1000 * 7) {
			sharedPref.edit().putLong("clear_img_cache_time", System.currentTimeMillis()).commit();
			new Thread(new Runnable() {
				@Override
				public void run() {
					clearCacheDir(new File(cacheDir));
				}
			}).start();
		}
	}
	
	/**
	 * Deletes every file below the directory, recursing into subdirectories, which are emptied but
	 * left in place. Errors are printed and swallowed.
	 */
	private void clearCacheDir(File file) {
		try {
			if(file.exists()) {
				File[] list = file.listFiles();
				if(list != null) {
					for(File f : list) {
						if(f.isDirectory()) {
							clearCacheDir(f);
						} else {
							f.delete();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Records every touch position before normal dispatch, so a click handled later sees where the
	 * finger was.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		touchPoint.set((int) ev.getX(), (int) ev.getY());
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * Passes the item's action to GameWebView.HandleAdClick together with the touch point and view
	 * size. The callbacks turn its results into listener events.
	 */
	public void doClick(final SplashAdLoader.AdItem item) {
		GameWebView.HandleAdClick(context, item.getActiontype(),
				item.getActionParams(), touchPoint.x, touchPoint.y, getWidth(), getHeight(), false, new GameWebView.AdClickListener() {
					@Override
					public void onApkDown() {
						if(!apkDownloading && listener != null) {
							apkDownloading = true;
							listener.onApkDown();
						}
					}
					@Override
					public void onAdClose() {
						if(listener != null) {
							listener.onAdClosed();
						}
					}
					@Override
					public void onAdClick() {
						// Only the first click stamps the item with the touch point and view size
						// and sends the click report through AdManager3.
						if (! adClicked) {
							adClicked = true;
							item.setX(touchPoint.x).setY(touchPoint.y).setWidth(getWidth()).setHeight(getHeight());
							((AdManager3) AdOptimizer.getsInstance()).clickReport(item);
							if(listener != null)
								listener.onAdClicked();
						}
					}
				});
		
	}
	
	/**
	 * Runs off the UI thread to produce the bitmap to show. Both images go through the same
	 * cache-then-download routine.
	 */
	private class LoadAdTask extends AsyncTask<SplashAdLoader.AdItem, Object, Bitmap> {

		@Override
		protected Bitmap doInBackground(SplashAdLoader.AdItem... adItems) {
			SplashAdLoader.AdItem item = adItems[0];
			Bitmap adBmp = null;
			Bitmap adBg = null;
	        // The cache is tried first; a download happens only when decoding the cached path
	        // yields null.
	        String path = getCachePath(item.getAd_pic());
	        adBmp = ImageUtils.decodeFile(path, -1, -1);
	        if (adBmp == null) {
	            ByteArrayOutputStream out = null;
	            InputStream in = null;
	            HttpURLConnection urlConnection = null;
	            FileOutputStream fileOut = null;
	            try {
	            	URL url = new URL(item.getAd_pic());
	            	urlConnection = (HttpURLConnection) url.openConnection();
	            	urlConnection.setInstanceFollowRedirects(true);
	        		// Allows 5 s to connect and 10 s per read, follows redirects and turns HTTP
	        		// caching off. Any status other than 200 leaves the bitmap null.
	        		urlConnection.setRequestProperty("User-Agent", AppContext.userAgent);
	        		urlConnection.setConnectTimeout(5000);
	        		urlConnection.setReadTimeout(10000);
	        		urlConnection.setUseCaches(false);
	        		final int responseCode = urlConnection.getResponseCode();
	        		if (responseCode == HttpURLConnection.HTTP_OK) {
	        			String gzip = urlConnection.getHeaderField("Content-Encoding");
	        			InputStream baseStream = null;
	        			// The body is decompressed only when the Content-Encoding header mentions
	        			// gzip.
	        			if(StringUtils2.isNotBlank(gzip) && gzip.contains("gzip")) {
	        				baseStream = new GZIPInputStream(urlConnection.getInputStream());
	        			} else {
	        				baseStream = urlConnection.getInputStream();
	        			}
	        			in = baseStream;
	        			out = new ByteArrayOutputStream();
	        			
	        			byte[] b = new byte[8192];
		        		int read = 0;
		        		// The whole body is buffered in memory so it can be decoded first. It is
		        		// written to the cache file only if decoding succeeds, which keeps
		        		// undecodable responses out of the cache.
		        		while((read = in.read(b)) > 0) {
		        			out.write(b, 0, read);
		        		}
						if (out != null) {
							adBmp = ImageUtils.decodeByteArray(out.toByteArray(), 0, out.size(), -1, -1);
                            if (adBmp != null) {
                            	fileOut = new FileOutputStream(path);
								out.writeTo(fileOut);
                            }
						}
					}
	            } catch (Exception e) {
	            	e.printStackTrace();
	            } finally {
	            	// The file, the buffer, the stream and the connection are closed or
	            	// disconnected whether or not the download succeeded; close failures are only
	            	// printed.
	            	if (fileOut != null) {
	            		try {
							fileOut.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
	            	}
	            	if(out != null) {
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
		            if(urlConnection != null) {
		            	urlConnection.disconnect();
		            }
	            }
	        }
	        // The background is optional. When its field is blank, adBg stays null and the picture
	        // is returned on its own.
	        if(StringUtils2.isNotBlank(item.getAdBg())) {
		        path = getCachePath(item.getAdBg());
		        adBg = ImageUtils.decodeFile(path, -1, -1);
		        if (adBg == null) {
		            ByteArrayOutputStream out = null;
		            InputStream in = null;
		            HttpURLConnection urlConnection = null;
		            FileOutputStream fileOut = null;
		            try {
		            	URL url = new URL(item.getAdBg());
		            	urlConnection = (HttpURLConnection) url.openConnection();
		            	urlConnection.setInstanceFollowRedirects(true);
		        		urlConnection.setRequestProperty("User-Agent", AppContext.userAgent);
		        		urlConnection.setConnectTimeout(5000);
		        		urlConnection.setReadTimeout(10000);
		        		urlConnection.setUseCaches(false);
		        		final int responseCode = urlConnection.getResponseCode();
		        		if (responseCode == HttpURLConnection.HTTP_OK) {
		        			String gzip = urlConnection.getHeaderField("Content-Encoding");
		        			InputStream baseStream = null;
		        			if(StringUtils2.isNotBlank(gzip) && gzip.contains("gzip")) {
		        				baseStream = new GZIPInputStream(urlConnection.getInputStream());
		        			} else {
		        				baseStream = urlConnection.getInputStream();
		        			}
		        			in = baseStream;
		        			out = new ByteArrayOutputStream();
		        			
		        			byte[] b = new byte[8192];
			        		int read = 0;
			        		while((read = in.read(b)) > 0) {
			        			out.write(b, 0, read);
			        		}
							if (out != null) {
								adBg = ImageUtils.decodeByteArray(out.toByteArray(), 0, out.size(), -1, -1);
	                            if (adBg != null) {
	                            	fileOut = new FileOutputStream(path);
									out.writeTo(fileOut);
	                            }
							}
						}
		            } catch (Exception e) {
		            	e.printStackTrace();
		            } finally {
		            	if (fileOut != null) {
		            		try {
								fileOut.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
		            	}
		            	if(out != null) {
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
			            if(urlConnection != null) {
			            	urlConnection.disconnect();
			            }
		            }
		        }
	        }
	        // Composition needs both images. When the view is not yet laid out (width or height
	        // 0), the screen size is used instead.
	        if(adBg != null && adBmp != null) {
		        try {
		            int w, h;
		            if (getWidth() > 0) {
		            	w = getWidth();
		            } else {
		            	w = ImageUtils.getScreenWidth(getContext());
		            }
		            if (getHeight() > 0) {
		            	h = getHeight();
		            } else {
		            	h = ImageUtils.getScreenHeight(getContext());
		            }
		            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
		            Canvas canvas = new Canvas(bmp);
		            canvas.drawBitmap(adBg, new Rect(0, 0, adBg.getWidth(), adBg.getHeight()), new Rect(0, 0, w, h), null);
		            // Offsets are scaled from a 1080x1920 reference. On a 1080x1920 view, y is 580
		            // and x is 70, leaving a column 940 pixels wide.
		            int y = h * 580 / 1920;
		            int x = 70 * w / 1080;
		            if(StringUtils2.isNotBlank(item.getAdTitle())) {
		            	TextPaint tp = new TextPaint();
		            	tp.setTextSize(ImageUtils.dip2px(16));
		            	// The title is cut with an ellipsis to the column width, centred, and
		            	// pushes the picture down by 24dp.
		            	String text = (String) TextUtils.ellipsize(item.getAdTitle(), tp, w - x * 2, TextUtils.TruncateAt.END);
		            	tp.setTextAlign(Paint.Align.CENTER);
		            	canvas.drawText(text, w/2, y, tp);
		            	y += ImageUtils.dip2px(24);
		            }
		            
		            // A uniform scale that fits the picture to the column width; its height
		            // follows the picture's aspect ratio.
		            float scale = ((float) (w - x*2)) / adBmp.getWidth();
		            Matrix matrix = new Matrix();
	                matrix.postScale(scale, scale);
	                matrix.postTranslate(x, y);
	                canvas.drawBitmap(adBmp, matrix, null);
	                return bmp;
	            } catch (Exception e) {
	            	e.printStackTrace();
					return adBmp;
				}
	        }
			return adBmp;
		}
		
		@Override
		protected void onPostExecute(Bitmap bmp) {
			onBitmapLoaded(bmp);
		}
		
		/**
		 * Runs on the UI thread. If the 3-second timeout has already reported failure, the bitmap
		 * is kept on the item and passed to AdManager3.addInner instead of being shown.
		 */
		protected void onBitmapLoaded(Bitmap bmp) {
			if (adLoader.adHandled) {
				adLoader.getAdItem().setAdBmp(bmp);
				adLoader.getAdItem().setX(0).setY(0).setWidth(getWidth()).setHeight(getHeight());
				((AdManager3) AdOptimizer.getsInstance()).addInner(adLoader.getAdItem());
				return;
			}
			// Claiming the flag here stops the pending timeout from reporting a failure.
			adLoader.adHandled = true;
			if (bmp != null) {
				adLoader.getAdItem().setAdBmp(bmp);
				adImageView.setImageBitmap(bmp);
				addView(adImageView);
				addView(skipView);
				// An 800 ms fade-in; fillAfter keeps the image opaque once the animation ends.
				AlphaAnimation animation = new AlphaAnimation(0, 1);
				animation.setDuration(800);
				animation.setFillAfter(true);
				adImageView.startAnimation(animation);
				// The countdown speed is set from the item's timeout before the thread starts.
				skipView.setSpeed(adLoader.getAdItem().getTimeOut());
				skipView.refreshProgress();
				if(windowVisibility == View.VISIBLE) {
					adShown = true;
					if(listener != null){
						listener.onAdDisplayed();
					}
					if (adLoader.getAdItem() != null) {
						showReport(adLoader.getAdItem());
					}
				} else {
					// Not shown, so the countdown is stopped and no onAdClosed follows the failure.
					skipView.stopDraw();
					if(listener != null) listener.onAdFailed();
				}
			} else if(listener != null) {
				listener.onAdFailed();
			}

		}

	}
	
	
	/**
	 * A round skip button: a translucent black disc holding the label, and a red arc that shrinks
	 * as progress climbs from -360 to 0.
	 */
	class SkipView extends View {
		private Rect textBounds;
		private Paint paint;
		private int ringColor;
		private int strokeWidth;
		private String skipText = "跳过";
		private int progress;
		private boolean running;
		/**
		 * A negative sweep angle in degrees. The arc is drawn counter-clockwise from the top, so
		 * -360 draws a full ring.
		 */
		private static final int START_PROGRESS = -360;
		private static final boolean ENABLED = true;
		/**
		 * Milliseconds slept per degree. The default of 6 gives about 2160 ms for the full ring,
		 * plus drawing time.
		 */
		private int sleepInterval = 6;
		public SkipView(Context context) {
			this(context, null);
		}
		public SkipView(Context context, AttributeSet attrs) {
			this(context, attrs, 0);
		}
		public SkipView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			initPaint();
		}
		private void initPaint() {
			// Black at 70% of its 255 alpha, which is alpha 178.
			ringColor = Color.argb(70 * Color.alpha(0xFF000000) / 100, Color.red(0xFF000000), Color.green(0xFF000000), Color.blue(0xFF000000));
			strokeWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
			paint = new Paint();
			paint.setStrokeWidth(strokeWidth);
			paint.setAntiAlias(true);
			textBounds = new Rect();
			progress = START_PROGRESS;
			running = true;
		}
		@Override
		protected void onDraw(Canvas canvas) {
			int cW = getWidth() / 2;
			// The radius is inset by half the stroke width so the arc stays inside the square
			// view.
			int circleRadius = cW - strokeWidth / 2;
			RectF oval = new RectF(cW - circleRadius, cW - circleRadius, cW + circleRadius, cW + circleRadius);
			paint.setColor(ringColor);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(cW, cW, circleRadius, paint);
			paint.setColor(Color.WHITE);
			int textSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
			paint.setTextSize(textSize);
			paint.getTextBounds(skipText, 0, skipText.length(), textBounds);
			// The label is centred on the view using its measured text bounds.
			canvas.drawText(skipText, cW - textBounds.width()/2, cW + textBounds.height()/2, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.parseColor("#e70e0e"));
			canvas.drawArc(oval, -90, progress, false, paint);
		}
		/**
		 * Starts a background thread that advances one degree per sleep and redraws through
		 * postInvalidate. Reaching 0 ends the loop and posts onAdClosed to the UI thread unless
		 * the ad was clicked. stopDraw ends the loop early without that callback, after at most
		 * one more step.
		 */
		public void refreshProgress() {
			new Thread() {
				@Override
				public void run() {
					while(true) {
						progress++;
						if(progress >= 0) {
							progress = 0;
							running = false;
							if(listener != null) {
								post(new Runnable() {
									@Override
									public void run() {
										if (!adClicked)
											listener.onAdClosed();
									}
								});
							}
						}
						postInvalidate();
						try {
							Thread.sleep(sleepInterval);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if(!running) {
							break;
						}
					}
				}
			}.start();
		}
		/**
		 * Restarts the countdown from a full ring on a new thread.
		 */
		public void reset() {
			progress = START_PROGRESS;
			running = true;
			refreshProgress();
		}
		public void setAdText(String text) {
			skipText = text;
		}
		/**
		 * Subtracts 20 and spreads the rest over 360 steps: a speed of 5000 gives (5000-20)/360 =
		 * 13 ms per degree, about 4.7 s in total. Values of 0 or less keep the current interval.
		 */
		public void setSpeed(int speed) {
			if(speed > 0) {
				sleepInterval = (speed - 20) / 360;
			}
		}
		public void stopDraw() {
			running = false;
		}
	}
	
	/**
	 * Stores the ids and starts the loader, which calls back onSplashAdLoadComplete on this view.
	 */
	public void initAds(String ad_placeid, String slot) {
		this.adPlaceId = ad_placeid;
		this.adSlot = slot;
		adLoader = new SplashAdLoader(ad_placeid, adSlot, this);
		adLoader.GetAds();
	}

	/**
	 * Taps count only while the countdown is still running. The countdown is stopped first so it
	 * cannot close the ad while the click is handled.
	 */
	@Override
	public void onClick(View view) {
		if (adShown)
		{//广告展示出来后才响应点击事件
			if(skipView.progress >= 0) return;
			skipView.stopDraw();
			if (adLoader.getAdItem() != null) {
				doClick(adLoader.getAdItem());
			}
		}
	}
	
	/**
	 * With an ad, a 3-second timer races LoadAdTask on the adHandled flag, and whichever runs
	 * first decides between onAdFailed and showing the ad. Without an ad, the loader is flagged as
	 * failed. In both cases AdManager3.optimize then runs for the placement.
	 */
	@Override
	public void onSplashAdLoadComplete(boolean  isAd) {
		if (isAd) {
			this.postDelayed(new Runnable() {
				@Override
				public void run() {
					if(!adLoader.adHandled && listener != null) {
						adLoader.adHandled = true;
						listener.onAdFailed();
					}
				}
			}, 3000);
			new LoadAdTask().execute(adLoader.getAdItem());
		} else {
			adLoader.loadFailed = true;
			if (listener != null) {
				listener.onAdFailed();
			}
		}

		((AdManager3) AdOptimizer.getsInstance()).optimize(adPlaceId,  "");
	}
	
	/**
	 * Tracked so that onBitmapLoaded can tell whether the window is visible.
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		windowVisibility = visibility;
	}
	
	public void resetProgress() {
		skipView.reset();
	}
	
	public void setOnSplashAdViewListener(MAdViewLoadListener l) {
		listener = l;
	}
	
	/**
	 * A display report is sent only when the item has a show URL.
	 */
	public void showReport(final SplashAdLoader.AdItem item) {
		if (item.getShowurl() != null) {
			((AdManager3) AdOptimizer.getsInstance()).showReport(item);
		}
	}
}
