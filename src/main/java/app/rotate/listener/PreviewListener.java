package app.rotate.listener;

import app.editor.image.module.adjust.ui.preview.PreviewCallback;
import app.frame.cache.Frame;
import app.ui.widget.marker.PanelControl;

/**
 * Signals when a preview is ready, passing its callback, or cancelled.
 */
public interface PreviewListener extends PanelControl {

    void onPreviewReady(PreviewCallback callback);


    void onPreviewCancel();

    /** The frame panel came on screen. */
    void onShow();

    /** The frame panel previews the frame picked in its menu. */
    void onPreviewReady(Frame frame);
}
