package app.sticker.edit;

import app.camera.overlay.MenuController;
import app.ui.widget.registry.PanelProvider;
import app.feed.holder.BaseWatermarkDialog;

/**
 * Base for sticker panel items holding their dialog: the menu of an editor, whose panel strip
 * (AppMeta) shows its panels and hands each its stored marker.
 */
public abstract class StickerItemBase extends MenuController implements PanelProvider {

    public BaseWatermarkDialog dialog;
}
