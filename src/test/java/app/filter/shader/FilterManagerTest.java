package app.filter.shader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterManagerTest {
    @Test
    public void initLinksEveryShaderOnceUnderItsName() {
        FilterManager manager = new FilterManager();
        manager.init();

        // The filters look their programs up by these names.
        for (String name : new String[]{"Contrast", "Hue", "Temperature", "LUT", "Pixelation", "GroundTile",
                "NormalBlend", "ColorBlend", "SaturationBlend", "ScreenBlend"}) {
            assertTrue(name, manager.getFilterMap().get(name) > 0);
        }
        int size = manager.getFilterMap().size();
        assertEquals(size, new HashSet<>(manager.getFilterMap().values()).size());

        // A second init keeps the programs it already built.
        manager.init();
        assertEquals(size, manager.filters.size());
    }

    @Test
    public void destroyForgetsProgramsUntilTheNextInit() {
        FilterManager manager = new FilterManager();
        manager.init();
        int size = manager.getFilterMap().size();

        manager.destroy();
        assertTrue(manager.getFilterMap().isEmpty());

        manager.init();
        assertEquals(size, manager.getFilterMap().size());
    }
}
