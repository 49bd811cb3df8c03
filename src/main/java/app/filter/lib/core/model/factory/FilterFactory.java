package app.filter.lib.core.model.factory;

import android.content.Context;

import app.filter.lib.core.model.adjust.FilterItem;
import app.filter2.CartoonFilterLoader;
import app.gl.scene.SceneFilterGroup;

/** Builds the effect filter of an id (the cartoon filters 1001-1017); null for ids without one. */
public final class FilterFactory {
    private FilterFactory() {
    }

    public static FilterItem createFilter(Context context, int id) {
        SceneFilterGroup filter = CartoonFilterLoader.INSTANCE.createFilter(context, id);
        if (filter == null) {
            return null;
        }
        FilterItem item = new FilterItem();
        item.filter = filter;
        return item;
    }
}
