package app.camera.photo.view.menu.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bramerel.edit.free.edit.SnapEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.edit.core.ui.page.panel.AppMeta;
import app.editor.main.common.ui.panel.photo.PhotoAlbumPanel;
import app.ui.widget.panel.PanelContract;

/**
 * The photo editor opened without a source shows the full menu: the photo panel first (also kept
 * by the strip), then the editor's tools in the menu's order.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorMenuTest {

    @Test
    public void theEditorShowsTheFullMenu() {
        ActivityController<SnapEditActivity> controller = Robolectric.buildActivity(SnapEditActivity.class).setup();
        AppMeta strip = controller.get().menuPresenter.getView();
        List<Integer> ids = new ArrayList<>();
        for (PanelContract panel : strip.getAdapter().getItems()) {
            ids.add(panel.getItem().id);
        }
        assertEquals(Arrays.asList(10001, 10014, 10004, 10006, 10016, 10015, 10013, 10008, 10009,
                10002, 10010, 10003, 10012, 10011), ids);
        PanelContract photo = strip.getAdapter().getItems().get(0);
        assertTrue(photo instanceof PhotoAlbumPanel);
        assertSame(photo, strip.adSettings);
        // destroy unregisters the menu from PanelRegistry and the screen from the event bus
        controller.pause().stop().destroy();
    }
}
