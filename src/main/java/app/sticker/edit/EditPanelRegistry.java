/*
 * Builds the ordered menu items of an editing page and the panels behind them. getItems turns a
 * module id into a list of PanelItem entries, and buildMenu passes the sub-item's list through
 * createPanel. createPanel maps each item id to a panel that is created lazily and kept in a
 * field, so later calls reuse that panel with the new item. Markers registered with putMarker are
 * keyed by item id and handed to several panels as their operation, but only when a panel is first
 * built, so registration must come before the first getter or createPanel call for that id. reset
 * drops some cached panels and all markers, and the constructor starts a background image query
 * that sets the static hasImages flag.
 */
package app.sticker.edit;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import bolts.Task;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.registry.PanelItem;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.PanelContract;
import app.ui.widget.panel.impl.DefaultPanel;
import app.gallery.model.MediaItem2;
import app.album.image.MediaQueryHelper;
import app.prefs2.DefaultPrefs;
import app.imaging.bitmap.DensityUtils;
import app.ui.view.ListScreen;
import app.ui.view.OverlayCallback;
import app.ui.view.Pager;
import app.ui.view.ShowListener;
import app.ui.view.Screen;
import app.cutout.edit.ui.page.classify.text.ClassifyPageFragment;
import app.filter.edit.panel.FilterEditPanel;
import app.ui.cutout.picker.CutoutTypePanel;
import app.ui.panel.template.TemplatePanelFragment;
import app.ui.panel.template.TemplateSelectFragment;
import app.crop.ui.tool.CropToolPanel;
import app.pager.PhotoGridFragment;
import app.pager.PhotoTabFragment;
import app.blend.ui.dialog.BlendDialog;
import app.vip.equity.spiral.SpiralMenuFragment;
import app.guide.cutout.BaseTemplateFragment;
import app.guide.cutout.QualeNorFragment;
import app.guide.cutout.TemplateFragment;
import app.filter.panel.list.FilterPanel;
import app.ui.panel.toolbar.TwoModeSeekBarPanel;
import app.ui.effect.panel.BlendEffectPanel;
import app.vip.equity.dialog.VipEquityFragment;
import app.feed.holder.BaseWatermarkDialog;
import app.crop.ui.CutoutPage;
import app.edit.core.ui.page.panel.AppMeta;
import editor.sticker.layer.AlphaMaskBuilder;

public class EditPanelRegistry extends StickerItemBase {
    /**
     * Shared by all instances. Within this class only the constructor's background query writes
     * it, and only ever to true, so it reads false until some instance's query finds at least one
     * image.
     */
    public static boolean hasImages;
    public CutoutTypePanel cutoutPicker;
    public PhotoGridFragment photoGrid;
    public TemplateSelectFragment templateSelect;
    public CutoutPage cutoutPage;
    public PanelItem baseScale;
    public app.ui.editor.core.panel.tools.picker.ItemStripPanel cutoutCallback;
    public PhotoGridFragment photoGridAlt;
    public PhotoTabFragment photoTab;
    public SpiralMenuFragment spiralMenu;
    public TemplateFragment templateFragment;
    public ClassifyPageFragment companion;
    public BaseTemplateFragment guideFragment;
    public TemplatePanelFragment templatePanel;
    public FilterPanel filterPanel;
    public TwoModeSeekBarPanel toolbarPanel;
    public BlendEffectPanel effectPanel;
    public FilterEditPanel filterEdit;

    /**
     * Read once, when getGuideFragment first builds the guide fragment. A later setTipEnabled call
     * does not reach a fragment that is already cached.
     */
    public boolean tipEnabled = false;
    /**
     * Operations for panels, keyed by PanelItem id. putMarker replaces any earlier entry for the
     * same id, and getMarker yields null for an id that was never registered.
     */
    public SparseArray<PanelMarker> markers = new SparseArray<>();
    public EditPanelRegistry() {
        // The image query runs off the calling thread through a bolts Task, so construction
        // returns at once and hasImages may become true only later. The task's result is
        // discarded.
        Task.callInBackground(() -> {
            ArrayList<MediaItem2> albumItem = MediaQueryHelper.getAllImageList(CameraApp.getGlobalContext());
            // A null or empty result leaves the flag as it was rather than clearing it.
            if (albumItem != null && albumItem.size()>0) {
                hasImages = true;
            }
            return null;
        });
    }

