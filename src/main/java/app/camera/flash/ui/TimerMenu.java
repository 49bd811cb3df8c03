/*
 * Offers four timer options of type "timer" with values 0 to 3. getIndex turns the selected index
 * into a capture delay code and stores it in CameraPrefs. There are two code tables, and the
 * QINGHOU partner check, made on every call, picks which one is written. onSelected does nothing,
 * so the stored delay changes only when the index is read.
 */
package app.camera.flash.ui;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;

import app.camera.ui.menu.panel.MenuPanelView;
import app.camera.ui.capture.toolbar.menu.item.CameraMenuOption;
import app.common.util.PartnerAppHelper;
import app.camera.util.CameraPrefs;

public class TimerMenu extends app.camera.flash.ui.item.BaseFlashItem {

    public TimerMenu(final MenuPanelView group) {
        super(null);
        this.group = group;
        options = new ArrayList<>();

        // Options are added in order, so each value matches the list index that getIndex switches
        // on.
        final CameraMenuOption off = new CameraMenuOption();
        off.setType("timer");
        off.setLabel(CameraApp.getGlobalContext().getResources().getString(R.string.f1));
        off.setValue(0);
        off.setIcon(R.drawable.a6c);
        off.setSelectedIcon(R.drawable.a6d);
        off.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.di));
        options.add(off);

        final CameraMenuOption on = new CameraMenuOption();
        on.setType("timer");
        on.setLabel(CameraApp.getGlobalContext().getResources().getString(R.string.dj));
        on.setValue(1);
        on.setIcon(R.drawable.a6e);
        on.setSelectedIcon(R.drawable.a6f);
        // All four options share one title string and differ only in label and icons.
        on.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.di));
        options.add(on);

        final CameraMenuOption auto = new CameraMenuOption();
        auto.setType("timer");
        auto.setLabel(CameraApp.getGlobalContext().getResources().getString(R.string.dk));
        auto.setValue(2);
        auto.setIcon(R.drawable.a6g);
        auto.setSelectedIcon(R.drawable.a6h);
        auto.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.di));
        options.add(auto);

        final CameraMenuOption redEyes = new CameraMenuOption();
        redEyes.setType("timer");
        redEyes.setLabel(CameraApp.getGlobalContext().getResources().getString(R.string.dl));
        redEyes.setValue(3);
        redEyes.setIcon(R.drawable.a6i);
        redEyes.setSelectedIcon(R.drawable.a6j);
        redEyes.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.di));
        options.add(redEyes);
    }

    /**
     * Every call also writes the capture delay preference, so even reading the selection has a side
     * effect.
     */
    @Override
    public int getIndex() {
        final int result = super.getIndex();
        int mode;
        int qinghouMode;
        // Index 1 maps to 3 in both tables. Index 2 maps to 5, or to 6 for the partner. Index 3
        // maps to 10, or to 9 for the partner. For example, index 2 with the partner installed
        // stores 6.
        switch (result) {
            case 1: {
                mode = 3;
                qinghouMode = 3;
                break;
            }
            case 2: {
                mode = 5;
                qinghouMode = 6;
                break;
            }
            case 3: {
                mode = 10;
                qinghouMode = 9;
                break;
            }
            // Index 0 and any out-of-range index land here and store 0.
            default: {
                mode = 0;
                qinghouMode = 0;
                break;
            }
        }

        // QINGHOU uses its own set of mode codes
        if (PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.QINGHOU)) {
            CameraPrefs.getInstance().setCaptureDelaySound(qinghouMode);
        } else {
            CameraPrefs.getInstance().setCaptureDelaySound(mode);
        }
        return result;
    }

    @Override
    public void onSelected(final app.camera.flash.ui.item.CameraToolbarPresenter interactor) {

    }
}
