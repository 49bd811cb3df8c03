/*
 * Hosts an image-adjust editing page. It decodes a picture off the UI thread into the
 * StickerEditor, lets the user open one of eight adjust items (ids 41001 to 41008) through the
 * PageFragment panel host, and keeps an undo/redo history of render snapshots in editSession. Each
 * confirmed slider change pushes an EditRequestBuilder onto that history, and undo or redo applies
 * its before or after RenderSpec to editView and to the open progress bar. Saving requests two
 * bitmaps from the sticker layout in turn, writes them on a background thread and passes both
 * paths to the operation listener. initViews must run before loading or any click, since it binds
 * the view fields, registers the item callbacks and builds the panel host.
 */
package app.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import norvenix.StickerEditor;
import norvenix.MessageOverlay;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.normetra.cameraorpcts.R;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.widget.panel.PanelContract;
import app.analytics.event.EventSender;
import app.core.ui.page.ad.settings.model.PanelReselectListener;
import app.filter.progress.listener.ProgressActionListener;
import app.cutout.edit.page.EditPageBase;
import app.filter.progress.listener.EditRendererCallback;
import app.camera.util.MediaSaver;
import app.beauty.core.media.util.FileUtils;
import app.camera.util.ClickThrottle;
import app.imaging.bitmap.DensityUtils;
import app.imaging.bitmap.BitmapUtil;
import app.filter.progress.model.ProgressItemRegistry;
import app.filter.progress.view.ProgressFilterView;
import app.view.ad.item.overlay.render.EditRequestBuilder;
import app.view.ad.item.overlay.render.RenderSpec;
import app.ui.widget.marker.PanelControl;
import app.ui.widget.registry.PanelItem;
import app.core.ui.page.record.helper.panel.AdjustEditStep;
import app.promo.ui.tab.model.PromoItem;
import app.filter.effect.ImageSaver;
import app.common.core.toast.ToastUtil;
import photo.editor.model.AdjustItem;
import app.render.export.ExportRenderer;

/**
 * 画质调节页面
 */
public class CameraEditPage extends EditPageBase<ProgressActionListener> {

    public Activity activity;

    public StickerEditor editView;

    public ProgressItemRegistry editSession;

    public ImageView redoButton;

    public ImageView undoButton;

    public ImageView hintView;

    public View backButton;

    public View previewArea;

    /**
     * Panel host built in setupHistory; it stays null until then, which is why several methods
     * check it first.
     */
    public PageFragment historyManager;

    public MessageOverlay overlayLayout;

    public FrameLayout containerLayout;

    public TextView saveText;

    /**
     * Chooses both the save destination in saveBitmap (camera path versus gallery path) and the
     * save button icon in initViews.
     */
    public boolean fromCamera;

    public ImageView saveButton;

    /**
     * Temp-file location of the full-quality bitmap from the last save, passed with the saved path
     * to onResult.
     */
    public String saved;

    /**
     * Single worker thread that runs the image decodes from loadBitmap one after another; it is
     * shut down and cleared in onDestroy.
     */
    public ExecutorService executor;

    /**
     * Set when a save starts and cleared on the UI thread once it ends, so a second tap on save is
     * dropped while one is running.
     */
    public boolean saving = false;

    public interface BitmapCallback {
        void onLoaded(Bitmap bitmap);
    }

