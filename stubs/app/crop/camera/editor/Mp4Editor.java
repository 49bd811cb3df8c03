package app.crop.camera.editor;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Size;
import android.view.Surface;

import java.io.IOException;

/**
 * Stand-in for the outside MP4 editor engine's preview player. It plays the source on the given
 * surface through android.media.MediaPlayer (looping); the GL callback gets its create/size calls
 * but no frames are drawn through it, and the transformation is only kept.
 */
public class Mp4Editor {
    private MediaPlayer player;
    private Surface surface;
    private EditorListener callback;
    private VideoFrameTransform transformation;
    private Size videoSize;
    private boolean muted;
    private boolean started;

    public void setSurface(Surface surface, int width, int height) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
        if (callback != null && started) {
            callback.sizeChanged(width, height);
        }
    }

    public void setCallback(EditorListener callback) {
        this.callback = callback;
    }

    public void start() {
        started = true;
        if (callback != null) {
            callback.create();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        if (player != null) {
            float v = muted ? 0f : 1f;
            player.setVolume(v, v);
        }
    }

    /** Reads the video size (rotation applied) of the source. */
    public void setSource(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            int w = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int r = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            videoSize = r % 180 == 0 ? new Size(w, h) : new Size(h, w);
        } catch (RuntimeException e) {
            videoSize = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Size getVideoSize() {
        return videoSize;
    }

    public void setTransformation(VideoFrameTransform transformation) {
        this.transformation = transformation;
    }

    public VideoFrameTransform getTransformation() {
        return transformation;
    }

    /** Starts looping playback of the source on the surface. */
    public void prepare(Context context, Uri uri) {
        stop();
        MediaPlayer p = new MediaPlayer();
        try {
            p.setDataSource(context, uri);
            if (surface != null) {
                p.setSurface(surface);
            }
            p.setLooping(true);
            float v = muted ? 0f : 1f;
            p.setVolume(v, v);
            p.prepare();
            p.start();
            player = p;
        } catch (IOException | RuntimeException e) {
            p.release();
        }
    }

    public void release() throws InterruptedException {
        stop();
        if (callback != null && started) {
            callback.destroy();
        }
        started = false;
    }
}
