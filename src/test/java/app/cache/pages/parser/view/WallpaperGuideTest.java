package app.cache.pages.parser.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cache.pages.parser.ViewIds;
import app.imaging.bitmap.DensityUtils;

@RunWith(RobolectricTestRunner.class)
public class WallpaperGuideTest {

    @Test
    public void theGuideShowsAndATapAnywhereClosesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StaticWallpaperGuideDialog guide = new StaticWallpaperGuideDialog();

        guide.showIn(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.getDialog().isShowing());

        guide.getView().findViewById(ViewIds.cl_root_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(guide.isAdded());
    }

    @Test
    public void eachWallpaperPageFillsTheScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallpaperPageAdapter adapter = new WallpaperPageAdapter(activity);
        FrameLayout parent = new FrameLayout(activity);

        WallpaperPageAdapter.WallpaperHolder holder = adapter.onCreateViewHolder(parent, 0);

        Point screen = DensityUtils.getScreenSize(activity);
        View page = holder.itemView;
        assertEquals(screen.x, page.getLayoutParams().width);
        assertEquals(screen.y, page.getLayoutParams().height);
        assertNotNull(holder.getThumb());
        assertEquals(0, adapter.getItemCount());
    }
}
