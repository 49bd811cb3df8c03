/*
 * Loads a photo from a path, or a bundled sample when the source is "guide", and shows it for
 * cutting out. The photo is decoded in the background, then shown in a GraffitiView that is placed
 * in a container sized to the on-screen image. SegmentationHelper produces a first cut, and
 * graffitiCallback then either saves it at once or leaves the brush, eraser, undo/redo, preview
 * and magnifier tools to refine it. Saving cuts the bitmap in the background, registers the
 * bitmaps in BitmapCache through an ImageItem and reports to the callback. showLoading chooses
 * between the full-screen loading overlay and hiding the bottom bar. pendingAction, set by open()
 * from the result code, decides whether the first cut is saved without user input.
 */
package app.main.core.feature.crop.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bolts.Task;

import norvenix.BottomBar;
import norvenix.CutoutToolView;
import norvenix.MagnifierView;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.cameraorpcts.R;

import app.base.core.edit.option.CutOptions;
import app.statusbar.core.StatusBarStyler;
import app.main.core.feature.dialog.QualeNorDialog;
import editor.sticker.layer.LayerIdCounter;
import app.main.core.feature.graffiti.GraffitiView;
import app.main.core.feature.graffiti.HistoryStateListener;
import app.analytics.event.EventSender;
import app.analytics.event.AnalyticsEvents;
import app.main.core.feature.util.StatusBarSupport;
import app.camera.util.ClickThrottle;
import app.main.core.feature.remote.CutoutPageConfig;
import app.prefs2.DefaultPrefs;
import app.sticker.edit.BitmapCache;
import app.main.core.feature.crop.base.page.CutPageCallback;
import app.crop.ui.ImageItem;
import app.crop.ui.SegmentationHelper;
import app.crop.ui.CropFailureHelper;
import app.main.core.feature.crop.base.page.CutoutFlowPage;
import app.imaging.bitmap.BitmapUtil;
import app.imaging.bitmap.DensityUtils;
import app.imaging.bitmap.DialogUtils;
import app.camera.util.AppFlags;
import app.ui.notch.NotchAwareActivity;

/**
 * Receives touch, brush-radius and loading callbacks because ensureGraffiti registers this page
 * with setListener and setLoadingListener on the GraffitiView.
 */
public class CutoutMaskPage extends CutoutFlowPage<CutPageCallback> implements GraffitiView.ToolListener {
    public FrameLayout canvasLayout;
    public FrameLayout graffitiContainer;
    public ImageView sourceImage;
    public FrameLayout loadingLayout;
    public LottieAnimationView loadingAnim;
    public RelativeLayout tipLayout;
    public ImageView originalView;
    public CutoutToolView cutToolView;
    public BottomBar bottomBar;
    public MagnifierView magnifier;

    public View closeButton;
    public View saveButton;
    public ImageView undoButton;
    public ImageView redoButton;

    public GraffitiView graffitiView;
    public ImageItem cacheEntry;

    public String imageSource;

    public Bitmap sourceBitmap;

    /**
     * Mode passed to open or loadFrom and returned unchanged in every callback.onResult; after a
     * successful first cut, 0 switches to preview (hideTools) and any other value switches to
     * brush mode.
     */
    public int resultCode = 0;
    /**
     * When true, the next toggleSource shows graffitiView.getBitmapCopy(sourceBitmap, false); when
     * false, it puts sourceBitmap back. Each toggle flips it.
     */
    public boolean showSource = true;
    /**
     * When true, exportImage and saveAsync return graffitiView.getCachedResult() instead of
     * cutting and building a new cache entry.
     */
    public boolean useCachedMask = false;

    /**
     * Set by onTouchDown and cleared by onTouchUp; together with touchActive it blocks
     * onCloseClicked during a stroke.
     */
    public boolean touching;
    public float touchX;
    public float touchY;
    public boolean rightSide;
    /**
     * True while originalView is held down, set and cleared by originalTouchListener.
     */
    public boolean touchActive;
    /**
     * Minimum time in ms that the loading overlay stays up after loadImage starts: 0 when AppFlags
     * is enabled, otherwise read from CutoutPageConfig in initView.
     */
    public int minLoadingTime = 0;
    public long startTime = 0L;
    public boolean canRedo;
    public boolean canUndo;
    /**
     * 0 means wait for the user, 1 saves the first cut only if it succeeded, and 2 saves whatever
     * the first cut produced; graffitiCallback resets it to 0 once used.
     */
    public int pendingAction = 0;

    /**
     * Set after a save has been reported and cleared on each open or loadFrom, so save() exports
     * at most once per opened image.
     */
    public boolean resultSaved = false;
    /**
     * True until the first finishLoading; while true, startLoading and finishLoading use the full
     * overlay and animations, otherwise they only hide or show the bottom bar.
     */
    public boolean showLoading = true;


