/*
 * Keeps one tracked filter inside a GL filter group and controls its strength. setFilter removes
 * and destroys the current filter, loads a new one from the filter cache for the given info, adds
 * it to the group and refreshes. onProgressChanged maps 0–100 progress onto that filter's percent,
 * and onSizeChanged passes the output size to every filter in the group.
 */
package app.filter.view;

import android.content.Context;

import app.camera.core.ui.render.group.base.GlFilterGroupBase;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.filter2.base.BaseGlFilter;
import kotlin.jvm.internal.Intrinsics;

public final class OverlayPresenter extends GlFilterGroupBase {
    public BaseGlFilter filter;

    @Override // app.camera.core.ui.render.group.base.GlFilterGroupBase
    public void onSizeChanged(int width, int height) {
        // size is the last valid index; an empty list gives -1 and returns before any get.
        int size = getFilterList().size() - 1;
        if (size < 0) {
            return;
        }
        int index = 0;
        while (true) {
            int next = index + 1;
            getFilterList().get(index).onOutputSizeChanged(width, height);
            if (next > size) {
                return;
            }
            index = next;
        }
    }

    public final void onProgressChanged(int progress) {
        BaseGlFilter baseGlFilter = this.filter;
        if (baseGlFilter != null) {
            // Example: progress 50 becomes 0.5f; with no filter loaded the call does nothing.
            baseGlFilter.setPercent(progress / 100.0f);
        }
    }

    public final void setFilter(Context context, FilterInfo info) {
        if (this.filter != null) {
            // The filter is taken out of the group before it is destroyed, so the group no longer
            // holds a destroyed filter.
            if (!getFilterList().isEmpty() && getFilterList().size() > 0) {
                getFilterList().remove(this.filter);
            }

            BaseGlFilter baseGlFilter = this.filter;
            if (baseGlFilter != null) {
                baseGlFilter.destroy();
            }
        }
        this.filter = null;
        FilterCache filterCache = FilterCache.INSTANCE;
        // A null context throws here, after the old filter has already been cleared.
        Intrinsics.checkNotNull(context);
        BaseGlFilter baseGlFilterCreateFilterLoader = filterCache.createLocalLoader(context, info);
        this.filter = baseGlFilterCreateFilterLoader;
        // If the cache returns null, nothing is added and the group refreshes with no tracked
        // filter.
        if (baseGlFilterCreateFilterLoader != null) {
            addFilter(baseGlFilterCreateFilterLoader);
            notifyStarted();
        }
        refresh();
    }
}