    public CameraEditPage(Activity activity, ProgressItemRegistry editRenderer, boolean fromCamera) {
        this.activity = activity;
        editSession = editRenderer;
        this.fromCamera = fromCamera;
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Returns false when this page consumed the back action: the message overlay is showing, or an
     * adjust panel was open and has just been closed. It returns true only when nothing is open,
     * and the back button then calls operation.onComplete.
     */
    @Override
    public boolean onBackPressed() {
        if (overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (historyManager != null) {
            PanelContract panelPage = historyManager.getPrimaryPage();
            if (panelPage != null) {
                PanelControl editable = (PanelControl) panelPage.getOperation();
                editable.close();
                return false;
            }
        }

        return true;
    }

    @Override
    public void onResume() {
        if (historyManager != null) {
            historyManager.onResume();
        }
    }

    /**
     * shutdown lets a decode already queued finish but rejects new tasks.
     */
    @Override
    public void onDestroy() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    /**
     * Mirrors the history's canUndo and canRedo onto the two buttons; a disabled button is drawn
     * at half alpha. Call it after every history push, undo, redo or image load.
     */
    public final void updateButtons() {
        if (editSession.getHistory().canRedo()) {
            redoButton.setEnabled(true);
            redoButton.setAlpha(1.0f);
        } else {
            redoButton.setEnabled(false);
            redoButton.setAlpha(0.5f);
        }
        if (editSession.getHistory().canUndo()) {
            undoButton.setEnabled(true);
            undoButton.setAlpha(1.0f);
        } else {
            undoButton.setEnabled(false);
            undoButton.setAlpha(0.5f);
        }
    }

    /**
     * 设置指定View的可见性，隐藏时仍保留原有的空间
     */
    public final void setVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Showing save does not bring hintView back; it is only hidden here, together with the save
     * button.
     */
    public final void setControlsVisible(boolean showCancel, boolean showUndoRedo, boolean showSave) {
        setVisible(backButton, showCancel);
        setVisible(saveButton, showSave);
        if (!showSave && hintView != null) {
            hintView.setVisibility(View.INVISIBLE);
        }
        setVisible(redoButton, showUndoRedo);
        setVisible(undoButton, showUndoRedo);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG and returns its path. Camera sessions only write the
     * file; gallery sessions also call MediaSaver.saveJpeg with the bitmap size and broadcast a
     * media-scanner request for the file.
     */
    public final String saveBitmap(Bitmap originResult) {
        String resultPath;
        if (fromCamera) {
            resultPath = FileUtils.getCameraPath(this.activity, ".jpg");
            BitmapUtil.saveBitmapToFile(this.activity, originResult, resultPath, 100);
        } else {
            resultPath = FileUtils.getGalleryPath(this.activity, ".jpg");
            BitmapUtil.saveBitmapToFile(this.activity, originResult, resultPath, 100);
            File resultFile = new File(resultPath);
            MediaSaver.saveJpeg(resultFile, this.activity, originResult.getWidth(), originResult.getHeight(), 0, false);
            this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(resultFile)));
        }
        return resultPath;
    }

    public final void setupHistory() {
        historyManager = new PageFragment(editSession);
        // Tapping the already-open item does not rebuild its panel; only PanelReselectListener items get a
        // reselect notification.
        historyManager.setOperation(target -> {
            if (target == null) {
                return;
            }
            if (historyManager.isCurrent(target)) {
                if (target instanceof PanelReselectListener) {
                    ((PanelReselectListener) target).onReselected();
                }
                return;
            }
            PanelItem model = target.getItem();
            if (model == null) {
                return;
            }
            if (editView.getBackgroundBitmap() == null) {
                return;
            }
            // The current page is paused before the new one is shown.
            historyManager.onPause();

            String trackItemId = null;
            // Maps the item id to its analytics name; an id outside 41001 to 41008 still opens its
            // page but sends no event.
            switch (model.id) {
                case 41001:
                    trackItemId = "brightness";
                    break;
                case 41002:
                    trackItemId = "contrast";
                    break;
                case 41003:
                    trackItemId = "saturation";
                    break;
                case 41004:
                    trackItemId = "sharpen";
                    break;
                case 41005:
                    trackItemId = "temperature";
                    break;
                case 41006:
                    trackItemId = "hue";
                    break;
                case 41007:
                    trackItemId = "highlights";
                    break;
                case 41008:
                    trackItemId = "shadow";
                    break;
                default:
                    break;
            }

            setControlsVisible(true, true, true);
            historyManager.showPage(target);
            if (trackItemId != null) {
                trackAction(trackItemId);
            }
        });
        // containerLayout must already be bound, so initViews calls this after finding it; the
        // panels are registered only after the host view exists.
        containerLayout.addView(historyManager.onCreateView(LayoutInflater.from(rootView.getContext())));
        editSession.registerPanels(historyManager);
    }

    @Override
    public void initViews() {
        overlayLayout = ((MessageOverlay) rootView.findViewById(R.id.a8y));
        undoButton = (ImageView) rootView.findViewById(R.id.b4i);
        undoButton.setOnClickListener(clickListener);
        redoButton = (ImageView) rootView.findViewById(R.id.ait);
        redoButton.setOnClickListener(clickListener);
        backButton = rootView.findViewById(R.id.back_button);
        backButton.setOnClickListener(clickListener);
        previewArea = rootView.findViewById(R.id.b6m);

        previewArea.setOnTouchListener(previewTouchListener);
        // The same click listener handles undo, redo, back and both save views, dispatching on the
        // view id.
        saveButton = (ImageView) rootView.findViewById(R.id.an0);
        if (fromCamera) {
            saveButton.setImageResource(R.drawable.agf);
        } else {
            saveButton.setImageResource(R.drawable.ak8);
        }
        saveText = (TextView) rootView.findViewById(R.id.an4);
        hintView = (ImageView) rootView.findViewById(R.id.a1s);
        saveButton.setOnClickListener(clickListener);
        saveText.setOnClickListener(clickListener);
        // saveText starts GONE but keeps its listener, so it saves the same way as saveButton if
        // it is ever shown.
        saveText.setVisibility(View.GONE);
        saveButton.setVisibility(View.VISIBLE);
        editView = (StickerEditor) rootView.findViewById(R.id.nl);
        // The adjust view renders through the GL layer view: preview, adjust and export need it.
        editView.getStickerLayout().setLayerMode(true);
        containerLayout = (FrameLayout) rootView.findViewById(R.id.acp);
        // Callbacks are registered before setupHistory so each adjust item already has its
        // renderer callback when the panels are registered.
        registerEditCallbacks();
        setupHistory();
    }

    /**
     * Decodes the file on executor and delivers the result on the UI thread. Any exception during
     * decode is swallowed and the callback receives null.
     */
    public final void loadBitmap(final String path, final BitmapCallback callback) {
        Task.call(() -> {
            Bitmap itemBitmap = null;
            try {
                Point outSize = DensityUtils.getScreenSize(editView.getContext());
                BitmapFactory.Options options = new BitmapFactory.Options();
                // 设置该属性为true可以在不加载到内存的情况下度量候选Bitmap的大小
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);

                // Width cap is 1.5 times the screen width. On a 1080x1920 screen the cap is 1620:
                // a 4000x3000 image loads at 1620 by 3000*1620/4000 = 1215; a 1000x3000 image is
                // not too wide but too tall, so it loads at 1000*1920/3000 = 640 by 1920; an
                // 800x600 image keeps its original size.
                int outWidth = outSize.x * 3 / 2;
                outSize.x = outWidth;
                int outHeight = Integer.MIN_VALUE;
                if (options.outWidth > outWidth) {
                    outHeight = options.outHeight * outWidth / options.outWidth;
                } else if (options.outHeight > outSize.y){
                    outHeight = outSize.y;
                    outWidth = options.outWidth * outHeight / options.outHeight;
                } else {
                    // Target.SIZE_ORIGINAL is Integer.MIN_VALUE, the same as outHeight here, so
                    // Glide loads both dimensions at full size.
                    outWidth = Target.SIZE_ORIGINAL;
                }
                // Caches are bypassed, so each load decodes the file again.
                itemBitmap = Glide.with(editView.getContext())
                        .asBitmap()
                        .load(path)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .submit(outWidth, outHeight)
                        .get();
            } catch (Exception e) {
                // ignore
            }
            return itemBitmap;
        }, executor).continueWith(task -> {
            Bitmap itemBitmap = task.getResult();
            if (itemBitmap != null) {
                // 需要拷贝一次，否则可能是只读的
                callback.onLoaded(itemBitmap.copy(Bitmap.Config.ARGB_8888, true));
            } else {
                callback.onLoaded(null);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.b4i:
                    EditRequestBuilder item = editSession.getHistory().undo();
                    // Passing true makes applyEditState restore the step's before snapshot; redo
                    // passes false for the after snapshot.
                    applyEditState(item, true);
                    trackAction("undo");
                    break;
                case R.id.ait:
                    item = editSession.getHistory().redo();
                    applyEditState(item, false);
                    trackAction("redo");
                    break;
                case R.id.an0:
                case R.id.an4:
                    // Save is ignored until an image has been loaded into editView.
                    if (editView.getBackgroundBitmap() == null) {
                        return;
                    }
                    saveImage(false);
                    trackAction("save");
                    break;
                case R.id.back_button:
                    if (onBackPressed()) {
                        if (operation != null) {
                            operation.onComplete();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public View.OnTouchListener previewTouchListener = (v, event) -> {
        // Masking the action treats pointer variants of down and up the same as single-touch ones.
        // ACTION_CANCEL is handled like up, so an interrupted touch also leaves preview mode.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                editView.getStickerLayout().setPreviewMode(true);
                trackAction("comparison");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                editView.getStickerLayout().setPreviewMode(false);
                break;
            default:
                break;
        }
        // Returning true consumes the down event, which is required to receive the matching up or
        // cancel.
        return true;
    };

    public void trackAction(final String api) {
        EventSender.sendFive("camera_edit_page", api, null, null, null);
    }

    /**
     * Posting onto editView's queue runs the bitmap request after the current UI work; both calls
     * in saveImage use a delay of 0.
     */
    public void postBitmapCallback(boolean preview, ExportRenderer.BitmapCallback callback, int delayTimeMs) {
        editView.postDelayed(() -> editView.getStickerLayout().requestBitmap(preview, callback), delayTimeMs);
    }

    public final void saveImage(final boolean needFilter) {
        // Guards are checked in order: click throttle, a save already running, then storage state
        // 2, which shows a toast; only after all pass is saving set.
        if (!ClickThrottle.canClick()) {
            return;
        }

        // 正在保存，忽略保存请求
        if (saving) {
            return;
        }

        if (FileUtils.getStorageState() == 2) {
            ToastUtil.show(rootView.getContext(), R.string.a_e);
            return;
        }
        saving = true;

        // The first request (preview true) yields the bitmap written by saveBitmap to the camera
        // or gallery path; the second (preview false) yields the one written to a temp file and
        // kept in saved. If the background task fails, task1.getResult() is null.
        postBitmapCallback(true, (result) -> postBitmapCallback(false, (originResult) -> Task.callInBackground(() -> {
            final String resultPath = saveBitmap(result);
            String url = ImageSaver.saveToTempFile(activity, originResult, false);
            saved = url;

            return resultPath;
        }).continueWith(task1 -> {
            // The flag is cleared once the save has finished, also when it failed, before the
            // result is delivered.
            saving = false;
            operation.onResult(task1.getResult(), saved);
            return null;
        }, Task.UI_THREAD_EXECUTOR), 0),0);
    }

    public final void registerEditCallbacks() {
        // One callback instance serves all eight adjust ids; get and set of the adjust bean go
        // straight to editView.
        EditRendererCallback callback = new EditRendererCallback() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void refresh() {
            }

            @Override
            public AdjustItem getEditRendererBean() {
                return editView.getEditRendererBean();
            }

            @Override
            public void setEditRendererBean(AdjustItem bean) {
                editView.setEditRendererBean(bean);
            }

            // Confirming (the slider panel calls it when the bar is let go) records the current
            // material as one history step, which is what later undo and redo replay.
            @Override
            public void onDragStart() {
                if (historyManager != null) {
                    historyManager.hidePanel();

                    // Snapshots the current rendering as a material and wraps it with the history
                    // in a record, then updates the undo and redo buttons.
                    PromoItem resMaterial = editView.createBackgroundElement("");
                    EditRequestBuilder record = EditRequestBuilder.create(editSession.getHistory(), resMaterial);
                    editSession.getHistory().push(record);

                    updateButtons();
                }
            }

            @Override
            public void close() {
            }
        };
        editSession.putItem(41001, callback);
        editSession.putItem(41002, callback);
        editSession.putItem(41003, callback);
        editSession.putItem(41004, callback);
        editSession.putItem(41005, callback);
        editSession.putItem(41006, callback);
        editSession.putItem(41007, callback);
        editSession.putItem(41008, callback);
    }

    /**
     * An empty path leaves only the back button visible. Otherwise back and save show during the
     * decode, and undo and redo appear only once the bitmap arrives.
     */
    public void loadFromPath(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            setControlsVisible(true, false, false);
        } else {
            setControlsVisible(true, false, true);
            loadBitmap(imagePath, bitmap -> {
                editView.setBitmap(bitmap);
                setControlsVisible(true, true, true);
                updateButtons();

                editView.getEditRendererBean();
                PromoItem resMaterial = editView.createBackgroundElement("");
                // Sets the loaded image's rendering as the history's starting snapshot, which the
                // first recorded step is built on.
                editSession.getHistory().renderSpec = RenderSpec.create(resMaterial);
            });
        }
    }

    /**
     * A null step is ignored. Only type 101 is applied. The chosen snapshot becomes the history's
     * current renderSpec and the editor's adjust item, and an open ProgressFilterView gets its bar
     * moved to match.
     */
    public final void applyEditState(EditRequestBuilder edition, boolean undo) {
        if (edition == null) {
            return;
        }
        switch (edition.type) {
            case 101:
                AdjustEditStep editItem = edition.adjustStep;
                RenderSpec target = undo ? editItem.before : editItem.after;
                editSession.getHistory().renderSpec = target;
                editView.setEditRendererBean(target.element.adjustItem);
                if (historyManager.getCurrentPage() instanceof ProgressFilterView) {
                    ProgressFilterView filterEditor = (ProgressFilterView)historyManager.getCurrentPage();
                    filterEditor.updateProgressBar(target.element.adjustItem);
                }
                updateButtons();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ya;
    }

}
