package app.cutout.edit;

import app.ui.view.ItemLoader;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.panel.PanelContract;

/**
 * The operation of the handled layer's menu (panel 21001, which lists the items of
 * LayerManager.buildLayerData): a tapped "save sticker" item (22009) saves the main cut to the
 * sticker folder; a tapped item with a panel of its own (mask, effect, ...) opens that panel on the
 * handled layer. An item whose panel has no operation registered (22008) opens nothing: its panel
 * could neither do anything nor be closed.
 */
public class LayerMenuLoader implements ItemLoader {

    public final CutoutEditFragment fragment;

    public LayerMenuLoader(CutoutEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadItem(PanelContract contract) {
        if (contract.getItem().id == 22009) {
            fragment.saveSticker();
        } else if (contract instanceof BasePanel && ((BasePanel<?>) contract).getLayoutId() != 0
                && fragment.appConfig.getMarker(contract.getItem()) != null) {
            fragment.appConfig.getView().showPanel(contract);
        }
    }

    /** The menu is left: what its panels asked for is forgotten. */
    @Override
    public void close() {
        CutoutEditFragment.resetState(fragment);
    }

    @Override
    public void refresh() {
        fragment.editor.refreshLayers();
    }
}
