/*
 * Sets the contract for a menu item that steps through a list of options, with selection, enabled
 * state and a listener.
 */
package app.camera.flash.ui.item;

import java.util.List;

import app.camera.ui.menu.panel.CameraMenuSet;

public interface CyclingMenuItem {

    void onClick();

    void setSelected(boolean flag);

    void setIndex(int position);

    int getIndex();

    boolean isSelected();

    boolean isEnabled();

    void setListener(CameraMenuSet.Companion listener);

    List<MenuOptionInfo> getOptions();
}
