/*
 * Builds a one-option toolbar item, shown only by its icons, whose selection calls toggle on the
 * presenter. It disables itself at construction when the QINGHOU partner app is installed.
 */
package app.camera.flash.ui;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;

import app.camera.ui.menu.panel.MenuPanelView;
import app.camera.ui.capture.toolbar.menu.item.CameraMenuOption;
import app.common.util.PartnerAppHelper;

public class ToggleMenu extends app.camera.flash.ui.item.BaseFlashItem {

    public ToggleMenu(final MenuPanelView group) {
        super(null);
        this.group = group;
        options = new ArrayList<>();

        // Unlike the other menus here, this option gets no title, label, type or value.
        final CameraMenuOption front = new CameraMenuOption();
        front.setIcon(R.drawable.a5v);
        front.setSelectedIcon(R.drawable.a5w);
        options.add(front);

        if (PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.QINGHOU)) {
            setEnabled(false);
        }

    }

    @Override
    public void onSelected(final app.camera.flash.ui.item.CameraToolbarPresenter interactor) {
        // A null presenter makes selection a no-op.
        if (interactor != null) {
            interactor.toggle();
        }
    }
}
