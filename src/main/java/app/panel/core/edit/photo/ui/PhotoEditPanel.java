/*
 * Runs a photo editing screen built around a StickerEditView2. initViews looks up the views,
 * stores one listener per editing tab in the MainMenu under ids 71001 to 71004 (filter, adjust,
 * sticker and watermark), and builds a PanelFragment whose operation switches the edit view's mode
 * when a tab is picked. loadBackground loads the photo and resets the stored filter and adjust
 * state through updatePanel(true), while selectedFilter and adjustItem carry the applied values
 * between panel callbacks. Saving renders the layout to a bitmap, writes it on a background thread
 * and reports to operation on the UI thread.
 */
package app.panel.core.edit.photo.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import norvenix.MessageOverlay;
import norvenix.StickerEditView2;

import com.abc.camera.text.TextEditorActivity;
import com.normetra.cameraorpcts.R;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.ui.widget.registry.PanelItem;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.panel.PanelContract;
import photo.editor.model.AdjustItem;
import app.filter2.FileBytesLoader;
import app.filter2.FilterInfo;
import app.common.core.toast.ToastUtil;
import material.model.StickerMaterial;
import app.promo.ui.tab.model.PromoItem;
import app.filter.effect.ImageSaver;
import app.common.core.data.storage.file.CacheFiles;
import app.ui.view.RenderListener;
import app.ui.view.WatermarkPanelOperation;
import app.ads.core.impl.common.AdError2;
import app.feed.holder.DataType;
import app.feed.holder.FontUtils;
import app.feed.holder.WatermarkBean;
import app.sticker.edit.ThumbnailLoader;
import ad.flow.nativead.AdLoader;
import app.analytics.event.EventSender;
import app.analytics.event.StatsHelper;
import editor.sticker.layer.EditListener;
import app.common.util.editor.layer.item.CutoutSticker;
import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.StickerHolder;
import app.core.common.lib.util.EventBusUtils;
import app.ads.callbacks.BackPressHandler;
import app.beauty.core.media.util.FileUtils;
import app.panel.callback.AdjustListener;
import app.panel.callback.PanelCallback;
import app.panel.callback.PanelListener;
import app.panel.callback.TitledPanel;
import app.edit.adjust.AdjustPanel;
import app.filter.panel2.FilterAdjustPanel;
import app.panel.ui.PanelFragment;
import app.menu.home.MainMenu;
import app.res.drawables.AdTotalControl;

/**
 * Implements BackPressHandler through onBackPressed, which allows a back press only while the
 * message overlay is not showing.
 */
