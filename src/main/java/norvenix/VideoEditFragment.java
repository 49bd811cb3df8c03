package norvenix;

import android.content.Context;

import media.model.Video;

/**
 * The video editor of the gallery's video menu: opens the video enhance page
 * ({@link VideoEditorActivity}).
 */
public final class VideoEditFragment {

    private VideoEditFragment() {
    }

    public static void launch(Context context, Video video) {
        VideoEditorActivity.launch(context, video);
    }
}
