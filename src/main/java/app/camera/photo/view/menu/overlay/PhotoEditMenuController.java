/*
 * Builds the list of edit panels that a photo editing page shows, handing each one to an AppMeta,
 * and supplies the sub-item lists and sub-panels those entries open. buildMenu uses the flags
 * given to the constructor to choose between a full list and a shorter lite list. Each entry pairs
 * a PanelItem, which carries a numeric id, a title and an icon, with a panel object. getItems and
 * createPanel share those ids: getItems returns the children of an entry, and createPanel turns
 * some child ids into panels. The page type and title must be set before buildMenu runs, and the
 * marker map is shared through putMarker, getMarker and clearMarkers.
 */
package app.camera.photo.view.menu.overlay;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.widget.panel.PanelContract;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.panel.impl.DefaultPanel;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.registry.PanelItem;
import app.editor.main.common.ui.panel.photo.PhotoAlbumPanel;
import app.edit.core.ui.page.panel.AppMeta;
import app.beauty.panel.BeautyPanel;
import app.core.edit.feature.panel.tools.portrait.PortraitEditPanel;
import app.frame.cache.FramePanel;
import app.filter.panel.list.FilterPanel;
import app.filter.panel.SpiralFragment;
import app.edit.page.feature.content.frame.purchase.PurchaseDialog;
import app.camera.photo.view.menu.panels.privacy.PrivacySettings;
import app.rotate.ui.RotateFragment;
import app.rotate.listener.EditorListener;
import app.sticker.edit.LayerHistory;
import app.sticker.cutout.item.StickerListPanel;
import app.pager.PhotoGridFragment;
import app.camera.overlay.MenuController;
import app.crop.ui.menu.CropMenuFragment;

/**
 * Keeps the menu flags, page type, title, one LayerHistory and a marker map, and passes itself to
 * the portrait and beauty panels it creates.
 */
public class PhotoEditMenuController extends MenuController {

    public boolean pro;
    /**
     * Both flags are also handed to the superclass, and these public copies are the ones buildMenu
     * reads, so changing them after construction changes the next build.
     */
    public boolean lite;
    public String title;
    /**
     * Stays 0 until setPageType runs, so panels built before that get 0.
     */
    public int type;
    public LayerHistory history;
    /**
     * Holds one marker per item id, and putting a second marker under the same id replaces the
     * first.
     */
    public Map<Integer, PanelMarker> markers = new HashMap<>();

    /**
     * The LayerHistory is created once here, so getLayerHistory returns the same instance for the
     * life of the controller.
     */
    public PhotoEditMenuController(boolean pro, boolean lite) {
        super(pro, lite);
        this.pro = pro;
        this.lite = lite;
        this.history = new LayerHistory();
    }