public class PhotoEditPanel extends TitledPanel<PanelCallback> implements BackPressHandler {
    /**
     * Press-and-hold compare. ACTION_DOWN turns preview mode on and ACTION_UP turns it off.
     * ACTION_CANCEL also turns it off, so a cancelled gesture ends preview mode. Returning true
     * consumes the whole gesture, so this listener keeps receiving the UP event.
     */
    public final View.OnTouchListener comparisonTouchListener = (v, event) -> {
        int action = event.getAction();
        // Masking strips the pointer-index bits from the action value, so the cases compare only
        // the action type.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The view is null until initViews runs, so each case checks before switching
                // preview mode.
                StickerEditView2 view = getStickerEditView();
                if (view != null) {
                    view.setPreviewMode(true);
                }
                // The analytics label is sent on press only, not on release.
                sendEvent("comparison");
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                view = getStickerEditView();
                if (view != null) {
                    view.setPreviewMode(false);
                }
                break;
        }
        return true;
    };
    /**
     * Created in the constructor, then shut down and cleared in onDestroy; the save path runs
     * through Task.callInBackground instead.
     */
    public ExecutorService executor;
    /**
     * Created in setupPanelFragment during initViews and null before that, which onResume checks.
     */
    public PanelFragment panelFragment;
    /**
     * Made visible when a layer is shown or enabled and when the adjust panel closes or hides;
     * made INVISIBLE when a layer is hidden or disabled and by hidePanel.
     */
    public View overlayView;
    public final Activity activity;
    /**
     * Guards onSaveClicked against a second save. It is set to true when a save starts and set
     * back to false after the background save finishes.
     */
    public boolean isSaving = false;
    public final MainMenu menu;
    /**
     * Path of the cached copy from the last save. It is cleared before each save, written by the
     * background task and read in the UI-thread continuation.
     */
    public String savedPath;
    /**
     * Copy of the adjustment values last applied or kept on hide. Null means nothing is stored,
     * and getEditRendererBean then falls back to the edit view's live values.
     */
    public AdjustItem adjustItem = null;
    /**
     * Filter last applied through onItemSelected, used to skip a repeated pick. updatePanel clears
     * it, and without reset it sets it again from the view's current filter.
     */
    public FilterInfo selectedFilter = null;
    /**
     * Read once at construction. When false, bindWatermark routes the "0" watermark through
     * showRewardAd before selecting it.
     */
    public boolean adEnabled = AdTotalControl.isAdEnabled();
    /**
     * Created lazily by showRewardAd and reused for later ads.
     */
    public AdLoader adLoader = null;


    /**
     * While this overlay is VISIBLE, onBackPressed returns false and the k5 click does not
     * dismiss.
     */
    public MessageOverlay messageOverlay;
    public View confirmButton;
    public View cancelButton;
    public View comparisonButton;
    public FrameLayout panelContainer;
    public StickerEditView2 stickerEditView;

    /**
     * Registered on the edit view in initViews. Showing or enabling a layer shows overlayView,
     * hiding or disabling it hides overlayView, removal clears the selection, and selecting a
     * layer opens an editor for it. The other callbacks are empty or call the interface defaults.
     */
    public final EditListener editListener = new EditListener() {
        @Override
        public void onLayerChanged(@NonNull Layer layer) {

        }

        @Override
        public void onLayerShown(@NonNull Layer layer) {
            overlayView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLayerHidden(@NonNull Layer layer) {
            overlayView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onLayerRemoved(@NonNull Layer layer) {
            // Needs no null check because this listener is only attached to the edit view found in
            // initViews.
            getStickerEditView().deselect();
        }

        @Override
        public void onLayerDisabled(@NonNull Layer layer) {
            overlayView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onLayerEnabled(@NonNull Layer layer) {
            overlayView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLayerTouchDown(@NonNull Layer layer) {
            EditListener.super.onLayerTouchDown(layer);

        }

        @Override
        public void onLayerAction(int action, @Nullable Layer layer) {

        }

        @Override
        public void onLayerUp(@NonNull Layer layer) {
            EditListener.super.onLayerUp(layer);
        }

        @Override
        public void onTouchReleased() {
            EditListener.super.onTouchReleased();
        }

        @Override
        public void onTouchCanceled() {
            EditListener.super.onTouchCanceled();
        }

        @Override
        public void onLayerPressed(@NonNull Layer layer) {

        }

        @Override
        public void onLayerMove(@NonNull Layer layer) {
            EditListener.super.onLayerMove(layer);
        }

        @Override
        public void onLayerDrag(@NonNull Layer layer) {
            EditListener.super.onLayerDrag(layer);
        }

        @Override
        public void onLayerRotate(@NonNull Layer layer) {

        }

        @Override
        public void onLayerResize(@NonNull Layer layer) {
            EditListener.super.onLayerResize(layer);
        }

        @Override
        public void onLayerSelected(@NonNull Layer layer) {

            // A selected CutoutSticker opens TextEditorActivity with request code 1001 and the
            // item's ctaConfig.
            if (layer instanceof CutoutSticker) {
                PromoItem info = layer.getItem();

                TextEditorActivity.Companion.start(activity, "cutout_edit_page", 1001, info.ctaConfig);
            } else if (layer instanceof StickerHolder) {
                WatermarkBean bean = ((StickerHolder) layer).getWatermark();
                // A custom-image watermark opens the custom editor with its file path, and any
                // other type except OFFICIAL opens the default one. An OFFICIAL type or a null
                // bean does nothing.
                if (bean != null && bean.getDataType() == DataType.CUSTOM_IMAGE) {
                    FontUtils.INSTANCE.openCustom(bean.getFilePath());
                } else if (bean != null && bean.getDataType() != DataType.OFFICIAL) {
                    FontUtils.INSTANCE.openDefault();
                }

            }
        }

        @Override
        public void onLayerEdit(@Nullable Layer layer) {
            EditListener.super.onLayerEdit(layer);
        }
    };
    /**
     * Shared click handler for confirmButton (R.id.k5) and cancelButton (R.id.an0), both set in
     * initViews. The k5 view calls operation.onDismiss only when onBackPressed allows it and
     * operation is set. The an0 view starts a save.
     */
    public final View.OnClickListener panelClickListener = v -> {
        switch (v.getId()) {
            case R.id.k5:
                if (onBackPressed() && operation != null) {
                    operation.onDismiss();
                }
                break;
            case R.id.an0:
                onSaveClicked();
                break;
        }
    };

    /**
     * Registers on the event bus straight away, so events can arrive before initViews runs.
     * onDestroy must unregister it to release this panel from the bus.
     */
    public PhotoEditPanel(Activity activity, MainMenu menu) {
        this.activity = activity;
        this.menu = menu;
        executor = Executors.newSingleThreadExecutor();
        EventBusUtils.register(this);
    }

    @Override
    public boolean onBackPressed() {
        // True when no overlay has been found yet, or when it is INVISIBLE or GONE. While
        // showRewardAd keeps the overlay up, back presses are refused.
        return messageOverlay == null || messageOverlay.getVisibility() != View.VISIBLE;
    }

    /**
     * Delivered on the main thread. Only event type 6 is handled, by dismissing the FontUtils UI;
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtils.Event<?> event) {
        switch (event.getType()) {
            case 6:
                FontUtils.INSTANCE.dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cz;
    }

    @Override
    public void onResume() {
        // Both fields are null until initViews runs, so each forward is guarded.
        if (panelFragment != null) {
            panelFragment.onResume();
        }
        if (stickerEditView != null) {
            stickerEditView.getStickerLayout().updateLayers();
        }
    }

    /**
     * save the image
     */
    public final void onSaveClicked() {
        // Returns silently when external storage is not mounted, with no message shown.
        if (!FileUtils.isExternalStorageMounted()) {
            return;
        }
        if (isSaving) {
            return;
        }
        // Storage type code 2 shows a toast and stops the save; any other code goes ahead.
        int code = FileUtils.getSaveStorageType();
        if (code == 2) {
            ToastUtil.show(rootView.getContext(), R.string.a_e);
            return;
        }
        // Cleared so that a failing cache write leaves null rather than the path from an earlier
        // save.
        savedPath = null;

        // Rendered on the UI thread before isSaving is set. If rendering throws, isSaving stays
        // false and another save can be tried.
        Bitmap bitmap = stickerEditView.getStickerLayout().renderBitmap(true);
        isSaving = true;
        {

            // The background step makes a .jpg file name and saves the bitmap under it through
            // ImageSaver with the arguments false, true and 80. It then saves a second copy
            // through CacheFiles, whose path goes to savedPath. The name string becomes the task
            // result.
            Task.callInBackground(() -> {
                String str = FileUtils.getFileName(activity, ".jpg");
                ImageSaver.saveBitmap(activity, bitmap, str, false, true, 80);
                savedPath = CacheFiles.saveBitmap(activity, bitmap, false);
                return str;
            }).continueWith(task -> {
                // continueWith runs on the UI thread whether the background task succeeded or
                // failed, so isSaving is reset either way. After a failure, Bolts gives null from
                // getResult().
                isSaving = false;
                operation.onResult(task.getResult(), savedPath);
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        }

    }


    @Override
    public void onDestroy() {
        // Nulled after shutdown so a second onDestroy call skips it.
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        // Pairs with the registration in the constructor.
        EventBusUtils.unregister(this);
    }

    public final View getCancelButton() {
        return cancelButton;
    }

    public final StickerEditView2 getStickerEditView() {
        return stickerEditView;
    }

    /**
     * Builds one listener per editing tab and stores each in menu under its id: 71001 filter,
     * 71002 adjust, 71003 sticker and 71004 watermark. setupPanelFragment and updatePanel switch
     * on the same ids.
     */
    public final void setupPanelListeners() {
        PanelListener filterPanelListener = new PanelListener() {
            // Passed with every applyFilter call made by this listener.
            public final PanelItem rootItem = new PanelItem(21100);

            @Override
            public void onItemSelected(FilterInfo filter, int percent) {

                if (filter != null) {
                    // A repeated pick is skipped whether it is the same object or has the same
                    // type and id. For example, with type 1 id 5 selected, another FilterInfo of
                    // type 1 id 5 returns here without reapplying or sending analytics.
                    if (selectedFilter == filter) {
                        return;
                    }
                    if (selectedFilter != null && selectedFilter.type == filter.type && selectedFilter.id == filter.id) {
                        return;
                    }
                    FilterInfo info = filter;
                    // Type 1 filters read their texture bytes from onLineFilterPath on first use
                    // and keep them in the FilterInfo. The file read runs on the calling thread.
                    if (info.type == 1 && info.textureBytes == null) {
                        info.textureBytes = FileBytesLoader.load(new File(info.onLineFilterPath)).getData();
                    }
                    selectedFilter = info;
                    StickerEditView2 stickerView = getStickerEditView();
                    if (stickerView != null) {
                        // The percent is scaled to a fraction, so 75 becomes 0.75f.
                        stickerView.applyFilter(null, filter, percent / 100f, rootItem);
                    }
                    sendPhotoEvent("tab_filter", filter.id + "");
                }
            }

            @Override
            public void onItemChanged(FilterInfo filter, int percent) {
                // Unlike onItemSelected, this has no duplicate check and leaves selectedFilter
                // untouched, so a strength change reapplies the same filter at the new percent.
                if (filter == null) {
                    return;
                }
                if (filter.type == 1 && filter.textureBytes == null) {
                    filter.textureBytes = FileBytesLoader.load(new File(filter.onLineFilterPath)).getData();
                }
                StickerEditView2 stickerView = getStickerEditView();
                if (stickerView != null) {
                    stickerView.applyFilter(null, filter, percent / 100f, rootItem);
                }
            }

            @Override
            public void close() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void refresh() {
            }
        };
        menu.putMarker(71001, filterPanelListener);

        AdjustListener adjustListener = new AdjustListener() {
            @Override
            public void close() {
                // Restores the view to the stored adjustItem, which is null when nothing was
                // stored, then shows the overlay and the panel list.
                StickerEditView2 stickerView = getStickerEditView();
                if (stickerView != null) {
                    stickerView.setEditRendererBean(adjustItem);
                }
                overlayView.setVisibility(View.VISIBLE);
                panelFragment.showRecyclerView();
            }

            @Override
            public AdjustItem getEditRendererBean() {
                // Returns a copy so edits in the panel do not change the stored values. Otherwise
                // it falls back to the view's live values, or null when there is no view.
                if (adjustItem != null) {
                    return adjustItem.copy();
                }
                StickerEditView2 view = getStickerEditView();
                if (view != null) {
                    return view.getEditRendererBean();
                }
                return null;
            }

            @Override
            public void setPanelItem(PanelItem item) {
                // Maps PanelItem ids 72001 to 72008 to analytics labels sent under "tab_sticker".
                // A null item or any other id sends nothing.
                if (item == null) {
                    return;
                }
                String type;
                switch (item.id) {
                    case 72001:
                        type = "brightness";
                        break;
                    case 72002:
                        type = "contrast";
                        break;
                    case 72003:
                        type = "saturation";
                        break;
                    case 72004:
                        type = "sharpen";
                        break;
                    case 72005:
                        type = "temperature";
                        break;
                    case 72006:
                        type = "hue";
                        break;
                    case 72007:
                        type = "highlights";
                        break;
                    case 72008:
                        type = "shadow";
                        break;
                    default:
                        return;
                }
                sendPhotoEvent("tab_sticker", type);
            }

            @Override
            public void onHide() {
                // Keeps a copy of the view's current values in adjustItem. A null bean from the
                // view leaves the earlier adjustItem in place.
                overlayView.setVisibility(View.VISIBLE);

                panelFragment.showRecyclerView();
                StickerEditView2 stickerView = getStickerEditView();
                if (stickerView != null) {
                    AdjustItem temp = stickerView.getEditRendererBean();
                    if (temp != null) {
                        adjustItem = temp.copy();
                    }
                }
            }

            @Override
            public void setEditRendererBean(AdjustItem bean) {
                StickerEditView2 stickerView = getStickerEditView();
                if (stickerView != null) {
                    stickerView.setEditRendererBean(bean);
                }
            }

            @Override
            public void cancel() {
                // Hides the list and overlay without touching adjustItem or the view's values.
                hidePanel();
            }

            @Override
            public void refresh() {
            }

            @Override
            public void apply() {
                // Unlike onHide, a null bean clears adjustItem here. With no view, adjustItem is
                // left unchanged.
                StickerEditView2 view = getStickerEditView();
                if (view != null) {
                    AdjustItem temp = view.getEditRendererBean();
                    if (temp != null) {
                        adjustItem = temp.copy();
                    } else {
                        adjustItem = null;
                    }
                }
            }
        };
        menu.putMarker(71002, adjustListener);

        RenderListener stickerListener = new RenderListener() {

            @Override
            public void onMove(int index) {
            }

            @Override
            public void onClear(int index) {

            }

            @Override
            public void onSelect(StickerMaterial bean) {
                StickerEditView2 stickerView = getStickerEditView();
                if (stickerView == null) {
                    return;
                }
                // The view holds at most 10 stickers. At 10 or more, the message is formatted with
                // 10, shown, and nothing is added.
                if (stickerView.getStickerSize() >= 10) {
                    String error = String.format(activity.getResources().getString(R.string.a2e), 10);
                    ToastUtil.showText(activity, error);
                    return;
                }
                // applyAdjust loads the image asynchronously, so the analytics event is sent
                // before the sticker appears.
                applyAdjust(stickerView, bean);
                sendPhotoEvent("tab_sticker", bean.getTitle());
            }

            @Override
            public void close() {
            }

            @Override
            public void onHide() {
            }

            @Override
            public void onBind(StickerMaterial bean, BasePanel panel) {
            }

            @Override
            public void onTransform(int position, float progress, int type) {
            }

            @Override
            public void refresh() {
            }

        };

        menu.putMarker(71003, stickerListener);

        WatermarkPanelOperation watermarkListener = new WatermarkPanelOperation() {
            @Override
            public void close() {
                // setEditMode(true) runs first, then the FontUtils UI is hidden and hideControls
                // restores the default panel.
                setEditMode(true);
                FontUtils.INSTANCE.hide();
                hideControls();
            }

            @Override
            public void onShow() {
                // Sets a callback, then looks up the watermark layer. A non-empty layer becomes
                // the handling layer and its bean is applied, an empty layer applies null, and no
                // layer does nothing. The cast expects the watermark layer to be a StickerHolder.
                FontUtils.INSTANCE.setCallback(() -> null);
                Layer layer = stickerEditView
                        .getStickerView().getWatermarkLayer();
                if (layer != null) {
                    WatermarkBean bean = ((StickerHolder) layer).getWatermark();
                    if (!layer.isEmpty()) {
                        stickerEditView.getStickerLayout().setHandlingLayer(layer);
                        FontUtils.INSTANCE.apply(bean);
                    } else {
                        FontUtils.INSTANCE.apply(null);
                    }
                }
            }

            @Override
            public Layer getSession() {
                Layer layer = stickerEditView
                        .getStickerView().getWatermarkLayer();
                // An empty watermark layer counts as no session, so callers get null for it.
                return layer != null && layer.isEmpty() ? null : layer;
            }

            public final void setEditMode(boolean visible) {
                Layer layer = getSession();
            }

            @Override
            public void onBackPressed() {
                hideControls();
            }

            // Clears the FontUtils callback, puts the view in mode 0, clears the selection and
            // returns to the default panel.
            public final void hideControls() {
                FontUtils.INSTANCE.setCallback(null);
                stickerEditView.setEditMode(0);
                stickerEditView.getStickerView().clearSelection();
                showDefaultPanel();
            }

            @Override
            public void bindWatermark(WatermarkBean bean) {
                // With id "0" and adEnabled false, the bean is selected inside the runnable that
                // showRewardAd runs from onClosed. With adEnabled true, the loading dialog is
                // dismissed and the bean is selected at once. Any other id is selected directly.
                if ("0".equals(bean.getId())) {
                    if (!adEnabled) {
                        openAdjust(() -> {
                            if (menu.loadingDialog != null) {
                                menu.loadingDialog.dismiss();
                            }
                            FontUtils.INSTANCE.select(bean);
                        });
                    } else {
                        if (menu.loadingDialog != null) {
                            menu.loadingDialog.dismiss();
                        }
                        FontUtils.INSTANCE.select(bean);
                    }
                } else {
                    FontUtils.INSTANCE.select(bean);
                }

                if (!"add".equals(bean.getId())) {
                    "0".equals(bean.getId());
                }
            }

            @Override
            public void onHide() {
            }

            @Override
            public void refresh() {
            }
        };

        menu.putMarker(71004, watermarkListener);
    }

    /**
     * Shows the buttons, then shows the fragment's current panel again.
     */
    public final void showDefaultPanel() {
        setViewsVisible(true, true, true);
        PanelContract panel = panelFragment.getCurrentPanel();
        panelFragment.showPanel(panel);
    }


    @Override
    public void initViews() {
        // Views are found first, because the listener, panel and FontUtils setup below use
        // stickerEditView, panelContainer and the buttons.
        stickerEditView = rootView.findViewById(R.id.nl);
        stickerEditView.setOnStickerOperationListener(editListener);
        messageOverlay = rootView.findViewById(R.id.a8y);
        confirmButton = rootView.findViewById(R.id.k5);
        confirmButton.setOnClickListener(panelClickListener);
        cancelButton = rootView.findViewById(R.id.an0);
        cancelButton.setOnClickListener(panelClickListener);
        comparisonButton = rootView.findViewById(R.id.b6m);
        comparisonButton.setOnTouchListener(comparisonTouchListener);
        // Starts GONE, and nothing in this class makes it visible again.
        comparisonButton.setVisibility(View.GONE);
        overlayView = rootView.findViewById(R.id.aty);
        panelContainer = rootView.findViewById(R.id.acp);
        // The tab listeners are stored in menu before setupPanelFragment calls menu.fillPanels.
        setupPanelListeners();


        setupPanelFragment();
        FontUtils.INSTANCE.attach(stickerEditView.getStickerView(), activity, menu);
    }

    /**
     * confirmButton follows showConfirm, and cancelButton follows showCompare. A hidden button is
     * set INVISIBLE, so it keeps its layout space.
     */
    public final void setViewsVisible(boolean showConfirm, boolean showCancel, boolean showCompare) {
        if (showConfirm) {
            confirmButton.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.INVISIBLE);
        }
        if (showCompare) {
            getCancelButton().setVisibility(View.VISIBLE);
        } else {
            getCancelButton().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Basic analytics event under the "photo_edit" category with the given label.
     */
    public void sendEvent(String label) {
        StatsHelper.sendBasicEvent("photo_edit", label, null);
    }

    /**
     * Runs the runnable from the ad's onClosed callback and passes no second callback.
     */
    public final void openAdjust(Runnable runnable) {
        showRewardAd(runnable, null);
    }

    /**
     * Shows messageOverlay, which blocks back presses, until one of the three callbacks hides it.
     * onClosed runs rewardedTask. onRewarded runs onFailed, shows a toast and calls
     * FontUtils.reward. onFailed only hides the overlay.
     */
    public final void showRewardAd(Runnable rewardedTask, Runnable onFailed) {
        messageOverlay.show(R.string.a1b);
        // The loader is created once, and each call attaches it again with a new listener.
        if (adLoader == null) {
            adLoader = new AdLoader();
        }
        adLoader.attach((Activity) rootView.getContext(), new AdLoader.AdListener() {
            @Override
            public void onClosed() {
                messageOverlay.hide();
                if (rewardedTask != null) {
                    rewardedTask.run();
                }
            }

            @Override
            public void onRewarded() {
                messageOverlay.hide();
                if (onFailed != null) {
                    onFailed.run();
                }

                // Casts the root view's context to Activity, so the panel must be inflated with an
                // Activity context.
                ToastUtil.show((Activity) rootView.getContext(), R.string.ac7);
                FontUtils.INSTANCE.reward();
            }

            @Override
            public void onFailed(AdError2 error) {
                messageOverlay.hide();
            }
        });
        adLoader.loadAndShow("QUANODOR2_CutPayTemplate_Reward_VC46");

    }

    /**
     * Full analytics event for the edit page, using title from the base panel, with enterSource
     * passed as the last field.
     */
    public void sendPhotoEvent(String label, String enterSource) {
        EventSender.sendFullEvent("photo_edit_page", title, null, label, "photo", null, null, null, null, null, enterSource);
    }


    public void refreshMenu() {
        if (menu != null && menu.getSettingsPanel() != null) {
            menu.getSettingsPanel().setupStateLayout();
        }
    }

    /**
     * Inverse of the show calls in the adjust listener: hides the list and the overlay.
     */
    public final void hidePanel() {
        panelFragment.hideRecyclerView();
        overlayView.setVisibility(View.INVISIBLE);
    }

    /**
     * Creates the tab fragment. Its operation ignores a null item, the panel already shown, or a
     * panel with no PanelItem. Otherwise it hides the list, shows the panel and calls
     * updatePanel(false) to sync its controls. It then sets the view mode: adjust and filter reset
     * layers and use mode 8, sticker uses mode 0, and watermark uses mode 1 and selects the
     * watermark.
     */
    public final void setupPanelFragment() {
        panelFragment = new PanelFragment(menu);
        // Sent once at setup, matching the filter panel that is shown by default at the end of
        // this method.
        sendEvent("filter");
        panelFragment.setOperation((PanelContract item) -> {
            if (item == null) {
                return;
            }
            if (panelFragment.isPanelShowing(item)) {
                return;
            }
            PanelItem option = item.getItem();
            if (option == null) {
                return;
            }
            panelFragment.hideRecyclerView();

            int id = option.id;
            setViewsVisible(true, true, true);
            panelFragment.showPanel(item);
            // Passing false keeps adjustItem and syncs the panel to the view's current filter or
            // adjustment values.
            updatePanel(false);
            String event = null;
            StickerEditView2 editView = getStickerEditView();
            switch (option.id) {
                case 71002:
                    if (editView != null) {

                        editView.resetLayers();
                        editView.setEditMode(8);
                    }
                    event = "adjust";
                    break;
                case 71001:
                    if (editView != null) {

                        editView.resetLayers();
                        editView.setEditMode(8);
                    }

                    event = "filter";
                    break;
                case 71003:
                    if (editView != null) {
                        editView.setEditMode(0);
                    }
                    event = "sticker";
                    break;
                case 71004:
                    if (editView != null) {
                        editView.setEditMode(1);
                        editView.selectWatermark();
                    }
                    event = "watermark";
                    break;
                default:
                    break;
            }
            if (event != null) {
                sendEvent(event);
            }

        });
        // The fragment's view is inflated into panelContainer, menu fills its panels, and the
        // settings panel is shown first.
        panelContainer.addView(panelFragment.onCreateView(LayoutInflater.from(rootView.getContext())));
        menu.fillPanels(panelFragment);
        FilterAdjustPanel filterPanel = menu.getSettingsPanel();
        panelFragment.showPanel(filterPanel);
    }

    /**
     * With reset true, as from loadBackground, adjustItem is cleared, the filter panel selection
     * is cleared and the adjust panel gets a new AdjustItem. selectedFilter is cleared in both
     * cases before the current panel is synced.
     */
    public final void updatePanel(boolean reset) {
        selectedFilter = null;
        if (reset) {
            adjustItem = null;
            FilterAdjustPanel filterPanel = menu.getSettingsPanel();
            if (filterPanel != null) {
                // The selection is changed while the panel's listeners are detached, and they are
                // reattached afterwards.
                filterPanel.removeListeners();
                filterPanel.applySelection(null);
                filterPanel.addListeners();
            }
            AdjustPanel adjustPanel = menu.getListPanel();
            if (adjustPanel != null) {
                adjustPanel.onHide();
                adjustPanel.setAdjustItem(new AdjustItem());
                adjustPanel.onUpdate();
            }
        }

        StickerEditView2 stickerView = getStickerEditView();
        if (stickerView == null) {
            return;
        }
        // Layers are reset before the current panel is synced; with no current panel or item,
        // nothing more happens.
        stickerView.resetLayers();
        PanelContract panel = panelFragment.getCurrentPanel();
        if (panel == null || panel.getItem() == null) {
            return;
        }
        switch (panel.getItem().id) {
            case 71002:
                // With reset, the adjust panel starts from a fresh AdjustItem; otherwise it
                // shows the edit view's live values.
                AdjustItem bean = !reset ? stickerView.getEditRendererBean() : new AdjustItem();
                if (panel instanceof AdjustPanel) {
                    AdjustPanel adjust = (AdjustPanel) panel;
                    adjust.onHide();
                    adjust.setAdjustItem(bean);
                    adjust.onUpdate();
                }
                stickerView.setEditMode(8);
                break;
            case 71001:
                // With reset there is no filter and the strength is 0.75f. Without reset, the
                // view's filter and percent are read and stored in selectedFilter, so picking that
                // filter again in onItemSelected is skipped.
                FilterInfo info = null;
                float percent = 0.75f;
                if (!reset) {
                    info = stickerView.getCurrentFilter();
                    percent = stickerView.getCurrentFilterPercent();
                    selectedFilter = info;
                }
                if (panel instanceof FilterAdjustPanel) {
                    FilterAdjustPanel filter = (FilterAdjustPanel) panel;
                    filter.removeListeners();
                    filter.applySelection(info);
                    filter.setProgressValue(percent);
                    filter.addListeners();
                }
                stickerView.setEditMode(8);
                break;
            case 71003:
                // Calls getStickerEditView again, which returns the same view already null-checked
                // above.
                getStickerEditView().setEditMode(0);
                break;
            default:
                break;
        }
    }


    /**
     * Loads the sticker image asynchronously; a null bitmap is dropped without a message. The new
     * CutoutSticker gets layer type 1. If the handling layer has an item, the new layer copies its
     * matrix moved 20 right and 20 down and is added; for example, a layer translated to (100,
     * 200) gives one at (120, 220). Otherwise the layout fits the new layer.
     */
    public final void applyAdjust(StickerEditView2 editView, StickerMaterial sticker) {
        ThumbnailLoader.loadBitmap(sticker.getFilePath(), bitmap -> {
            if (bitmap != null) {
                Layer placeholder = editView.getHandingLayer();
                PromoItem info = new PromoItem();
                info.position = 0;
                info.iconPath = sticker.getFilePath();
                info.name = sticker.getTitle();
                CutoutSticker cutout = new CutoutSticker(info, bitmap);
                cutout.initLayer();
                cutout.setLayerType(1);
                if (placeholder != null) {
                    if (placeholder.getItem() != null) {
                        Matrix matrix = new Matrix(placeholder.getMatrix());
                        matrix.postTranslate(20f, 20f);
                        cutout.getMatrix().set(matrix);
                        editView.addSticker(cutout);
                    } else {
                        editView.getStickerLayout().fitLayer(cutout);
                    }
                } else {
                    editView.getStickerLayout().fitLayer(cutout);
                }

            }
        });
    }

    /**
     * The image loads asynchronously, so updatePanel(true) and the analytics event run before the
     * callback. The callback resets the layers again before setting the bitmap.
     */
    public void loadBackground(String filePath) {
        ThumbnailLoader.loadScreenSized(activity, filePath, bitmap -> {
            stickerEditView.resetLayers();
            stickerEditView.setBitmap(bitmap);
        });
        updatePanel(true);
        EventSender.sendLong("photo_edit_page", title, null, "photo", null, null, null, null, 0L, 0L);
    }
}
