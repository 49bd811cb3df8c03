/*
 * Offers crop ratio choices: 3:4 and 1:1 always, and 16:9 only when the QINGHOU partner app is
 * installed at construction. The starting index comes from the CropType stored in CameraPrefs.
 * Every read of getIndex writes the matching CropType back. onSelected reads getIndex, so
 * selecting also saves the crop type before the presenter gets its position.
 */
package app.camera.flash.ui;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;

import app.camera.ui.menu.panel.MenuPanelView;
import app.camera.ui.capture.toolbar.menu.item.CameraMenuOption;
import app.common.util.PartnerAppHelper;
import app.promo.ui.tab.model.CropType;
import app.camera.util.CameraPrefs;

public class CropRatioMenu extends app.camera.flash.ui.item.BaseFlashItem {

    public CropRatioMenu(final MenuPanelView group) {
        super(null);
        this.group = group;
        options = new ArrayList<>();

        // Added first, so its index is its value 0, the index getIndex maps to 3:4.
        final CameraMenuOption s43 = new CameraMenuOption();
        s43.setType("");
        s43.setLabel(CameraApp.getGlobalContext().getResources().getString(R.string.pe));
        s43.setValue(0);
        s43.setIcon(R.drawable.a6n);
        s43.setSelectedIcon(R.drawable.a6o);
        s43.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.dd));

        // s43 and s11 are both built before either is added, so they still land at indexes 0 and
        // 1. Each option's value equals its list index.
        final CameraMenuOption s11 = new CameraMenuOption();
        s11.setType("");
        s11.setLabel(CameraApp.getGlobalContext().getResources().getString(R.string.pf));
        s11.setValue(1);
        s11.setIcon(R.drawable.a6k);
        s11.setSelectedIcon(R.drawable.a6l);
        s11.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.de));
        options.add(s43);
        options.add(s11);

        // This check leaves either two or three options, and the 16:9 entry, when present, is
        // always last at index 2.
        if (PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.QINGHOU)) {
            final CameraMenuOption fs = new CameraMenuOption();
            fs.setType("");
            fs.setLabel(CameraApp.getGlobalContext().getResources().getString(R.string.x4));
            fs.setValue(2);
            fs.setIcon(R.drawable.a5l);
            fs.setSelectedIcon(R.drawable.a5l);
            fs.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.df));
            options.add(fs);
        }

        // A stored type sets the initial index; 16:9 only when its option exists. Anything else
        // keeps the base class default.
        final CropType type = CameraPrefs.getInstance().getCropType();
        if (CropType.CROP_TYPE_3_4.equals(type)) {
            index = 0;
        } else if (CropType.CROP_TYPE_1_1.equals(type)) {
            index = 1;
        } else if (CropType.CROP_TYPE_16_9.equals(type) && options.size() > 2) {
            index = 2;
        }

    }

    @Override
    public int getIndex() {
        final int result = super.getIndex();
        // A result outside 0 to 2 writes no preference but is still returned unchanged.
        switch (result) {
            case 0: {
                CameraPrefs.getInstance().setCropType(CropType.CROP_TYPE_3_4);
                break;
            }
            case 1: {
                CameraPrefs.getInstance().setCropType(CropType.CROP_TYPE_1_1);
                break;
            }
            case 2: {
                CameraPrefs.getInstance().setCropType(CropType.CROP_TYPE_16_9);
                break;
            }
        }
        return result;
    }

    @Override
    public void onSelected(final app.camera.flash.ui.item.CameraToolbarPresenter interactor) {
        if (interactor != null) {
            // The presenter gets a 1-based position: index 0 (3:4) becomes 1 and index 2 (16:9)
            // becomes 3.
            interactor.setPosition(getIndex() + 1);
        }
    }

}
