package app.grid.tile.layout.pattern;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.common.util.PartnerAppHelper;
import app.puzzle.display.DisplayFragment;
import norvenix.EditDisplayView;
import norvenix.StateLayout;

/**
 * The collage photo picker pages: the display view makes one tab and page per album of its photo
 * adapter; the page, once shown, loads its album, and an album with no photos leaves the page in
 * the empty state without a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class CollagePhotoPagesTest {
    private final Context savedContext = PartnerAppHelper.context;

    @After
    public void restore() {
        PartnerAppHelper.context = savedContext;
    }

    @Test
    public void anAlbumWithoutPhotosShowsAnEmptyPage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PartnerAppHelper.context = activity.getApplicationContext();
        EditDisplayView view = new EditDisplayView(activity);
        activity.setContentView(view);
        Album album = new Album();
        album.setBucketId("7");
        album.setName("Camera");
        PhotoAdapter adapter = new PhotoAdapter();
        adapter.setItems(Collections.singletonList(album));

        view.setFragmentManager(activity.getSupportFragmentManager());
        view.setEditDisplayAdapter(adapter);
        ShadowLooper.idleMainLooper();

        TabLayout tabs = view.findViewById(ViewIds.tablayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Camera", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        DisplayFragment page = (DisplayFragment) activity.getSupportFragmentManager().getFragments().get(0);
        StateLayout state = page.getView().findViewById(ViewIds.resource_exception_layout);
        for (int i = 0; i < 200 && state.getCurrentState() == StateLayout.LayoutState.LOADING; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(StateLayout.LayoutState.EMPTY_NO_TRY, state.getCurrentState());
    }
}
