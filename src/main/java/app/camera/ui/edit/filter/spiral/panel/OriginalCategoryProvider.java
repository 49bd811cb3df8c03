/*
 * Returns a new TemplateItem named Original on each call, with the same numeric fields as the
 * Gallery item, so between these two providers only the name differs.
 */
package app.camera.ui.edit.filter.spiral.panel;

import app.filter.panel.TemplateItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OriginalCategoryProvider extends Lambda<TemplateItem> implements Function0<TemplateItem> {
    public static final OriginalCategoryProvider INSTANCE = new OriginalCategoryProvider();

    public OriginalCategoryProvider() {
        super(0);
    }

    @Override
    public final TemplateItem invoke() {
        return new TemplateItem(
                1600000,
                "Original",
                1600000,
                "Original"
        );
    }
}
