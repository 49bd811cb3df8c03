package app.cutout.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import com.normetra.cameraorpcts.R;

import ad.flow.nativead.RewardAdManager;
import app.common.adapter.AdPreviewFlags;
import app.common.core.toast.ToastUtil;
import app.common.util.editor.layer.item.CutoutSticker;
import app.sticker.edit.EditPanelRegistry;
import app.sticker.edit.BackgroundFilterApplier;
import app.sticker.model.FilterItem;
import app.common.util.editor.layer.item.Layer;
import app.crop.ui.ImageItem;
import app.main.core.feature.crop.base.page.CutPageCallback;
import app.main.core.feature.crop.ui.CutoutMaskPage;
import app.home.launch.template.editor.resource.downloader.TemplateDownloader;
import norvenix.MessageOverlay;
import app.sticker.edit.LayerHistory;
import app.sticker.edit.LayerManager;
import app.sticker.edit.StickerHandler;
import app.sticker.edit.StickerSaver;
import app.sticker.edit.ThumbnailLoader;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import lib.adsdk.core.model.loader.AdError;
import material.model.StickerMaterial;
import app.photo.core.ui.cutout.edit.CutoutBlendTool;
import norvenix.CutoutEditActivity;
import norvenix.StickerEditor;

/**
 * The cutout editor shown by CutoutEditActivity: the picked image in a StickerEditor, held in a
 * container inside the fragment's root. The picture is first cut on the cut page (CutoutMaskPage) over it,
 * whose cut becomes the editor's main cut. Saving the cut sticker reports through ToastCallback.
 */
public class CutoutEditFragment extends Fragment implements CutPageCallback {

    public FrameLayout rootView;
    public FrameLayout containerView;
    public StickerEditor editor;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The panels of this editor and the operations (markers) they are given, by item id. */
    public final EditPanelRegistry appConfig = new EditPanelRegistry();
    public final LayerManager layerManager = new LayerManager(appConfig);
    /** Applies and reverts blend settings on the layers (the blend panel's loader). */
    public final StickerHandler stickerHandler = new StickerHandler();
    /** The menu item of the layer the open panel edits (see getTemplate). */
    public PanelItem layerItem;
    /** Applies a filter choice to the whole picture, the background or a layer, as an undo step. */
    public final BackgroundFilterApplier filterApplier = new BackgroundFilterApplier();
    public MessageOverlay messageOverlay;
    /** A filter was picked in the open filter panel and not yet applied or cancelled. */
    public boolean filterChanged;
    /** The last filter applied to the whole picture or the background. */
    public FilterItem lastFilter;
    /** The editor's own controls answer again once a panel is done. */
    public boolean controlsEnabled = true;
    /** A layer whose picture the next pick replaces, instead of adding a new layer. */
    public CutoutSticker replaceTarget;
    public StickerMaterial pendingLayer;
    /** What a rewarded ad unlocks, where it was asked from, and what runs once it is earned. */
    public String cutoutId;
    public String func;
    public String rewardPlacement = "TEMPLATE_CUT_Reward";
    public AdPreviewFlags.OnCloseCallback adCloseCallback;
    public RewardAdManager rewardAdManager;
    /** The materials picked in this editor's panels, by id (as CutoutEditPage.cacheItem keeps them). */
    public final Map<String, StickerMaterial> stickerMap = new HashMap<>();
    /** The layer panel a finished mode hands back to; the host that shows panels (out) opens it. */
    public BasePanel openPanel;
    /** Hands the canvas's layer selection on: the strip shows its menu; a selected text layer opens the text editor. */
    public final TextLayerListener textLayerListener = new TextLayerListener(this);
    /** The mask item's operation, which the picker its "Gallery" item opens answers (onActivityResult). */
    public final CutoutMaskTab maskTab = new CutoutMaskTab(this);
    /** Whether the strip's panel was shown when the cut's menu took its place. */
    public boolean panelShown = true;
    /** The cut page over the editor while the picture is being cut; null once it handed its cut on. */
    public CutoutMaskPage cutPage;

