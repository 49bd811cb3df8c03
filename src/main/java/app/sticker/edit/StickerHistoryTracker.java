/*
 * Builds the ordered list of panels that mirrors the page's sticker stack. The panel registered
 * for the registry's selected item comes first. When the page reports premium, the overlay panel
 * follows, and then the mask panel if the sticker view has a background mask. After those come the
 * panels the layer manager supplies for each eligible layer. The fixed slots can only be filled
 * through registerPanel, which keys panels by item in itemMap. buildPanels clears and refills the
 * same list object on every call, so an earlier returned list changes too.
 */
package app.sticker.edit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.widget.panel.PanelContract;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import editor.sticker.layer.StickerView;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.BitmapSticker;
import app.common.util.editor.layer.item.CutoutSticker;
import app.cutout.edit.page.CutoutEditPage;

public class StickerHistoryTracker {

    public CutoutEditPage page;
    public EditPanelRegistry view;
    public LayerManager layerManager;
    /**
     * Keyed by each panel's item; registering a second panel with an equal item replaces the
     * first.
     */
    public Map<PanelItem, PanelContract> itemMap = new HashMap<>();
    /**
     * Created on the first buildPanels call and reused afterwards, never reallocated.
     */
    public List<PanelContract> layers;

    public StickerHistoryTracker(
            CutoutEditPage PageResult, EditPanelRegistry view, LayerManager layerManager) {
        this.page = PageResult;
        this.view = view;
        this.layerManager = layerManager;
    }

    public List<PanelContract> buildPanels() {
        boolean adsEnabled = page.isPremium();
        StickerView stickerView = page.getAdsView()
                .getStickerLayout().getStickerView();

        if (layers == null) {
            layers = new ArrayList<>();
        }

        layers.clear();

        // A missing registration makes itemMap.get return null, and that null is still added, so
        // index 0 always holds the selected slot.
        PanelItem selectedId = view.getBfItem();
        PanelContract selectedPanel = itemMap.get(selectedId);
        layers.add(selectedPanel);

        if (adsEnabled) {
            PanelItem overlayId = view.getSubItem();
            PanelContract overlayPanel = itemMap.get(overlayId);

            layers.add(overlayPanel);
            if (stickerView.getBackgroundLayerMask() != null) {

                PanelItem maskId = view.getListItem();
                PanelContract maskPanel = itemMap.get(maskId);
                if (maskPanel != null) {

                    // The mask takes the overlay's mode and level only when both are BasePanel and
                    // the overlay has an item; otherwise the mask keeps its own settings.
                    if (maskPanel instanceof BasePanel && overlayPanel instanceof BasePanel && overlayPanel.getItem() != null) {
                        ((BasePanel) maskPanel).setMode(((BasePanel) overlayPanel).getMode());
                        ((BasePanel) maskPanel).setLevel(((BasePanel) overlayPanel).getLevel());
                    }

                    layers.add(maskPanel);
                }
            }
        }


        List<Layer> layersList = stickerView.getLayersList();
        if (layersList != null) {

            for (Layer layer : layersList) {
                // Null layers, layers without an item and items of type 6 contribute no panel at
                // all.
                if (layer != null && layer.getItem() != null && layer.getItem().type != 6) {
                    if (layer instanceof CutoutSticker) {
                        CutoutSticker cutoutSticker = (CutoutSticker) layer;
                        // An empty cutout is skipped together with its mask unless develop mode is
                        // on.
                        if (cutoutSticker.isEmpty() && !EditPanelRegistry.isDevelopMode()) {
                            continue;
                        }
                        PanelContract cutout = layerManager.getLayerPanel(layer);

                        if (cutout != null) {
                            layers.add(cutout);
                        }

                        // A cutout's mask panel is placed directly after the cutout panel, and
                        // copies its mode and level when the cutout panel exists and has an item.
                        BitmapSticker linkedSticker = cutoutSticker.getMask();
                        if (linkedSticker != null) {
                            BasePanel background = layerManager.getLayerPanel(linkedSticker);
                            if (background != null) {

                                if (cutout != null && cutout.getItem() != null) {
                                    background.setMode(((BasePanel) cutout).getMode());
                                    background.setLevel(((BasePanel) cutout).getLevel());
                                }

                                layers.add(background);
                            }
                        }
                    } else {
                        BasePanel background = layerManager.getLayerPanel(layer);
                        if (background != null) {
                            layers.add(background);
                        }
                    }
                }
            }
        }
        return layers;
    }

    /**
     * Panels that are null or have no item are silently ignored, because they could not be looked
     * up by item later.
     */
    public void registerPanel(PanelContract panel) {
        if (panel == null) {
            return;
        }
        if (panel.getItem() == null) {
            return;
        }
        itemMap.put(panel.getItem(), panel);
    }

    public PanelContract findPanel(PanelItem item) {
        return itemMap.get(item);
    }

    /**
     * Returns the constant 0, independent of layers and itemMap.
     */
    public int getCount() { return 0; }
}