    /**
     * Each call creates new panel objects and adds them to meta in the order written, so calling
     * it twice hands meta a second set.
     */
    public void buildMenu(AppMeta meta) {
        // lite is checked before pro, so when both are true only the lite list is built and the
        // album panel is never added.
        if (lite) {
            addLiteItems(meta);
            return;
        }

        // The same album panel object is both added as a panel and registered as the ad settings,
        // and it comes first in the list.
        if (pro) {
            PanelItem adPage = new PanelItem(10001);
            adPage.titleRes = R.string.x5;
            adPage.iconRes = R.drawable.a9m;
            adPage.selectedIconRes = R.drawable.a9m;

            PhotoAlbumPanel photoAlbumPanel = new PhotoAlbumPanel();
            photoAlbumPanel.setItem(adPage);
            meta.addPanel(photoAlbumPanel);
            meta.setAdSettings(photoAlbumPanel);
        }

        PanelItem vfx = new PanelItem(10014);
        vfx.titleRes = R.string.rz;
        vfx.iconRes = R.drawable.a9l;
        // Every entry in this method uses the same drawable for the normal and the selected icon,
        // so the icon does not change when an entry is selected.
        vfx.selectedIconRes = R.drawable.a9l;

        FramePanel particle = new FramePanel();
        // type is read at the moment the panel is built, so setPageType must run before buildMenu for
        // these panels to see it; a later setPageType does not reach panels that already exist.
        particle.setPosition(type);
        particle.setItem(vfx);
        meta.addPanel(particle);

        PanelItem filter = new PanelItem(10004);
        filter.titleRes = R.string.v_;
        filter.iconRes = R.drawable.a9j;
        filter.selectedIconRes = R.drawable.a9j;

        FilterPanel filterPanel = new FilterPanel();
        // title is passed as it stands, so it is null unless setTitle ran before buildMenu.
        filterPanel.setTitle(title);
        filterPanel.setItem(filter);
        meta.addPanel(filterPanel);

        PanelItem source = new PanelItem(10006);
        source.titleRes = R.string.amq;
        source.iconRes = R.drawable.a_4;
        source.selectedIconRes = R.drawable.a_4;

        PhotoGridFragment cutoutEdit = new PhotoGridFragment(4);
        // The same type value reaches each panel through a different setter: setPosition, setMode,
        // setType and setSpiralIndex.
        cutoutEdit.setMode(type);
        cutoutEdit.setItem(source);
        meta.addPanel(cutoutEdit);

        PanelItem fragments = new PanelItem(10016);
        fragments.titleRes = R.string.z2;
        fragments.iconRes = R.drawable.a9o;
        fragments.selectedIconRes = R.drawable.a9o;

        StickerListPanel cutoutFragments = new StickerListPanel(4);
        cutoutFragments.setType(type);
        // enabled is set before the panel is added to meta, so meta never sees it disabled.
        cutoutFragments.enabled = true;
        cutoutFragments.setItem(fragments);
        meta.addPanel(cutoutFragments);

        PanelItem background = new PanelItem(10015);
        background.titleRes = R.string.s1;
        background.iconRes = R.drawable.a_2;
        background.selectedIconRes = R.drawable.a_2;

        SpiralFragment spiral = new SpiralFragment();
        spiral.setSpiralIndex(type);
        spiral.setItem(background);
        meta.addPanel(spiral);

        // Id 10013 matches a case in getItems, so this entry opens the two sub-items listed there.
        PanelItem portrait = new PanelItem(10013);
        portrait.titleRes = R.string.ch;
        portrait.iconRes = R.drawable.a9t;
        portrait.selectedIconRes = R.drawable.a9t;

        // Receives this controller when it is built, so it needs a controller that already exists
        // rather than one rebuilt later.
        BasePanel<EditorListener> portraitEditPanel = new PortraitEditPanel(this);
        portraitEditPanel.setItem(portrait);
        meta.addPanel(portraitEditPanel);

        PanelItem effects = new PanelItem(10008);
        effects.titleRes = R.string.s0;
        effects.iconRes = R.drawable.a9r;
        effects.selectedIconRes = R.drawable.a9r;

        app.edit.module.core.feature.paint.swatch.SwatchBrushPanel menuEntry = new app.edit.module.core.feature.paint.swatch.SwatchBrushPanel();
        menuEntry.setItem(effects);
        meta.addPanel(menuEntry);

        PanelItem effect = new PanelItem(10009);
        effect.titleRes = R.string.rv;
        effect.iconRes = R.drawable.a97;
        effect.selectedIconRes = R.drawable.a97;

        app.feature.main.view.effects.brush.panel.DoodleBrushPanel effectItem = new app.feature.main.view.effects.brush.panel.DoodleBrushPanel();
        effectItem.setItem(effect);
        meta.addPanel(effectItem);

        // Id 10002 matches a case in getItems that yields six sub-items, ids 10201 to 10206, all
        // of which createPanel can build.
        PanelItem action = new PanelItem(10002);
        action.titleRes = R.string.an;
        action.iconRes = R.drawable.a8y;
        action.selectedIconRes = R.drawable.a8y;

        BeautyPanel actionHandler = new BeautyPanel(this);
        actionHandler.setItem(action);
        meta.addPanel(actionHandler);

        PanelItem crop = new PanelItem(10010);
        crop.titleRes = R.string.pc;
        crop.iconRes = R.drawable.a99;
        crop.selectedIconRes = R.drawable.a99;

        CropMenuFragment cropMenu = new CropMenuFragment();
        cropMenu.setItem(crop);
        meta.addPanel(cropMenu);

        PanelItem purchase = new PanelItem(10003);
        purchase.titleRes = R.string.s2;
        purchase.iconRes = R.drawable.a_7;
        purchase.selectedIconRes = R.drawable.a_7;

        PurchaseDialog purchaseDialog = new PurchaseDialog();
        purchaseDialog.setItem(purchase);
        meta.addPanel(purchaseDialog);

        PanelItem privacy = new PanelItem(10012);
        privacy.titleRes = R.string.pr;
        privacy.iconRes = R.drawable.a9f;
        privacy.selectedIconRes = R.drawable.a9f;

        PrivacySettings privacySettings = new PrivacySettings();
        privacySettings.setItem(privacy);
        meta.addPanel(privacySettings);

        PanelItem rotate = new PanelItem(10011);
        rotate.titleRes = R.string.aug;
        rotate.iconRes = R.drawable.asf;
        rotate.selectedIconRes = R.drawable.asf;

        RotateFragment rotateFragment = new RotateFragment();
        rotateFragment.setItem(rotate);
        meta.addPanel(rotateFragment);
    }

