/*
 * Plays one advertisement video in a RelativeLayout that stacks a surface, a first-frame preview
 * image, a skip button with a volume toggle, and a countdown number over a CircleProgressView. The
 * caller sets a listener and the ad type, then calls setDataSource. Asynchronous preparation ends
 * in onPrepared, which sizes the surface and starts playback unless the view is marked paused; a
 * handler tick then refreshes the countdown every second. A non-looping completion, an error, a
 * skip click and, outside banners, a click on the view all lead to onDestroy, which releases the
 * player and removes the children, and the listener is told of each outcome.
 */
package cn.evvitra.ad.view.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evvitra.ad.utils.DensityUtil;
import cn.evvitra.ad.utils.IDHelper;
import cn.evvitra.ad.view.other.CircleProgressView;

/**
 * 视频view
 */

public class AdVideoView extends RelativeLayout implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final int TYPE_AD_SPLASH = 12289;//开屏广告
    public static final int TYPE_AD_BANNER = 12290;//轮播广告

    public static final int TYPE_AD_SPOT = 12291;//插屏广告

    /**
     * onDestroy sets this to null, and the null checks in the handler, the surface callback and
     * onResume rely on that. setAdType, the volume methods and startVideo use it without a check,
     * so they may run only before teardown.
     */
    private MediaPlayer mMediaPlayer;
    private VideoSurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;

    private ImageView firstImageView;
    private TextView leftTime, closeView;
    private CheckBox imageVolume;
    private CircleProgressView circleProgressView;

    private int adType;

    /**
     * These tags are stored on the clickable views and read back in onClick. The countdown text
     * carries ID_LEFT_TIME, which has no case there, so tapping it does nothing.
     */
    private final int ID_LEFT_TIME = 0x2001;
    private final int ID_LAYOUT = 0x2002;
    private final int ID_CLOSE = 0x2003;

    /**
     * isPlaying becomes true once preparation completes and false at teardown. isPaused holds the
     * host's pause state, so a late onPrepared or onResume knows whether to start.
     */
    private boolean isPlaying = false;
    private boolean isPaused = false;
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;

    private MediaMetadataRetriever mediaMetadataRetriever;

    private static final int UPDATE_LEFT_TIME = 4097;
    private static final int UPDATE_LEFT_TIME_DELAYED = 1000;

    /**
     * The handler is bound to the looper of the thread that constructs the view, so ticks run
     * there and may touch the child views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_LEFT_TIME:

                    if (mMediaPlayer == null) {
                        return;
                    }
                    // Position and duration are in milliseconds. With 15000 total and 6000 played
                    // the text is (15000-6000)/1000 = 9, with fractions truncated; once the
                    // position reaches the duration, "0" is shown instead.
                    String time = "" + (mMediaPlayer.getDuration() - mMediaPlayer.getCurrentPosition()) / 1000;
                    leftTime.setText(mMediaPlayer.getDuration() <= mMediaPlayer.getCurrentPosition() ? "0" : time);
                    // The ring's maximum is the duration set in onPrepared, so 6000 of 15000 gives
                    // a sweep of -216 and leaves 216 degrees drawn.
                    circleProgressView.setProgress(mMediaPlayer.getCurrentPosition());
                    // The tick reschedules itself, so it keeps running until cancelUpdateTimer
                    // runs or teardown nulls the player.
                    startUpdateTimer(UPDATE_LEFT_TIME_DELAYED);
                    break;
            }
        }
    };

    private AdVideoListener adVideoListener;

    public AdVideoView(Context context) {
        this(context, null);
    }

    public AdVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setAdVideoListener(AdVideoListener adVideoListener) {
        this.adVideoListener = adVideoListener;
    }

    /**
     * Children are added in drawing order: surface, preview image, then the button row, countdown
     * text and ring, so later views paint over the video.
     */
    private void init(Context context) {
        setBackgroundColor(Color.TRANSPARENT);

        initPlayer(context);

        int margin = DensityUtil.dip2px(context, 5);
        int padding = DensityUtil.dip2px(context, 8);
        int paddingVer = DensityUtil.dip2px(context, 3);
        int marginRight = DensityUtil.dip2px(context, 20);
        int height = DensityUtil.dip2px(context, 30);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setPadding(margin, margin, 0, 0);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, height));


        LayoutParams params;
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, 0, 0, 0);
        closeView = new TextView(context);
        closeView.setTag(ID_CLOSE);
        closeView.setLayoutParams(params);
        closeView.setOnClickListener(this);
        closeView.setTextColor(Color.WHITE);
        closeView.setBackgroundResource(IDHelper.getDrawable(context, "evvitra_bg_jump"));
        closeView.setText("跳过广告");
        closeView.setTextSize(12);
        closeView.setGravity(Gravity.CENTER);
        closeView.setPadding(padding, paddingVer, padding, paddingVer);
        linearLayout.addView(closeView);

        params = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        params.setMargins(marginRight, 0, 0, 0);
        imageVolume = new CheckBox(context);
        // The box starts checked, matching the openVolume call made for splash and spot ads;
        // unchecking it mutes through onCheckedChanged.
        imageVolume.setChecked(true);
        imageVolume.setOnCheckedChangeListener(this);
        imageVolume.setButtonDrawable(IDHelper.getDrawable(context, "evvitra_bg_video_volume"));
        imageVolume.setLayoutParams(params);
        linearLayout.addView(imageVolume);

        // The countdown text and the ring share the same square size, margins and right alignment,
        // so the ring is drawn over the number.
        params = new LayoutParams(height, height);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.setMargins(margin, margin, margin, margin);
        leftTime = new TextView(context);
        leftTime.setTag(ID_LEFT_TIME);
        leftTime.setLayoutParams(params);
        leftTime.setOnClickListener(this);
        leftTime.setTextColor(Color.WHITE);
        leftTime.setTextSize(12);
        leftTime.setGravity(Gravity.CENTER);

        params = new LayoutParams(height, height);
        params.setMargins(margin, margin, margin, margin);
        params.addRule(ALIGN_PARENT_RIGHT);
        circleProgressView = new CircleProgressView(context);
        circleProgressView.setLayoutParams(params);

        addView(linearLayout);
        addView(leftTime);
        addView(circleProgressView);

        // Clicks anywhere on the video reach onClick with the ID_LAYOUT tag.
        this.setOnClickListener(this);
        this.setTag(ID_LAYOUT);
    }

    /**
     * The preview image sits above the surface until onInfo reports the first rendered frame.
     */
    private void initPlayer(Context context) {
        LayoutParams params;


        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        firstImageView = new ImageView(context);
        firstImageView.setLayoutParams(params);


        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        mSurfaceView = new VideoSurfaceView(context);
        mSurfaceView.setLayoutParams(params);
        mSurfaceHolder = mSurfaceView.getHolder();
        // The player's display is bound when the surface is created and unbound when it is
        // destroyed.
        mSurfaceHolder.addCallback(new SurfaceHolderCallback());

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        mMediaPlayer.setOnInfoListener(this);

        this.addView(mSurfaceView);
        this.addView(firstImageView);
    }

    private class SurfaceHolderCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(surfaceHolder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(null);
            }
        }
    }

    /**
     * Looping hides the countdown, since startVideo starts no tick for a looping player.
     */
    private void setLooping(boolean isLooping) {
        leftTime.setVisibility(isLooping ? GONE : VISIBLE);
        circleProgressView.setVisibility(isLooping ? GONE : VISIBLE);
        mMediaPlayer.setLooping(isLooping);
    }

    private void setVolumeBtnVisible(boolean visible) {
        imageVolume.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setVideoScalingModel(int model) {
        if (mSurfaceView != null)
            mSurfaceView.setVideoScaleMode(model);
    }

    /**
     * Call this before onDestroy, because the volume and looping calls use the player directly. An
     * unknown type changes nothing. Banners play muted and looping with no controls; splash shows
     * the skip button and spot hides it.
     */
    public void setAdType(int type) {
        this.adType = type;
        switch (type) {
            case TYPE_AD_SPOT:
                openVolume();
                setLooping(false);
                setVolumeBtnVisible(true);
                closeView.setVisibility(GONE);
                break;
            case TYPE_AD_BANNER:
                closeVolume();
                setLooping(true);
                setVolumeBtnVisible(false);
                closeView.setVisibility(GONE);
                break;
            case TYPE_AD_SPLASH:
                openVolume();
                setLooping(false);
                setVolumeBtnVisible(true);
                closeView.setVisibility(VISIBLE);
                break;
        }
    }

    public void setDataSource(String path) {
        try {
            mMediaPlayer.setDataSource(path);
            // Preparation is asynchronous and playback starts in onPrepared. Any failure in this
            // block reaches the listener with code 0 and resets the player, which ends a pending
            // preparation, so playback does not start.
            mMediaPlayer.prepareAsync();
            // The retriever reads the frame at 1 microsecond for the preview image and is released
            // at once.
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(path);
            Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(1);
            firstImageView.setImageBitmap(bitmap);
            mediaMetadataRetriever.release();
        } catch (Exception e) {
            if (mMediaPlayer != null) mMediaPlayer.reset();
            if (adVideoListener != null) {
                adVideoListener.onAdPlayFailed(0, "player on path error");
            }
        }
    }

    /**
     * Passing true marks the view paused, so a later onPrepared does not start playback until
     * onResume.
     */
    public void setViewState(boolean viewState) {
        this.isPaused = viewState;
    }

    /**
     * Restarts only a player that is prepared, not yet released and currently stopped.
     */
    public void onResume() {
        isPaused = false;
        if (isPlaying && mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            startVideo();
        }
    }

    /**
     * The timer is cancelled with the pause so the countdown freezes; onResume restarts it through
     * startVideo.
     */
    public void onPause() {
        isPaused = true;
        if (isPlaying && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            cancelUpdateTimer();
        }
    }

    public void onDestroy() {
        // Teardown runs once, also while preparation is pending, so a later onPrepared cannot
        // start playback. Nulling the player also makes any pending tick return early. stop() is
        // valid only after preparation and not after an error, so it runs only while playing.
        if (mMediaPlayer != null) {
            cancelUpdateTimer();
            isPlaying = false;
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
            removeAllViews();
        }
        // The retriever is also released here, which covers a failure in setDataSource before its
        // own release.
        if (mediaMetadataRetriever!=null){
            mediaMetadataRetriever.release();
        }
    }

    /**
     * This needs a prepared, live player. The tick starts at once, and only for non-looping
     * playback.
     */
    private void startVideo() {
        mMediaPlayer.start();
        if (!mMediaPlayer.isLooping()) {
            startUpdateTimer(0);
        }
    }

    /**
     * Cancelling first keeps at most one tick queued, so repeated starts cannot raise the refresh
     * rate.
     */
    private void startUpdateTimer(long delayed) {
        if (mHandler != null) {
            cancelUpdateTimer();
            mHandler.sendEmptyMessageDelayed(UPDATE_LEFT_TIME, delayed);
        }
    }

    private void cancelUpdateTimer() {
        if (mHandler != null && mHandler.hasMessages(UPDATE_LEFT_TIME)) {
            mHandler.removeMessages(UPDATE_LEFT_TIME);
        }
    }

    private void closeVolume() {
        mMediaPlayer.setVolume(0, 0);
    }

    private void openVolume() {
        AudioManager audioManager = (AudioManager) getContext()
                .getSystemService(Context.AUDIO_SERVICE);
        // Both channels are set to the music stream's current level over its maximum; for example,
        // level 6 of 15 gives 0.4.
        float volume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC) * 1.0f
                / audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setVolume(volume, volume);
    }

    /**
     * Changes are ignored until onPrepared has recorded a nonzero size. After that, a new size is
     * pushed to the surface and layout is redone.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            if (width != mVideoWidth || height != mVideoHeight) {
                mVideoWidth = mp.getVideoWidth();
                mVideoHeight = mp.getVideoHeight();
                mSurfaceView.setVideoDimension(mVideoWidth, mVideoHeight);
                mSurfaceView.requestLayout();
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (adVideoListener != null) {
            adVideoListener.onAdPlayStart();
        }
        // Marking playback as prepared before the pause check lets onResume start it later if the
        // host paused first.
        isPlaying = true;
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();
        // 重置VideoView的尺寸参数
        if (mSurfaceView != null) {
            mSurfaceView.setVideoDimension(mVideoWidth, mVideoHeight);
            mSurfaceView.requestLayout();
        }
        // The duration in milliseconds becomes the ring's maximum, matching the position values
        // the tick feeds it.
        circleProgressView.setMaxProgress(mp.getDuration());
        if (!isPaused) {
            startVideo();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (adVideoListener != null) {
            adVideoListener.onAdPlayFailed(what, "player on error");
        }
        onDestroy();
        // Returning true keeps MediaPlayer from also calling onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // The preview is hidden once the first video frame renders; returning false leaves the
        // info unhandled.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            firstImageView.setVisibility(GONE);
        }
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only a non-looping finish reports completion and tears down, so looping banners keep
        // playing.
        if (!mp.isLooping()) {
            if (adVideoListener != null) {
                adVideoListener.onAdPlayCompleted();
            }
            onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        // The cast needs an Integer tag, which every view given this listener carries.
        switch ((int) v.getTag()) {
            case ID_LAYOUT:
                // Banners keep playing after a click; other types are torn down before the
                // listener hears of the click.
                if (adType != TYPE_AD_BANNER)
                    onDestroy();
                if (adVideoListener != null) {
                    adVideoListener.onAdVideoClick();
                }
                break;
            // A skip tears down first, then reports the close.
            case ID_CLOSE:
                onDestroy();
                if (adVideoListener != null) {
                    adVideoListener.onAdVideoClosed();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking mutes; checking restores the system music level.
        if (isChecked) {
            openVolume();
        } else {
            closeVolume();
        }
    }
}
