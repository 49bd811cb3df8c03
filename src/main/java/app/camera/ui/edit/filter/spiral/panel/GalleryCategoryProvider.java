/*
 * Returns a new TemplateItem named Gallery on each call, built with the same numeric fields as the
 * Original item; the shared INSTANCE holds no state, so one object serves all callers.
 */
package app.camera.ui.edit.filter.spiral.panel;

import app.filter.panel.TemplateItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GalleryCategoryProvider extends Lambda<TemplateItem> implements Function0<TemplateItem> {
    public static final GalleryCategoryProvider INSTANCE = new GalleryCategoryProvider();

    public GalleryCategoryProvider() {
        super(0);
    }

    @Override
    public final TemplateItem invoke() {
        return new TemplateItem(
                1600000,
                "Gallery",
                1600000,
                "Gallery"
        );
    }
}
