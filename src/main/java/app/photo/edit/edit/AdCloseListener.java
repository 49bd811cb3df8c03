package app.photo.edit.edit;

import app.editor.filter.adjust.model.OriginMask;

/**
 * Base of an edit layer: holds the layer's effect parameters (an origin and a mask set), which
 * subclasses print through getFlags().describe.
 */
public class AdCloseListener {
    public OriginMask flags = new OriginMask(null, null, 3, null);

    public final OriginMask getFlags() {
        return flags;
    }
}
