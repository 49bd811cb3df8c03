package norvenix;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

/**
 * The window that opens over other apps when the user has just taken a screenshot (the gallery
 * NotificationHelper starts it with the screenshot's path). Nothing in the tree says what else it
 * offers, so it shows the screenshot; without a path it closes at once.
 */
public class ScreenshotShareActivity extends Activity {
    public static final String EXTRA_PATH = "screenshot_path";

    /** Starts the window from outside an activity, through a pending intent as the system allows. */
    public static void launchViaPendingIntent(Context context, String path) {
        Intent intent = new Intent(context, ScreenshotShareActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
        } catch (PendingIntent.CanceledException e) {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(BitmapFactory.decodeFile(path));
        image.setOnClickListener(v -> finish());
        setContentView(image);
    }
}
