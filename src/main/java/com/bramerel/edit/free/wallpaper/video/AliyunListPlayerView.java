/*
 * Plays videos for a paged list of ChapterEntity items, one page at a time, using a single shared
 * ExoPlayer and a single cover view (TextureView plus play icon) that moves into the view holder
 * of the selected page. The PagerLayoutManager's page callbacks drive startPlay and stopPlayback,
 * and they ask the refresh listener for more items when fewer than five remain past the page.
 * setData resets the loading flags. Taps on the cover toggle pause, and setOnBackground pauses
 * playback or restores it. The constructor builds everything through initViews, and that call
 * order matters: the texture view exists before the player binds to it, and the layout manager
 * exists before the RecyclerView uses it.
 */
package com.bramerel.edit.free.wallpaper.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.List;


import app.book.model.ChapterEntity;
import com.normetra.cameraorpcts.R;
import app.cache.pages.parser.ViewIds;
import app.cache.pages.parser.main.base.OnViewPagerListener;
import app.cache.pages.parser.view.WallpaperPageAdapter;
import app.wallpaper.main.module.shared.cache.ProxyCacheManager;
import app.device2.DeviceInfo;
import app.common.core.toast.ToastUtil;
import app.common.util.StringDecoder;
import app.camera.util.ScreenMetrics;

public class AliyunListPlayerView extends FrameLayout {

    static {
        StringDecoder.decode("IAZQLBgPJlAmGTEGWCwIEzxQMBo=");
    }

    public RecyclerViewEmptySupport recyclerView;//list
    public PagerLayoutManager layoutManager;
    public WallpaperPageAdapter adapter;

    public TextureView textureView;
    public GestureDetector gestureDetector;
    public boolean hasVideoSize = false;
    public int videoWidth = 0;
    public int videoHeight = 0;
    /**
     * Page that onPageInit stopped while it was still current, or -1 when no page is marked;
     * onPageSelected uses it to decide whether reselecting the current page restarts playback.
     */
    public int playingPosition = -1;


    public List<ChapterEntity> dataList;
    public int currentPosition;//current position
    public View coverView;
    public ImageView playIcon;
    public SimpleExoPlayer exoPlayer;

    public ProxyCacheManager cacheProxy;//cache proxy

    public boolean isLoadingMore;
    public boolean noMore;//set true if no more
    public boolean paused;//pause
    public boolean onBackground;//on background
    public int orientation = LinearLayoutManager.VERTICAL;

    /**
     * preparePlayer with an empty uri only creates the player and binds it to the texture view
     * that initCoverView just made. initRecyclerView must come after initLayoutManager because it
     * installs the layout manager.
     */
    public final void initViews() {
        initCoverView();
        preparePlayer("");
        initLayoutManager();
        initRecyclerView();
    }

