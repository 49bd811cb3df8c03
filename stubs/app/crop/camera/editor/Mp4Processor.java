package app.crop.camera.editor;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Stand-in for the outside MP4 editor engine's exporter. It copies the source's tracks into a new
 * MP4 in the app's files dir through android.media MediaExtractor/MediaMuxer, with the rotation
 * as the orientation hint (no re-encoding, so no filter is burnt in), on a background thread.
 */
public class Mp4Processor {
    private Uri source;
    private int rotation;
    private EditorListener loaderCallback;
    private TemplateFeedPresenter saveCallback;

    public void setSource(Uri source) {
        this.source = source;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setLoaderCallback(EditorListener loaderCallback) {
        this.loaderCallback = loaderCallback;
    }

    public void setSaveCallback(TemplateFeedPresenter saveCallback) {
        this.saveCallback = saveCallback;
    }

    /** Opens the source (throws if it can't be read) and writes the copy on a new thread. */
    public void save(Context context) throws IOException {
        final MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(context, source, null);
        } catch (IOException | RuntimeException e) {
            extractor.release();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        File dir = new File(context.getFilesDir(), "video");
        dir.mkdirs();
        final File out = new File(dir, "enhance_" + System.currentTimeMillis() + ".mp4");
        new Thread(() -> {
            try {
                if (loaderCallback != null) {
                    loaderCallback.create();
                }
                remux(extractor, out);
                if (saveCallback != null) {
                    saveCallback.onSuccess(Uri.fromFile(out));
                }
            } catch (IOException | RuntimeException e) {
                out.delete();
            } finally {
                extractor.release();
                if (loaderCallback != null) {
                    loaderCallback.destroy();
                }
            }
        }, "Mp4Processor").start();
    }

    private void remux(MediaExtractor extractor, File out) throws IOException {
        MediaMuxer muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            int count = extractor.getTrackCount();
            int[] map = new int[count];
            long duration = 0;
            int maxSize = 1 << 20;
            for (int i = 0; i < count; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                map[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                }
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    maxSize = Math.max(maxSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            muxer.setOrientationHint(((rotation % 360) + 360) % 360);
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(maxSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
                muxer.writeSampleData(map[extractor.getSampleTrackIndex()], buffer, info);
                if (saveCallback != null && duration > 0) {
                    saveCallback.onProgress(duration, Math.min(duration, info.presentationTimeUs));
                }
                extractor.advance();
            }
            muxer.stop();
        } finally {
            muxer.release();
        }
    }

    /** Export progress (done of total) and the finished file. */
    public interface TemplateFeedPresenter {
        void onProgress(long total, long done);

        void onSuccess(Uri outputUri);
    }
}
