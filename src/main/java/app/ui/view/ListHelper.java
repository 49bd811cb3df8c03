/*
 * Static default bodies for RenderListener callbacks, taking the view as first argument; every
 * method ignores all its arguments, so calling them changes nothing.
 */
package app.ui.view;

import material.model.StickerMaterial;
import app.ui.widget.panel.BasePanel;

/** Default no-op implementations for {@link RenderListener}. */
public final class ListHelper {
    public static void apply(RenderListener view, int position) { }
    public static void update(RenderListener view, int position, float alpha, int clipArea) { }

    public static void onRefresh(RenderListener view, StickerMaterial stickerInfo, BasePanel panel) { }
}