    public final void initRecyclerView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.wall_paper_scroll, this, true);
        recyclerView = (RecyclerViewEmptySupport) view.findViewById(ViewIds.list_player_recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyView(view.findViewById(ViewIds.rl_empty_view));
        adapter = new WallpaperPageAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    public final void initCoverView() {
        coverView = View.inflate(getContext(), R.layout.view_wall_paper_begin, null);
        playIcon = coverView.findViewById(ViewIds.iv_play_icon);
        textureView = (TextureView) coverView.findViewById(ViewIds.list_player_textureview);

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {


            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {


            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {


            }
        });

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps later events flowing to the detector, which it
                // needs to confirm a single tap.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                togglePlayback();
                return true;
            }
        });
        coverView.setOnTouchListener((view, motionEvent) -> gestureDetector.onTouchEvent(motionEvent));
    }

    /**
     * Positions outside dataList return at once. Otherwise the cover moves into the page's holder
     * even in the background, but a new source is prepared and started only in the foreground.
     */
    public final void startPlay(int position) {

        if (position < 0 || position >= dataList.size()) {
            return;
        }
        paused = false;

        playIcon.setVisibility(GONE);

        WallpaperPageAdapter.WallpaperHolder holder = (WallpaperPageAdapter.WallpaperHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (coverView.getParent() instanceof FrameLayout) {
            ((ViewGroup) coverView.getParent()).removeView(coverView);
        }
        if (holder != null) {

            holder.playerRoot.setBackgroundColor(Color.parseColor(StringDecoder.decode("QloJZV1RWgll")));
            // Index 0 puts the video under the holder's other children, so the thumbnail can cover
            // it until the player is ready.
            holder.playerRoot.addView(coverView, 0);
        }
        if (onBackground) {
            return;
        }
        ChapterEntity videoInfo = dataList.get(position);
        if (cacheProxy == null) {
            cacheProxy = new ProxyCacheManager();
        }
        if (videoInfo != null) {

            // Cleared so that the first size report from the new source resizes the texture view
            // again.
            hasVideoSize = false;
            preparePlayer(cacheProxy.getProxyUrl(videoInfo.getResUrl()));
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public final void stopPlayback() {
        if (coverView.getParent() instanceof FrameLayout) {
            ((FrameLayout) coverView.getParent()).removeView(coverView);
        }
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
    }

    /**
     * The pager listener is registered only if paging is already enabled when this runs; otherwise
     * page changes never call startPlay.
     */
    @SuppressLint("WrongConstant")
    public final void initLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new PagerLayoutManager(getContext());
            layoutManager.setItemPrefetchEnabled(true);
            layoutManager.setOrientation(orientation);
        }
        if (layoutManager.isPagingEnabled()) {
            layoutManager.setOnViewPagerListener(new OnViewPagerListener() {

                @Override
                public void onPageSelected(int position, boolean isBottom, View itemView) {

                    // A current page is reselected without restarting unless onPageInit marked it
                    // as stopped. Example: currentPosition 3, playingPosition -1, position 3
                    // returns; with playingPosition 3 it replays.
                    if (currentPosition == position) {

                        if (playingPosition != position) {
                            return;
                        }
                    }
                    // With 20 items and position 16, 20 - 16 = 4 < 5, so more data is requested
                    // once, until setData clears isLoadingMore.
                    if (adapter.getItemCount() - position < 5) {
                        if (!isLoadingMore && !noMore) {
                            isLoadingMore = true;
                            refreshData();
                        }
                    }
                    startPlay(position);
                    currentPosition = position;

                    if (pageSelectListener != null) {
                        pageSelectListener.onPageSelected(position);
                    }
                }

                @Override
                public void onPageRelease() {
                    int position = layoutManager.findFirstVisibleItemPosition();
                    if (position != -1) {
                        currentPosition = position;
                    }
                    // This uses the raw position even when it is -1; then 20 items give 20 + 1 =
                    // 21, which requests nothing.
                    if (adapter.getItemCount() - position < 5) {
                        if (!isLoadingMore && !noMore) {
                            isLoadingMore = true;
                            refreshData();
                        }
                    }
                    startPlay(currentPosition);
                    playingPosition = -1;
                }

                @Override
                public void onPageInit(boolean isBottom, int position, View itemView) {

                    // Stops playback only when the page being set up is the current one, and shows
                    // its thumbnail again.
                    if (currentPosition == position) {
                        playingPosition = position;
                        stopPlayback();
                        WallpaperPageAdapter.WallpaperHolder holder = (WallpaperPageAdapter.WallpaperHolder) recyclerView.findViewHolderForLayoutPosition(position);
                        if (holder != null) {
                            holder.getThumb().setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    public class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            switch (playbackState) {
                case Player.STATE_BUFFERING:


                    break;
                case Player.STATE_ENDED:


                    break;
                case Player.STATE_IDLE:


                    break;
                // The cached thumbnail for the current page is hidden once frames are ready.
                // Execution then falls into default, which only breaks.
                case Player.STATE_READY:

                    if (recyclerView != null) {

                        WallpaperPageAdapter.WallpaperHolder holder = (WallpaperPageAdapter.WallpaperHolder) recyclerView.findViewHolderForLayoutPosition(currentPosition);
                        if (holder != null) {
                            holder.getThumb().setVisibility(GONE);
                        }
                    }
                default:
                    break;
            }
        }


        @Override
        public void onPlayerError(ExoPlaybackException error) {

            // The error toast appears only in vertical orientation, which setOriginal can change.
            if (orientation == LinearLayoutManager.VERTICAL) {
                ToastUtil.show(
                        getContext(),StringDecoder.decode("hOCZvdDcj53khdXP1unhicWOssXsj6nbhObn0fr4")
                );
            }
        }
    }

    /**
     * The first call builds the player, attaches the texture, the listeners and single-item
     * looping. An empty uri stops there; any other uri prepares a fresh progressive source that
     * replaces the previous one.
     */
    public final void preparePlayer(String uri) {

        if (exoPlayer == null) {

            exoPlayer = new SimpleExoPlayer.Builder(getContext()).build();
            exoPlayer.setVideoTextureView(textureView);
            exoPlayer.addListener(new PlayerEventListener());
            exoPlayer.addVideoListener(new VideoListener() {

                @Override
                public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

                    // Only the first size report per source is applied, because startPlay clears
                    // the flag before each new source.
                    if (!hasVideoSize) {
                        hasVideoSize = true;
                        videoWidth = width;
                        videoHeight = height;
                        adjustVideoSize();
                    }
                }
            });

            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        }
        if (uri.isEmpty()) {
            return;
        }

        DefaultDataSourceFactory sourceFactory = new DefaultDataSourceFactory(getContext(), DeviceInfo.getUserAgent(getContext()));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(sourceFactory).createMediaSource(Uri.parse(uri));
        exoPlayer.prepare(mediaSource);
    }

    public final void refreshData() {

        if (refreshDataListener != null) {
            refreshDataListener.onRefresh();
        }
    }

    /**
     * Scales the texture to cover the cover view, keeping the aspect ratio. Example: video
     * 1280x720 in a 1080x1920 view gives ratio 1.778 and height 607 < 1920, so the result is
     * 3413x1920. It returns early only when both video dimensions are zero.
     */
    public final void adjustVideoSize() {

        if (videoWidth == 0 && videoHeight == 0) {
            return;
        }
        float fVw = 1.0F * videoWidth / videoHeight;
        int viewWidth = coverView.getWidth();
        int viewHeight = coverView.getHeight();
        // Before layout the view has no width, so a square as wide as the screen is assumed.
        if (viewWidth <= 0) {
            viewWidth = ScreenMetrics.getScreenWidth(getContext());
            viewHeight = viewWidth;
        }
        int actualWidth = viewWidth;
        int actualHeight = (int) (actualWidth / fVw);
        if (actualHeight < viewHeight) {
            actualHeight = viewHeight;
            actualWidth = (int) (viewHeight * fVw);
        }
        ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
        layoutParams.width = actualWidth;
        layoutParams.height = actualHeight;
        textureView.setLayoutParams(layoutParams);
    }

    public void pausePlayback() {
        // The flag and the icon update even without a player, so togglePlayback still alternates.
        paused = true;
        playIcon.setVisibility(VISIBLE);
        if (exoPlayer == null) {
            return;
        }
        exoPlayer.setPlayWhenReady(false);
    }

    public void resumePlayback() {
        paused = false;
        playIcon.setVisibility(GONE);
        if (exoPlayer == null) {
            return;
        }
        exoPlayer.setPlayWhenReady(true);
    }

    public void togglePlayback() {
        if (paused) {
            resumePlayback();
        } else {
            pausePlayback();
        }
    }

    /**
     * Nulling the player means a later preparePlayer call builds a new one.
     */
    public void release() {
        stopPlayback();

        if (exoPlayer != null) {
            exoPlayer.clearVideoSurface();
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    public void setData(List<ChapterEntity> videoInfos) {

        noMore = false;
        isLoadingMore = false;
        // Without an adapter, the list is not stored either, so startPlay would still see the old
        // dataList.
        if (adapter != null) {

            adapter.setItems(videoInfos);
            adapter.notifyDataSetChanged();
            dataList = videoInfos;
        }
    }

    public void setOnBackground(boolean onBackground) {
        this.onBackground = onBackground;
        if (onBackground) {
            pausePlayback();
        } else if (dataList != null && exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            startPlay(currentPosition);
        } else {
            resumePlayback();
        }
    }

    public OnPageSelectListener pageSelectListener;

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        this.pageSelectListener = listener;
    }

    public interface OnPageSelectListener {
        void onPageSelected(int position);
    }

    public interface OnRefreshDataListener {
        void onRefresh();
    }

    public OnRefreshDataListener refreshDataListener;

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        this.refreshDataListener = listener;
    }

    /**
     * Sets the scroll orientation of the layout manager, if one exists, and the orientation that
     * onPlayerError checks.
     */
    public void setOriginal(int original) {
        this.orientation = original;
        if (layoutManager != null) {
            layoutManager.setOrientation(orientation);
        }
    }

    /**
     * Scrolling is disabled around the jump so it moves straight to the page, and currentPosition
     * is set without starting playback.
     */
    public void setPosition(int position) {
        if (recyclerView != null) {

            layoutManager.setScrollEnabled(false);

            recyclerView.scrollToPosition(position);
            currentPosition = position;

            layoutManager.setScrollEnabled(true);
        }
    }

    public void setSoundEnable(boolean soundEnable) {
        if (exoPlayer == null) {
            return;
        }
        if (soundEnable) {
            exoPlayer.setVolume(1);
        } else {
            exoPlayer.setVolume(0);
        }
    }

    public AliyunListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
}