    /**
     * Created eagerly with each instance and returned unchanged by getAlphaMask.
     */
    public AlphaMaskBuilder alphaMask = new AlphaMaskBuilder(10);

    /** The cutout editor's undo/redo history; LayerManager pushes each layer it adds here. */
    public LayerHistory history = new LayerHistory();

    /**
     * Returns the same history instance for the whole life of the registry, since this class never
     * reassigns the field.
     */
    public LayerHistory getUpdater() {
        return history;
    }

    /**
     * Reads the stored preference on each call and falls back to false when the key has never been
     * written.
     */
    public static boolean isDevelopMode() {
        return DefaultPrefs.getBoolean("key_cut_develop_mode", false);
    }

    /**
     * Takes a third of the width reported by DensityUtils, truncated by integer division: 1080
     * gives 360, and 1081 also gives 360.
     */
    public static int getCellSize(Context context) {
        return DensityUtils.getWidth(context) / 3;
    }

    /**
     * Built once, and the marker registered for id 22035 at that moment becomes its
     * OverlayCallback. A marker of another type throws ClassCastException, while a missing marker
     * passes null to setOperation.
     */
    public TemplateSelectFragment getTemplateSelect() {
        if (templateSelect == null) {
            PanelItem item = new PanelItem(22035);
            item.titleRes = R.string.aod;
            item.iconRes = R.drawable.a88;
            item.selectedIconRes = R.drawable.a88;

            templateSelect = new TemplateSelectFragment();

            templateSelect.setItem(item);
            PanelMarker marker = getMarker(item);
            templateSelect.setOperation((OverlayCallback) marker);
        }
        return templateSelect;
    }
    public PanelItem photoItem;
    /**
     * Cached, so addFullItems and addFeatureItems append this same instance on every call instead
     * of a fresh item.
     */
    public final PanelItem getPhotoItem() {
        if (photoItem == null) {
            photoItem = new PanelItem(22011);
            photoItem.titleRes = R.string.a3o;
            photoItem.iconRes = R.drawable.a7z;
        }
        return photoItem;
    }
    /**
     * A lazily built strip panel that receives this registry as its constructor argument. reset
     * clears the cache, so the next call builds a new panel with a new item.
     */
    public app.ui.editor.core.panel.tools.picker.ItemStripPanel getCutoutCallback() {
        if (cutoutCallback == null) {
            PanelItem item = new PanelItem(21001);
            item.titleRes = R.string.rt;
            item.iconRes = R.drawable.a8z;
            item.selectedIconRes = R.drawable.a8z;
            cutoutCallback = new app.ui.editor.core.panel.tools.picker.ItemStripPanel(this);
            cutoutCallback.setItem(item);
        }
        return cutoutCallback;
    }

    /**
     * Reuses the baseScale item from getBaseScale instead of creating its own, so both refer to
     * one PanelItem object.
     */
    public CutoutPage getCutoutPage() {
        if (cutoutPage == null) {
            cutoutPage = new CutoutPage();
            cutoutPage.setItem(getBaseScale());
        }
        return cutoutPage;
    }

    /**
     * reset sets photoTab to null, so the next call builds a fresh fragment with a new item.
     */
    public PhotoTabFragment getPhotoTab() {
        if (photoTab == null) {
            photoTab = new PhotoTabFragment(1);
            PanelItem item = new PanelItem(23105);
            item.titleRes = R.string.amq;
            item.iconRes = R.drawable.a_4;
            photoTab.setItem(item);
        }
        return photoTab;
    }

    public void setTipEnabled(boolean enabled) {
        tipEnabled = enabled;
    }

