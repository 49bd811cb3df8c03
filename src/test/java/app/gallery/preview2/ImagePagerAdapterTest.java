package app.gallery.preview2;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filter2.FilterCache;
import app.filter2.FilterInfo;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerAdapterTest {
    @Test
    public void downloadBadgeShowsUntilTheFilterIsRegisteredAndOriginalShowsTheProgressView() {
        FilterInfo online = new FilterInfo();
        online.id = 987001;
        online.name = "warm";
        online.fromSource = 1;
        online.previewUrl = "";
        FilterInfo original = new FilterInfo();
        original.name = "Original";
        ImagePagerAdapter adapter = new ImagePagerAdapter(new ImageList() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public FilterInfo getItem(int i) {
                return i == 0 ? online : original;
            }
        });
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

        View page = (View) adapter.instantiateItem(container, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.z6).getVisibility());
        FilterCache.INSTANCE.registerFilter(online);
        try {
            adapter.applyFilter(0, online, false);
            assertEquals(View.GONE, page.findViewById(R.id.z6).getVisibility());
        } finally {
            FilterCache.INSTANCE.removeFilterById(online.id);
        }

        View originalPage = (View) adapter.instantiateItem(container, 1);
        assertEquals(View.GONE, originalPage.findViewById(R.id.zc).getVisibility());
        assertEquals(View.VISIBLE, originalPage.findViewById(R.id.b52).getVisibility());
    }
}
