package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.Locale;

import org.lorvaria.ssplib.net.ParamHelper;
import org.lorvaria.ssplib.util.Util;

import app.common.util.StringDecoder;

public final class MediaView extends FrameLayout {
    public static final String TAG = StringDecoder.decode("");

    public static final int CHECK_VIDEO_STATUS_MILLS = 500;

    public static final int MSG_UPDATE_PLAY_TIME = 0;
    public static final int MSG_CHECK_VIDEO_STATUS = 1;

    public final SspAdOffer mAdOffer;
    public DisplayType displayType;

    public boolean oneQuarter;
    public boolean half;
    public boolean threeQuarter;
    public boolean isComplete;

    public View mainView;
    public final Handler mHandler;

    public OnVideoListener videoListener;
    public INativeAdEventListener eventListener;
    public MediaPlayer mediaPlayer;

    public MediaView(Context context, final SspAdOffer sspAdOffer) {
        this(context, sspAdOffer, null);
    }

    public MediaView(Context context, final SspAdOffer sspAdOffer, AttributeSet attrs) {
        this(context, sspAdOffer, attrs, 0);
    }

    public MediaView(Context context,
                     final SspAdOffer sspAdOffer,
                     AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAdOffer = sspAdOffer;
        displayType = DisplayType.WIFI_AUTO_DISPLAY;
        oneQuarter = true;
        half = true;
        threeQuarter = true;
        mHandler = new Handler(Looper.getMainLooper(), msg -> {
            switch (msg.what) {
                case MSG_UPDATE_PLAY_TIME:
                    //刷新播放进度条
                    int currentPosition = ((VideoView) findViewById(R.id.video_view)).getCurrentPosition();
                    TextView currentTimeView = findViewById(R.id.video_currentTime);
                    updateTimeFormat(currentTimeView, currentPosition);

                    double percent = (double) currentPosition / ((VideoView) findViewById(R.id.video_view)).getDuration();
                    ((SeekBar) findViewById(R.id.video_seekBar)).setProgress(currentPosition);
                    if (percent >= 0.25 && percent < 0.50 && oneQuarter) {
                        if (videoListener != null) {
                            videoListener.onVideoOneQuarter();
                        }
                        if (!isComplete) {
                            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(currentPosition / 1000));
                            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayOneQuarter$ssplib_1_6_6_glide4xRelease());
                        }
                        oneQuarter = false;
                    } else if (percent >= 0.50 && percent < 0.75 && half) {
                        if (videoListener != null) {
                            videoListener.onVideoMiddle();
                        }
                        if (!isComplete) {
                            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(currentPosition / 1000));
                            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayHalf$ssplib_1_6_6_glide4xRelease());
                        }
                        half = false;
                    } else if (percent >= 0.75 && percent < 1 && threeQuarter) {
                        if (videoListener != null) {
                            videoListener.onVideoThreeQuarter();
                        }
                        if (!isComplete) {
                            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(currentPosition / 1000));
                            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayThreeQuarter$ssplib_1_6_6_glide4xRelease());
                        }
                        threeQuarter = false;
                    }
                    msg.getTarget().sendEmptyMessageDelayed(MSG_UPDATE_PLAY_TIME, 1000);
                    break;
                case MSG_CHECK_VIDEO_STATUS:
                    if (((VideoView) findViewById(R.id.video_view)).isPlaying()) {
                        delayImageGone();
                    } else {
                        msg.getTarget().sendEmptyMessageDelayed(MSG_CHECK_VIDEO_STATUS, CHECK_VIDEO_STATUS_MILLS);
                    }
                    if (SspSdkKt.DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    break;
            }
            return false;
        });
        initUI();
    }

    private void checkDisplayType() {
        placeHolderImpress();
        switch (displayType) {
            case AUTO_DISPLAY:
                startPlay();
                break;
            case WIFI_AUTO_DISPLAY: {
                String networkStatus = ParamHelper.getNetStatus(getContext());
                if (StringDecoder.decode("").equals(networkStatus)) {
                    startPlay();
                }
                break;
            }
            default:
                break;

        }
    }

    private void delayImageGone() {
        postDelayed(() -> {
            ImageView imageView = findViewById(R.id.image_view);
            imageView.setVisibility(View.GONE);
        }, 200);
    }

    private void downEventMacro(MotionEvent ev) {
        mAdOffer.setMacroTouchDownEvent(String.valueOf(ev != null ? ev.getX() : null),
                String.valueOf(ev != null ? ev.getY() : null),
                String.valueOf(ev != null ? ev.getRawX() : null),
                String.valueOf(ev != null ? ev.getRawY() : null));
    }

    private void initUI() {
        mainView = View.inflate(getContext(), R.layout.native_video_player_layout, this);
        findViewById(R.id.center_play_button).setOnClickListener(v -> {
            boolean playing = ((VideoView) findViewById(R.id.video_view)).isPlaying();
            if (!playing) {
                startPlay();
            } else {
                pausePlay();
            }
        });

        findViewById(R.id.controlbar_video_play_button).setOnClickListener(v -> {
            boolean playing = ((VideoView) findViewById(R.id.video_view)).isPlaying();
            if (!playing) {
                startPlay();
            }
        });

        findViewById(R.id.controlbar_video_pause_button).setOnClickListener(v -> {
            boolean playing = ((VideoView) findViewById(R.id.video_view)).isPlaying();
            if (playing) {
                pausePlay();
            }
        });

        findViewById(R.id.video_volume_voiced).setOnClickListener(view -> {
            setVolumeMute();
            if (videoListener != null) {
                videoListener.onVideoMute();
            }
        });

        findViewById(R.id.video_volume_mute).setOnClickListener(view -> {
            setVolumeVoiced();
            if (videoListener != null) {
                videoListener.onVideoUnMute();
            }
        });

        findViewById(R.id.video_main).setOnTouchListener((v, event) -> {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            Integer action = event != null ? event.getAction() : null;
            if (action != null && action == MotionEvent.ACTION_DOWN) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + (int) event.getRawX());
                    Log.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + (int) event.getRawY());
                }
                downEventMacro(event);
            } else if (action != null && action == MotionEvent.ACTION_UP) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + (int) event.getRawX());
                    Log.d(StringDecoder.decode(""),
                            StringDecoder.decode("") + (int) event.getRawY());
                }
                upEventMacro(event);
            }
            return false;
        });

        findViewById(R.id.video_main).setOnClickListener(view -> {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            SspAdClickHelper.INSTANCE.onClick(getContext(), mAdOffer);
            boolean isClick = mAdOffer.setClicked();
            if (isClick) {
                if (videoListener != null) {
                    videoListener.onVideoClick();
                }

                if (eventListener != null) {
                    eventListener.onClick();
                }
            }
        });


        ((VideoView) findViewById(R.id.video_view)).setOnCompletionListener(mediaPlayer -> {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            onComplete(true);
        });

        ((VideoView) findViewById(R.id.video_view)).setOnPreparedListener(mediaPlayer -> {
            MediaView.this.mediaPlayer = mediaPlayer;
            setVolumeVoiced();

            TextView endTimeView = findViewById(R.id.video_endTime);
            updateTimeFormat(endTimeView, ((VideoView) findViewById(R.id.video_view)).getDuration());
            SeekBar seekBar = findViewById(R.id.video_seekBar);
            seekBar.setMax(((VideoView) findViewById(R.id.video_view)).getDuration());

            if (!isComplete) {
                delayImageGone();
            }
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
        });


        ((VideoView) findViewById(R.id.video_view)).setOnErrorListener((mediaPlayer, what, extra) -> {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }

            onComplete(false);
            if (mHandler.hasMessages(MSG_CHECK_VIDEO_STATUS)) {
                mHandler.removeMessages(MSG_CHECK_VIDEO_STATUS);
            }
            return true;
        });
    }

    // played: the video ran to its end (not stopped by an error), so it is tracked and told as complete
    private void onComplete(boolean played) {
        if (played && !isComplete) {
            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(((VideoView) findViewById(R.id.video_view)).getDuration() / 1000));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayComplete$ssplib_1_6_6_glide4xRelease());
        }
        TextView currentTimeView = findViewById(R.id.video_currentTime);
        updateTimeFormat(currentTimeView, ((VideoView) findViewById(R.id.video_view)).getDuration());
        SeekBar seekBar = findViewById(R.id.video_seekBar);
        seekBar.setProgress(((VideoView) findViewById(R.id.video_view)).getDuration());
        findViewById(R.id.center_play_button).setAlpha(1.0F);
        findViewById(R.id.controlbar_video_play_button).setVisibility(View.VISIBLE);
        findViewById(R.id.controlbar_video_pause_button).setVisibility(View.GONE);

        if (played && videoListener != null) {
            videoListener.onVideoComplete();
        }
        if (mHandler.hasMessages(MSG_UPDATE_PLAY_TIME)) {
            mHandler.removeMessages(MSG_UPDATE_PLAY_TIME);
        }
        isComplete = true;
    }

    private void pausePlay() {
        ((VideoView) findViewById(R.id.video_view)).pause();
        if (videoListener != null) {
            videoListener.onVideoPause();
        }
        SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPause$ssplib_1_6_6_glide4xRelease());
        findViewById(R.id.center_play_button).setAlpha(1.0F);
        findViewById(R.id.controlbar_video_pause_button).setVisibility(View.GONE);
        findViewById(R.id.controlbar_video_play_button).setVisibility(View.VISIBLE);

        if (mHandler.hasMessages(MSG_UPDATE_PLAY_TIME)) {
            mHandler.removeMessages(MSG_UPDATE_PLAY_TIME);
        }
    }

    public int getVideoDisplayProgressMills() {
        return ((VideoView) findViewById(R.id.video_view)).getCurrentPosition();
    }

    public OnVideoListener getVideoListener() {
        return videoListener;
    }

    private void placeHolderImpress() {
        ImageView imageView = findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
    }

    // The frame is read off the main thread (the video is often remote) and shown on it.
    private void resetImpressType() {
        SspThreadExecutor.SSP_THREAD_POOL_EXECUTOR.execute(() -> {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(mAdOffer.getAdMainImageUrl(), new HashMap<>());
                Bitmap thumbnail = mmr.getFrameAtTime();
                mHandler.post(() -> ((ImageView) findViewById(R.id.image_view)).setImageBitmap(thumbnail));
            } catch (Exception ignored) {
            } finally {
                try { mmr.release(); } catch (java.io.IOException ignored) { }
            }
        });
    }

    private void restartResetViewStatus() {
        SeekBar seekBar = findViewById(R.id.video_seekBar);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setProgress(0);
        findViewById(R.id.center_play_button).setAlpha(0F);
        findViewById(R.id.controlbar_video_play_button).setVisibility(View.GONE);
        findViewById(R.id.controlbar_video_pause_button).setVisibility(View.VISIBLE);
    }

    public void setAdEventListener(INativeAdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setVideoListener(OnVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    private void setDisplayType(DisplayType displayType) {
        this.displayType = displayType;
    }

    private void setVolumeMute() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0, 0);
        }
        findViewById(R.id.video_volume_mute).setVisibility(View.VISIBLE);
        findViewById(R.id.video_volume_voiced).setVisibility(View.GONE);
    }

    private void setVolumeVoiced() {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(1, 1);
        }
        findViewById(R.id.video_volume_voiced).setVisibility(View.VISIBLE);
        findViewById(R.id.video_volume_mute).setVisibility(View.GONE);
    }

    public void startVideo(DisplayType type) {
        setDisplayType(type);
        ((VideoView) findViewById(R.id.video_view)).setVideoPath(mAdOffer.getAdMainImageUrl());
        ViewParent viewParent = ((VideoView) findViewById(R.id.video_view)).getParent();
        ViewGroup parent = (ViewGroup) viewParent;
        int vw = parent.getWidth();
        int vh = parent.getHeight();
        ((VideoView) findViewById(R.id.video_view)).getHolder().setFixedSize(vw, vh);

        checkDisplayType();
        resetImpressType();
    }

    private void startPlay() {
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_VIDEO_STATUS, CHECK_VIDEO_STATUS_MILLS);
        if (isComplete) {
            if (videoListener != null) {
                videoListener.onVideoReplay();
            }
        } else {
            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), StringDecoder.decode(""));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayStart$ssplib_1_6_6_glide4xRelease());
            mAdOffer.onVideoStart$ssplib_1_6_6_glide4xRelease(StringDecoder.decode(""));
        }
        restartResetViewStatus();
        ((VideoView) findViewById(R.id.video_view)).start();
        mHandler.sendEmptyMessage(MSG_UPDATE_PLAY_TIME);
        if (videoListener != null) {
            videoListener.onVideoStart();
        }
    }

    private void upEventMacro(MotionEvent ev) {
        mAdOffer.setMacroTouchUpEvent(String.valueOf(ev != null ? ev.getX() : null),
                String.valueOf(ev != null ? ev.getY() : null),
                String.valueOf(ev != null ? ev.getRawX() : null),
                String.valueOf(ev != null ? ev.getRawY() : null));
    }

    private void updateTimeFormat(TextView textView, int duration) {
        int time = duration / 1000;
        int minute = time / 60;
        int second = time % 60;
        textView.setText(String.format(Locale.CHINA, StringDecoder.decode(""), minute, second));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (SspSdkKt.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + hasWindowFocus);
        }

        if (hasWindowFocus) {
            placeHolderImpress();
            // only a video that was set and prepared, and only as its display type allows
            if (!isComplete && mediaPlayer != null && !((VideoView) findViewById(R.id.video_view)).isPlaying() && !mHandler.hasMessages(MSG_UPDATE_PLAY_TIME)) {
                checkDisplayType();
                if (SspSdkKt.DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
            }
        } else {
            if (((VideoView) findViewById(R.id.video_view)).isPlaying()) {
                pausePlay();
            }
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
        }
    }

    // the progress loop and the status check repost themselves; startPlay sends them again when it plays again
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeMessages(MSG_UPDATE_PLAY_TIME);
        mHandler.removeMessages(MSG_CHECK_VIDEO_STATUS);
    }

}
