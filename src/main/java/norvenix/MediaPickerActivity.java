package norvenix;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.ads.recycler.ShareUtils;
import app.gallery.model.PickerConfig;
import app.model.Item;
import app.photo.common.feature.photo.camera.CameraPageFragment;

/**
 * The take-photo screen ("takephoto_v2"): it hosts the camera page {@link CameraPageFragment} (its
 * extras are the page's arguments) and shows the page's shots. Its launcher hands over to the
 * built picker {@link MediaSelectActivity} with the camera tile.
 */
public final class MediaPickerActivity extends FragmentActivity {

    public static final String DEFAULT_FROM_TYPE = "default";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            CameraPageFragment page = new CameraPageFragment();
            page.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        }
    }

    /** The page lets back through only when none of its parts used it. */
    @Override
    public void onBackPressed() {
        Fragment page = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (!(page instanceof CameraPageFragment) || ((CameraPageFragment) page).onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * The page's shots (several after a burst), taken at the ratio of {@code ratioIndex}: the
     * first opens in the photo editor, which takes one picture.
     */
    public void showPreview(List<Item> items, int ratioIndex) {
        if (!items.isEmpty()) {
            ShareUtils.openEditor(this, null, items.get(0).path);
        }
    }

    public static final class Launcher {

        /** Opens the picker with the camera tile; {@code source} names the entry, {@code pageSize} as the picker's. */
        public static void launch(String fromType, Activity activity, String source, int requestCode, int pageSize, Object extra) {
            PickerConfig.Builder builder = new PickerConfig.Builder();
            builder.setShowCamera(true);
            builder.setSource(source);
            builder.setPageSize(pageSize);
            builder.setRequestCode(requestCode);
            MediaSelectActivity.launch(activity, builder.build());
        }
    }
}