    @Override
    public boolean onBackPressed() {
        // Returns canGoBack, which startLoading sets to true and finishLoading sets to false, so
        // the answer follows the loading state.
        return canGoBack;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public boolean canGoBack = true;

    @Override
    public void onTouchUp() {
        // Ends a stroke: hides the magnifier and brings back the original-preview button and the
        // tool panel that onTouchDown hid.
        touching = false;
        magnifier.setVisibility(View.INVISIBLE);
        originalView.setVisibility(View.VISIBLE);

        if (cutToolView != null) {
            cutToolView.showPanel();
        }
    }

    public void open(String url, int resultCode) {
        showLoading = true;
        this.resultCode = resultCode;
        this.cacheEntry = null;

        // Maps the result code to pendingAction: 1 and 10 become 1, 3 and 12 become 2, and 0 or
        // any other code becomes 0.
        switch (resultCode) {
            case 0:
                pendingAction = 0;
                break;
            case 1:
                pendingAction = 1;
                break;
            case 3:
                pendingAction = 2;
                break;
            case 10:
                pendingAction = 1;
                break;
            case 12:
                pendingAction = 2;
                break;
            default:
                pendingAction = 0;
        }

        if (callback != null) {
            callback.onOpenSource(resultCode);
        }

        // Logs the page open with the result code as a string; each session field falls back to
        // null when there is no session.
        EventSender.sendLong("cutout_cut_page",
                session != null ? session.pageId : null,
                session != null ? session.sourceId : null,
                null,
                String.valueOf(resultCode),
                null,
                session != null ? session.itemId : null,
                session != null ? session.extra : null,
                0L, 0L);

        // imageSource must be set before loadImage, which reads it on the background thread;
        // clearing resultSaved lets save() export this new image.
        imageSource = url;
        resultSaved = false;
        loadImage();
    }

    @Override
    public void refreshRadius() {
        // Keeps the magnifier's centre circle the same size as the current brush.
        if (graffitiView != null) {
            magnifier.setCenterBlueRadius(
                    (int) graffitiView.getPaintSize());
        }
    }

    /**
     * Brings the tool panel up from one panel-height below its place while fading it in, both over
     * 500 ms.
     */
    public final void slideInCutView() {
        cutToolView.setVisibility(View.VISIBLE);
        FrameLayout layout = cutToolView;
        ObjectAnimator animY = ObjectAnimator.ofFloat(layout, "translationY", layout.getHeight(), 0);
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(cutToolView, "alpha", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.play(animY).with(animAlpha);
        set.start();
    }

    public final void hideSeekBar() {
        cutToolView.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches to preview: shows the bitmap copy from getBitmapCopy and hides the tool panel, the
     * original button and undo/redo. Returns early because the GraffitiView is created only once
     * an image has loaded.
     */
    public final void hideTools() {
        if (graffitiView == null) return;
        Bitmap copy = graffitiView.getBitmapCopy(sourceBitmap, false);
        graffitiView.setImage(copy, true);
        cutToolView.hideView();
        originalView.setVisibility(View.GONE);
        undoButton.setVisibility(View.GONE);
        redoButton.setVisibility(View.GONE);
    }

    public final void hideTip() {
        tipLayout.setVisibility(View.INVISIBLE);
    }

    public final void hideOriginal() {
        originalView.setVisibility(View.GONE);
    }

    public final void fadeInTip() {
        tipLayout.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(tipLayout, "alpha", 0, 1);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Wires the tool panel's slider to the GraffitiView and the original button to its
     * press-and-hold listener; initView calls this once.
     */
    public final void setupSeekBar() {
        this.cutToolView
                .setFromSource(session != null ? session.pageId : null);
        this.cutToolView.setOnSeekBarProgressChangedListener(new CutoutToolView.OnCutChangeListener() {
            @Override
            public void onSeekStart(boolean isLine) {
                // While dragging, showLines gets false as its first argument, so the dash line is
                // shown with no hide timer and the full-line state follows the listener flag.
                showLines(false, isLine);
            }

            @Override
            public void onSeekStop(boolean isLine) {
                showLines(true, isLine);
            }

            @Override
            public void onProgressChanged(int progress, boolean isOffset) {
                if (graffitiView == null) {
                    return;
                }

                if (isOffset) {
                    // Offset range is a quarter of the canvas height, progress runs 0..50
                    float maxOffset = canvasLayout.getHeight() / 4.0f;
                    float ratio = progress * 1.0f / 50.0f;
                    // Example: with a canvas 800 px high, maxOffset is 200; progress 25 gives
                    // ratio 0.5 and an offset of 100 px, and progress 50 gives 200 px.
                    int offset = (int) (maxOffset * ratio);
                    graffitiView.setOffset(offset);
                } else {
                    // A non-offset slider changes brush size, so the magnifier circle is resized
                    // to match.
                    magnifier.setCenterBlueRadius(
                            (int) graffitiView.getPaintSize());
                }
            }
        });

        // Undo and redo start unclickable; the HistoryStateListener created in ensureGraffiti
        // turns them on once history exists.
        undoButton.setClickable(false);
        redoButton.setClickable(false);

        originalView.setOnTouchListener(originalTouchListener);
    }

    /**
     * Ignores throttled taps and taps during a stroke or while the original is held; otherwise
     * reports -1 with no item, then closes.
     */
    public final void onCloseClicked() {
        if (!ClickThrottle.allowClick()) return;
        if (touchActive || touching) return;
        if (callback != null) {
            callback.onResult(-1, null, resultCode);
            callback.close();
        }
    }

    public final void save() {
        if (!ClickThrottle.allowClick()) return;
        // Exports only while a usable source bitmap exists and no result has yet been reported for
        // this image.
        if (sourceBitmap != null && !sourceBitmap.isRecycled() && !resultSaved) {
            exportImage();
        }
    }

    /**
     * Undo is applied only if the GraffitiView exists, but the analytics event is sent on every
     * tap that passes the throttle.
     */
    public final void onUndoClicked() {
        if (!ClickThrottle.allowClick()) return;
        if (graffitiView != null) {
            graffitiView.undo();
        }
        EventSender.sendEight("cutout_cut_page",
                session != null ? session.pageId : null,
                session != null ? session.sourceId : null,
                "undo", null, null,
                session != null ? session.itemId : null,
                session != null ? session.extra : null);
    }

    public final void onRedoClicked() {
        if (!ClickThrottle.allowClick()) return;
        if (graffitiView != null) {
            graffitiView.redo();
        }
        EventSender.sendEight("cutout_cut_page",
                session != null ? session.pageId : null,
                session != null ? session.sourceId : null,
                "redo", null, null,
                session != null ? session.itemId : null,
                session != null ? session.extra : null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lb;
    }

    /**
     * Used by the press-and-hold listener, which calls it once on press and once on release, so
     * showSource ends where it started after a full press.
     */
    public final void toggleSource() {
        if (graffitiView == null || sourceBitmap == null || sourceBitmap.isRecycled()) {
            return;
        }
        if (showSource) {
            Bitmap copy = graffitiView.getBitmapCopy(sourceBitmap, false);
            graffitiView.setImage(copy, true);
        } else {
            graffitiView.setImage(sourceBitmap, false);
        }
        showSource = !showSource;
    }

    /**
     * Cuts the image off the UI thread, then reports on the UI thread. Unlike saveAsync, it does
     * not wait out minLoadingTime before hiding the loading state.
     */
    public final void exportImage() {
        startLoading();
        Task.callInBackground(() -> {
            // Reuse the cached result when available
            if (useCachedMask) {
                return graffitiView.getCachedResult();
            }
            Rect rect = new Rect();
            // cutBitmap fills rect; the rect is kept on the item only if hasCutResult reports a
            // cut, otherwise item.rect is null.
            Bitmap bm = graffitiView.cutBitmap(sourceBitmap, true, rect);
            ImageItem r = buildCache(bm);
            if (graffitiView.hasCutResult()) {
                r.rect = rect;
            } else {
                r.rect = null;
            }
            return r;
        }).continueWith(task -> {
            ImageItem r = task.getResult();
            finishLoading();

            if (callback != null) {
                // A non-null item is reported as 0 and a null one as -1, and onFinish follows in
                // both cases.
                callback.onResult(r != null ? 0 : -1, r, resultCode);
                callback.onFinish();
            }

            resultSaved = true;
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Registers the page's bitmaps in the shared BitmapCache under new ids from LayerIdCounter and
     * returns the one ImageItem this page keeps. The first call creates the entry and stores
     * sourceBitmap. Later calls, or an entry copied in by loadFrom, only get a new crop id.
     * Example: a first save with a cut bitmap and a graffiti bitmap takes three ids: source, crop
     * and thumbnail.
     */
    public final ImageItem buildCache(Bitmap bm) {
        BitmapCache mgr = BitmapCache.getInstance();

        if (bm == null) {
            // A missing cut falls back to the whole source bitmap; cropPath ends up null only when
            // sourceBitmap is also null.
            bm = sourceBitmap;
        }

        if (cacheEntry == null) {
            cacheEntry = new ImageItem();
            cacheEntry.sourcePath = String.valueOf(LayerIdCounter.nextId());
            mgr.put(cacheEntry.sourcePath, sourceBitmap);

            if (bm == null) {
                cacheEntry.cropPath = null;
            } else {
                cacheEntry.cropPath = String.valueOf(LayerIdCounter.nextId());
                mgr.put(cacheEntry.cropPath, bm);
                cacheEntry.bitmap = bm;
            }
        } else if (bm == null) {
            cacheEntry.cropPath = null;
        } else {
            cacheEntry.cropPath = String.valueOf(LayerIdCounter.nextId());
            mgr.put(cacheEntry.cropPath, bm);
            cacheEntry.bitmap = bm;
        }

        Bitmap b = graffitiView.getGraffitiBitmap();
        if (b != null) {
            cacheEntry.thumbPath = String.valueOf(LayerIdCounter.nextId());
            // The graffiti bitmap is stored as a separate mutable ARGB_8888 copy under a new
            // thumbPath id each call.
            Bitmap toCache = b.copy(Bitmap.Config.ARGB_8888, true);
            mgr.put(cacheEntry.thumbPath, toCache);
        }

        return cacheEntry;
    }

    @Override
    public void initView() {
        // Styles the status bar only where StatusBarSupport reports support, using the host
        // Activity.
        if (rootView != null && StatusBarSupport.instance.isSupported()) {
            View statusBarView = rootView.findViewById(R.id.aqu);
            StatusBarStyler.setupStatusBar(
                    (Activity) rootView.getContext(),
                    statusBarView);
        }
        if (AppFlags.isEnabled()) {
            minLoadingTime = 0;
        } else {
            minLoadingTime = CutoutPageConfig.getMinLoadingMillis();
        }

        magnifier = rootView.findViewById(R.id.l8);
        undoButton = rootView.findViewById(R.id.apq);
        undoButton.setOnClickListener(v -> onUndoClicked());
        redoButton = rootView.findViewById(R.id.app);
        redoButton.setOnClickListener(v -> onRedoClicked());

        cutToolView = rootView.findViewById(R.id.er);
        graffitiContainer = rootView.findViewById(R.id.nb);
        sourceImage = rootView.findViewById(R.id.l7);

        loadingLayout = rootView.findViewById(R.id.rz);
        loadingAnim = rootView.findViewById(R.id.c5);
        TextView loadingText = rootView.findViewById(R.id.azr);

        // Lottie loads the images for the loading animation from the "anim" assets folder.
        loadingAnim.setImageAssetsFolder("anim");
        loadingAnim.setAnimation(R.raw.i);
        loadingText.setVisibility(View.VISIBLE);

        tipLayout = rootView.findViewById(R.id.al8);
        bottomBar = rootView.findViewById(R.id.ie);
        originalView = rootView.findViewById(R.id.afa);
        canvasLayout = rootView.findViewById(R.id.rc);
        closeButton = rootView.findViewById(R.id.np);
        closeButton.setOnClickListener((x) -> onCloseClicked());

        saveButton = rootView.findViewById(R.id.abk);
        saveButton.setOnClickListener((x) -> save());

        setupSeekBar();

        closeButton.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.VISIBLE);

        // Eraser tool: brings back the edit controls, shows the untouched source bitmap for
        // editing and puts the panel in eraser mode.
        rootView.findViewById(R.id.ad3).setOnClickListener((x) -> {
            if (graffitiView == null) return;
            originalView.setVisibility(View.VISIBLE);
            undoButton.setVisibility(View.VISIBLE);
            redoButton.setVisibility(View.VISIBLE);
            graffitiView.setImage(sourceBitmap, false);
            cutToolView.setEraserMode();
            EventSender.sendEight("cutout_cut_page",
                    session != null ? session.pageId : null,
                    session != null ? session.sourceId : null,
                    "eraser", null, null,
                    session != null ? session.itemId : null,
                    session != null ? session.extra : null);
        });

        // Brush tool: same set-up as the eraser, but puts the panel in brush mode.
        rootView.findViewById(R.id.ad4).setOnClickListener((x) -> {
            if (graffitiView == null) return;
            originalView.setVisibility(View.VISIBLE);
            undoButton.setVisibility(View.VISIBLE);
            redoButton.setVisibility(View.VISIBLE);
            graffitiView.setImage(sourceBitmap, false);
            cutToolView.setBrushMode();
            EventSender.sendEight("cutout_cut_page",
                    session != null ? session.pageId : null,
                    session != null ? session.sourceId : null,
                    "brush", null, null,
                    session != null ? session.itemId : null,
                    session != null ? session.extra : null);
        });

        // Preview button: hides the tools through hideTools and logs a "preview" event.
        rootView.findViewById(R.id.dj).setOnClickListener((x -> {
            hideTools();
            EventSender.sendEight("cutout_cut_page",
                    session != null ? session.pageId : null,
                    session != null ? session.sourceId : null,
                    "preview", null, null,
                    session != null ? session.itemId : null,
                    session != null ? session.extra : null);
        }));

        // Help button always opens the guide dialog, whatever the saved "already shown" flag says.
        rootView.findViewById(R.id.z2).setOnClickListener((x -> {
            showHelp(true);
        }));

        // Logs the page view once the views are bound; every missing session field is passed as
        // null.
        AnalyticsEvents.logEvent("cutout_cut_page",
                session != null ? session.pageId : null,
                session != null ? session.itemId : null,
                null, session != null ? session.extra : null,
                null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Posted by showLines to hide the dash line after a slider is released. Any earlier post is
     * removed first, so at most one is pending.
     */
    public Runnable hideDashRunnable = new Runnable() {
        @Override
        public void run() {
            if (graffitiView == null) return;
            graffitiView.setDashLineShowState(false);
        }
    };

    /**
     * Press and hold on originalView to compare the cut with the original. Undo, redo and the
     * panel are suspended while held, and release restores undo/redo from canUndo/canRedo as the
     * history listener last reported them.
     */
    public View.OnTouchListener originalTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setRedoEnabled(false);
                    setUndoEnabled(false);
                    cutToolView.hidePanel();
                    touchActive = true;
                    toggleSource();

                    EventSender.sendEight("cutout_cut_page",
                            session != null ? session.pageId : null,
                            session != null ? session.sourceId : null,
                            "preview", null, null,
                            session != null ? session.itemId : null,
                            session != null ? session.extra : null);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setUndoEnabled(canUndo);
                    setRedoEnabled(canRedo);
                    cutToolView.showPanel();
                    touchActive = false;
                    toggleSource();
                    break;
            }
            // Consuming every event keeps this listener receiving the UP or CANCEL that restores
            // the state set on DOWN.
            return true;
        }
    };

    /**
     * Always shows the dash line. When isLine is true, a 100 ms timer hides it again; when false,
     * any timer already pending is cancelled, so the dash line stays.
     */
    public final void showLines(boolean isLine, boolean isShow) {
        if (graffitiView == null) return;
        graffitiView.setFullLineShowState(isShow);
        graffitiView.setDashLineShowState(true);

        rootView.removeCallbacks(hideDashRunnable);
        if (isLine) {
            rootView.postDelayed(hideDashRunnable, 100);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing and nulling graffitiView first makes the delayed tasks that check graffitiView
        // for null (layout set-up, loadFrom's result display, hideDashRunnable) do nothing after
        // destroy.
        if (graffitiView != null) {
            graffitiView.clear();
            graffitiView = null;
        }

        graffitiContainer.removeAllViews();
        sourceBitmap = null;
        magnifier.setBitmap(null);
    }

    /**
     * Reloads imageSource with the full loading overlay, for example after a failed decode.
     */
    public void retry() {
        showLoading = true;
        loadImage();
    }

    /**
     * Flattens transparency: the copy is filled with the colour and the original is drawn over it,
     * so a fully transparent pixel comes out as the solid colour.
     */
    public final Bitmap drawOnColor(Bitmap bitmap, int color) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * Runs after applyBitmap has put a segmentation result into the GraffitiView, and decides what
     * happens to the first cut.
     */
    public GraffitiView.CutCallback graffitiCallback = new GraffitiView.CutCallback() {
        @Override
        public void onChanged() {

            // The automatic guide dialog is offered only when no automatic save is pending.
            if (pendingAction == 0) {
                showHelp(false);
            }

            // Mode 2 saves even when no cut was found; saveAsync then falls back to the whole
            // source bitmap.
            if (pendingAction == 2) {
                saveAsync();
                pendingAction = 0;
                return;
            }

            if (graffitiView != null && graffitiView.hasCutResult()) {
                // Mode 1 saves only a successful cut. Without a pending save, result code 0 goes
                // to preview and any other code to brush editing on the source.
                if (pendingAction == 1) {
                    saveAsync();
                    pendingAction = 0;
                } else {
                    if (resultCode == 0) {
                        hideTools();
                    } else {
                        originalView.setVisibility(View.VISIBLE);
                        graffitiView.setImage(sourceBitmap, false);
                        cutToolView.setBrushMode();
                        undoButton.setVisibility(View.VISIBLE);
                        redoButton.setVisibility(View.VISIBLE);
                    }
                    // Posted to sourceImage so the loading state ends on a later pass of the UI
                    // thread, after the view changes above.
                    sourceImage.post(() -> finishLoading());
                }
            } else {
                // No cut was found: any pending save is dropped, brush mode is set on the
                // original, and the failure dialog offers the guide.
                pendingAction = 0;
                originalView.setVisibility(View.VISIBLE);
                graffitiView.setImage(sourceBitmap, false);
                cutToolView.setBrushMode();

                sourceImage.post(() -> finishLoading());

                if (rootView != null) {
                    CropFailureHelper.INSTANCE.show((NotchAwareActivity) rootView.getContext(), () -> showHelp(true));
                }
            }
        }
    };

    /**
     * Decodes the source on a background thread, then on the UI thread either reports failure or
     * builds the GraffitiView and starts segmentation. The source "guide" uses the bundled sample
     * and its bundled cut instead of a file and segmentation.
     */
    public final void loadImage() {
        startLoading();
        startTime = System.currentTimeMillis();

        final boolean useDemo = "guide".equals(imageSource);
        Task.callInBackground(() -> {
            Point screenSize = DensityUtils.getScreenSize();
            int displayWidth = screenSize.x;
            int displayHeight = screenSize.y;

            Bitmap original = null;
            if (useDemo) {
                Resources res = rootView.getResources();
                BitmapDrawable drawable = (BitmapDrawable) res.getDrawable(R.drawable.aw6);
                original = drawable.getBitmap();
                original = original.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                // The decode is bounded by the screen size in pixels, so on a 1080x2400 screen the
                // limits are 1080 and 2400.
                float maxWidth = 1.0f * displayWidth;
                float maxHeight = 1.0f * displayHeight;
                Context ctx = rootView.getContext();
                original = BitmapUtil.decodeFileWithFallback(imageSource, maxWidth, maxHeight, ctx);
            }
            if (original == null) {
                return null;
            }

            // Images with alpha are flattened onto black before use.
            if (original.hasAlpha()) {
                original = drawOnColor(original, Color.BLACK);
            }

            // Pad the width to a multiple of 4
            int width = original.getWidth();
            // Example: width 1001 gives mod 1, so the bitmap is scaled to 1004 wide at the same
            // height; width 1000 gives mod 0 and is returned unchanged.
            int mod = width % 4;

            if (mod != 0) {
                return Bitmap.createScaledBitmap(original,
                        width + (4 - mod),
                        original.getHeight(),
                        true);
            }

            return original;
        }).continueWith(task -> {
            sourceBitmap = task.getResult();
            // Decode failed: the result is -1 and the page closes. With the full overlay showing,
            // this waits until minLoadingTime has passed since startTime.
            if (sourceBitmap == null) {
                if (showLoading) {
                    long spend = System.currentTimeMillis() - startTime;
                    // Example: minLoadingTime 1500 and 400 ms already spent give a 1100 ms delay;
                    // 1600 ms spent gives a negative wait, which closes at once.
                    long waitTime = minLoadingTime - spend;
                    if (waitTime > 0) {
                        canvasLayout.postDelayed(() -> {
                            finishLoading();
                            if (callback != null) {
                                callback.onResult(-1, null, resultCode);
                                callback.close();
                            }
                        }, waitTime);
                    } else {
                        finishLoading();
                        if (callback != null) {
                            callback.onResult(-1, null, resultCode);
                            callback.close();
                        }
                    }
                } else {
                    finishLoading();
                    if (callback != null) {
                        callback.onResult(-1, null, resultCode);
                        callback.close();
                    }
                }
                return null;
            }

            // ensureGraffiti assigns graffitiView synchronously, so setSize can be called right
            // away; only the layout work inside it is deferred.
            ensureGraffiti();
            graffitiView.setSize(sourceBitmap.getWidth(), sourceBitmap.getHeight());

            if (useDemo) {
                if (graffitiView == null) {
                    sourceImage.post(() -> finishLoading());
                    return null;
                }

                Resources res = rootView.getResources();
                BitmapDrawable drawable = (BitmapDrawable) res.getDrawable(R.drawable.aw7);
                Bitmap demo = drawable.getBitmap();
                demo = demo.copy(Bitmap.Config.ARGB_8888, true);
                // The sample's bundled cut goes through applyBitmap and graffitiCallback just as a
                // segmentation result does, but with false as the last argument where processImage
                // passes true.
                graffitiView.applyBitmap(demo, graffitiCallback, false);
                return null;
            }

            processImage();
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Creates the CutOptions and the GraffitiView once per page and reuses them on later loads.
     * Layout is posted so sourceImage has its measured size; the container and the view are then
     * sized to match before the view is added and given sourceBitmap.
     */
    public final void ensureGraffiti() {
        if (options == null) {
            options = new CutOptions();
        }

        if (graffitiView == null) {
            graffitiView = new GraffitiView(rootView.getContext(), new HistoryStateListener() {
                @Override
                public void onRedoStateChanged(boolean enabled) {
                    // The latest undo/redo states are kept so originalTouchListener can restore
                    // the buttons after a press.
                    setRedoEnabled(enabled);
                    canRedo = enabled;
                }

                @Override
                public void onUndoStateChanged(boolean enabled) {
                    setUndoEnabled(enabled);
                    canUndo = enabled;
                }
            });

            graffitiView.setListener(this);

            sourceImage.post(() -> {
                // The page may have been destroyed before this posted task runs; onDestroy nulls
                // graffitiView, so set-up is skipped.
                if (graffitiView == null) {
                    return;
                } else {
                    FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) graffitiContainer.getLayoutParams();
                    layout.width = sourceImage.getMeasuredWidth();
                    layout.height = sourceImage.getMeasuredHeight();

                    graffitiView.setViewSize(layout.width, layout.height);
                    graffitiContainer.setLayoutParams(layout);

                    graffitiView.setIsDrawableOutside(options.showOutline);
                    graffitiContainer.addView(graffitiView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    cutToolView.setGraffitiView(graffitiView);
                    cutToolView.reset();

                    graffitiView.setLoadingListener(this);
                    graffitiView.init();
                    graffitiView.setBaseBitmap(sourceBitmap);
                    graffitiView.setImageBitmap(sourceBitmap);

                    graffitiView.enable();
                    graffitiView.attach();
                    magnifier.setGraffitiView(graffitiView);
                }
            });
        }
    }

    /**
     * Runs segmentation on sourceBitmap. Success hands the result to graffitiCallback through
     * applyBitmap; failure leaves the user in brush mode with the failure dialog and ends the
     * loading state.
     */
    public final void processImage() {

        SegmentationHelper.INSTANCE.segment(sourceBitmap, (success, data, bm) -> {
            if (success) {
                if (graffitiView != null) {
                    graffitiView.applyBitmap(bm, graffitiCallback, true);
                } else {
                    // Without a GraffitiView, no callback would ever end loading, so it is ended
                    // here.
                    finishLoading();
                }
            } else {
                if (cutToolView != null) {
                    cutToolView.setBrushMode();
                }

                if (rootView != null) {
                    CropFailureHelper.INSTANCE.show((NotchAwareActivity)
                            rootView.getContext(), () -> showHelp(true));
                }
                finishLoading();
            }

            return null;
        });
    }

    /**
     * Both clickable and enabled are set because setUndoEnabled and setRedoEnabled change
     * clickability on their own as history changes.
     */
    public final void setButtonsEnabled(boolean enabled) {
        closeButton.setClickable(enabled);
        saveButton.setClickable(enabled);
        undoButton.setClickable(enabled);
        redoButton.setClickable(enabled);

        closeButton.setEnabled(enabled);
        saveButton.setEnabled(enabled);
        undoButton.setEnabled(enabled);
        redoButton.setEnabled(enabled);
    }

    /**
     * The first call after a full load removes the overlay and animates in the tip and the tool
     * panel; later calls only bring back the bottom bar. Both paths re-enable the buttons and
     * clear canGoBack.
     */
    public final void finishLoading() {
        if (showLoading) {
            loadingLayout.setVisibility(View.GONE);
            if (loadingAnim.isAnimating()) {
                loadingAnim.cancelAnimation();
            }
            fadeInTip();
            slideInCutView();
            // The canvas background removed in startLoading comes back after 500 ms, in step with
            // the 500 ms panel slide.
            restoreBackground();
            showLoading = false;
        } else {
            if (bottomBar != null) {
                bottomBar.show();
            }
        }

        setButtonsEnabled(true);
        canGoBack = false;
    }

    public final void clearCanvasBackground() {
        canvasLayout.setBackground(null);
    }

    public final void restoreBackground() {
        canvasLayout.postDelayed(() -> {
            canvasLayout.setBackgroundResource(R.drawable.fc);
        }, 500);
    }

    /**
     * A disabled button is dimmed to 30% opacity and stops taking clicks but stays visible.
     */
    public final void setRedoEnabled(boolean enabled) {
        if (enabled) {
            redoButton.setAlpha(1.0f);
            redoButton.setClickable(true);
        } else {
            redoButton.setAlpha(0.3f);
            redoButton.setClickable(false);
        }
    }

    public final void setUndoEnabled(boolean enabled) {
        if (enabled) {
            undoButton.setAlpha(1.0f);
            undoButton.setClickable(true);
        } else {
            undoButton.setAlpha(0.3f);
            undoButton.setClickable(false);
        }
    }

    @Override
    public void onTouchDown(float x, float y, boolean right) {
        touching = true;
        rightSide = right;
        touchX = x;
        touchY = y;

        touching = true;
        if (cutToolView != null) {
            cutToolView.hidePanel();
        }
        if (graffitiView != null) {
            updateMagnifier();
        }

        originalView.setVisibility(View.INVISIBLE);
    }

    /**
     * Places the magnifier 20 dp from the side given by rightSide and fills it with the area
     * around the touch. The touch y is reduced by the slider offset, so with an offset of 100 a
     * touch at y 500 is marked at 400.
     */
    public final void updateMagnifier() {
        if (rightSide) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) magnifier.getLayoutParams();
            params.gravity = Gravity.RIGHT;
            params.setMarginEnd(DensityUtils.dpToPx(rootView.getContext(), 20.0f));
            magnifier.setLayoutParams(params);
            magnifier.setBitmap(graffitiView.getMagnifierBitmap(touchX, touchY));
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) magnifier.getLayoutParams();
            params.gravity = Gravity.LEFT;
            params.setMarginStart(DensityUtils.dpToPx(rootView.getContext(), 20.0f));
            magnifier.setLayoutParams(params);
            magnifier.setBitmap(graffitiView.getMagnifierBitmap(touchX, touchY));
        }

        magnifier.setVisibility(View.VISIBLE);
        magnifier.setTouchPosition(touchX, touchY - graffitiView.getOffset());
    }

    @Override
    public void onLoaded() {
        finishLoading();
    }

    @Override
    public void startLoading() {
        // Does nothing before initView has bound the views, since the steps below all use them.
        if (cutToolView == null) {
            return;
        }

        if (showLoading) {
            hideOriginal();
            hideTip();
            hideSeekBar();
            clearCanvasBackground();

            loadingLayout.setVisibility(View.VISIBLE);
            EventSender.sendSimpleEvent("new_guide_loading", null, null);
            if (!loadingAnim.isAnimating()) {
                loadingAnim.playAnimation();
            }
        } else {
            if (this.bottomBar != null) {
                this.bottomBar.hide();
            }
        }

        setButtonsEnabled(false);
        // Back stays allowed until finishLoading clears this.
        canGoBack = true;
    }

    /**
     * Same cut-and-cache work as exportImage, used for the automatic saves in graffitiCallback.
     * The result is held back until minLoadingTime has passed since startTime, but only while the
     * full overlay is showing.
     */
    public final void saveAsync() {
        Task.callInBackground(() -> {
            // Reuse the cached result when available
            if (useCachedMask) {
                return graffitiView.getCachedResult();
            }
            Rect r = new Rect();
            Bitmap original = graffitiView.cutBitmap(sourceBitmap, true, r);
            ImageItem result = buildCache(original);
            if (graffitiView.hasCutResult()) {
                result.rect = r;
            } else {
                result.rect = null;
            }
            return result;
        }).continueWith(task -> {
            ImageItem result = task.getResult();

            long currentTime = System.currentTimeMillis();
            long spend = currentTime - startTime;
            long waitTime = minLoadingTime - spend;
            // Example: minLoadingTime 2000 and 1200 ms spent delay the report by 800 ms; if
            // showLoading is already false, the report is sent at once.
            if (showLoading && waitTime > 0) {
                canvasLayout.postDelayed(() -> {
                    finishLoading();
                    if (callback != null) {
                        callback.onResult(result != null ? 0 : -1, result, resultCode);
                        callback.onFinish();
                    }
                }, waitTime);
            } else {
                finishLoading();
                if (callback != null) {
                    callback.onResult(result != null ? 0 : -1, result, resultCode);
                    callback.onFinish();
                }
            }
            resultSaved = true;
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Reopens an earlier ImageItem for editing. The entry is copied, so new crop ids from
     * buildCache go on this page's copy, and the source is copied to a mutable ARGB_8888 bitmap. A
     * stored crop is shown directly after 150 ms; otherwise segmentation runs again.
     */
    public void loadFrom(ImageItem item, int resultCode) {
        if (item == null) return;
        this.cacheEntry = item.copy();
        this.resultCode = resultCode;

        if (callback != null) {
            callback.onOpenSource(resultCode);
        }

        sourceBitmap = item.getSourceBitmap().copy(Bitmap.Config.ARGB_8888, true);
        resultSaved = false;
        showLoading = true;
        ensureGraffiti();
        graffitiView.setSize(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        startLoading();

        Bitmap cutBitmap = item.getCropBitmap();
        boolean hasCut = cutBitmap != null && !cutBitmap.isRecycled();
        if (hasCut) {
            if (graffitiView != null) {
                graffitiView.setBaseBitmap(sourceBitmap);
                graffitiView.setImageBitmap(cutBitmap);
                // The result is shown after a 150 ms delay. The delayed task checks for null
                // because onDestroy may have run in the meantime.
                graffitiView.postDelayed(() -> {
                    if (graffitiView == null) return;
                    graffitiView.showResult(cutBitmap, () -> {
                        originalView.setVisibility(View.VISIBLE);
                        graffitiView.setImage(sourceBitmap, false);
                        cutToolView.setBrushMode();
                    }, true, true);
                    sourceImage.post(() -> finishLoading());
                }, 150);
            }
        } else {
            processImage();
        }
    }

    public CutOptions options;

    /**
     * Without force, the guide opens only until the saved flag is set, which this sets on the
     * first automatic showing. Forced calls always open it, tag it with "help_button" and leave
     * the flag unchanged.
     */
    public final void showHelp(boolean force) {
        boolean showHelp = DefaultPrefs.getBoolean("key_cut_already_show_guide", false);
        if (showHelp && !force) return;

        QualeNorDialog dialog = new QualeNorDialog(rootView.getContext());
        if (force) {
            dialog.setCutoutId("help_button");
        }
        DialogUtils.show(dialog);
        if (!force) {
            DefaultPrefs.putBoolean("key_cut_already_show_guide", true);
        }
    }
}
