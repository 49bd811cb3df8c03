package norvenix;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * The window offered right after a screenshot (the gallery's {@code NotificationHelper}): the
 * share sheet of {@link PickShareActivity} on that one picture. It is started from the background
 * through a pending intent; {@link #running} tells the screenshot check that it is open.
 */
public class ScreenshotShareActivity extends PickShareActivity {

    public static volatile boolean running;

    public static void launchViaPendingIntent(Context context, String path) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        Intent intent = new Intent(context, ScreenshotShareActivity.class);
        intent.putStringArrayListExtra("share_images_file_path", paths);
        intent.putExtra("share_single_image", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
        } catch (PendingIntent.CanceledException ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        running = true;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }
}