    public PanelItem bfItem;
    /**
     * Cached lazily. reset does not clear it, so the same item survives a reset and stays shared
     * with cutoutPage.
     */
    public PanelItem getBaseScale() {
        if (baseScale == null) {
            baseScale = new PanelItem(23103);
            baseScale.titleRes = R.string.al1;
            baseScale.iconRes = R.drawable.ahr;
        }
        return baseScale;
    }

    public PanelItem templateItem;
    /**
     * Cached like getPhotoItem, so every list that appends it holds the same object.
     */
    public final PanelItem getTemplateItem() {
        if (templateItem == null) {
            templateItem = new PanelItem(22012);
            templateItem.titleRes = R.string.a3n;
            templateItem.iconRes = R.drawable.a7y;
        }
        return templateItem;
    }

    /**
     * Appends 13 entries in a fixed order: 11 new items, then the cached photo and template items.
     * Compared with addFeatureItems, it places 22007 before 22026, always includes 22026 and
     * leaves out 22008.
     */
    public void addFullItems(List<PanelItem> data) {
        PanelItem item = new PanelItem(22019);
        item.titleRes = R.string.aod;
        item.iconRes = R.drawable.a88;
        data.add(item);


        item = new PanelItem(22006);
        item.titleRes = R.string.cr;
        item.iconRes = R.drawable.a7w;
        data.add(item);

        item = new PanelItem(22013);
        item.titleRes = R.string.d0;
        item.iconRes = R.drawable.a86;
        data.add(item);

        item = new PanelItem(22018);
        item.titleRes = R.string.s4;
        item.iconRes = R.drawable.a81;
        data.add(item);

        item = new PanelItem(22021);
        item.titleRes = R.string.v_;
        item.iconRes = R.drawable.a9k;
        data.add(item);

        item = new PanelItem(22024);
        item.titleRes = R.string.a1z;
        item.iconRes = R.drawable.a85;
        data.add(item);

        item = new PanelItem(22025);
        item.titleRes = R.string.aus;
        item.iconRes = R.drawable.a_9;
        data.add(item);

        item = new PanelItem(22022);
        item.titleRes = R.string.an;
        item.iconRes = R.drawable.a96;
        data.add(item);

        item = new PanelItem(22007);
        item.titleRes = R.string.d1;
        item.iconRes = R.drawable.a7x;
        data.add(item);


        item = new PanelItem(22026);
        item.titleRes = R.string.x_;
        item.iconRes = R.drawable.a80;
        data.add(item);

        item = new PanelItem(22009);
        item.titleRes = R.string.ait;
        item.iconRes = R.drawable.a87;
        data.add(item);

        data.add(getPhotoItem());
        data.add(getTemplateItem());
    }
    /**
     * Built once with its own item; reset sets it back to null.
     */
    public ClassifyPageFragment getCompanion() {
        if (companion == null) {
            companion = new ClassifyPageFragment(5);
            PanelItem item = new PanelItem(23106);
            item.titleRes = R.string.amo;
            item.iconRes = R.drawable.a_3;
            companion.setItem(item);
        }
        return companion;
    }

    /** The strip shows the panels of the page's menu: the items of getSubItem (no layer handled). */
    @Override
    public void buildMenu(AppMeta meta) {
        // getSubItem has id 21101, so getItems yields the eight items of that switch case, since
        // 21101 lies outside both range checks. Because panels are cached, calling buildMenu again
        // adds the same panel objects, each with its item replaced.
        for (PanelItem item : getItems(getSubItem().id)) {
            meta.addPanel(createPanel(item));
        }
    }

    /**
     * Must run before the first getter or createPanel call for that id, because panels read their
     * marker only when they are first built.
     */
    public void putMarker(int itemId, PanelMarker marker) {
        markers.put(itemId, marker);
    }

