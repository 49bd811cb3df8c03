package app.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filter.shader.FilterManager;

@RunWith(RobolectricTestRunner.class)
public class GlFilterTest {
    @Test
    public void aFilterIsReadyOnlyWithItsLinkedProgramAndNotAfterRelease() {
        FilterManager linked = new FilterManager();
        linked.init();

        GlFilter filter = new GlFilter();
        filter.init(linked);
        assertTrue(filter.isReady());

        filter.onRelease();
        assertFalse(filter.isReady());

        // A manager that has not linked its programs leaves the filter unready.
        GlFilter unlinked = new GlFilter();
        unlinked.init(new FilterManager());
        assertFalse(unlinked.isReady());
    }

    @Test
    public void theGroundTileFindsItsProgramByName() {
        FilterManager manager = new FilterManager();
        manager.init();

        GroundTileFilter tile = new GroundTileFilter();
        tile.init(manager);
        assertTrue(tile.getProgramId() > 0);
        assertTrue(tile.getProgramId() == manager.getFilterMap().get("GroundTile"));
    }
}
