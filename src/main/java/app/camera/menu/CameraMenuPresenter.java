/*
 * Builds the camera editing menu: buildMenu registers seven top-level panels on an AppMeta,
 * getItems supplies sub-entries for three menu ids, and createPanel turns sub-entries into
 * DefaultPanel instances. The page type and title are held as state and read when buildMenu runs,
 * so setPageType and setTitle must come first for their values to reach the panels. Markers are
 * stored per menu id, and one LayerHistory lives for the presenter's lifetime.
 */
package app.camera.menu;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.widget.panel.PanelContract;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.registry.PanelItem;
import app.camera.overlay.MenuController;
import app.edit.core.ui.page.panel.AppMeta;
import app.beauty.panel.BeautyPanel;
import app.core.edit.feature.panel.tools.portrait.PortraitEditPanel;
import app.edit.page.cache.PageTypePanel;
import app.rotate.listener.EditorListener;
import app.sticker.edit.LayerHistory;
import app.filter.panel.list.FilterPanel;
import app.edit.page.effects.EffectPanel;
import app.edit.page.feature.content.frame.purchase.PurchaseDialog;
import app.pager.PhotoGridFragment;
import app.crop.ui.menu.CropMenuFragment;
import app.ui.widget.panel.impl.DefaultPanel;

public class CameraMenuPresenter extends MenuController {

    /**
     * Created once in the constructor and handed out by getLayerHistory, so every caller shares
     * this same instance.
     */
    public LayerHistory layerHistory;

    /**
     * Defaults to 0 until setPageType runs; buildMenu copies it into the panels, so later changes
     * do not reach panels already built.
     */
    public int pageType;

    /**
     * Keyed by PanelItem id; putMarker on an id that is already present replaces the old marker.
     */
    public Map<Integer, PanelMarker> markers = new HashMap<>();

    /**
     * Stays null until setTitle is called, and buildMenu passes it as is to the filter panel.
     */
    public String title;

    public boolean enabled;

    public CameraMenuPresenter(boolean support) {
        super(support, false);

        // Keeps the constructor flag so isShowMenu can report it later; the superclass also
        // receives it.
        this.enabled = support;
        layerHistory = new LayerHistory();
    }

    @Override
    public void buildMenu(AppMeta appMeta) {
        // Panels are added in this fixed order, ids 10014, 10004, 10006, 10013, 10009, 10002,
        // 10003, and each entry uses the same drawable for its normal and selected icon.
        PanelItem ends = new PanelItem(10014);
        ends.titleRes = R.string.rz;
        ends.iconRes = R.drawable.a9l;
        ends.selectedIconRes = R.drawable.a9l;
        PageTypePanel endTracker = new PageTypePanel();
        endTracker.setType(pageType);
        endTracker.setItem(ends);
        appMeta.addPanel(endTracker);

        PanelItem filter = new PanelItem(10004);
        filter.titleRes = R.string.v_;
        filter.iconRes = R.drawable.a9j;
        filter.selectedIconRes = R.drawable.a9j;
        FilterPanel filterPanel = new FilterPanel();
        filterPanel.setTitle(title);
        filterPanel.setItem(filter);
        appMeta.addPanel(filterPanel);

        PanelItem stickers = new PanelItem(10006);
        stickers.titleRes = R.string.amq;
        stickers.iconRes = R.drawable.a_4;
        stickers.selectedIconRes = R.drawable.a_4;
        PhotoGridFragment stickerPanel = new PhotoGridFragment(4);
        stickerPanel.setMode(pageType);
        stickerPanel.setItem(stickers);
        appMeta.addPanel(stickerPanel);

        PanelItem effect = new PanelItem(10013);
        effect.titleRes = R.string.ch;
        effect.iconRes = R.drawable.a9t;
        effect.selectedIconRes = R.drawable.a9t;
        // The panel is given this presenter itself, so it works against the same markers and layer
        // history.
        BasePanel<EditorListener> beautyPanel = new PortraitEditPanel(this);
        beautyPanel.setItem(effect);
        appMeta.addPanel(beautyPanel);

        PanelItem portrait = new PanelItem(10009);
        portrait.titleRes = R.string.rv;
        portrait.iconRes = R.drawable.a97;
        portrait.selectedIconRes = R.drawable.a97;
        EffectPanel effectPanel = new EffectPanel();
        effectPanel.setItem(portrait);
        appMeta.addPanel(effectPanel);

        PanelItem beauty = new PanelItem(10002);
        beauty.titleRes = R.string.an;
        beauty.iconRes = R.drawable.a8y;
        beauty.selectedIconRes = R.drawable.a8y;
        BeautyPanel posePanel = new BeautyPanel(this);
        posePanel.setItem(beauty);
        appMeta.addPanel(posePanel);

        PanelItem crop = new PanelItem(10010);
        crop.titleRes = R.string.pc;
        crop.iconRes = R.drawable.a99;
        crop.selectedIconRes = R.drawable.a99;
        CropMenuFragment cropPanel = new CropMenuFragment();
        cropPanel.setItem(crop);
        appMeta.addPanel(cropPanel);

        PanelItem vip = new PanelItem(10003);
        vip.titleRes = R.string.s2;
        vip.iconRes = R.drawable.a_7;
        vip.selectedIconRes = R.drawable.a_7;
        PurchaseDialog purchasePanel = new PurchaseDialog();
        purchasePanel.setItem(vip);
        appMeta.addPanel(purchasePanel);
    }

