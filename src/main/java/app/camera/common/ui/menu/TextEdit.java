package app.camera.common.ui.menu;

import app.edit.page.feature.content.callback.PurchaseCallback;
import app.ui.widget.marker.PanelMarker;

/**
 * The text panel's operation (item 10003): its confirm opens the text editor, whose text is then
 * laid on the picture (see {@link SnapPhotoEditor#onActivityResult}); cancel goes back to the picture
 * as it was before them, close keeps them.
 */
public class TextEdit implements PurchaseCallback, PanelMarker {
    public final SnapPhotoEditor editor;

    public TextEdit(SnapPhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void confirm() {
        editor.startEdit();
        editor.openTextEditor();
    }

    @Override
    public void close() {
        editor.keepEdit();
    }

    @Override
    public void cancel() {
        editor.dropEdit();
    }
}
