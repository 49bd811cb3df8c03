package app.camera.core.ui.render.group.base;

import java.util.ArrayList;
import java.util.List;

import app.filter2.base.BaseGlFilter;

/**
 * Base of a filter group drawn on a GL surface: holds the group's filters in drawing order and
 * tells its host when a filter has started and when the surface must be drawn again.
 */
public abstract class GlFilterGroupBase {

    /** The surface the group is shown on. */
    public interface Host {
        void onFilterStarted();

        void requestRender();
    }

    public final List<BaseGlFilter> filterList = new ArrayList<>();
    public Host host;

    public List<BaseGlFilter> getFilterList() {
        return filterList;
    }

    public void addFilter(BaseGlFilter filter) {
        filterList.add(filter);
    }

    public void setHost(Host host) {
        this.host = host;
    }

    /** The surface now has this size; every filter of the group must follow it. */
    public abstract void onSizeChanged(int width, int height);

    public void notifyStarted() {
        if (host != null) {
            host.onFilterStarted();
        }
    }

    public void refresh() {
        if (host != null) {
            host.requestRender();
        }
    }
}
