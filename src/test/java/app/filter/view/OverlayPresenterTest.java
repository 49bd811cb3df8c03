package app.filter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera.core.ui.render.group.base.GlFilterGroupBase;
import app.filter2.FilterInfo;
import app.filter2.LookupImageFilter;

/**
 * The overlay filter group: a new filter replaces the old one, a filter with no local file leaves
 * the group empty, and the progress bar sets the strength.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayPresenterTest {

    private static FilterInfo info(int id, String path) {
        FilterInfo info = new FilterInfo();
        info.id = id;
        info.name = "f" + id;
        info.fromSource = 1;
        info.onLineFilterPath = path;
        return info;
    }

    @Test
    public void setFilterReplacesTheOldFilterAndTellsTheHost() {
        final List<String> events = new ArrayList<>();
        OverlayPresenter presenter = new OverlayPresenter();
        presenter.setHost(new GlFilterGroupBase.Host() {
            @Override
            public void onFilterStarted() {
                events.add("started");
            }

            @Override
            public void requestRender() {
                events.add("render");
            }
        });

        presenter.setFilter(RuntimeEnvironment.getApplication(), info(7, "/data/lut7.png"));
        presenter.setFilter(RuntimeEnvironment.getApplication(), info(8, "/data/lut8.png"));
        assertEquals(1, presenter.getFilterList().size());
        assertSame(presenter.filter, presenter.getFilterList().get(0));
        assertEquals("f8", presenter.filter.name);

        presenter.onProgressChanged(40);
        assertEquals(0.4f, ((LookupImageFilter) presenter.filter).percent, 1e-6f);

        // No local file: no loader, the group is emptied, only a redraw is asked for.
        presenter.setFilter(RuntimeEnvironment.getApplication(), info(9, " "));
        assertNull(presenter.filter);
        assertEquals(0, presenter.getFilterList().size());
        assertEquals("[started, render, started, render, render]", events.toString());
    }
}
