package app.rotate.listener;

import app.editor.image.module.adjust.ui.preview.PreviewCallback;
import app.ui.widget.marker.PanelControl;

/**
 * Signals when a preview is ready, passing its callback, or cancelled.
 */
public interface PreviewListener extends PanelControl {

    void onPreviewReady(PreviewCallback callback);


    void onPreviewCancel();
}