    public void setPageType(int type) {
        this.type = type;
    }

    public void putMarker(int id, PanelMarker marker) {
        markers.put(id, marker);
    }

    public PanelMarker getMarker(PanelItem item) {
        return markers.get(item.id);
    }

    /**
     * Adds 8 entries, in a different order from buildMenu. Ids 10001, 10010, 10011, 10013, 10014
     * and 10015 are left out.
     */
    public final void addLiteItems(AppMeta meta) {
        PanelItem effects = new PanelItem(10008);
        effects.titleRes = R.string.s0;
        effects.iconRes = R.drawable.a9r;
        effects.selectedIconRes = R.drawable.a9r;

        app.edit.module.core.feature.paint.swatch.SwatchBrushPanel menuEntry = new app.edit.module.core.feature.paint.swatch.SwatchBrushPanel();
        menuEntry.setItem(effects);
        meta.addPanel(menuEntry);

        PanelItem action = new PanelItem(10002);
        action.titleRes = R.string.an;
        action.iconRes = R.drawable.a8y;
        action.selectedIconRes = R.drawable.a8y;

        BeautyPanel actionHandler = new BeautyPanel(this);
        actionHandler.setItem(action);
        meta.addPanel(actionHandler);

        PanelItem effect = new PanelItem(10009);
        effect.titleRes = R.string.rv;
        effect.iconRes = R.drawable.a97;
        effect.selectedIconRes = R.drawable.a97;

        app.feature.main.view.effects.brush.panel.DoodleBrushPanel effectItem = new app.feature.main.view.effects.brush.panel.DoodleBrushPanel();
        effectItem.setItem(effect);
        meta.addPanel(effectItem);

        PanelItem purchase = new PanelItem(10003);
        purchase.titleRes = R.string.s2;
        purchase.iconRes = R.drawable.a_7;
        purchase.selectedIconRes = R.drawable.a_7;

        PurchaseDialog purchaseDialog = new PurchaseDialog();
        purchaseDialog.setItem(purchase);
        meta.addPanel(purchaseDialog);

        PanelItem privacy = new PanelItem(10012);
        privacy.titleRes = R.string.pr;
        privacy.iconRes = R.drawable.a9f;
        privacy.selectedIconRes = R.drawable.a9f;

        PrivacySettings privacySettings = new PrivacySettings();
        privacySettings.setItem(privacy);
        meta.addPanel(privacySettings);

        PanelItem filter = new PanelItem(10004);
        filter.titleRes = R.string.v_;
        filter.iconRes = R.drawable.a9j;
        filter.selectedIconRes = R.drawable.a9j;

        // Unlike the full list, setTitle is not called here, so title never reaches this panel.
        FilterPanel filterPanel = new FilterPanel();
        filterPanel.setItem(filter);
        meta.addPanel(filterPanel);

        PanelItem source = new PanelItem(10006);
        source.titleRes = R.string.amq;
        source.iconRes = R.drawable.a_4;
        source.selectedIconRes = R.drawable.a_4;

        // setMode is not called here, and setType is not called on the sticker list below, so type
        // reaches none of the lite panels.
        PhotoGridFragment cutoutEdit = new PhotoGridFragment(4);
        cutoutEdit.setItem(source);
        meta.addPanel(cutoutEdit);

        PanelItem fragments = new PanelItem(10016);
        fragments.titleRes = R.string.z2;
        fragments.iconRes = R.drawable.a9o;
        fragments.selectedIconRes = R.drawable.a9o;

        StickerListPanel cutoutFragments = new StickerListPanel(4);
        cutoutFragments.enabled = true;
        cutoutFragments.setItem(fragments);
        meta.addPanel(cutoutFragments);
    }

