package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.util.HashMap;

import org.lorvaria.ssplib.util.Util;

import textutil.TextBuilder;

import static app.common.util.StringDecoder.stringDecode;

public final class RewardVideoView extends FrameLayout {

    public static final int CHECK_VIDEO_STATUS_MILLS = 500;
    public static final int MSG_CHECK_VIDEO_STATUS = 0x01;
    public static final int UPDATE_PLAY_TIME = 0x00;
    public static final String TAG = stringDecode("");
    public static final Companion Companion = new Companion();

    public View mainView;
    public SspAdOffer mAdOffer;
    public MediaPlayer mediaPlayer;
    public IRewardVideoListener mRewardVideoListener;

    public boolean isVideoPrepared;
    public boolean isVideoStartPlayed;

    public boolean isComplete;

    /** 1/4 播放时长回调标识 **/
    public boolean oneQuarter = true;
    /** 播放至 1/2 时长回调标识 **/
    public boolean half = true;
    /** 播放至 3/4 时长回调标识 **/
    public boolean threeQuarter = true;

    public boolean video25ProgressPlayed;
    public boolean video50ProgressPlayed;
    public boolean video75ProgressPlayed;
    public boolean video100ProgressPlayed;

    public boolean videoPausePlayed;

    public OnVideoListener videoListener;