    public PanelContract createPanel(PanelItem panelItem) {
        // A null item returns null rather than a DefaultPanel.
        if (panelItem == null) return null;
        // Each id with a case keeps one panel in a field: the first call constructs it, and later
        // calls reuse it and only swap in the new item. Ids without a case fall through to a new
        // DefaultPanel on every call.
        switch (panelItem.id) {
            case 22005:
                // Case 22006 uses the same photoGridAlt field, so the constructor argument (4
                // here, 0 there) comes from whichever of the two cases runs first.
                if (photoGridAlt == null) {
                    photoGridAlt = new PhotoGridFragment(4);
                }
                photoGridAlt.setItem(panelItem);
                return photoGridAlt;
            case 22019:
                if (templateFragment == null) {
                    templateFragment = new TemplateFragment();
                    // The editor's template session (registered for this id) drives the panel.
                    templateFragment.setOperation((app.ui.view.TemplatePanelOperation) getMarker(panelItem));
                }
                templateFragment.setItem(panelItem);
                return templateFragment;

            case 22006:
                if (photoGridAlt == null) {
                    photoGridAlt = new PhotoGridFragment(0);
                }
                photoGridAlt.setItem(panelItem);
                return photoGridAlt;

            case 22022:
                // cropTool is declared lower in the class and is cleared by reset, so it is
                // rebuilt after a reset.
                if (cropTool == null) {
                    cropTool = new CropToolPanel(this);
                }
                cropTool.setItem(panelItem);
                return cropTool;

            case 22007:
                if (filterPanel == null) {
                    filterPanel = new FilterPanel();
                }
                filterPanel.setItem(panelItem);
                return filterPanel;

            case 22024:
                if (spiralMenu == null) {
                    spiralMenu = new SpiralMenuFragment();
                }
                spiralMenu.setItem(panelItem);
                return spiralMenu;

            case 22025:
                // dialog is not declared in this class. This case is where the class fills it, and
                // getWatermarkDialog returns it.
                if (dialog == null) {
                    dialog = new BaseWatermarkDialog();
                }
                dialog.setItem(panelItem);
                return dialog;

            case 22013:
                // isTargetItem reports true for this same id, 22013.
                if (blendDialog == null) {
                    blendDialog = new BlendDialog(true);
                }
                blendDialog.setItem(panelItem);
                return  blendDialog;
            case 22018:
                if (effectPanel == null) {
                    effectPanel = new BlendEffectPanel(true);
                    // The editor's effect mode (registered for this id) drives the panel.
                    effectPanel.setOperation((ShowListener) getMarker(panelItem));
                }
                effectPanel.setItem(panelItem);
                return effectPanel;


            case 22008:
                if (toolbarPanel == null) {
                    toolbarPanel = new TwoModeSeekBarPanel();
                }
                toolbarPanel.setItem(panelItem);
                return toolbarPanel;

            case 22021:
                if (filterEdit == null) {
                    filterEdit = new FilterEditPanel();
                }
                filterEdit.setItem(panelItem);
                return filterEdit;
        }
        // Items such as 22009, 22026 and the cached photo and template items (22011, 22012) land
        // here and get a new panel on each call.
        return new DefaultPanel(panelItem);
    }


