/*
 * Builds once and then reuses the ordered list of entries shown in the filter picker. The first
 * entry is the origin item with id 1000. It is followed by sixteen entries from createFilter,
 * added in a fixed display order that differs from id order. The list lives in a static field, so
 * every caller shares the same FilterItem objects and their selected flags. Labels are resolved
 * from the Context passed to the first call. createFilter maps each known id to an icon, a label
 * string and, for some ids, the hasTip flag.
 */
package app.filter.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.editor.photo.effect.filter.model.FilterItem;
import com.normetra.cameraorpcts.R;
import app.cache.pages.parser.ListItemDrawableIds;

public class FilterProvider {

    /**
     * Lazily filled cache: it stays null until getFilters first runs and is then returned as the
     * same instance on every call.
     */
    public static List<FilterItem> filters = null;

    public static List<FilterItem> getFilters(Context context){
        // Only the first call builds the list. Later calls ignore their Context, so labels keep
        // the strings resolved at that first call.
        if (filters == null){
            filters = new ArrayList<>();
            //原图
            FilterItem origin = new FilterItem();
            // The origin entry is built inline because createFilter has no case for 1000 and would
            // return null for it.
            origin.id = 1000;
            origin.iconRes = ListItemDrawableIds.res_original_bg;
            origin.label = context.getString(R.string.origin);
            origin.selected = false;
            filters.add(origin);
            // Add order is the on-screen order. Adapter positions index into this list, so
            // reordering these lines shifts the positions passed to the click handlers.
            filters.add(createFilter(context, 1013));
            filters.add(createFilter(context, 1006));
            filters.add(createFilter(context, 1010));
            filters.add(createFilter(context, 1005));
            filters.add(createFilter(context, 1012));
            filters.add(createFilter(context, 1007));
            filters.add(createFilter(context, 1016));
            filters.add(createFilter(context, 1011));
            filters.add(createFilter(context, 1002));
            filters.add(createFilter(context, 1015));
            filters.add(createFilter(context, 1014));
            filters.add(createFilter(context, 1001));
            filters.add(createFilter(context, 1003));
            filters.add(createFilter(context, 1009));
            filters.add(createFilter(context, 1008));
            filters.add(createFilter(context, 1017));
        }
        return filters;
    }

    /**
     * Returns a new FilterItem on each call, so items made here are independent of the cached
     * list. The switch has no default, so any id without a case, 1000 included, returns null.
     */
    public static FilterItem createFilter(Context context, int id) {
        FilterItem item = null;
        switch (id) {
            // Each case assigns the same id it matched, so the returned item's id always equals
            // the requested id.
            case 1013:
                item = new FilterItem();
                item.id = 1013;
                item.iconRes = ListItemDrawableIds.icon_rich;
                item.label = context.getString(R.string.filter_label_rich);
                break;
            case 1010:
                item = new FilterItem();
                item.id = 1010;
                item.iconRes = ListItemDrawableIds.icon_oil;
                item.label = context.getString(R.string.filter_label_oil);
                break;
            case 1011:
                item = new FilterItem();
                item.id = 1011;
                item.iconRes = ListItemDrawableIds.icon_pencil;
                item.label = context.getString(R.string.filter_label_pencil);
                break;
            case 1015:
                item = new FilterItem();
                item.id = 1015;
                item.iconRes = ListItemDrawableIds.icon_sketch;
                item.label = context.getString(R.string.filter_label_sketch);
                // Eight of the sixteen cases set hasTip (1015, 1005, 1006, 1016, 1012, 1003, 1007,
                // 1017). FilterViewHolder uses this flag to show a badge and, when the id is
                // unlocked, to send clicks to the consumer instead of the callback.
                item.hasTip = true;
                break;
            case 1005:
                item = new FilterItem();
                item.id = 1005;
                item.iconRes = ListItemDrawableIds.icon_flow;
                item.label = context.getString(R.string.filter_label_flow);
                item.hasTip = true;
                break;
            case 1006:
                item = new FilterItem();
                item.id = 1006;
                item.iconRes = ListItemDrawableIds.icon_frappa;
                item.label = context.getString(R.string.filter_label_frappa);
                item.hasTip = true;
                break;
            case 1002:
                item = new FilterItem();
                item.id = 1002;
                item.iconRes = ListItemDrawableIds.icon_coal;
                item.label = context.getString(R.string.filter_label_coal);
                break;
            case 1001:
                item = new FilterItem();
                item.id = 1001;
                item.iconRes = ListItemDrawableIds.icon_canvas;
                item.label = context.getString(R.string.filter_label_canvas);
                break;
            case 1016:
                item = new FilterItem();
                item.id = 1016;
                item.iconRes = ListItemDrawableIds.icon_stamp;
                item.label = context.getString(R.string.filter_label_stamp);
                item.hasTip = true;
                break;
            case 1012:
                item = new FilterItem();
                item.id = 1012;
                item.iconRes = ListItemDrawableIds.icon_pixy;
                item.label = context.getString(R.string.filter_label_pixy);
                item.hasTip = true;
                break;
            case 1003:
                item = new FilterItem();
                item.id = 1003;
                item.iconRes = ListItemDrawableIds.icon_colorpencil;
                item.label = context.getString(R.string.filter_label_color_pencil);
                item.hasTip = true;
                break;
            case 1014:
                item = new FilterItem();
                item.id = 1014;
                item.iconRes = ListItemDrawableIds.icon_ringo;
                item.label = context.getString(R.string.filter_label_ringo);
                break;
            case 1007:
                item = new FilterItem();
                item.id = 1007;
                item.iconRes = ListItemDrawableIds.icon_gradient;
                item.label = context.getString(R.string.filter_label_gradient);
                item.hasTip = true;
                break;
            case 1009:
                item = new FilterItem();
                item.id = 1009;
                item.iconRes = ListItemDrawableIds.icon_hatch;
                item.label = context.getString(R.string.filter_label_hatch);
                break;
            case 1008:
                item = new FilterItem();
                item.id = 1008;
                item.iconRes = ListItemDrawableIds.icon_group;
                item.label = context.getString(R.string.filter_label_group);
                break;
            case 1017:
                item = new FilterItem();
                item.id = 1017;
                item.iconRes = ListItemDrawableIds.icon_watercolor;
                item.label = context.getString(R.string.filter_label_watercolor);
                item.hasTip = true;
                break;
        }
        return item;
    }
}