    public final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
           if (message.what == UPDATE_PLAY_TIME) {
               int playedCurrentMills = ((VideoView) findViewById(R.id.video_view)).getCurrentPosition();
               int duration = ((VideoView) findViewById(R.id.video_view)).getDuration();
               double progress = ((double) playedCurrentMills) / duration;
               updateProgress(playedCurrentMills);

               if (progress >= 0.25 && progress < 0.5 && oneQuarter) {
                   if (videoListener != null) {
                       videoListener.onVideoOneQuarter();
                   }
                   if (!video25ProgressPlayed) {
                       video25ProgressPlayed = true;
                       mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(playedCurrentMills / 1000));
                       SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayOneQuarter$ssplib_1_6_6_glide4xRelease());
                   }
                   oneQuarter = false;
               } else if (progress >= 0.5 && progress < 0.75 && half) {
                   if (videoListener != null) {
                       videoListener.onVideoMiddle();
                   }
                   if (!video50ProgressPlayed) {
                       video50ProgressPlayed = true;
                       mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(playedCurrentMills / 1000));
                       SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayHalf$ssplib_1_6_6_glide4xRelease());
                   }
                   half = false;
               } else if (progress >= 0.75 && progress < 1 && threeQuarter) {
                   if (videoListener != null) {
                       videoListener.onVideoThreeQuarter();
                   }
                   if (!video75ProgressPlayed) {
                       video75ProgressPlayed = true;
                       mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(playedCurrentMills / 1000));
                       SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayThreeQuarter$ssplib_1_6_6_glide4xRelease());
                   }
                   threeQuarter = false;
               }

               if (SspSdkKt.DEBUG) {
                   String toastStr = stringDecode("") + progress;
                   Log.d(TAG, toastStr);
               }
               message.getTarget().sendEmptyMessageDelayed(UPDATE_PLAY_TIME, 1000);
           } else if (message.what == MSG_CHECK_VIDEO_STATUS) {
               VideoView videoView = findViewById(R.id.video_view);
               if (videoView.isPlaying()) {
                   delayImageGone();
               } else {
                   message.getTarget().sendEmptyMessageDelayed(MSG_CHECK_VIDEO_STATUS, CHECK_VIDEO_STATUS_MILLS);
               }
               if (SspSdkKt.DEBUG) {
                   Log.d(TAG, stringDecode(""));
               }
           }
           return false;
        }
    });

    private void dealClickEvent() {
        SspAdClickHelper.INSTANCE.onClick(getContext(), mAdOffer);
        mAdOffer.setClicked();

        if (videoListener != null) {
            videoListener.onVideoClick();
        }

        if (mRewardVideoListener != null) {
            mRewardVideoListener.onAdVideoClicked();
        }
    }

    private void delayImageGone() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView imageView = findViewById(R.id.image_view);
                imageView.setVisibility(View.GONE);
            }
        }, 200L);
    }

    private void downEventMacro(MotionEvent event) {
        mAdOffer.setMacroTouchDownEvent(String.valueOf(event == null ? null : Float.valueOf(event.getX())),
                String.valueOf(event == null ? null : Float.valueOf(event.getY())),
                String.valueOf(event == null ? null : Float.valueOf(event.getRawX())),
                String.valueOf(event == null ? null : Float.valueOf(event.getRawY())));
    }

    private void initProgress(int progress) {
        CircularRingView videoPlayProgress = findViewById(R.id.video_play_progress);
        videoPlayProgress.setMaxProgress(progress);
    }

    private void initUI() {
        mainView = LayoutInflater.from(getContext()).inflate(R.layout.reward_video_view, this);
        ImageView centerPlayButton = findViewById(R.id.center_play_button);
        centerPlayButton.setVisibility(View.GONE);

        FrameLayout videoMain = findViewById(R.id.video_main);
        videoMain.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (SspSdkKt.DEBUG) {
                    Log.d(TAG, stringDecode(""));
                }

                int eventAction = event == null ? -1 : event.getAction();
                final int MOTION_EVENT_ACTION_DOWN = 0;
                final int MOTION_EVENT_ACTION_UP = 1;
                switch (eventAction) {
                    case MOTION_EVENT_ACTION_DOWN:
                        if (SspSdkKt.DEBUG) {
                            String touchX = TextBuilder.newBuilder(stringDecode(""))
                                    .append(((int) event.getRawX())).toString();
                            Log.d(stringDecode(""), touchX);
                            String touchY = stringDecode("") + (int) event.getRawY();
                            Log.d(stringDecode(""), touchY);
                        }
                        downEventMacro(event);
                        break;
                    case MOTION_EVENT_ACTION_UP:
                        if (SspSdkKt.DEBUG) {
                            String touchX = TextBuilder.newBuilder(stringDecode(""))
                                    .append((int) event.getRawX()).toString();
                            Log.d(stringDecode(""), touchX);
                            String touchY = stringDecode("") + (int) event.getRawY();
                            Log.d(stringDecode(""), touchY);
                        }
                        upEventMacro(event);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        VideoView videoView = findViewById(R.id.video_view);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (SspSdkKt.DEBUG) {
                    Log.d(TAG, stringDecode(""));
                }
                onComplete();

                if (mHandler.hasMessages(MSG_CHECK_VIDEO_STATUS)) {
                    mHandler.removeMessages(MSG_CHECK_VIDEO_STATUS);
                }
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                setVolumeVoiced();
                initProgress(((VideoView) findViewById(R.id.video_view)).getDuration());
                if (SspSdkKt.DEBUG) {
                    Log.d(TAG, stringDecode(""));
                }
                isVideoPrepared = true;
                if (!isComplete) {
                    delayImageGone();
                }
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                if (SspSdkKt.DEBUG) {
                    String str = stringDecode("");
                    Log.d(TAG, str);
                }
                onComplete();

                if (mHandler.hasMessages(MSG_CHECK_VIDEO_STATUS)) {
                    mHandler.removeMessages(MSG_CHECK_VIDEO_STATUS);
                }

                /**
                 * Returning true marks the error as handled, so the
                 * completion listener is not called as well.
                 */
                return true;
            }
        });

        ImageView muteViewHud = findViewById(R.id.video_volume_voiced);
        muteViewHud.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVolumeMute();
            }
        });
        ImageView muteView = findViewById(R.id.video_volume_mute);
        muteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVolumeVoiced();
            }
        });
    }
    public RewardVideoView(Context context) {
        this(context, null, 0);
    }

    public RewardVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();

    }

    /**
     * 根据给出的参数，选择适当的 VideoView 宽度
     */
    private void initVideoSize() {
        Util.getDisplayMetrics(getContext());
        int videoWidth = mAdOffer.getVideoWidth();
        int videoHeight = mAdOffer.getVideoHeight();

        int screenWidth = Util.widthPixels;
        int screenHeight = Util.heightPixels;

        int realWidth = screenWidth;
        int realHeight = screenHeight;
        if (videoWidth != 0 && videoHeight != 0) {
            if (((float) videoWidth / videoHeight) > ((float) screenWidth / screenHeight)) {
                realHeight = (int) ((float) screenWidth / videoWidth * videoHeight);
            } else {
                realWidth = (int) ((float) screenHeight / videoHeight * videoWidth);
            }
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(realWidth, realHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        FrameLayout videoMain = findViewById(R.id.video_main);
        videoMain.setLayoutParams(layoutParams);
    }

    private void onComplete() {
        ImageView imageView = findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);

        if (!video100ProgressPlayed) {
            video100ProgressPlayed = true;
            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(((VideoView) findViewById(R.id.video_view)).getDuration() / 1000));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayComplete$ssplib_1_6_6_glide4xRelease());
        }
        int videoDuration = ((VideoView) findViewById(R.id.video_view)).getDuration();
        updateProgress(videoDuration);
        if (videoListener != null) {
            videoListener.onVideoComplete();
        }

        if (mHandler.hasMessages(UPDATE_PLAY_TIME)) {
            mHandler.removeMessages(UPDATE_PLAY_TIME);
        }

        if (mRewardVideoListener != null) {
            mRewardVideoListener.onVideoComplete();
        }
        isComplete = true;
    }

    /**
     * Pause the video and track the first pause.
     */
    private void pausePlay() {
        ((VideoView) findViewById(R.id.video_view)).pause();
        if (videoListener != null) {
            videoListener.onVideoPause();
        }
        if (!videoPausePlayed) {
            videoPausePlayed = true;
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPause$ssplib_1_6_6_glide4xRelease());
        }

        if (mHandler.hasMessages(UPDATE_PLAY_TIME)) {
            mHandler.removeMessages(UPDATE_PLAY_TIME);
        }
    }

    private void placeHolderImpress() {
        ImageView imageView = findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a frame of the video as the placeholder image.
     */
    private void resetImpressType() {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(mAdOffer.getAdMainImageUrl(), new HashMap<>());
            Bitmap bitmap = media.getFrameAtTime();
            ((ImageView) findViewById(R.id.image_view)).setImageBitmap(bitmap);
            if (mRewardVideoListener != null) {
                mRewardVideoListener.onAdVideoReady();
            }
        } catch (Exception ignored) {
        } finally {
            try { media.release(); } catch (java.io.IOException ignored) { }
        }
    }

    /**
     * 重置显示进度
     */
    private void restartResetViewStatus() {
        updateProgress(0);
    }

    private void setVideoStartTrack() {
        if (!isVideoStartPlayed) {
            isVideoStartPlayed = true;
            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), stringDecode(""));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayStart$ssplib_1_6_6_glide4xRelease());
            mAdOffer.onVideoStart$ssplib_1_6_6_glide4xRelease(stringDecode(""));
        }
    }

    private void setVolumeMute() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0, 0);
            }
            ImageView muteViewHud = findViewById(R.id.video_volume_voiced);
            muteViewHud.setVisibility(View.GONE);
            ImageView muteView = findViewById(R.id.video_volume_mute);
            muteView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    private void setVolumeVoiced() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1, 1);
            }
            ImageView muteViewHud = findViewById(R.id.video_volume_voiced);
            muteViewHud.setVisibility(View.VISIBLE);
            ImageView muteView = findViewById(R.id.video_volume_mute);
            muteView.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    private void startPlay() {
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_VIDEO_STATUS, CHECK_VIDEO_STATUS_MILLS);
        if (isComplete) {
            if (videoListener != null) {
                videoListener.onVideoReplay();
            }
        } else {
            setVideoStartTrack();
        }
        restartResetViewStatus();
        ((VideoView) findViewById(R.id.video_view)).start();
        mHandler.sendEmptyMessage(UPDATE_PLAY_TIME);
        if (videoListener != null) {
            videoListener.onVideoStart();
        }
    }

    private void upEventMacro(MotionEvent event) {
        mAdOffer.setMacroTouchUpEvent(String.valueOf(event == null ? null : Float.valueOf(event.getX())),
                String.valueOf(event == null ? null : Float.valueOf(event.getY())),
                String.valueOf(event == null ? null : Float.valueOf(event.getRawX())),
                String.valueOf(event == null ? null : Float.valueOf(event.getRawY())));
    }

    private void updateProgress(int playedCurrentMills) {
        CircularRingView videoPlayProgress = findViewById(R.id.video_play_progress);
        videoPlayProgress.onProgressUpdate(playedCurrentMills, true);
    }

    public final int getVideoDisplayProgressMills() {
        return ((VideoView) findViewById(R.id.video_view)).getCurrentPosition();
    }

    public final void initData(SspAdOffer adOffer) {
        mAdOffer = adOffer;
        FrameLayout videoRootView = findViewById(R.id.video_root_view);
        videoRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SspProp.INSTANCE.isRewardClickTrackWithVideo(mAdOffer.getAdPlacementId())) {
                    dealClickEvent();
                }
            }
        });
        initVideoSize();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (SspSdkKt.DEBUG) {
            String foo = stringDecode("") + hasWindowFocus;
            Log.d(TAG, foo);
        }

        if (hasWindowFocus) {
            placeHolderImpress();
            if (!isComplete) {
                VideoView videoView = (VideoView) findViewById(R.id.video_view);
                if (!videoView.isPlaying() && !mHandler.hasMessages(UPDATE_PLAY_TIME)) {
                    startPlay();
                    if (SspSdkKt.DEBUG) {
                        Log.d(TAG, stringDecode(""));
                    }
                }
            }
        } else {
            VideoView videoView = (VideoView) findViewById(R.id.video_view);
            if (videoView.isPlaying()) {
                pausePlay();
            }
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, stringDecode(""));
            }
        }
    }

    public final void setOnVideoPlayListener(IRewardVideoListener videoListener) {
        mRewardVideoListener = videoListener;
    }

    public final void startVideo() {
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(mAdOffer.getAdMainImageUrl());
        placeHolderImpress();
        Object parent =  ((VideoView) findViewById(R.id.video_view)).getParent();
        ViewGroup parentView = (ViewGroup) parent;
        int parentWidth = parentView.getWidth();
        int parentHeight = parentView.getHeight();
        VideoView videoView1 = findViewById(R.id.video_view);
        videoView1.getHolder().setFixedSize(parentWidth, parentHeight);
        resetImpressType();
        startPlay();

    }

    public static final class Companion {
        public Companion () {

        }
    }

    public interface IRewardVideoListener {
        public void onAdVideoClicked();
        public void onAdVideoReady();
        public void onVideoComplete();
    }

}
