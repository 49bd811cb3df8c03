package norvenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.flow.purchase.model.EditSession;
import app.filter.progress.listener.ProgressActionListener;
import app.filter.progress.model.ProgressItemRegistry;
import app.photo.complete.CompletePageLauncher;
import app.ui.page.CameraEditPage;

/**
 * The camera picture's adjust screen: hosts {@link CameraEditPage} on one picture. Started for a
 * result, its save answers the caller with the picture it was given and the two saved paths;
 * started plainly, the save goes on to the completion page, as the camera result page's does.
 */
public class CameraEditActivity extends AppCompatActivity implements ProgressActionListener {

    public static final String EXTRA_PATH = "origin_image_path";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_FROM = "from_type";

    public CameraEditPage page;

    public static void start(Context context, String path, String source) {
        context.startActivity(new Intent(context, CameraEditActivity.class)
                .putExtra(EXTRA_PATH, path).putExtra(EXTRA_SOURCE, source));
    }

    /** fromType 1 is the camera (its pictures are saved to the camera path only). */
    public static void startForResult(Activity activity, int requestCode, int fromType, String path, String source) {
        activity.startActivityForResult(new Intent(activity, CameraEditActivity.class)
                .putExtra(EXTRA_PATH, path).putExtra(EXTRA_SOURCE, source).putExtra(EXTRA_FROM, fromType), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = new CameraEditPage(this, new ProgressItemRegistry(), getIntent().getIntExtra(EXTRA_FROM, 0) == 1);
        page.setOperation(this);
        setContentView(page.onCreateView(getLayoutInflater()));
        page.loadFromPath(getIntent().getStringExtra(EXTRA_PATH));
    }

    @Override
    public void onResume() {
        super.onResume();
        page.onResume();
    }

    @Override
    public void onBackPressed() {
        if (page.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        page.onDestroy();
        super.onDestroy();
    }

    /** The page's back button when nothing else took the back press. */
    @Override
    public void onComplete() {
        finish();
    }

    /** path: the saved picture; uid: its full-size copy without the watermark. */
    @Override
    public void onResult(String path, String uid) {
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, getIntent().getStringExtra(EXTRA_PATH))
                    .putExtra("image_path", path).putExtra("no_maker_image_path", uid));
        } else {
            EditSession session = new EditSession();
            session.path = getIntent().getStringExtra(EXTRA_SOURCE);
            session.type = 2;
            CompletePageLauncher.launchWithPath(this, path, uid, session, null);
        }
        finish();
    }
}
