package app.ui.view;

import app.ui.main.feature.sticker.model.info.data.StickerInfo;
import app.ui.widget.panel.BasePanel;

/** Default no-op implementations for {@link RenderListener}. */
public final class ListHelper {
    public static void apply(RenderListener view, int position) { }
    /**
     * Here clipArea is an int, unlike Navigator.drawClip's ClipArea; all arguments are ignored.
     */
    public static void update(RenderListener view, int position, float alpha, int clipArea) { }

    public static void onRefresh(RenderListener view, StickerInfo stickerInfo, BasePanel panel) { }
}
