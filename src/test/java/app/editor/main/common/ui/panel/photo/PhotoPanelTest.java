package app.editor.main.common.ui.panel.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.gallery.model.MediaItem2;
import app.grid.tile.layout.pattern.ViewIds;
import app.resource.drawable.ResourceIds;
import app.rotate.listener.DrawListener;
import norvenix.DragLayout;
import norvenix.StateLayout;

/**
 * The editor's photo panel: with no albums on the device its display shows the empty state, and a
 * drag of the panel reaches the editor as a draw-begin of the new state.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPanelTest {

    @Test
    public void anEmptyGalleryShowsEmptyAndADragReachesTheEditor() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] began = {-1};
        AdSettings panel = new AdSettings();
        panel.setOperation(new DrawListener() {
            @Override
            public void onDrawUpdate(int x, float ratio, int mode) {
            }

            @Override
            public void onDrawBegin(int mode) {
                began[0] = mode;
            }

            @Override
            public void onMediaPicked(MediaItem2 media) {
            }
        });
        View root = panel.onCreateView(LayoutInflater.from(activity));
        activity.setContentView(root);
        for (int i = 0; i < 200 && panel.photoAdapter == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(panel.photoAdapter);
        StateLayout state = panel.editDisplayView.findViewById(ViewIds.exception_layout);
        assertEquals(StateLayout.LayoutState.EMPTY, state.getCurrentState());

        ((DragLayout) root.findViewById(ResourceIds.drag_layout)).setState(2);
        assertEquals(2, began[0]);
    }
}