    @Override
    public PanelContract createPanel(final PanelItem menuItem) {
        // A null item yields no panel instead of failing on the id lookup.
        if (menuItem == null)
            return null;
        // Only ids 10201 through 10208 get a DefaultPanel; for example 10205 gives one, while a
        // top-level id such as 10013 falls through to null.
        switch (menuItem.id) {
            case 10201:
            case 10202:
            case 10203:
            case 10204:
            case 10205:
            case 10206:
            case 10207:
            case 10208:
                return new DefaultPanel(menuItem);
        }
        return null;
    }

    // Sub-items of a menu entry; null when the entry has none.
    @Override
    public List<PanelItem> getItems(int panelId) {
        // Each call builds a new list, so callers may change it without affecting later calls.
        List<PanelItem> groupIds = null;
        // 10210 is itself a sub-entry of 10013, which nests two levels: 10013 lists 10210, and
        // 10210 lists 10207 and 10201.
        if (panelId == 10210) {
            groupIds = new ArrayList<>();
            PanelItem portrait = new PanelItem(10207);
            portrait.titleRes = R.string.cf;
            portrait.iconRes = R.drawable.a9u;
            groupIds.add(portrait);

            PanelItem body = new PanelItem(10201);
            body.titleRes = R.string.d6;
            body.iconRes = R.drawable.a96;
            groupIds.add(body);
        } else if (panelId == 10002) {
            groupIds = new ArrayList<>();
            PanelItem body = new PanelItem(10201);
            body.titleRes = R.string.d6;
            body.iconRes = R.drawable.a96;
            groupIds.add(body);

            PanelItem hair = new PanelItem(10202);
            hair.titleRes = R.string.os;
            hair.iconRes = R.drawable.a98;
            groupIds.add(hair);

            PanelItem skin = new PanelItem(10203);
            skin.titleRes = R.string.aks;
            skin.iconRes = R.drawable.a_0;
            groupIds.add(skin);

            PanelItem shape = new PanelItem(10204);
            shape.titleRes = R.string.aif;
            shape.iconRes = R.drawable.a9w;
            groupIds.add(shape);

            PanelItem cosmetic = new PanelItem(10205);
            cosmetic.titleRes = R.string.asn;
            cosmetic.iconRes = R.drawable.a_8;
            groupIds.add(cosmetic);

            PanelItem wrinkle = new PanelItem(10206);
            wrinkle.titleRes = R.string.aoc;
            wrinkle.iconRes = R.drawable.a_6;
            groupIds.add(wrinkle);
        } else if (panelId == 10013) {
            groupIds = new ArrayList<>();
            // No icon is set for these two entries, so they keep whatever iconRes a new PanelItem
            // starts with.
            PanelItem border = new PanelItem(10210);
            border.titleRes = R.string.acg;
            groupIds.add(border);

            PanelItem background = new PanelItem(10211);
            background.titleRes = R.string.d1;
            groupIds.add(background);
        }
        return groupIds;
    }

    @Override
    public void setPageType(int type) {
        this.pageType = type;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public LayerHistory getLayerHistory() {
        return layerHistory;
    }

    @Override
    public void putMarker(int id, PanelMarker marker) {
        // Writes straight into the shared map; clearMarkers empties it again.
        markers.put(id, marker);
    }

    @Override
    public PanelMarker getMarker(PanelItem item) {
        // The item must not be null; an id with no stored marker returns null.
        return markers.get(item.id);
    }

    @Override
    public void clearMarkers() {
        markers.clear();
    }

    @Override
    public boolean isShowMenu() {
        // Reports the flag given to the constructor; nothing in this class changes it afterwards.
        return enabled;
    }
}