    @Override
    public List<PanelItem> getItems(int module) {

        // Each call returns a new list of new PanelItem objects, except for the cached photo and
        // template items that addFeatureItems appends.
        List<PanelItem> data = new ArrayList<>();
        // Item counts per case: 22022 gives eight, 21100 gives six, 21101 gives eight, and 21102
        // gives nine through addDefaultItems. Any other module adds nothing here.
        switch (module) {
            case 22022:
                PanelItem item = new PanelItem(22001);
                item.titleRes = R.string.d6;
                item.iconRes = R.drawable.a96;
                data.add(item);

                item = new PanelItem(22002);
                item.titleRes = R.string.os;
                item.iconRes = R.drawable.a98;
                data.add(item);

                item = new PanelItem(22003);
                item.titleRes = R.string.aif;
                item.iconRes = R.drawable.a9w;
                data.add(item);

                item = new PanelItem(12032);
                item.titleRes = R.string.aks;
                item.iconRes = R.drawable.a_0;
                data.add(item);

                item = new PanelItem(12034);
                item.titleRes = R.string.zr;
                item.iconRes = R.drawable.a9q;
                data.add(item);

                item = new PanelItem(12035);
                item.titleRes = R.string.z_;
                item.iconRes = R.drawable.a9p;
                data.add(item);

                item = new PanelItem(12036);
                item.titleRes = R.string.akj;
                item.iconRes = R.drawable.a9y;
                data.add(item);

                item = new PanelItem(12033);
                item.titleRes = R.string.aoc;
                item.iconRes = R.drawable.a_6;
                data.add(item);
                break;

            case 21100:
                item = new PanelItem(22019);
                item.titleRes = R.string.aod;
                item.iconRes = R.drawable.a88;
                data.add(item);

                item = new PanelItem(22006);
                item.titleRes = R.string.cr;
                item.iconRes = R.drawable.a7w;
                data.add(item);

                item = new PanelItem(22018);
                item.titleRes = R.string.s4;
                item.iconRes = R.drawable.a81;
                data.add(item);

                item = new PanelItem(22021);
                item.titleRes = R.string.v_;
                item.iconRes = R.drawable.a9k;
                data.add(item);

                item = new PanelItem(22022);
                item.titleRes = R.string.an;
                item.iconRes = R.drawable.a96;
                data.add(item);

                item = new PanelItem(22025);
                item.titleRes = R.string.aus;
                item.iconRes = R.drawable.a_9;
                data.add(item);

                break;
            case 21101:
                item = new PanelItem(22019);
                item.titleRes = R.string.aod;
                item.iconRes = R.drawable.a88;
                data.add(item);

                item = new PanelItem(22006);
                item.titleRes = R.string.cr;
                item.iconRes = R.drawable.a7w;
                data.add(item);

                item = new PanelItem(22018);
                item.titleRes = R.string.s4;
                item.iconRes = R.drawable.a81;
                data.add(item);

                item = new PanelItem(22021);
                item.titleRes = R.string.v_;
                item.iconRes = R.drawable.a9k;
                data.add(item);

                item = new PanelItem(22024);
                item.titleRes = R.string.a1z;
                item.iconRes = R.drawable.a85;
                data.add(item);

                item = new PanelItem(22025);
                item.titleRes = R.string.aus;
                item.iconRes = R.drawable.a_9;
                data.add(item);

                item = new PanelItem(22022);
                item.titleRes = R.string.an;
                item.iconRes = R.drawable.a96;
                data.add(item);

                item = new PanelItem(22007);
                item.titleRes = R.string.d1;
                item.iconRes = R.drawable.a7x;
                data.add(item);

                break;
            case 21102:
                addDefaultItems(data);
                break;
            default:
                break;

        }

        // These checks run after the switch for every module. Each module named in the switch
        // falls outside both ranges, so the two never add to the same list. For example, 21175
        // gives 14 items, 21300 gives 13, 21460 gives 9, and 21500 (the id of getS4Item) gives an
        // empty list.
        if (module >= 21150 && module < 21450) {
            addFeatureItems(data, module);
        } else if (module >= 21450 && module < 21500) {
            addDefaultItems(data);
        }
        return data;
    }


    /**
     * Null until createPanel handles id 22005 or 22006. reset does not clear it.
     */
    public PhotoGridFragment getPhotoGridAlt() {
        return photoGridAlt;
    }

