package app.core.ui.page.record.helper.panel;

import app.view.ad.item.overlay.render.RenderSpec;

/**
 * An adjust step of the history (type 101): the background state before and after it; undo
 * applies before, redo after (CameraEditPage.applyEditState).
 */
public class AdjustEditStep {
    public RenderSpec before;
    public RenderSpec after;
}
