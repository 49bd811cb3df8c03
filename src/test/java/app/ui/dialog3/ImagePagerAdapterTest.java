package app.ui.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import norvenix.PhotoView2;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerAdapterTest {
    @Test
    public void pageShowsItsLoadedPictureZoomableAndClearEmptiesTheCallersList() throws Exception {
        File picture = File.createTempFile("page", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(RuntimeEnvironment.getApplication());
        List<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        adapter.setImagePaths(paths, 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        View page = (View) adapter.instantiateItem(container, 0);
        PhotoView2 photoView = page.findViewById(R.id.ae0);
        for (int i = 0; i < 500 && page.findViewById(R.id.a8u).getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, photoView.getVisibility());
        assertTrue(photoView.getDoubleTapEnabled());
        // the picture has loaded: the loading view is gone and the page is tagged with its position
        assertEquals(View.GONE, page.findViewById(R.id.a8u).getVisibility());
        assertEquals(0, photoView.getTag(R.id.ae0));
        assertEquals(1, container.getChildCount());

        adapter.clear();
        assertTrue(paths.isEmpty());
        assertEquals(0, adapter.getCount());
    }
}
