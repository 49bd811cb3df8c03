/*
 * Opens the music photo preview screen for a template bean, passing the bean, the source tag and
 * the edit flag as intent extras, and starts it for a result only when the caller came from
 * editing music.
 */
package app.music.photoedit.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.music.MusicPhotoPreviewActivity;

public final class MusicPhotoPreviewLauncher {

    public static void start(Context context, TemplateBean bean, String fromSource,
                             boolean isFromEditMusic) {
        Intent intent = new Intent(context, MusicPhotoPreviewActivity.class);
        intent.putExtra("form_source", fromSource);
        intent.putExtra("MUSIC_RECORD", bean);
        intent.putExtra("HAS_SAVE", isFromEditMusic);
        if (!isFromEditMusic) {
            context.startActivity(intent);
        } else {
            // 需要返回结果时只能从 Activity 启动
            Activity activity = context instanceof Activity ? (Activity) context : null;
            // A result can only come back to an Activity, so with any other context in this branch
            // nothing is started at all.
            if (activity != null) {
                activity.startActivityForResult(intent, 2);
            }
        }
    }

}
