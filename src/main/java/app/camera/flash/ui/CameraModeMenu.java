/*
 * Builds a one-option toolbar item whose selection asks the presenter to refresh. The item is
 * disabled when CameraUtils reports no front camera.
 */
package app.camera.flash.ui;

import android.hardware.Camera;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;

import app.camera.ui.menu.panel.MenuPanelView;
import app.camera.ui.capture.toolbar.menu.item.CameraMenuOption;
import app.camera.util.CameraUtils;

public class CameraModeMenu extends app.camera.flash.ui.item.BaseFlashItem {

    public CameraModeMenu(final MenuPanelView group) {
        super(null);
        this.group = group;
        options = new ArrayList<>();

        final CameraMenuOption front = new CameraMenuOption();
        front.setIcon(R.drawable.a6a);
        front.setSelectedIcon(R.drawable.a6b);
        front.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.dh));
        options.add(front);

        // A fresh CameraInfo is handed to CameraUtils for the check, which this class makes only
        // once, here in the constructor.
        if (!CameraUtils.hasFrontCamera(new Camera.CameraInfo())) {
            setEnabled(false);
        }

    }

    @Override
    public void onSelected(final app.camera.flash.ui.item.CameraToolbarPresenter interactor) {
        // A null presenter makes selection a no-op.
        if (interactor != null) {
            interactor.refresh();
        }
    }
}