    /**
     * The module only decides whether 22026 is added. Values from 21150 through 21199 get it,
     * giving 14 entries, while 21200 through 21449 give 13.
     */
    public void addFeatureItems(List<PanelItem> data, int module) {

        PanelItem item = new PanelItem(22019);
        item.titleRes = R.string.aod;
        item.iconRes = R.drawable.a88;
        data.add(item);


        item = new PanelItem(22006);
        item.titleRes = R.string.cr;
        item.iconRes = R.drawable.a7w;
        data.add(item);

        item = new PanelItem(22013);
        item.titleRes = R.string.d0;
        item.iconRes = R.drawable.a86;
        data.add(item);

        item = new PanelItem(22018);
        item.titleRes = R.string.s4;
        item.iconRes = R.drawable.a81;
        data.add(item);

        item = new PanelItem(22021);
        item.titleRes = R.string.v_;
        item.iconRes = R.drawable.a9k;
        data.add(item);

        item = new PanelItem(22024);
        item.titleRes = R.string.a1z;
        item.iconRes = R.drawable.a85;
        data.add(item);

        item = new PanelItem(22025);
        item.titleRes = R.string.aus;
        item.iconRes = R.drawable.a_9;
        data.add(item);

        item = new PanelItem(22022);
        item.titleRes = R.string.an;
        item.iconRes = R.drawable.a96;
        data.add(item);

        if (module >= 21150 && module < 21200) {
            item = new PanelItem(22026);
            item.titleRes = R.string.x_;
            item.iconRes = R.drawable.a80;
            data.add(item);
        }

        item = new PanelItem(22008);
        item.titleRes = R.string.d7;
        item.iconRes = R.drawable.a9i;
        data.add(item);

        item = new PanelItem(22007);
        item.titleRes = R.string.d1;
        item.iconRes = R.drawable.a7x;
        data.add(item);

        item = new PanelItem(22009);
        item.titleRes = R.string.ait;
        item.iconRes = R.drawable.a87;
        data.add(item);

        data.add(getPhotoItem());
        data.add(getTemplateItem());
    }

    /**
     * Null until createPanel builds the dialog for id 22025.
     */
    public @Nullable BaseWatermarkDialog getWatermarkDialog() {
        return dialog;
    }

    public BlendDialog blendDialog;
    /**
     * True only for 22013, the id that createPanel maps to the blend dialog.
     */
    public static boolean isTargetItem(int id) {
        if (id == 22013) {
            return true;
        }
        return false;
    }

    /**
     * Drops four cached panels and all markers. Other cached panels, such as templateSelect,
     * guideFragment, vipEquity, templatePanel, templateFragment and effectPanel, stay cached and
     * keep the operation they were given when built.
     */
    public void reset() {
        companion = null;
        photoTab = null;
        cropTool = null;
        cutoutCallback = null;
        markers.clear();
    }

    /**
     * Built once, taking tipEnabled as it stands at that moment and the marker for id 22032 cast
     * to Pager. A marker of another type throws ClassCastException.
     */
    public BaseTemplateFragment getGuideFragment() {
        if (guideFragment == null) {
            PanelItem item = new PanelItem(22032);
            item.titleRes = R.string.aod;
            item.iconRes = R.drawable.a88;
            item.selectedIconRes = R.drawable.a88;
            guideFragment = new QualeNorFragment();
            ((QualeNorFragment) guideFragment).updateEmotion(tipEnabled);
            guideFragment.setItem(item);
            PanelMarker marker = getMarker(item);
            guideFragment.setOperation((Pager) marker);
        }
        return guideFragment;
    }

    public PanelItem subItem;
    /**
     * Id 21101, the module that buildMenu lists; its title is set but no icon.
     */
    public PanelItem getSubItem() {
        if (subItem == null) {
            subItem = new PanelItem(21101);
            subItem.titleRes = R.string.cr;
        }
        return subItem;
    }

    /**
     * Reads panelItem.id, so a null item throws NullPointerException, and an unregistered id
     * returns null.
     */
    public PanelMarker getMarker(PanelItem panelItem) {
        return markers.get(panelItem.id);
    }
    /**
     * Cached with its own item for id 21004; reset does not clear it.
     */
    public CutoutTypePanel getCutoutPicker() {
        if (cutoutPicker == null) {
            cutoutPicker = new CutoutTypePanel();
            PanelItem panelItem = new PanelItem(21004);
            panelItem.titleRes = R.string.rt;
            panelItem.iconRes = R.drawable.a9g;
            cutoutPicker.setItem(panelItem);
        }

        return cutoutPicker;
    }

    /**
     * Separate from photoGridAlt, although both can carry a 22005 item. This one is always built
     * with 4 and with its own item.
     */
    public PhotoGridFragment getPhotoGrid() {
        if (photoGrid == null) {
            photoGrid = new PhotoGridFragment(4);
            PanelItem item = new PanelItem(22005);
            item.titleRes = R.string.b6;
            item.iconRes = R.drawable.a9l;
            item.selectedIconRes = R.drawable.a9l;
            photoGrid.setItem(item);
        }
        return photoGrid;
    }

