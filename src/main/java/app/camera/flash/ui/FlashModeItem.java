/*
 * Builds a two-option flash menu item and turns its chosen option into a mode number for the
 * toolbar presenter. The constructor stores the panel and loads both options, each with its own
 * title and icons but a shared summary. Clicks inherited from BaseFlashItem step the index. Each
 * refresh hands the current mode to the presenter from CameraPresenterHolder, if that presenter is
 * not null.
 */
package app.camera.flash.ui;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;

import app.camera.ui.CameraPresenterHolder;
import app.camera.ui.menu.panel.MenuPanelView;
import app.camera.flash.ui.item.MenuOptionInfo;
import app.camera.flash.ui.item.BaseFlashItem;
import app.camera.flash.ui.item.CameraToolbarPresenter;

public class FlashModeItem extends BaseFlashItem {
    /**
     * Set once loadOptions has built the list; it also makes getMode map the index onto modes 1
     * and 2 instead of returning the raw index.
     */
    public boolean loaded;

    public FlashModeItem(MenuPanelView group) {
        // The base constructor ignores its argument, so passing null has no effect; group must be
        // set here because onClick, setIndex and refresh use it without a null check.
        super(null);
        this.group = group;
        options = new ArrayList<>();
        loadOptions();
    }

    @Override
    public int getIndex() {
        // An index past the option list is not returned as is: with options loaded, getMode gives
        // 2 for any nonzero index, so an index of 5 yields 1, the second option.
        if (index < options.size()) {
            return index;
        }
        if (getMode() == 2) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onSelected(CameraToolbarPresenter presenter) {
        if (presenter != null) {
            presenter.selectMode(getMode());
        }
    }

    @Override
    public void loadOptions() {
        // After the first build the list has two entries and loaded is true, so the calls from
        // onClick return here and keep the current index.
        if (loaded && options.size() > 0) {
            return;
        }

        options.clear();

        MenuOptionInfo info = new MenuOptionInfo();
        info.setKey("flash");
        String name = CameraApp.getGlobalContext().getResources().getString(R.string.f1);
        info.setTitle(name);
        info.setType(0);
        info.setIconRes(R.drawable.a5z);
        info.setSelectedIconRes(R.drawable.a60);
        String desc = CameraApp.getGlobalContext().getResources().getString(R.string.dg);
        info.setSummary(desc);
        options.add(info);

        info = new MenuOptionInfo();
        info.setKey("flash");
        name = CameraApp.getGlobalContext().getResources().getString(R.string.bk);
        info.setTitle(name);
        info.setType(1);
        info.setIconRes(R.drawable.a63);
        info.setSelectedIconRes(R.drawable.a64);
        desc = CameraApp.getGlobalContext().getResources().getString(R.string.dg);
        info.setSummary(desc);
        options.add(info);

        // A full build resets the selection to the first option, which getMode reports as mode 1.
        loaded = true;
        if (loaded) {
            index = 0;
        }
    }

    // Once the options are loaded, the first option maps to mode 1 and any other to mode 2.
    public int getMode() {
        if (loaded) {
            if (index == 0) {
                return 1;
            }
            return 2;
        }
        return index;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Runs after the base refresh has notified the panel and listener, so the presenter learns
        // the mode for the index just set by onClick or setIndex.
        onSelected(CameraPresenterHolder.getInstance().getPages());
    }
}
