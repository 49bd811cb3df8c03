package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.List;

import org.lorvaria.ssplib.util.Util;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import textutil.TextBuilder;

import app.common.util.StringDecoder;

import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InterstitialFullVideoView extends FrameLayout {

    public final Handler mHandler;

    public static final int UPDATE_PLAY_TIME = 0;
    public static final int MSG_CHECK_VIDEO_STATUS = 1;
    public static final int CHECK_VIDEO_STATUS_MILLS = 500;
    public final SspAdOffer mAdOffer;

    public static final String TAG = StringDecoder.decode("");

    public InterstitialDialog.IDialogEventListener iDialogEventListener;

    public boolean oneQuarter;
    public boolean half;
    public boolean threeQuarter;

    @Nullable
    public OnVideoListener videoListener;

    public OnVideoPlayListener onVideoProgressVolumeListener;

    public boolean isComplete;
    public MediaPlayer mediaPlayer;

    public View mainView;

    public static final Companion Companion = new Companion(null);

    public InterstitialFullVideoView(@NotNull Context context, @NotNull SspAdOffer mAdOffer, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(mAdOffer, StringDecoder.decode(""));
        this.mAdOffer = mAdOffer;
        this.oneQuarter = true;
        this.half = true;
        this.threeQuarter = true;
        this.mHandler = new Handler(new Handler.Callback() {
            public final boolean handleMessage(@NotNull Message msg) {
                double progressRatio;
                int displayProgressMills;
                if (msg.what == 0) {
                    VideoView videoView = findViewById(R.id.video_view);
                    Intrinsics.checkExpressionValueIsNotNull(videoView, StringDecoder.decode(""));
                    displayProgressMills = videoView.getCurrentPosition();
                    VideoView videoView2 = findViewById(R.id.video_view);
                    Intrinsics.checkExpressionValueIsNotNull(videoView2, StringDecoder.decode(""));
                    progressRatio = ((double) displayProgressMills) / ((double) videoView2.getDuration());
                    if (onVideoProgressVolumeListener != null) {
                        onVideoProgressVolumeListener.onProgressUpdate(displayProgressMills);
                    }
                    if (progressRatio < 0.25d || progressRatio >= 0.5d || !oneQuarter) {
                        if (progressRatio < 0.5d || progressRatio >= 0.75d || !half) {
                            if (progressRatio >= 0.75d && progressRatio < 1.0d && threeQuarter) {
                                mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(displayProgressMills / 1000));
                                if (videoListener != null) {
                                    videoListener.onVideoThreeQuarter();
                                }
                                if (!isComplete) {
                                    SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayThreeQuarter$ssplib_1_6_6_glide4xRelease());
                                }
                                threeQuarter = false;
                            }
                        } else {
                            if (videoListener != null) {
                                videoListener.onVideoMiddle();
                            }
                            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(displayProgressMills / 1000));
                            if (!isComplete) {
                                SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayHalf$ssplib_1_6_6_glide4xRelease());
                            }
                            half = false;
                        }
                    } else {
                        mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(displayProgressMills / 1000));
                        if (videoListener != null) {
                            videoListener.onVideoOneQuarter();
                        }
                        if (!isComplete) {
                            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayOneQuarter$ssplib_1_6_6_glide4xRelease());
                        }
                        oneQuarter = false;
                    }
                    if (SspSdkKt.DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + progressRatio);
                    }
                    Intrinsics.checkExpressionValueIsNotNull(msg, StringDecoder.decode(""));
                    msg.getTarget().sendEmptyMessageDelayed(0, 1000);
                } else if (msg.what == MSG_CHECK_VIDEO_STATUS) {
                    VideoView videoView3 = findViewById(R.id.video_view);
                    Intrinsics.checkExpressionValueIsNotNull(videoView3, StringDecoder.decode(""));
                    if (videoView3.isPlaying()) {
                        delayImageGone();
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(msg, StringDecoder.decode(""));
                        msg.getTarget().sendEmptyMessageDelayed(MSG_CHECK_VIDEO_STATUS, CHECK_VIDEO_STATUS_MILLS);
                    }
                    if (SspSdkKt.DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
                return false;
            }
        });
        initUI();
    }


    public InterstitialFullVideoView(@NotNull Context context, @NotNull SspAdOffer mAdOffer, @Nullable AttributeSet attrs) {
        this(context, mAdOffer, attrs, 0);
    }

    public InterstitialFullVideoView(@NotNull Context context, @NotNull SspAdOffer mAdOffer) {
        this(context, mAdOffer, (AttributeSet) null);
    }

    private final void delayImageGone() {
        postDelayed(new Runnable() {
            public final void run() {
                ImageView imageView = findViewById(R.id.image_view);
                Intrinsics.checkExpressionValueIsNotNull(imageView, StringDecoder.decode(""));
                imageView.setVisibility(View.GONE);
            }
        }, 200);
    }

    private final void downEventMacro(MotionEvent event) {
        SspAdOffer sspAdOffer = this.mAdOffer;

        Object xValue = event != null ? Float.valueOf(event.getX()) : null;
        String x = String.valueOf(xValue);
        Object yValue = event != null ? Float.valueOf(event.getY()) : null;
        String y = String.valueOf(yValue);
        Object rawXValue = event != null ? Float.valueOf(event.getRawX()) : null;
        String rawX = String.valueOf(rawXValue);
        Object rawYValue = event != null ? Float.valueOf(event.getRawY()) : null;
        String rawY = String.valueOf(rawYValue);
        sspAdOffer.setMacroTouchDownEvent(x, y, rawX, rawY);
    }

    private final long getCloudDelayImpressTrackTime() {
        String showPlcId = SspProp.INSTANCE.getGetMediaViewStartPlayImpressTimeWithId();
        if (TextUtils.equals(showPlcId, StringDecoder.decode(""))) {
            return 0;
        }
        for (String showUnitPlcId : StringsKt.split(showPlcId, new String[]{StringDecoder.decode("")}, false, 0)) {
            if (StringsKt.startsWith(showUnitPlcId, this.mAdOffer.getAdPlacementId(), false)) {
                List part = StringsKt.split(showUnitPlcId, new String[]{StringDecoder.decode("")}, false, 0);
                if (part.size() == 2) {
                    return Long.parseLong((String) part.get(1));
                }
            }
        }
        return 0;
    }

    private final void initUI() {
        View inflate = View.inflate(getContext(), R.layout.interstitial_video_player_layout, this);
        Intrinsics.checkExpressionValueIsNotNull(inflate, StringDecoder.decode(""));
        this.mainView = inflate;
        ((ImageView) findViewById(R.id.center_play_button)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                VideoView videoView = findViewById(R.id.video_view);
                Intrinsics.checkExpressionValueIsNotNull(videoView, StringDecoder.decode(""));
                if (!videoView.isPlaying()) {
                    startPlay();
                } else {
                    pausePlay();
                }
            }
        });
        ((FrameLayout) findViewById(R.id.video_main)).setOnTouchListener(new OnTouchListener() {
            public final boolean onTouch(View v, MotionEvent event) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                Integer num = event != null ? Integer.valueOf(event.getAction()) : null;
                if (num != null && num.intValue() == 0) {
                    if (SspSdkKt.DEBUG) {
                        String sb = TextBuilder.newBuilder(StringDecoder.decode("")).append((int) event.getRawX()).toString();
                        Log.d(StringDecoder.decode(""), sb);
                        String sb2 = StringDecoder.decode("") + ((int) event.getRawY());
                        Log.d(StringDecoder.decode(""), sb2);
                    }
                    downEventMacro(event);
                } else if (num != null && num.intValue() == 1) {
                    if (SspSdkKt.DEBUG) {
                        String sb3 = TextBuilder.newBuilder(StringDecoder.decode("")).append((int) event.getRawX()).toString();
                        Log.d(StringDecoder.decode(""), sb3);
                        String sb4 = StringDecoder.decode("") + ((int) event.getRawY());
                        Log.d(StringDecoder.decode(""), sb4);
                    }
                    upEventMacro(event);
                }
                return false;
            }
        });
        ((VideoView) findViewById(R.id.video_view)).setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                onComplete(true);
                if (mHandler.hasMessages(MSG_CHECK_VIDEO_STATUS)) {
                    mHandler.removeMessages(MSG_CHECK_VIDEO_STATUS);
                }
            }
        });
        ((VideoView) findViewById(R.id.video_view)).setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                setVolumeVoiced();
                if (onVideoProgressVolumeListener != null) {
                    onVideoProgressVolumeListener.onVolumeVoice(true);
                }
                if (onVideoProgressVolumeListener != null) {
                    VideoView videoView = findViewById(R.id.video_view);
                    Intrinsics.checkExpressionValueIsNotNull(videoView, StringDecoder.decode(""));
                    onVideoProgressVolumeListener.onProgressMax(videoView.getDuration());
                }
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                if (!isComplete) {
                    delayImageGone();
                }
            }
        });
        ((VideoView) findViewById(R.id.video_view)).setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                if (SspSdkKt.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                onComplete(false);
                mHandler.removeMessages(MSG_CHECK_VIDEO_STATUS);
                return true;
            }
        });
    }

    // played: the video ran to its end (not stopped by an error), so it is tracked and told as complete
    private final void onComplete(boolean played) {
        ImageView imageView = findViewById(R.id.image_view);
        Intrinsics.checkExpressionValueIsNotNull(imageView, StringDecoder.decode(""));
        imageView.setVisibility(View.VISIBLE);
        if (played && !isComplete) {
            SspAdOffer sspAdOffer = this.mAdOffer;
            String valueOf = String.valueOf(System.currentTimeMillis());
            String ip = Util.getIp();
            Intrinsics.checkExpressionValueIsNotNull(ip, StringDecoder.decode(""));
            VideoView videoView = findViewById(R.id.video_view);
            Intrinsics.checkExpressionValueIsNotNull(videoView, StringDecoder.decode(""));
            sspAdOffer.setMacroVideo(valueOf, ip, String.valueOf(videoView.getDuration() / 1000));
            SspAdTrack sspAdTrack = SspAdTrack.INSTANCE;
            SspAdOffer sspAdOffer2 = this.mAdOffer;
            sspAdTrack.doTrackVideoPlayProgress(sspAdOffer2, sspAdOffer2.getUrlVTPlayComplete$ssplib_1_6_6_glide4xRelease());
        }
        OnVideoPlayListener onVideoPlayListener = this.onVideoProgressVolumeListener;
        if (onVideoPlayListener != null) {
            VideoView videoView2 = findViewById(R.id.video_view);
            Intrinsics.checkExpressionValueIsNotNull(videoView2, StringDecoder.decode(""));
            onVideoPlayListener.onProgressUpdate(videoView2.getDuration());
        }
        ImageView imageView3 = findViewById(R.id.center_play_button);
        Intrinsics.checkExpressionValueIsNotNull(imageView3, StringDecoder.decode(""));
        imageView3.setAlpha(1.0f);
        if (played && this.videoListener != null) {
            this.videoListener.onVideoComplete();
        }
        if (this.mHandler.hasMessages(UPDATE_PLAY_TIME)) {
            this.mHandler.removeMessages(UPDATE_PLAY_TIME);
        }
        this.isComplete = true;
    }

    private final void pausePlay() {
        ((VideoView) findViewById(R.id.video_view)).pause();
        if (this.videoListener != null) {
            this.videoListener.onVideoPause();
        }
        SspAdTrack sspAdTrack = SspAdTrack.INSTANCE;
        SspAdOffer sspAdOffer = this.mAdOffer;
        sspAdTrack.doTrackVideoPlayProgress(sspAdOffer, sspAdOffer.getUrlVTPause$ssplib_1_6_6_glide4xRelease());
        ImageView imageView = findViewById(R.id.center_play_button);
        Intrinsics.checkExpressionValueIsNotNull(imageView, StringDecoder.decode(""));
        imageView.setAlpha(1.0f);
        if (this.mHandler.hasMessages(UPDATE_PLAY_TIME)) {
            this.mHandler.removeMessages(UPDATE_PLAY_TIME);
        }
    }


    private final void placeHolderImpress() {
        ImageView imageView = findViewById(R.id.image_view);
        Intrinsics.checkExpressionValueIsNotNull(imageView, StringDecoder.decode(""));
        imageView.setVisibility(View.VISIBLE);
    }

    // The frame is read off the main thread (the video is often remote) and shown on it.
    private final void resetImpressType() {
        SspThreadExecutor.SSP_THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                MediaMetadataRetriever mMMR2 = new MediaMetadataRetriever();
                try {
                    mMMR2.setDataSource(mAdOffer.getAdMainImageUrl(), new HashMap());
                    Bitmap mImb = mMMR2.getFrameAtTime();
                    mHandler.post(() -> ((ImageView) findViewById(R.id.image_view)).setImageBitmap(mImb));
                } catch (Exception ignore) {

                } finally {
                    mMMR2.release();
                }
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        });
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private final void restartResetViewStatus() {
        if (this.onVideoProgressVolumeListener != null) {
            this.onVideoProgressVolumeListener.onProgressUpdate(0);
        }
        ImageView imageView = findViewById(R.id.center_play_button);
        Intrinsics.checkExpressionValueIsNotNull(imageView, StringDecoder.decode(""));
        imageView.setAlpha(0.0f);
    }


    private final void startPlay() {
        this.mHandler.sendEmptyMessageDelayed(MSG_CHECK_VIDEO_STATUS, CHECK_VIDEO_STATUS_MILLS);
        if (this.isComplete) {
            if (this.videoListener != null) {
                this.videoListener.onVideoReplay();
            }
        } else {
            this.mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), StringDecoder.decode(""));
            SspAdTrack sspAdTrack = SspAdTrack.INSTANCE;
            SspAdOffer sspAdOffer = this.mAdOffer;
            sspAdTrack.doTrackVideoPlayProgress(sspAdOffer, sspAdOffer.getUrlVTPlayStart$ssplib_1_6_6_glide4xRelease());
            this.mAdOffer.onVideoStart$ssplib_1_6_6_glide4xRelease(StringDecoder.decode(""));
        }
        restartResetViewStatus();
        ((VideoView) findViewById(R.id.video_view)).start();
        this.mHandler.sendEmptyMessage(UPDATE_PLAY_TIME);
        if (this.videoListener != null) {
            this.videoListener.onVideoStart();
        }
    }

    private final void upEventMacro(MotionEvent event) {
        SspAdOffer sspAdOffer = this.mAdOffer;
        Object xValue = event != null ? Float.valueOf(event.getX()) : null;
        String x = String.valueOf(xValue);
        Object yValue = event != null ? Float.valueOf(event.getY()) : null;
        String y = String.valueOf(yValue);
        Object rawXValue = event != null ? Float.valueOf(event.getRawX()) : null;
        String rawX = String.valueOf(rawXValue);
        Object rawYValue = event != null ? Float.valueOf(event.getRawY()) : null;
        String rawY = String.valueOf(rawYValue);
        sspAdOffer.setMacroTouchUpEvent(x, y, rawX, rawY);
    }

    public final void dealClickEvent() {
        SspAdClickHelper.INSTANCE.onClick(getContext(), this.mAdOffer);
        if (this.mAdOffer.setClicked()) {
            if (this.videoListener != null) {
                this.videoListener.onVideoClick();
            }
            if (this.iDialogEventListener != null) {
                this.iDialogEventListener.onAdClick();
            }
        }
    }

    public final int getVideoDisplayProgressMills() {
        VideoView videoView = findViewById(R.id.video_view);
        Intrinsics.checkExpressionValueIsNotNull(videoView, StringDecoder.decode(""));
        return videoView.getCurrentPosition();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (SspSdkKt.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + hasWindowFocus);
        }
        if (hasWindowFocus) {
            placeHolderImpress();
            if (!isComplete) {
                VideoView videoView = findViewById(R.id.video_view);
                Intrinsics.checkExpressionValueIsNotNull(videoView, StringDecoder.decode(""));
                if (!videoView.isPlaying() && !mHandler.hasMessages(UPDATE_PLAY_TIME)) {
                    startPlay();
                    if (SspSdkKt.DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                }
            }
        } else {
            VideoView videoView2 = findViewById(R.id.video_view);
            Intrinsics.checkExpressionValueIsNotNull(videoView2, StringDecoder.decode(""));
            if (videoView2.isPlaying()) {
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
        this.mHandler.removeMessages(UPDATE_PLAY_TIME);
        this.mHandler.removeMessages(MSG_CHECK_VIDEO_STATUS);
    }


    public final void setOnIEventListener$ssplib_1_6_6_glide4xRelease(@Nullable InterstitialDialog.IDialogEventListener iDialogEventListener) {
        this.iDialogEventListener = iDialogEventListener;
    }

    public final void setOnVideoPlayListener(@NotNull OnVideoPlayListener onVideoProgressVolumeListener) {
        Intrinsics.checkParameterIsNotNull(onVideoProgressVolumeListener, StringDecoder.decode(""));
        this.onVideoProgressVolumeListener = onVideoProgressVolumeListener;
    }

    public final void setVolumeMute() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setVolume(0.0f, 0.0f);
        }
    }

    public final void setVolumeVoiced() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setVolume(1.0f, 1.0f);
        }
    }


    public final void startVideo() {
        ((VideoView) findViewById(R.id.video_view)).setVideoPath(this.mAdOffer.getAdMainImageUrl());

        placeHolderImpress();


        VideoView videoView = findViewById(R.id.video_view);
        Intrinsics.checkExpressionValueIsNotNull(videoView, StringDecoder.decode(""));
        ViewParent m = videoView.getParent();
        if (m == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        }
        ViewGroup group = (ViewGroup) m;
        VideoView videoView2 = findViewById(R.id.video_view);
        Intrinsics.checkExpressionValueIsNotNull(videoView2, StringDecoder.decode(""));
        videoView2.getHolder().setFixedSize(group.getWidth(), group.getHeight());
        resetImpressType();
        startPlay();
    }

    public interface OnVideoPlayListener {

        void onProgressMax(int duration);

        void onProgressUpdate(int currentPoint);

        void onVolumeVoice(boolean volumeVoiced);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
