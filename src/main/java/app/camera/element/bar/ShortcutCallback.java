package app.camera.element.bar;

/**
 * Taps on the camera's shortcut elements, as norvenix.ElementListView reports them (element ids
 * and names as ShortcutItem.getIdName gives them; an int is the element's new icon state).
 */
public interface ShortcutCallback {
    /** filter (20004), after the open sheet closed. */
    void onDragEnded();
    /** flash (20005): on when its new state is 1. */
    void onDragStateChanged(boolean dragStarted);
    /** album (20009), after the open sheet closed. */
    void onDragStarted();
    /** more (20002): the sheet opens (true) or closes, with the sheet's height. */
    void onElementToggled(boolean isChecked, int elementId);
    /** flip (20003). */
    void onFlipClicked();
    /** close (20001). */
    void onCloseClicked();
    /** timer (20006). */
    void onItemAdded(int elementId);
    /** ratio (20007). */
    void onItemRemoved(int elementId);
    /** continue shoot (20011). */
    void onPositionChanged(int position);
    /** grid (20008): on when its new state is 1. */
    void onTopSheetToggled(boolean sheetToggled);
}
