package norvenix;

import android.app.Activity;

/**
 * The screen of the link route "filter_category_list" ({@code app.route.RouteMap}). The tree does not hold it, so
 * it is no screen here: it is not in the manifest, and a link to that route finds no activity.
 */
public final class FilterCategoryActivity extends Activity {
}
