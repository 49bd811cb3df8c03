package app.sticker.edit;

import app.ui.widget.registry.PanelProvider;
import app.feed.holder.BaseWatermarkDialog;

/**
 * Base for sticker panel items holding their dialog.
 */
public abstract class StickerItemBase implements PanelProvider {

    public BaseWatermarkDialog dialog;
}