    public TemplateFragment getTemplateFragment() {
        return templateFragment;
    }

    public PanelItem s4Item;
    public PanelItem listItem;


    public VipEquityFragment vipEquity;

    /**
     * Built once with the marker for id 22036 cast to Screen; this item gets a title but no icon.
     */
    public VipEquityFragment getVipEquityFragment() {
        if (vipEquity == null) {
            PanelItem item = new PanelItem(22036);
            item.titleRes = R.string.at3;
            vipEquity = new VipEquityFragment();
            vipEquity.setItem(item);
            PanelMarker marker = getMarker(item);
            vipEquity.setOperation((Screen) marker);
        }
        return vipEquity;
    }

    /**
     * Id 21500 matches no switch case and neither range, so getItems(21500) returns an empty list.
     */
    public PanelItem getS4Item() {
        if (s4Item == null) {
            s4Item = new PanelItem(21500);
            s4Item.titleRes = R.string.s4;
        }
        return s4Item;
    }

    /**
     * Id 21102, for which getItems appends the nine default items.
     */
    public PanelItem getListItem() {
        if (listItem == null) {
            listItem = new PanelItem(21102);
            listItem.titleRes = R.string.a1z;
        }
        return listItem;
    }

    public CropToolPanel cropTool;
    /**
     * Id 21100, for which getItems returns six items.
     */
    public PanelItem getBfItem() {
        if (bfItem == null) {
            bfItem = new PanelItem(21100);
            bfItem.titleRes = R.string.bf;
        }
        return bfItem;
    }

    /**
     * Appends nine new items on each call and never the cached photo or template items. getItems
     * uses it for 21102 and for modules from 21450 through 21499.
     */
    public final void addDefaultItems(List<PanelItem> data) {
        PanelItem item = new PanelItem(22019);
        item.titleRes = R.string.aod;
        item.iconRes = R.drawable.a88;
        data.add(item);

        item = new PanelItem(22006);
        item.titleRes = R.string.cr;
        item.iconRes = R.drawable.a7w;
        data.add(item);

        item = new PanelItem(22013);
        item.titleRes = R.string.d0;
        item.iconRes = R.drawable.a86;
        data.add(item);

        item = new PanelItem(22018);
        item.titleRes = R.string.s4;
        item.iconRes = R.drawable.a81;
        data.add(item);

        item = new PanelItem(22021);
        item.titleRes = R.string.v_;
        item.iconRes = R.drawable.a9k;
        data.add(item);

        item = new PanelItem(22024);
        item.titleRes = R.string.a1z;
        item.iconRes = R.drawable.a85;
        data.add(item);

        item = new PanelItem(22025);
        item.titleRes = R.string.aus;
        item.iconRes = R.drawable.a_9;
        data.add(item);

        item = new PanelItem(22022);
        item.titleRes = R.string.an;
        item.iconRes = R.drawable.a96;
        data.add(item);


        item = new PanelItem(22007);
        item.titleRes = R.string.d1;
        item.iconRes = R.drawable.a7x;
        data.add(item);
    }

    /**
     * Built once with the marker for id 22033 cast to ListScreen, so it must be registered before
     * the first call.
     */
    public TemplatePanelFragment getTemplatePanel() {
        if (templatePanel == null) {
            PanelItem item = new PanelItem(22033);
            item.titleRes = R.string.aod;
            item.iconRes = R.drawable.a88;
            item.selectedIconRes = R.drawable.a88;
            templatePanel = new TemplatePanelFragment();

            templatePanel.setItem(item);
            PanelMarker marker = getMarker(item);
            templatePanel.setOperation((ListScreen) marker);
        }
        return templatePanel;
    }

    /**
     * Returns the instance created when the field was initialised.
     */
    public AlphaMaskBuilder getAlphaMask() {
        return alphaMask;
    }
}
