package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.frame.cache.FrameCache;
import app.frame.cache.Frame;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class FrameMenuViewTest {

    @Before
    @After
    public void clearCatalogue() {
        FrameCache.frameMap.clear();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void cachedGroupsShowAndATappedLocalFrameIsApplied() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameCache.INSTANCE.getPrefs().edit().putLong("get_frame_data_time", System.currentTimeMillis()).commit();
        Frame wood = new Frame(2, "Wood", 7, "oak");
        FrameCache.frameMap.put("Original", List.of(new Frame(1, "Original", 1500000, "none")));
        FrameCache.frameMap.put("Wood", List.of(wood));

        FrameMenuView menu = new FrameMenuView(activity, null);
        StateLayout state = new StateLayout(activity, null);
        List<Frame> applied = new ArrayList<>();
        menu.setOnFrameClick(frame -> {
            applied.add(frame);
            return Unit.INSTANCE;
        });
        menu.bindStateLayout(state, 1);
        waitFor(() -> state.getCurrentState() == StateLayout.LayoutState.DATA);
        assertEquals(2, menu.getAdapter().getItemCount());

        menu.getAdapter().getItemClickListener().invoke(new View(activity), 1);
        assertEquals(List.of(wood), applied);
        assertEquals(7, menu.getAdapter().selectedId);
    }
}
