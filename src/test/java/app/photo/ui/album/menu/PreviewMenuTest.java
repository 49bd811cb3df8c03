package app.photo.ui.album.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewMenuTest {

    @Test
    public void choosingRenameRunsTheCallbackAndClosesTheMenu() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        final StringBuilder chosen = new StringBuilder();
        PreviewMenu menu = new PreviewMenu();

        menu.show(anchor, new PanelCallbacks() {
            @Override
            public void onDetail() {
                chosen.append("detail");
            }

            @Override
            public void onRename() {
                chosen.append("rename");
            }

            @Override
            public void onSetAs() {
                chosen.append("setAs");
            }
        });
        PopupWindow popup = menu.popupWindow;
        popup.getContentView().findViewById(app.photo.ui.album.R.id.rl_preview_rename).performClick();

        assertEquals("rename", chosen.toString());
        assertFalse(popup.isShowing());
        assertNull(menu.popupWindow);
    }
}
