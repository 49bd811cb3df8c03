package app.panel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.menu.home.MainMenu;

/**
 * The main menu's panel page: the menu fills the strip with its four panels, and the page shows
 * one panel at a time in its container, the adjust panel first, then the filter settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuPanelsTest {

    @Test
    public void thePageShowsOneMenuPanelAtATime() {
        MainMenu menu = new MainMenu();
        PanelFragment page = new PanelFragment(menu);
        page.onCreateView(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        menu.fillPanels(page);
        assertEquals(4, page.panelAdapter.getItemCount());

        page.showPanel(menu.getListPanel());
        assertEquals(1, page.panelContainer.getChildCount());
        assertSame(menu.getListPanel().rootView, page.panelContainer.getChildAt(0));

        page.showPanel(menu.getSettingsPanel());
        assertSame(menu.getSettingsPanel(), page.getCurrentPanel());
        assertEquals(1, page.panelContainer.getChildCount());
        assertSame(menu.getSettingsPanel().rootView, page.panelContainer.getChildAt(0));
        assertFalse(menu.getListPanel().isHighlighted());
    }
}
