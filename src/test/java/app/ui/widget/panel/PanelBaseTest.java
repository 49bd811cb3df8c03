package app.ui.widget.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.widget.panel.impl.DefaultPanel;
import app.ui.widget.registry.PanelItem;

@RunWith(RobolectricTestRunner.class)
public class PanelBaseTest {

    @Test
    public void panelWithoutLayoutHasNoViewNoDragHeightAndLeavesBackToItsHost() {
        DefaultPanel panel = new DefaultPanel(new PanelItem(3));
        View root = new FrameLayout(RuntimeEnvironment.getApplication());

        assertNull(panel.onCreateView(LayoutInflater.from(RuntimeEnvironment.getApplication())));
        assertEquals(0, panel.getMinDragHeight(root));
        assertFalse(panel.onBackPressed());
    }
}