    public CutoutEditFragment() {
        appConfig.putMarker(23106, new CutoutStagePanel(this));
        appConfig.putMarker(22013, new CutoutBlendTool(this));
        appConfig.putMarker(22021, new CutoutFilterTab(this));
        appConfig.putMarker(22007, new CutoutFilterTab(this));
        appConfig.putMarker(22018, new StickerEditMode(this));
        appConfig.putMarker(22024, maskTab);
        appConfig.putMarker(22025, new CutoutWatermarkTool(this));
        appConfig.putMarker(22022, new CutoutAdjustTool(this));
        appConfig.putMarker(21001, new LayerMenuLoader(this));
    }

    public static View getRootView(CutoutEditFragment fragment) {
        return fragment.rootView;
    }

    public static View getContainerView(CutoutEditFragment fragment) {
        return fragment.containerView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
        containerView = new FrameLayout(inflater.getContext());
        editor = new StickerEditor(inflater.getContext(), null);
        // As in CameraEditPage: only layer mode gives the sticker view its GL layer controller.
        editor.getStickerLayout().setLayerMode(true);
        layerManager.setStickerView(editor);
        joinHistory(inflater);
        editor.setOnStickerOperationListener(textLayerListener);
        // The editor's reward button plays the ad for what the open panel asked to unlock.
        editor.setRewardClickListener(v -> showAdDialog(this, adCloseCallback));
        containerView.addView(editor);
        rootView.addView(containerView);
        // The menu's panel strip over the picture's foot: a tapped item opens its panel, which the
        // strip hands the marker registered for it.
        app.edit.core.ui.page.panel.AppMeta strip = new app.edit.core.ui.page.panel.AppMeta(appConfig);
        strip.setOperation(strip::showPanel);
        appConfig.setView(strip);
        rootView.addView(strip.onCreateView(inflater));
        appConfig.buildMenu(strip);
        messageOverlay = new MessageOverlay(inflater.getContext(), null);
        rootView.addView(messageOverlay);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof CutoutEditActivity) {
            String path = ((CutoutEditActivity) getActivity()).imagePath;
            Bitmap bitmap = path != null ? BitmapFactory.decodeFile(path) : null;
            if (bitmap != null) {
                editor.setBitmap(bitmap);
            }
            if (path != null) {
                cutPage = new CutoutMaskPage();
                cutPage.setCallback(this);
                rootView.addView(cutPage.createView(getLayoutInflater(), rootView));
                cutPage.open(path, ((CutoutEditActivity) getActivity()).from);
            }
        }
    }

    /** The cut page opened the picture: the editor already shows it, so there is nothing to do. */
    @Override
    public void onOpenSource(int requestCode) {
    }

    /** The cut handed back (code 0) becomes the editor's main cut. */
    @Override
    public void onResult(int code, ImageItem item, int requestCode) {
        if (code == 0) {
            layerManager.createLayer(editor, 1, item.getCropBitmap());
        }
    }

    /** Closed without a cut: the cutout editor is left. */
    @Override
    public void close() {
        requireActivity().finish();
    }

    /** The cut is handed on: the cut page goes and the editor is shown. */
    @Override
    public void onFinish() {
        rootView.removeView(cutPage.rootView);
        cutPage.onDestroy();
        cutPage = null;
    }

    /**
     * The strip follows the canvas's selection: a placed layer shows its menu (panel 21001 with the
     * items of LayerManager.buildLayerData) in place of the page's menu, which is back once no
     * placed layer is selected (a panel closed before the menu came stays hidden). With no layer
     * menu up, nothing selected leaves the strip and its panel as they are (a closed panel stays
     * hidden).
     */
    public void showLayerMenu() {
        app.edit.core.ui.page.panel.AppMeta strip = appConfig.getView();
        if (layerManager.getLayerPanel(editor.getHandingLayer()) == null) {
            if (strip.getPendingPanel() == null) {
                return;
            }
            boolean closed = !panelShown;
            strip.showPanel(null);
            if (closed) {
                strip.hidePrimary();
            }
            return;
        }
        if (strip.getPendingPanel() == null) {
            panelShown = strip.primaryContainer.getVisibility() == View.VISIBLE;
        }
        app.ui.editor.core.panel.tools.picker.ItemStripPanel menu = appConfig.getCutoutCallback();
        menu.setPanelItem(layerManager.buildLayerData(editor, false));
        strip.showSecondary(menu);
    }

    /** Saves the main cut sticker to the sticker folder; the result is shown as a toast. */
    public void saveSticker() {
        CutoutSticker sticker = editor.getMainCutoutSticker();
        if (sticker != null && sticker.getBitmap() != null) {
            StickerSaver.saveBitmap(requireContext(), sticker.getBitmap(), new ToastCallback(this));
        }
    }

    public static Handler getHandler(CutoutEditFragment fragment) {
        return fragment.handler;
    }

    public static Context getHostContext(CutoutEditFragment fragment) {
        return fragment.getContext();
    }

    public static StickerEditor getEditor(CutoutEditFragment fragment) {
        return fragment.editor;
    }

    public static LayerManager getLayerManager(CutoutEditFragment fragment) {
        return fragment.layerManager;
    }

    /** The blend loader. */
    public static StickerHandler getLoader(CutoutEditFragment fragment) {
        return fragment.stickerHandler;
    }

    /** The editor's undo history, which applied layer edits are pushed to. */
    public static LayerHistory getHistory(CutoutEditFragment fragment) {
        return fragment.appConfig.getUpdater();
    }

    /**
     * The menu item of the layer being edited (the item its blend and other panels belong to): the
     * layer handled when the panel first asks, kept until the panel is left (opening a panel may
     * clear the canvas selection). With no layer handled it is the page menu's item, the one the
     * strip's panels are built from (EditPanelRegistry.buildMenu).
     */
    public static PanelItem getTemplate(CutoutEditFragment fragment) {
        if (fragment.layerItem == null) {
            BasePanel panel = fragment.layerManager.getLayerPanel(fragment.editor.getHandingLayer());
            fragment.layerItem = panel != null ? panel.getItem() : fragment.appConfig.getSubItem();
        }
        return fragment.layerItem;
    }

    /** The picture moves up with the panel dragged over it; (0, 0) puts it back. */
    public static void setPageOffset(CutoutEditFragment fragment, float offset, int offsetPixels) {
        if (fragment.containerView != null) {
            fragment.containerView.setTranslationY(-offset * offsetPixels / 2f);
        }
    }

    public static void setPendingLayer(CutoutEditFragment fragment, StickerMaterial layer) {
        fragment.pendingLayer = layer;
    }

    public void setLayer(StickerMaterial layer) {
        pendingLayer = layer;
    }

    public static CutoutSticker getDelayedTask(CutoutEditFragment fragment) {
        return fragment.replaceTarget;
    }

    /** The picked picture replaces the target layer's picture. */
    public static void showDelayed(CutoutEditFragment fragment, CutoutSticker target, String id, String path) {
        fragment.replaceTarget = null;
        ThumbnailLoader.loadBitmap(path, bitmap -> {
            if (bitmap == null) {
                return;
            }
            target.setBitmap(bitmap);
            target.getItem().materialId = id;
            target.getItem().subtitle = path;
            fragment.editor.refreshLayers();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        maskTab.onPicked(requestCode, data);
    }

    /** The picked layer is in the editor: it is no longer pending. */
    public static void clearSticker(CutoutEditFragment fragment) {
        fragment.pendingLayer = null;
    }

    /** The layer edit is done: the handled layer's group is stored. */
    public static void clearEditor(CutoutEditFragment fragment) {
        fragment.editor.clearEdit();
    }

    public static void setCutoutId(CutoutEditFragment fragment, String id) {
        fragment.cutoutId = id;
    }

    public static void setFunc(CutoutEditFragment fragment, String func) {
        fragment.func = func;
    }

    public static void setListener(CutoutEditFragment fragment, AdPreviewFlags.OnCloseCallback callback) {
        fragment.adCloseCallback = callback;
    }

    /** The open panel is left: what it asked to unlock and the layer it picked are forgotten. */
    public static void resetState(CutoutEditFragment fragment) {
        fragment.cutoutId = null;
        fragment.func = null;
        fragment.adCloseCallback = null;
        fragment.pendingLayer = null;
        fragment.replaceTarget = null;
        fragment.layerItem = null;
    }

    /**
     * Plays the rewarded ad for the resource in cutoutId; once it is earned the callback runs (it
     * records the unlock). An ad that cannot be shown only says so: asked again, the resource
     * opens (RewardConfig offers its ad once a run).
     */
    public static void showAdDialog(CutoutEditFragment fragment, AdPreviewFlags.OnCloseCallback callback) {
        if (callback == null || fragment.getActivity() == null) {
            return;
        }
        fragment.adCloseCallback = callback;
        RewardAdManager manager = fragment.rewardAdManager != null ? fragment.rewardAdManager : new RewardAdManager();
        fragment.rewardAdManager = manager;
        manager.showRewardAd(fragment.getActivity(), new RewardAdManager.Callback() {
            @Override
            public void onRewardEarned() {
                callback.onClose();
            }

            @Override
            public void onImpression() {
            }

            @Override
            public void onFailed(AdError adError) {
                if (fragment.getContext() != null) {
                    ToastUtil.show(fragment.getContext(), R.string.ac7);
                }
            }
        });
        manager.load(fragment.func != null ? fragment.func : "cutout_edit", fragment.rewardPlacement);
    }

    public static BackgroundFilterApplier getFilterApplier(CutoutEditFragment fragment) {
        return fragment.filterApplier;
    }

    public static MessageOverlay getMessageOverlay(CutoutEditFragment fragment) {
        return fragment.messageOverlay;
    }

    public static void setFilterChanged(CutoutEditFragment fragment, boolean changed) {
        fragment.filterChanged = changed;
    }

    public static void setLastFilter(CutoutEditFragment fragment, FilterItem filter) {
        fragment.lastFilter = filter;
    }

    public static void setControlsEnabled(CutoutEditFragment fragment, boolean enabled) {
        fragment.controlsEnabled = enabled;
    }

    /** The name a layer is reported under. */
    public static String getLayerName(CutoutEditFragment fragment, Layer layer) {
        return layer != null ? layer.getItem().name : null;
    }

    /** Keeps a picked material by its id; a null or empty id is ignored. */
    public void selectInfo(StickerMaterial info) {
        if (info != null && info.getId() != null && !info.getId().isEmpty()) {
            stickerMap.put(info.getId(), info);
        }
    }

    public static Map<String, StickerMaterial> getStickerMap(CutoutEditFragment fragment) {
        return fragment.stickerMap;
    }

    /** A mode is left with a layer handled: its panel is the one to show again. */
    public static void showPanel(CutoutEditFragment fragment, BasePanel panel) {
        fragment.openPanel = panel;
    }

    // --- sticker edit session (background / sticker picker panels) ---
    /** The picker session of the background and sticker panels (22005, 22006, 23105). */
    public app.cutout.edit.StickerEditSession editSession = new app.cutout.edit.StickerEditSession(this);
    {
        appConfig.putMarker(22005, editSession);
        appConfig.putMarker(22006, editSession);
        appConfig.putMarker(23105, editSession);
    }
    /** The file of the background last previewed (a second tap on it does nothing). */
    public String lastKey;
    /** The background the session committed last. */
    public app.cutout.core.ui.model.StickerInfo stickerResult;
    /** Told which material the cutout feed handed back; set by what opens the feed (out). */
    public StickerElement resultCallback;

    public static void setEditSession(CutoutEditFragment fragment, app.cutout.edit.StickerEditSession session) {
        fragment.editSession = session;
    }

    public static String getLastKey(CutoutEditFragment fragment) {
        return fragment.lastKey;
    }

    public static void setLastKey(CutoutEditFragment fragment, String key) {
        fragment.lastKey = key;
    }

    /** The committed background is kept, and its material with the picked ones. */
    public static void applyResult(CutoutEditFragment fragment, app.cutout.core.ui.model.StickerInfo result) {
        fragment.stickerResult = result;
        fragment.selectInfo(result.item);
    }

    public static StickerElement getResultCallback(CutoutEditFragment fragment) {
        return fragment.resultCallback;
    }

    /** While the cutout feed loads, the overlay says so. */
    public static void setLoading(CutoutEditFragment fragment, boolean loading) {
        fragment.loading = loading;
        if (fragment.messageOverlay == null) {
            return;
        }
        if (loading) {
            fragment.messageOverlay.show(R.string.amt);
        } else {
            fragment.messageOverlay.hide();
        }
    }

    // ---- Template panel (CutoutTemplateSession, marker 22019): the project and its template session ----
    public final app.photo.core.ui.cutout.data.CutoutProject project = new app.photo.core.ui.cutout.data.CutoutProject();
    public final app.photo.core.ui.cutout.data.CutoutTemplate cutoutTemplate = new app.photo.core.ui.cutout.data.CutoutTemplate();
    public final app.photo.core.ui.cutout.data.CutoutStickerManager cutoutStickers = new app.photo.core.ui.cutout.data.CutoutStickerManager();
    /** The template saved on the cut (null: none) and the picture it was cut from (kept for a restore). */
    public app.photo.core.ui.cutout.data.CutoutProject.SavedTag savedTag;
    public app.photo.core.ui.cutout.data.CutoutProject.SourceImage sourceImage;
    public String savedTagPath;
    /** 2: the editor was opened to restore the cut from its source picture. */
    public int editMode;
    public boolean loading;

    {
        // The template panel (TemplateFragment, 22019) drives its session through this marker.
        appConfig.putMarker(22019, new app.photo.core.ui.cutout.edit.CutoutTemplateSession(this));
    }

    /** The project model of the template panel (getTemplate is the handled layer's menu item). */
    public static app.photo.core.ui.cutout.data.CutoutTemplate getCutoutTemplate(CutoutEditFragment fragment) {
        return fragment.cutoutTemplate;
    }

    public static app.photo.core.ui.cutout.data.CutoutProject getProject(CutoutEditFragment fragment) {
        return fragment.project;
    }

    public static app.photo.core.ui.cutout.data.CutoutStickerManager getStickerManager(CutoutEditFragment fragment) {
        return fragment.cutoutStickers;
    }

    public static app.photo.core.ui.cutout.data.CutoutProject.SavedTag getSavedTag(CutoutEditFragment fragment) {
        return fragment.savedTag;
    }

    public static void setSavedTagPath(CutoutEditFragment fragment, String path) {
        fragment.savedTagPath = path;
    }

    public static app.photo.core.ui.cutout.data.CutoutProject.SourceImage getSourceImage(CutoutEditFragment fragment) {
        return fragment.sourceImage;
    }

    public static void setSourceImage(CutoutEditFragment fragment, app.photo.core.ui.cutout.data.CutoutProject.SourceImage image) {
        fragment.sourceImage = image;
    }

    public static int getMode(CutoutEditFragment fragment) {
        return fragment.editMode;
    }

    /** The page is not in front: a panel closed then keeps what was picked. */
    public static boolean isPaused(CutoutEditFragment fragment) {
        return !fragment.isResumed();
    }

    /** The project starts again from the given (empty) layer record. */
    public static void addLayer(CutoutEditFragment fragment, app.sticker.model.EditLayer layer) {
        fragment.project.layer = layer;
    }

    public static void clearSelection(CutoutEditFragment fragment) {
        if (fragment.editor != null) {
            fragment.editor.getStickerView().clearSelection();
        }
    }

    /** A picked picture replaces the layer waiting for one (see showDelayed); with none, nothing. */
    public static void report(CutoutEditFragment fragment, CutoutSticker target, String path, String id) {
        if (target != null) {
            showDelayed(fragment, target, id, path);
        }
    }

    /** Opens the cutout editor on the picture at path, from the given source. */
    public void openEditor(String path, int from) {
        if (getContext() == null) {
            return;
        }
        CutoutEditActivity.start(getContext(), getActivity() instanceof CutoutEditActivity ? ((CutoutEditActivity) getActivity()).session : null, path, from);
    }

    /** A saved sticker file becomes a new layer (type 4, as the sticker page's panel). */
    public void addStickerFromFile(String path) {
        StickerMaterial material = new StickerMaterial(path, false);
        material.setFilePath(path);
        layerManager.loadLayerAsync(material, editor, 4, () -> setControlsEnabled(this, true));
    }

    public static void hideLoading(CutoutEditFragment fragment) {
        setLoading(fragment, false);
    }

    /** Answers whether a template could be applied. */
    public interface ApplyCallback {
        void onResult(boolean applied);
    }

    /**
     * Applies a template to the cut: a downloaded template becomes the saved tag and the selection,
     * and the callback hears true. One with no file yet is downloaded and unpacked first (by the
     * template downloader, as the template detail page gets its card), its stickers are laid on the
     * main cut (reloadWith) and it is applied; a failed download is not applied (false).
     */
    public static void showAd(CutoutEditFragment fragment, StickerMaterial template, ApplyCallback callback) {
        boolean applied = template != null && template.getFilePath() != null && !template.getFilePath().isEmpty();
        if (!applied && template != null) {
            TemplateDownloader loader = new TemplateDownloader();
            loader.setListener(new TemplateDownloader.Listener() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onProgress(int progress, int total) {
                }

                @Override
                public void onSuccess() {
                    fragment.handler.post(() -> {
                        fragment.reloadWith(loader.getTemplate(), 0);
                        applyTemplate(fragment, template);
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    });
                }

                @Override
                public void onError() {
                    fragment.handler.post(() -> {
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    });
                }
            });
            loader.download(fragment.requireContext(), template);
            return;
        }
        if (applied) {
            applyTemplate(fragment, template);
        }
        if (callback != null) {
            callback.onResult(applied);
        }
    }

    /** The template becomes the saved tag and the selection. */
    public static void applyTemplate(CutoutEditFragment fragment, StickerMaterial template) {
        if (fragment.savedTag == null) {
            fragment.savedTag = new app.photo.core.ui.cutout.data.CutoutProject.SavedTag();
        }
        fragment.savedTag.tag = template;
        fragment.savedTag.path = template.getFilePath();
        fragment.cutoutTemplate.setSelected(template);
    }

    /** Leaving without applying: the recorded layers, background mask and the saved template's selection are put back. */
    public static void restoreLayers(CutoutEditFragment fragment, app.photo.core.ui.cutout.data.LayerRecord background, java.util.List<app.photo.core.ui.cutout.data.LayerRecord> items) {
        if (items != null) {
            for (app.photo.core.ui.cutout.data.LayerRecord record : items) {
                record.restore();
            }
        }
        Layer mask = background != null && background.path != null ? background.path.layer : null;
        if (fragment.editor != null) {
            app.common.util.editor.layer.item.BitmapSticker recorded = mask instanceof app.common.util.editor.layer.item.BitmapSticker ? (app.common.util.editor.layer.item.BitmapSticker) mask : null;
            // Set only when it changed.
            if (fragment.editor.getStickerView().getBackgroundLayerMask() != recorded) {
                fragment.editor.getStickerView().setBackgroundLayerMask(recorded);
            }
            fragment.editor.refreshLayers();
        }
        restoreSelection(fragment);
    }

    /** A restore applied: the saved template is the selection again. */
    public static void restoreSelection(CutoutEditFragment fragment) {
        fragment.cutoutTemplate.setSelected(fragment.savedTag != null ? fragment.savedTag.tag : null);
    }

    /** The template is applied: the canvas is redrawn and the editor's controls answer again. */
    public static void finishCutout(CutoutEditFragment fragment) {
        fragment.controlsEnabled = true;
        if (fragment.editor != null) {
            fragment.editor.refreshLayers();
        }
    }

    /** A resolved template from the template panel: picked, and its stickers placed on the main cut. */
    public void reloadWith(app.guide.cutout.TemplateWrapper wrapper, int index) {
        if (wrapper == null) {
            return;
        }
        wrapper.index = index;
        cutoutTemplate.setSelected(wrapper.stickerInfo);
        CutoutSticker main = editor != null ? editor.getMainCutoutSticker() : null;
        if (main != null && wrapper.items != null) {
            for (app.sticker.model.Sticker sticker : wrapper.items) {
                layerManager.addChild(main, sticker, editor, wrapper, stickerMap);
            }
            editor.refreshLayers();
        }
    }

    // ---- The template page (CutoutTemplatePage, marker 22032: the guide panel's Pager) ----

    {
        appConfig.putMarker(22032, new app.photo.core.ui.cutout.edit.CutoutTemplatePage(this));
    }

    /** The picked template is free: nothing on it waits for an unlock. */
    public boolean templateFree;
    /** The add-person step was asked for from the template page. */
    public boolean addPersonVisible;
    /** Told of every template picked on the template page. */
    public androidx.lifecycle.Observer<StickerMaterial> templateCallback;

    /** The template this editor was opened with (CutoutEditActivity.EXTRA_TEMPLATE), or null. */
    public static StickerMaterial getOpenTemplate(CutoutEditFragment fragment) {
        if (fragment.getActivity() == null || fragment.getActivity().getIntent() == null) {
            return null;
        }
        Object template = fragment.getActivity().getIntent().getSerializableExtra(CutoutEditActivity.EXTRA_TEMPLATE);
        return template instanceof StickerMaterial ? (StickerMaterial) template : null;
    }

    /** The session the editor was opened with, which its events report. */
    public static app.ads.core.recycler.edit.EditSession getPageSession(CutoutEditFragment fragment) {
        return fragment.getActivity() instanceof CutoutEditActivity ? ((CutoutEditActivity) fragment.getActivity()).session : null;
    }

    /** The template page is left: the editor's own edit mode is back. */
    public static void refreshView(CutoutEditFragment fragment) {
        if (fragment.editor != null) {
            fragment.editor.setEditMode(0);
            fragment.editor.refreshLayers();
        }
    }

    public static androidx.lifecycle.Observer<StickerMaterial> getCallback(CutoutEditFragment fragment) {
        return fragment.templateCallback;
    }

    /** With VIP rights every template applies at once, without a reward ad. */
    public static boolean isAdReady(CutoutEditFragment fragment) {
        return app.common.adapter.ImageConfig.mode.isActive();
    }

    /**
     * Tells the callback whether the template may be applied: it is free, unlocked (by a reward
     * ad, this run or recorded), or the user has VIP rights.
     */
    public static void checkAd(CutoutEditFragment fragment, StickerMaterial template, androidx.core.util.Consumer<Boolean> callback) {
        boolean usable = template.isFree() || template.isAvailable() || app.common.adapter.ImageConfig.mode.isActive()
                || !app.common.adapter.ImageConfig.Companion.isLocked(template.getId());
        callback.accept(usable);
    }

    public static void setOnCheckedFlag(CutoutEditFragment fragment, boolean free) {
        fragment.templateFree = free;
    }

    /** The template page's panel (the guide fragment), once built. */
    public static app.guide.cutout.BaseTemplateFragment getBackHandler(CutoutEditFragment fragment) {
        return fragment.appConfig.guideFragment;
    }

    /** The editor's own controls answer (no panel holds them). */
    public static boolean isBackEnabled(CutoutEditFragment fragment) {
        return fragment.controlsEnabled;
    }

    /** The picture goes back where it was before a panel was dragged over it. */
    public static void resetPosition(CutoutEditFragment fragment) {
        setPageOffset(fragment, 0f, 0);
    }

    public static void setReward(CutoutEditFragment fragment, String placement) {
        fragment.rewardPlacement = placement;
    }

    public static void setAddPersonVisible(CutoutEditFragment fragment, boolean visible) {
        fragment.addPersonVisible = visible;
    }

    /** Adding a person starts with picking the photo: the photo grid panel is the one to show. */
    public static void showAddPerson(CutoutEditFragment fragment) {
        showPanel(fragment, fragment.appConfig.getPhotoGrid());
    }

    public static void logEvent(CutoutEditFragment fragment, String action) {
        app.ads.core.recycler.edit.EditSession session = getPageSession(fragment);
        app.analytics.event.EventSender.sendFive("cutout_sub_page", session != null ? session.source : null, null, action, null);
    }

    // ---- The history of the layers: the layer list's tracker ----

    /** The editor as the page its layer list reads. */
    public final EditorPage page = new EditorPage(this);
    /** Lists the layers LayerManager places (the layer list panel, 21004, shows them). */
    public final app.sticker.edit.StickerHistoryTracker layerTracker = new app.sticker.edit.StickerHistoryTracker(page, appConfig, layerManager);

    /** Menu items made while the editor is open (a placed layer's item) take their sub-items from its menu. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.ui.widget.registry.PanelRegistry.register(appConfig);
    }

    @Override
    public void onDestroy() {
        app.ui.widget.registry.PanelRegistry.unregister(appConfig);
        super.onDestroy();
    }

    /** The layer list and LayerManager share the tracker. */
    public void joinHistory(LayoutInflater inflater) {
        app.ui.cutout.picker.CutoutTypePanel picker = appConfig.getCutoutPicker();
        picker.setHistoryTracker(layerTracker);
        layerManager.setHistoryTracker(layerTracker);
        picker.onCreateView(inflater);
    }
}
