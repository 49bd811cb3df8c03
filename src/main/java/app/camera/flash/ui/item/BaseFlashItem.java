/*
 * Holds the shared state and behaviour of menu items that cycle through a list of options. An
 * index into options marks the current choice: onClick advances it with wrap-around, and setIndex
 * jumps to a given value. Both end in refresh, which tells the panel the item is attached and
 * notifies the listener. Subclasses fill options in loadOptions, and group must be set before any
 * of these calls, since they use it directly.
 */
package app.camera.flash.ui.item;

import java.util.List;

import app.camera.ui.menu.panel.MenuPanelView;
import app.camera.ui.menu.panel.CameraMenuSet;
import callback.SelectionListener;

public abstract class BaseFlashItem implements CyclingMenuItem, SelectionListener {
    public MenuPanelView group;
    public CameraMenuSet.Companion listener;
    public boolean selected;
    public boolean enabled = true;
    public List<MenuOptionInfo> options;
    public int index;

    // The presenter argument is not kept.
    public BaseFlashItem(CameraToolbarPresenter presenter) {
    }

    @Override
    public void onClick() {
        loadOptions();
        // onClick reloads first so a subclass can fill an empty list before the size check; with
        // two options the index alternates 0, 1, 0.
        index++;
        if (index >= options.size()) {
            index = 0;
        }
        refresh();
        // The listener gets onSelect twice per click: once inside refresh and again here, after
        // the panel's onUpdate.
        group.onUpdate();
        if (listener != null) {
            listener.onSelect(this);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        if (this.selected == selected) {
            return;
        }
        this.selected = selected;
    }

    public void loadOptions() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public List<MenuOptionInfo> getOptions() {
        return options;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void refresh() {
        group.onMenuAttached(this);
        if (listener != null) {
            listener.onSelect(this);
        }
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setIndex(int index) {
        // An unchanged index returns without notifying the panel or the listener.
        if (this.index == index) {
            return;
        }
        this.index = index;
        group.onMenuSelected(this);
        refresh();
    }

    @Override
    public void setListener(CameraMenuSet.Companion listener) {
        this.listener = listener;
    }
}
