/*
 * Plays one video with ExoPlayer. initViews reads the Video parcel that the launcher put under the
 * "Video" key, builds a player, sets the media item from the video's URI, prepares it, starts
 * playback and attaches it to the styled player view. The lifecycle callbacks forward pause and
 * resume to the view depending on the API level, and onDestroy stops and releases the player.
 */
package norvenix;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.Objects;

import app.media.binding.ActivityVideoBinding;
import app.ui2.BaseBindingActivity;

import media.model.Video;

public final class VideoActivity extends BaseBindingActivity<ActivityVideoBinding> {

    public static final VideoActivity.VideoLauncher launcher = new VideoActivity.VideoLauncher();

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The player view gets the key event first; normal activity handling runs only if the view
        // does not consume it.
        return this.getBinding().playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Player player = this.getBinding().playerView.getPlayer();
        // The player is stopped and released before being detached, then the view's player is
        // cleared so the view keeps no reference to the released instance.
        if (player != null) {
            player.stop();
            player.release();
        }

        this.getBinding().playerView.setPlayer(null);
    }

    // Up to API 23 the player view follows resume/pause, later versions follow start/stop
    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            this.getBinding().playerView.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // On later versions onStart already resumes the view; the null check also resumes it here
        // whenever no player is attached.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || this.getBinding().playerView.getPlayer() == null) {
            this.getBinding().playerView.onResume();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            this.getBinding().playerView.onResume();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            this.getBinding().playerView.onPause();
        }

    }

    @Override
    public ActivityVideoBinding inflateBinding(LayoutInflater inflater) {
        ActivityVideoBinding binding = ActivityVideoBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void initViews(ActivityVideoBinding binding, Bundle savedInstanceState) {
        Video video = (Video) this.getIntent().getParcelableExtra("Video");
        Objects.requireNonNull(video);
        StyledPlayerView playerView = binding.playerView;
        // Focus goes to the player view, which dispatchKeyEvent also uses as the first target for
        // keys.
        playerView.requestFocus();
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(this).build();
        player.setMediaItem(MediaItem.fromUri(video.getUri()));
        player.prepare();
        player.play();
        playerView.setPlayer(player);
    }

    public static final class VideoLauncher {

        public VideoLauncher() {
        }

        public final void start(Context context, Video video) {
            Intent intent = new Intent(context, VideoActivity.class);
            intent.putExtra("Video", video);
            context.startActivity(intent);
        }
    }
}
