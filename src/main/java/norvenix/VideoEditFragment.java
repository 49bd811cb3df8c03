package norvenix;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import media.model.Video;

/**
 * The video editor of the gallery's video menu. The tree holds no video editing screen, so the video
 * is handed to an editor installed on the device (a guess, to be replaced when the editor turns up);
 * with none installed nothing opens.
 */
public final class VideoEditFragment {

    private VideoEditFragment() {
    }

    public static void launch(Context context, Video video) {
        Intent intent = new Intent(Intent.ACTION_EDIT)
                .setDataAndType(video.uri, "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
