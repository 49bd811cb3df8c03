/*
 * Builds the main editing menu. fillPanels creates four panels with item ids 71001 to 71004 and
 * adds them to a PanelFragment, and getItems supplies the eight sub-items for the panel whose id
 * is 71002, which is the AdjustPanel given this menu as its owner. Markers live in a map keyed by
 * panel item id. The settings panel, list panel and layer history are held in fields for callers
 * to reach through getters, and the two panel fields stay null until fillPanels has run.
 */
package app.menu.home;

import android.app.Dialog;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.widget.registry.PanelItem;
import app.sticker.edit.LayerHistory;
import app.sticker.edit.StickerItemBase;
import app.panel.ui.PanelFragment;
import app.feed.holder.BaseWatermarkDialog;
import app.edit.adjust.AdjustPanel;
import app.filter.panel2.FilterAdjustPanel;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.PanelContract;
import app.ui.widget.panel.impl.DefaultPanel;
import app.sticker.ui.StickerTabsFragment;

/**
 * 主菜单
 */
public class MainMenu extends StickerItemBase {

    /**
     * Keyed by PanelItem id. putMarker with an existing id replaces the earlier marker, and
     * getMarker returns null for an id never put.
     */
    public Map<Integer, PanelMarker> markers = new HashMap<Integer, PanelMarker>();

    public FilterAdjustPanel settingsPanel;
    public AdjustPanel listPanel;

    /**
     * One history per menu instance, and getLayerHistory hands out this same object each time.
     */
    public LayerHistory layerHistory = new LayerHistory();

    /** The loading dialog shown over the panels while a panel waits (none is shown yet). */
    public Dialog loadingDialog;


    public void putMarker(int id, PanelMarker marker) {
        markers.put(id, marker);
    }

    public PanelMarker getMarker(PanelItem panelItem) {
        return markers.get(panelItem.id);
    }

    public void clearMarkers() {
        markers.clear();
    }

    public FilterAdjustPanel getSettingsPanel() {
        return settingsPanel;
    }

    public LayerHistory getLayerHistory() {
        return layerHistory;
    }

    /**
     * Panels are added in the order settings, list, sticker, dialog, so the fragment receives them
     * by ascending id 71001 to 71004. Each call builds fresh panels, overwrites the fields and
     * adds the new panels again to the given fragment.
     */
    public void fillPanels(PanelFragment fragment) {
        PanelItem settingsItem = new PanelItem(71001);
        settingsItem.titleRes = R.string.v_;
        settingsPanel = new FilterAdjustPanel(1);
        settingsPanel.setItem(settingsItem);
        fragment.addPanel(settingsPanel);

        PanelItem listPanelItem = new PanelItem(71002);
        listPanelItem.titleRes = R.string.an;
        // The list panel gets this menu as its owner, and its item id 71002 is the only id for
        // which getItems returns a list rather than null.
        listPanel = new AdjustPanel(this);
        listPanel.setItem(listPanelItem);
        fragment.addPanel(listPanel);

        PanelItem stickerItem = new PanelItem(71003);
        stickerItem.titleRes = R.string.amq;
        StickerTabsFragment sticker = new StickerTabsFragment();
        sticker.setItem(stickerItem);
        fragment.addPanel(sticker);

        PanelItem adItem = new PanelItem(71004);
        adItem.titleRes = R.string.aus;
        // Assigned to the dialog field of the superclass chain rather than to a local, so the
        // panel stays reachable after this method returns.
        dialog = new BaseWatermarkDialog();
        dialog.setItem(adItem);
        fragment.addPanel(dialog);
    }

    public AdjustPanel getListPanel() {
        return listPanel;
    }

    @Override
    public List<PanelItem> getItems(int panelId) {
        // A new list is built on every call, so a caller can change the result without affecting
        // later calls.
        List<PanelItem> items = new ArrayList<PanelItem>();
        switch (panelId) {
            case 71002: {
                PanelItem filterPanel = new PanelItem(72001);
                filterPanel.titleRes = R.string.d6;
                filterPanel.iconRes = R.drawable.aps;
                filterPanel.selectedIconRes = R.drawable.apt;
                items.add(filterPanel);

                PanelItem imagePanel = new PanelItem(72002);
                imagePanel.titleRes = R.string.os;
                imagePanel.iconRes = R.drawable.apu;
                imagePanel.selectedIconRes = R.drawable.apv;
                items.add(imagePanel);

                PanelItem textPanel = new PanelItem(72003);
                textPanel.titleRes = R.string.aif;
                textPanel.iconRes = R.drawable.aq0;
                textPanel.selectedIconRes = R.drawable.aq1;
                items.add(textPanel);

                PanelItem watermarkPanel = new PanelItem(72004);
                watermarkPanel.titleRes = R.string.aks;
                watermarkPanel.iconRes = R.drawable.aq4;
                watermarkPanel.selectedIconRes = R.drawable.aq5;
                items.add(watermarkPanel);

                PanelItem adjustPanel = new PanelItem(72006);
                adjustPanel.titleRes = R.string.zr;
                adjustPanel.iconRes = R.drawable.apy;
                adjustPanel.selectedIconRes = R.drawable.apz;
                items.add(adjustPanel);

                PanelItem depthPanel = new PanelItem(72007);
                depthPanel.titleRes = R.string.z_;
                depthPanel.iconRes = R.drawable.apw;
                depthPanel.selectedIconRes = R.drawable.apx;
                items.add(depthPanel);

                PanelItem effectPanel = new PanelItem(72008);
                effectPanel.titleRes = R.string.akj;
                effectPanel.iconRes = R.drawable.aq2;
                effectPanel.selectedIconRes = R.drawable.aq3;
                items.add(effectPanel);

                // Added last, so in the returned list the item with id 72005 comes after 72008
                // rather than in id order.
                PanelItem clipPanel = new PanelItem(72005);
                clipPanel.titleRes = R.string.aoc;
                clipPanel.iconRes = R.drawable.aq6;
                clipPanel.selectedIconRes = R.drawable.aq7;
                items.add(clipPanel);
                break;
            }
            default:
                // only panel 71002 has sub-items
                return null;
        }
        return items;
    }

    /**
     * Every item gets the same kind of DefaultPanel wrapper, whatever its id.
     */
    public PanelContract createPanel(PanelItem item) {
        return new DefaultPanel(item);
    }
}