    /**
     * Returns null for a null item and for any id outside 10201 to 10208. For example, the child
     * ids 10210 and 10211 of entry 10013 get null, while 10207 under 10210 gets a new
     * DefaultPanel.
     */
    public PanelContract createPanel(PanelItem item) {
        if (item == null) {
            return null;
        }

        switch (item.id) {
            case 10201:
            case 10202:
            case 10203:
            case 10204:
            case 10205:
            case 10206:
            case 10207:
            case 10208:
                return new DefaultPanel(item);
        }

        return null;
    }

    /**
     * Empties the shared map, so any getMarker call after this returns null until putMarker runs
     * again.
     */
    public void clearMarkers() {
        markers.clear();
    }

    public boolean isPro() {
        return pro;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LayerHistory getLayerHistory() {
        return history;
    }

    /**
     * Builds a new list on each call and returns null, not an empty list, for ids without
     * children. For example, getItems(10004) returns null, and callers must check for that.
     */
    @Override
    public List<PanelItem> getItems(int id) {
        List<PanelItem> items = null;
        switch (id) {
            case 10002:
                items = new ArrayList<>();

                PanelItem element = new PanelItem(10201);
                element.titleRes = R.string.d6;
                element.iconRes = R.drawable.a96;
                items.add(element);

                PanelItem center = new PanelItem(10202);
                center.titleRes = R.string.os;
                center.iconRes = R.drawable.a98;
                items.add(center);

                PanelItem right = new PanelItem(10203);
                right.titleRes = R.string.aks;
                right.iconRes = R.drawable.a_0;
                items.add(right);

                PanelItem indent = new PanelItem(10204);
                indent.titleRes = R.string.aif;
                indent.iconRes = R.drawable.a9w;
                items.add(indent);

                PanelItem spacing = new PanelItem(10205);
                spacing.titleRes = R.string.asn;
                spacing.iconRes = R.drawable.a_8;
                items.add(spacing);

                PanelItem line = new PanelItem(10206);
                line.titleRes = R.string.aoc;
                line.iconRes = R.drawable.a_6;
                items.add(line);
                break;
            case 10013:
                items = new ArrayList<>();

                // The items in this case set only a title, so their iconRes keeps whatever default
                // PanelItem gives it.
                PanelItem beauty = new PanelItem(10210);
                beauty.titleRes = R.string.acg;
                items.add(beauty);

                PanelItem manual = new PanelItem(10211);
                manual.titleRes = R.string.d1;
                items.add(manual);
                break;
            // 10210 is itself a child id of 10013, so calling getItems again with a child's id
            // gives one more level of nesting.
            case 10210:
                items = new ArrayList<>();

                PanelItem blur = new PanelItem(10207);
                blur.titleRes = R.string.cf;
                blur.iconRes = R.drawable.a9u;
                items.add(blur);

                // Uses the same id, title and icon as the first 10002 child, so a marker stored
                // under 10201 is found from either list.
                PanelItem lift = new PanelItem(10201);
                lift.titleRes = R.string.d6;
                lift.iconRes = R.drawable.a96;
                items.add(lift);
                break;
        }

        return items;
    }
}
