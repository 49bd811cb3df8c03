package app.ui.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import norvenix.PhotoView2;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerAdapterTest {
    @Test
    public void pageShowsItsLoadedPictureZoomableAndClearEmptiesTheCallersList() throws Exception {
        File picture = File.createTempFile("page", ".jpg");
        ImagePagerAdapter adapter = new ImagePagerAdapter(RuntimeEnvironment.getApplication());
        List<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        adapter.setImagePaths(paths, 0);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

        View page = (View) adapter.instantiateItem(container, 0);
        PhotoView2 photoView = page.findViewById(R.id.ae0);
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
