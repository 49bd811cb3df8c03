/*
 * Builds the camera toolbar's menu items from device capabilities and an installed-app check, puts
 * them in one ordered list, and gives each item a listener that forwards to the current presenter.
 * Bulk changes such as selecting all items, activating, deactivating or resetting the flash update
 * the items first and then call the view's onUpdate once so it redraws. The flash and camera-mode
 * items exist only when the hardware supports them, so those fields may be null.
 */
package app.camera.ui.menu.panel;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import callback.SelectionListener;
import app.camera.flash.ui.CameraModeMenu;
import app.camera.flash.ui.CropRatioMenu;
import app.camera.flash.ui.FlashModeItem;
import app.camera.flash.ui.TimerMenu;
import app.camera.flash.ui.ToggleMenu;
import app.camera.flash.ui.item.CyclingMenuItem;
import app.camera.flash.ui.item.BaseFlashItem;
import app.camera.flash.ui.item.CameraToolbarPresenter;
import app.common.util.PartnerAppHelper;
import app.camera.util.CameraUtils;

public class CameraMenuSet {

    /**
     * Ordered list the panel shows; the toggle menu is always first, and the constructor's branch
     * orders the rest.
     */
    public List<CyclingMenuItem> items;
    public CyclingMenuItem toggleMenu;
    public FlashModeItem flashModeItem;
    public CameraModeMenu cameraModeMenu;
    public CropRatioMenu cropRatioMenu;
    public TimerMenu timerMenu;

    public CameraToolbarPresenter presenter;
    /**
     * The lambda reads the presenter field when it runs, not at construction, so a presenter given
     * later through setPresenter is the one used; before that it passes null.
     */
    public Companion presenterBinder = c -> c.onSelected(presenter);
    public MenuPanelView view;

    public CameraMenuSet(MenuPanelView view) {
        this.view = view;

        items = new ArrayList<>();

        toggleMenu = new ToggleMenu(view);
        // The flash item is built only when the camera has a flash, so flashModeItem stays null otherwise
        // and every use checks for null.
        if (CameraUtils.hasCameraFlash()) {
            flashModeItem = new FlashModeItem(view);
        }
        cropRatioMenu = new CropRatioMenu(view);
        timerMenu = new TimerMenu(view);

        // hasFacings decides both whether cameraModeMenu is built and whether it is listed; when
        // false the field stays null.
        boolean hasFacings = CameraUtils.hasFrontCamera(new Camera.CameraInfo());
        if (hasFacings) {
            cameraModeMenu = new CameraModeMenu(view);
        }

        items.add(toggleMenu);
        // With the partner app installed, the order is camera mode, crop ratio, flash, timer;
        // otherwise it is flash, timer, crop ratio, camera mode. For example, a device with a
        // flash, no front camera and no partner app gets toggle, flash, timer, crop ratio.
        if (PartnerAppHelper.isInstalled(new PartnerAppHelper.PartnerApp[]{PartnerAppHelper.PartnerApp.QINGHOU})) {
            if (hasFacings) {
                items.add(cameraModeMenu);
            }
            items.add(cropRatioMenu);
            if (CameraUtils.hasCameraFlash()) {
                items.add(flashModeItem);
            }
            items.add(timerMenu);
        } else {
            if (CameraUtils.hasCameraFlash()) {
                items.add(flashModeItem);
            }
            items.add(timerMenu);
            items.add(cropRatioMenu);
            if (hasFacings) {
                items.add(cameraModeMenu);
            }
        }

        // The binder is attached only after the list is complete, so only listed items receive it.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setListener(presenterBinder);
        }
    }

    public CyclingMenuItem getCameraModeMenu() {
        return cameraModeMenu;
    }

    /**
     * Gives every listed item the same selected state, then redraws once.
     */
    public void setActive(boolean active){
        for (CyclingMenuItem menu : items) {
            menu.setSelected(active);
        }
        view.onUpdate();
    }

    public void activate() {
        BaseFlashItem item = flashModeItem;
        if (item != null) {
            item.setSelected(true);
        }
        BaseFlashItem cropRatioMenu1 = cropRatioMenu;
        if(cropRatioMenu1 != null){
            cropRatioMenu1.setSelected(true);
        }
        view.onUpdate();
    }

    public List<CyclingMenuItem> getItems() {
        return items;
    }

    public void setPresenter(CameraToolbarPresenter presenter) {
        this.presenter = presenter;
    }

    public CyclingMenuItem getFlashModeItem() {
        CyclingMenuItem item = flashModeItem;
        if (item != null) {
            return item;
        }
        return null;
    }

    /**
     * Returns -1 when the device has no flash item.
     */
    public int getFlashModeIndex() {
        FlashModeItem item = flashModeItem;
        if (item != null) {
            return item.getIndex();
        }
        return -1;
    }

    /**
     * Index 0 is the first option; the view redraws even when there is no flash item.
     */
    public void resetFlashMode() {
        FlashModeItem item = flashModeItem;
        if (item != null) {
            item.setIndex(0);
        }
        view.onUpdate();
    }

    public void deactivate() {
        BaseFlashItem item = flashModeItem;
        if (item != null) {
            item.setSelected(false);
        }
        BaseFlashItem cropRatioMenu1 = cropRatioMenu;
        if(cropRatioMenu1 != null){
            cropRatioMenu1.setSelected(true);
        }
        view.onUpdate();
    }

    /**
     * Functional type of presenterBinder, which takes a SelectionListener and calls its onSelected
     * with the presenter.
     */
    public interface Companion {
        void onSelect(SelectionListener listener);
    }
}
