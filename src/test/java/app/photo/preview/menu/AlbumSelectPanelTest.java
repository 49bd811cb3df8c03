package app.photo.preview.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.normetra.cameraorpcts.R;

import album.ViewIds;
import app.gallery.model.GalleryAlbum;

/** The album dropdown of the picker's title: open it, pick an album, the title follows. */
@RunWith(RobolectricTestRunner.class)
public class AlbumSelectPanelTest {

    private static final class Host implements AlbumSelectPanel.Host {
        final List<String> calls = new ArrayList<>();

        @Override
        public boolean isItemAllowed(long s) {
            return true;
        }

        @Override
        public void onAlbumChanged(int i) {
            calls.add("changed " + i);
        }

        @Override
        public void onAlbumOpened(int i) {
            calls.add("opened " + i);
        }

        @Override
        public void onCollapse() {
            calls.add("collapse");
        }

        @Override
        public void onExpand() {
            calls.add("expand");
        }
    }

    private static GalleryAlbum album(long id, String name) {
        GalleryAlbum item = new GalleryAlbum();
        item.setDateTaken(id);
        item.setName(name);
        item.setCount(3);
        return item;
    }

    @Test
    public void pickingAnAlbumFromTheTitleRenamesItAndTellsTheHost() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        AlbumSelectPanel panel = new AlbumSelectPanel(container.getId(), activity, activity.getSupportFragmentManager());
        Host host = new Host();
        panel.setHost(host);
        TextView title = new TextView(activity);
        panel.setTitleView(title);

        // before the albums are loaded a tap only says they are loading
        title.performClick();
        assertEquals(activity.getString(R.string.album_loading), ShadowToast.getTextOfLatestToast());
        assertFalse(panel.isExpanded());

        panel.setAlbumItems(Arrays.asList(album(1L, "Camera"), album(2L, "Screenshots")));
        assertEquals("Camera", title.getText().toString());

        title.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(panel.isExpanded());
        assertFalse(panel.bucketFragment.isHidden());

        RecyclerView list = panel.bucketFragment.getView().findViewById(ViewIds.rv_album_bucket);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Screenshots", title.getText().toString());
        assertFalse(panel.isExpanded());
        assertTrue(panel.bucketFragment.isHidden());
        assertEquals(Arrays.asList("expand", "collapse", "changed 1"), host.calls);
    }
}
