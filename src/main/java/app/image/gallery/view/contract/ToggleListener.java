/*
 * Single callback that receives the new on or off state.
 */
package app.image.gallery.view.contract;

public interface ToggleListener {
    void onToggle(boolean toggle);
}
