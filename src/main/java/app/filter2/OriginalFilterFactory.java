/*
 * Builds a new FilterInfo for the built-in "Original" filter on every invoke, so callers never
 * share or change a common instance.
 */
package app.filter2;

import ads.ids.DrawableIds;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OriginalFilterFactory extends Lambda<FilterInfo> implements Function0<FilterInfo> {
    public static final OriginalFilterFactory INSTANCE = new OriginalFilterFactory();

    @Override
    public final FilterInfo invoke() {
        FilterInfo result = new FilterInfo();
        FilterInfo filterInfo = result;
        // Only the id, the name, the description, the background drawable and fromSource are set.
        // The value 0 for fromSource is the same one ExtractSuccessCallback assigns after an
        // extraction.
        filterInfo.id = 200070;
        filterInfo.name = "Original";
        filterInfo.description = "Original";
        filterInfo.bgRes = DrawableIds.res_original_bg;
        filterInfo.fromSource = 0;
        return result;
    }

    public OriginalFilterFactory() {
        super(0);
    }
}
