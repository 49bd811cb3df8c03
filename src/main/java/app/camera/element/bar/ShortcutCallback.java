package app.camera.element.bar;

/**
 * Drag, toggle, add/remove and sheet events reported from the shortcut bar; element ids are
 * ShortcutItem ids.
 */
public interface ShortcutCallback {
    void onDragEnded();
    void onDragStateChanged(boolean dragStarted);
    void onDragStarted();
    void onElementToggled(boolean isChecked, int elementId);
    void onFlipClicked();
    void onCloseClicked();
    void onItemAdded(int elementId);
    void onItemRemoved(int elementId);
    void onPositionChanged(int position);
    void onTopSheetToggled(boolean sheetToggled);
}
