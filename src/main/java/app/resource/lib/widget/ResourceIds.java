package app.resource.lib.widget;

import com.normetra.cameraorpcts.R;

/**
 * View id resources, one constant per name.
 */
public final class ResourceIds {
    public static final int toolbar_home = R.id.toolbar_home;
    public static final int toolbar_menu_items = R.id.toolbar_menu_items;
    public static final int toolbar_text = R.id.toolbar_text;

    private ResourceIds() {
    }
}
