/*
 * A FrameLayout that shows a GL camera preview with a focus ring, grid overlay, hint text and
 * loading indicator, and drives a CameraController from lifecycle callbacks, touches and capture
 * requests. Preview setup reads and writes the shared fields previewSize, targetSize, viewSize and
 * previewRect, and runs updateTargetSizes, applyPreviewLayout, attachSurfaceTexture and
 * startPreview in that order, because each step reads what the one before it computed. Taps inside
 * previewRect become focus requests. Captured image bytes are decoded, rotated, mirrored for the
 * front camera, filtered offscreen, cropped to the preview ratio and saved on a background task.
 * The result is then delivered on the UI thread to the ShotCallback stored by requestCapture.
 */
package com.bramerel.edit.free.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import bolts.Task;

import norvenix.GridOverlayView;
import norvenix.LoadingView;
import norvenix.PreviewGLSurfaceView;

import com.abc.camera.view.focus.FocusRingView;
import com.normetra.cameraorpcts.R;

import app.camera.ui.NoOpCameraListener;
import app.camera.ui.ViewShowAction;
import app.camera.ui.EmptyPanelHolder;
import app.camera.ui.CameraControlAction;
import app.camera.ui.PhotoSaveCallback;
import app.camera.ui.CameraHandler;
import app.camera.ui.CameraTextureListener;
import app.camera.ui.CountdownTask;
import app.camera.ui.ViewHeightProvider;
import app.camera.ui.ScreenSizeProvider;
import app.model.Item;
import app.media.AspectRatio;
import app.filter2.FilterCache;
import app.filter2.FilterInfo;
import app.filter2.base.BaseGlFilter;
import photo.editor.gl.GpuImageRenderer;
import app.compat.CompatChecker;
import photo.editor.gl.OffscreenEgl;
import app.common.util.StringDecoder;
import app.camera.lib.common.io.util.PhotoJpegSaver;
import app.camera.camera2.CameraController;
import app.camera.control.callback.CaptureListener;
import app.camera.control.callback.ShotCallback;
import app.camera.gl.GLRenderer;
import app.camera.lib.common.camera.display.RotationHelper;
import app.callback2.FrameListener;
import app.camera.util.CameraUtil;
import app.camera.lib.common.util.DeviceIdReader;
import app.common.core.toast.ToastUtil;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CameraXView extends FrameLayout implements LifecycleObserver {
    /**
     * Log tag used by onTapFocus and onPhotoTaskDone.
     */
    public static final String TAG = StringDecoder.decode("IgtUMB8AMm88CBY=");

    /**
     * Set by startPreview; onTapFocus ignores taps until it is true.
     */
    public boolean focusEnabled;
    public PreviewGLSurfaceView previewView;
    public CameraViewStatusListener statusListener;
    public boolean flashOn;
    public ShotCallback shotCallback;
    /** Whether the next camera open sets the preview up (sizes, texture); a new view has none yet. */
    public boolean initCamera = true;
    public LoadingView loadingView;
    /**
     * A private copy made with MotionEvent.obtain of the down event that started the gesture, so
     * its time and position outlive the framework's recycled event; a drag replaces it.
     */
    public MotionEvent downEvent;
    public boolean fromGallery;
    /**
     * Set by switchCamera and passed once to the renderer's updateViewport; applyPreviewLayout
     * clears it after use, but only when previewSize is set.
     */
    public boolean switchingCamera;
    public FilterInfo currentFilter;
    /**
     * Vertical offset of the preview inside this view, computed by updatePreviewRect.
     */
    public int offsetY;
    public LifecycleOwner lifecycleOwner;
    public boolean frontCamera;
    public boolean paused;
    public CameraController cameraController;
    public AspectRatio previewSize;
    public FocusRingView focusRingView;
    /**
     * Horizontal offset of the preview inside this view, computed by updatePreviewRect.
     */
    public int viewportX;
    /**
     * Zero makes updatePreviewRect use the full display size and ignore previewSize.
     */
    public int previewMode;
    public GLRenderer glRenderer;
    public GridOverlayView gridOverlayView;
    public TextView hintView;
    /**
     * Taken from requestCapture's showLoading; while true, taps do not focus and handleBackPressed
     * takes its cancel branch.
     */
    public boolean pendingCapture;
    /**
     * Cleared by startCamera and set by attachSurfaceTexture; gates tap focus, switchCamera and
     * requestCapture.
     */
    public boolean cameraReady;
    /**
     * Gesture state: 0 means the gesture can still be a tap, 1 means it became a drag, and 2 makes
     * handleTouchEvent decline every event except a down.
     */
    public int tapState;
    public Uri lastUri;
    public boolean gridVisible;
    public SurfaceTexture surfaceTexture;
    public final CameraHandler cameraHandler;
    /**
     * Filter strength as a percentage; processCapturedBytes divides it by 100, so the default of
     * 100 gives full strength.
     */
    public int filterPercent;
    public FrameListener displayHelper;
    public EmptyPanelHolder panelHolder;
    public CameraControlAction controlAction;
    /**
     * Preview buffer size chosen by the controller in updateTargetSizes; it starts at 720x720 and
     * keeps its old value whenever no size is returned.
     */
    public Point targetSize;
    /**
     * Picture size chosen by the controller for the targetSize ratio; its ratio is compared with
     * the preview ratio to decide whether a capture is cropped.
     */
    public Point viewSize;
    public GLRenderer.RenderListener mRenderListener;
    /**
     * Lazily computed display Size from ScreenSizeProvider, read by updatePreviewRect.
     */
    public final Lazy displaySize;
    /**
     * Lazily computed height from ViewHeightProvider for this view; updatePreviewRect fits the
     * preview into it.
     */
    public final Lazy heightOutFilter;
    /**
     * Visible preview area in view coordinates; taps outside it are dropped and it is also passed
     * to the controller with each focus point.
     */
    public Rect previewRect;
    public CameraController.PictureCallback capturePictureListener;
    public CaptureListener surfaceListener;
    /**
     * Starts at -1; requestCapture maps -1 to 0 before a shot, and processCapturedBytes adds it to
     * or subtracts it from the sensor rotation.
     */
    public int orientation;
    /**
     * Countdown length in milliseconds, 3000 by default, replaced by each requestCapture.
     */
    public long captureDelay;
    public final Runnable countdownRunnable;

    public final void setOrientation(int orientation) {
        // CameraUtil.getStableRotation receives both the new reading and the current value, and
        // the result replaces the current value.
        this.orientation = CameraUtil.getStableRotation(orientation, this.orientation);
    }

    public final CameraController.PictureCallback getCapturePictureListener() {
        return capturePictureListener;
    }

    public final boolean getGridViewVisibility() {
        return gridVisible;
    }

    public final void setCapturePictureListener(CameraController.PictureCallback pictureCallback) {
        this.capturePictureListener = pictureCallback;
    }

    public final void setFilter(FilterInfo info) {
        FilterInfo currentFilter = this.currentFilter;
        // Selecting the filter that is already current does nothing, which avoids rebuilding the
        // renderer's filter.
        if (currentFilter == null || currentFilter.id != info.id) {
            // Filters of type 1 need CompatChecker support; otherwise a toast is shown and the
            // previous filter stays.
            if (info.type == 1 && !CompatChecker.isSupported(getContext())) {
                ToastUtil.show(getContext(), R.string.a_g);
            } else {
                // The filter is stored even without a renderer, so startPreview can apply it
                // later.
                this.currentFilter = info;
                GLRenderer gLRenderer = this.glRenderer;
                if (gLRenderer != null) {
                    gLRenderer.setFilter(info);
                }
            }
        }
    }

    public final void setGridViewVisibility(boolean gridVisible) {
        this.gridVisible = gridVisible;
    }

    public final void setGridViewVisible(boolean gridVisible) {
        this.gridVisible = gridVisible;
        GridOverlayView gridOverlayView = this.gridOverlayView;
        if (gridOverlayView != null) {
            gridOverlayView.setVisibility(gridVisible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setFilterPercent(int filterPercent) {
        // Stored so that startPreview and the capture path reuse the same strength.
        this.filterPercent = filterPercent;
        GLRenderer gLRenderer = this.glRenderer;
        if (gLRenderer != null) {
            gLRenderer.setPercent(filterPercent);
        }
    }

    public final void setFlashMode(Boolean bool) {
        // A null argument counts as flash off.
        this.flashOn = Boolean.TRUE.equals(bool);
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.setFlash(this.flashOn);
        }
    }

    /**
     * Sends the preview ratio, a rotation and the target buffer size to the renderer; nothing
     * happens until previewSize is known.
     */
    public final void applyPreviewLayout() {
        AspectRatio mPreviewSize = previewSize;
        if (mPreviewSize != null) {
            Size screenSize = new Size(CameraUtil.getDisplaySize().x, CameraUtil.getDisplaySize().y);
            // The display ratio is built only to compare orientations; for example, a portrait
            // preview on a portrait screen gives rotation 0.
            AspectRatio displayRatio = AspectRatio.of(screenSize.getWidth(), screenSize.getHeight());
            // Rotate only when preview and screen orientations differ
            int rotation = mPreviewSize.getOrientation() == displayRatio.getOrientation() ? 0
                    : RotationHelper.getRotation();
            GLRenderer gLRenderer = glRenderer;
            if (gLRenderer != null) {
                gLRenderer.updateViewport(previewSize, rotation, targetSize.x, targetSize.y, switchingCamera);
            }

            switchingCamera = false;
        }
    }

    /**
     * Creates a new controller, carries over the current flash state, then startCamera chooses the
     * lens and computes sizes.
     */
    public final void createCameraController() {
        CameraController mCameraController = new CameraController(getContext(), panelHolder,
                controlAction);
        this.cameraController = mCameraController;
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.setFlash(this.flashOn);
        }

        startCamera();
    }

    /**
     * The renderer is created only once with CENTER_CROP scaling, but the listener and renderer
     * are attached to previewView on every call, so previewView must already be found.
     */
    public final void setupRenderer() {
        if (this.glRenderer == null) {
            PreviewGLSurfaceView gLSurfaceView = this.previewView;
            this.glRenderer = new GLRenderer(gLSurfaceView, displayHelper, getContext());
            GLRenderer gLRenderer = this.glRenderer;
            if (gLRenderer != null) {
                gLRenderer.setScaleType(GpuImageRenderer.ScaleType.CENTER_CROP);
            }
        }

        PreviewGLSurfaceView gLSurfaceView = this.previewView;
        gLSurfaceView.setListener(surfaceListener);
        PreviewGLSurfaceView gLSurfaceView2 = this.previewView;
        gLSurfaceView2.setGLRenderer(this.glRenderer);
    }

    /**
     * Turns a touch sequence into at most one tap-to-focus; it returns true for downs and moves so
     * the preview keeps receiving the gesture.
     */
    public final boolean handleTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        boolean handled = true;
        // Action 0 is a down: it resets the state and keeps a copy for timing and position.
        if (actionMasked == 0) {
            tapState = 0;
            downEvent = MotionEvent.obtain(motionEvent);
        } else {
            if (this.tapState == 2) {
                return false;
            }

            MotionEvent downEvent = this.downEvent;
            if (downEvent != null) {
                if (MotionEvent.ACTION_UP == motionEvent.getActionMasked()) {
                    // For example, with a 100 ms tap timeout, a down at 1000 ms and an up at 1080
                    // ms without a drag focuses at the down position; a slower release returns
                    // false and resets the state.
                    if (motionEvent.getEventTime() - downEvent.getEventTime() < ViewConfiguration.getTapTimeout() &&
                            this.tapState == 0 && !paused &&
                            !pendingCapture) {
                        onTapFocus(downEvent);
                    } else {
                        this.tapState = 0;
                        handled = false;
                    }
                    return handled;
                }
                // ACTION_MOVE (2) compares the distance moved in pixels against the tap timeout in
                // milliseconds. The state set here stays until the next down, so a drag never
                // ends in a tap.
                if (MotionEvent.ACTION_MOVE == motionEvent.getActionMasked()
                        && (Math.abs(motionEvent.getX() - downEvent.getX()) > ViewConfiguration.getTapTimeout()
                        || Math.abs(motionEvent.getY() - downEvent.getY()) > ViewConfiguration.getTapTimeout())) {
                    this.downEvent = MotionEvent.obtain(motionEvent);
                    this.tapState = 1;
                }
            }
        }
        return true;
    }

    /**
     * Requires an open, ready camera and startPreview having enabled focus.
     */
    public final void onTapFocus(MotionEvent motionEvent) {
        if (!cameraReady || !focusEnabled) {
            return;
        }
        int tapX = (int) motionEvent.getX();
        int tapY = (int) motionEvent.getY();
        Rect rect = previewRect;
        // Taps in the letterbox area around previewRect are logged and ignored.
        if (tapX < rect.left || tapX > rect.right || tapY < rect.top || tapY > rect.bottom) {
            Log.d(TAG, StringDecoder.decode("DgRqPAMGBlwBDBE/SW+K49Pc0taE5oOw8v6OgdiI/cLQ9+mJzbGw4duPv9AfBAlNdVBB") + previewRect);
            return;
        }

        FocusRingView view = this.focusRingView;
        if (view != null) {
            // The ring is drawn at the raw touch position, while the controller gets integer
            // coordinates.
            view.focusAt(motionEvent.getX(), motionEvent.getY(), 0);
        }

        setFocusPoint((int) motionEvent.getX(), (int) motionEvent.getY());
        // startPreview pushes sizes and opens the camera again, so the focus request is followed
        // by a fresh preview start.
        startPreview();
        CameraViewStatusListener cameraViewStatusListener = statusListener;
        if (cameraViewStatusListener != null) {
            cameraViewStatusListener.onEvent();
        }
    }

    /**
     * Builds a Rect with the tap point as left and top and the preview view's width and height as
     * right and bottom, and hands it with the tap point and previewRect to the controller.
     */
    public final void setFocusPoint(int x, int y) {
        PreviewGLSurfaceView gLSurfaceView = this.previewView;
        int width = gLSurfaceView.getWidth();
        PreviewGLSurfaceView gLSurfaceView2 = this.previewView;
        int height = gLSurfaceView2.getHeight();
        Rect mRect = new Rect(x, y, width, height);
        CameraController cameraController = this.cameraController;

        if (cameraController != null) {
            cameraController.setFocusArea(x, y, mRect, previewRect);
        }
    }

    private Size getMDisplaySize() {
        return (Size) displaySize.getValue();
    }

    private int getMHeightOutFilter() {
        return ((Number) heightOutFilter.getValue()).intValue();
    }

    /**
     * Fits previewSize into the display width and the provided height, centring it, and stores the
     * result in viewportX, offsetY and previewRect; the arithmetic is integer.
     */
    public final void updatePreviewRect() {
        int width = getMDisplaySize().getWidth();
        int height;
        AspectRatio mPreviewSize;
        if (this.previewMode != 0 && (mPreviewSize = this.previewSize) != null
                && !mPreviewSize.equals(AspectRatio.of(getMDisplaySize().getWidth(), getMDisplaySize().getHeight()))) {
            // Example: width 1080, height 1920 and a ratio with width 4 and height 3 give 1920*3/4
            // = 1440 > 1080, so the height becomes 4*1080/3 = 1440 and offsetY is (1920-1440)/2 =
            // 240.
            if (width < getMHeightOutFilter() * this.previewSize.getHeight() / this.previewSize.getWidth()) {
                height = this.previewSize.getWidth() * width / this.previewSize.getHeight();
                this.viewportX = 0;
                this.offsetY = (getMHeightOutFilter() - height) / 2;
            } else {
                // Example: width 1080, height 1800 and a ratio with width 16 and height 9 give
                // 1800*9/16 = 1012, so the width becomes 1012 and viewportX is (1080-1012)/2 = 34.
                width = getMHeightOutFilter() * this.previewSize.getHeight() / this.previewSize.getWidth();
                height = getMHeightOutFilter();
                this.viewportX = (getMDisplaySize().getWidth() - width) / 2;
                this.offsetY = 0;
            }
        } else {
            // Mode 0, no ratio, or a ratio equal to the display's uses the whole display with no
            // offset.
            width = getMDisplaySize().getWidth();
            height = getMDisplaySize().getHeight();
            this.viewportX = 0;
            this.offsetY = 0;
        }

        int left = this.viewportX;
        int top = this.offsetY;
        this.previewRect = new Rect(left, top, width + left, height + top);
    }

    /**
     * Picks a preview size and then a picture size from the controller; it must run after
     * previewSize is set and before attachSurfaceTexture reads targetSize.
     */
    public final void updateTargetSizes() {
        AspectRatio aPreviewSize = this.previewSize;
        if (aPreviewSize == null) {
            return;
        }

        double width = aPreviewSize.getWidth() * 1.0;
        // Preview width over height as a double, for example 4 and 3 give 1.333.
        double ratio = width / this.previewSize.getHeight();
        Size screenSize = new Size(CameraUtil.getDisplaySize().x, CameraUtil.getDisplaySize().y);

        CameraController cameraController = this.cameraController;
        Size pictureSize = null;
        Size previewResult;
        if (cameraController == null) {
            previewResult = null;
        } else {
            previewResult = cameraController.getPreviewSize(screenSize, ratio);
        }

        if (previewResult != null) {
            targetSize.set(previewResult.getWidth(), previewResult.getHeight());
        }

        CameraController mCameraController = this.cameraController;
        if (mCameraController != null) {
            Point targetSize = this.targetSize;
            // Uses the freshly updated targetSize ratio, so the picture size follows the preview
            // size actually chosen.
            pictureSize = mCameraController.getPictureSize(screenSize, targetSize.x * 1.0 / targetSize.y);
        }

        if (pictureSize != null) {
            viewSize.set(pictureSize.getWidth(), pictureSize.getHeight());
        }
    }

    /**
     * Static accessors that read or write fields of the given view or call its methods on behalf
     * of other classes.
     */
    public static final void access$setCaptureDelay$p(CameraXView view, long delay) {
        view.captureDelay = delay;
    }

    public static final CameraHandler access$getCameraHandler$p(CameraXView view) {
        return view.cameraHandler;
    }

    public static final void access$createCameraController(CameraXView view) {
        view.createCameraController();
    }

    public static final LoadingView access$getLoadingView$p(CameraXView view) {
        return view.loadingView;
    }

    public static final void access$setSurfaceTexture$p(CameraXView view, SurfaceTexture texture) {
        view.surfaceTexture = texture;
    }

    public static final Size access$getMDisplaySize(CameraXView view) {
        return view.getMDisplaySize();
    }

    public static final long access$getCaptureDelay$p(CameraXView view) {
        return view.captureDelay;
    }

    public static final TextView access$getHintView$p(CameraXView view) {
        return view.hintView;
    }

    public static final void access$setPaused$p(CameraXView view, boolean paused) {
        view.paused = paused;
    }

    public static final void access$handleCapturedBytes(CameraXView view, byte[] bytes) {
        view.handleCapturedBytes(bytes);
    }

    public static final GLRenderer access$getGlRenderer$p(CameraXView view) {
        return view.glRenderer;
    }

    public static final void access$resumeCamera(CameraXView view) {
        view.resumeCamera();
    }

    public static final void access$startCamera(CameraXView view) {
        view.startCamera();
    }

    public static final CameraController access$getCameraController$p(CameraXView view) {
        return view.cameraController;
    }

    public static final void access$applyPreviewLayout(CameraXView view) {
        view.applyPreviewLayout();
    }

    public static final GridOverlayView access$getGridOverlayView$p(CameraXView view) {
        return view.gridOverlayView;
    }

    /**
     * Bridges the preview's touch listener to handleTouchEvent; the touched view is not used.
     */
    public static final boolean onPreviewTouch(CameraXView cameraXView,
                                               View view,
                                               MotionEvent motionEvent) {
        return cameraXView.handleTouchEvent(motionEvent);
    }

    /**
     * Runs on a background thread from handleCapturedBytes and returns the gallery path followed
     * by the private path.
     */
    public static final String[] processCapturedBytes(CameraXView cameraXView,
                                                      byte[] bytes) {
        Point viewSize = cameraXView.viewSize;
        float captureRatio = viewSize.x * 1.0F / viewSize.y;
        Point targetSize = cameraXView.targetSize;
        float sizeRatio = targetSize.x * 1.0F / targetSize.y;
        AspectRatio previewSizeTmp = cameraXView.previewSize;

        if (previewSizeTmp != null) {
            // Once a preview ratio is known it replaces the target-size ratio in the crop
            // decision.
            sizeRatio = previewSizeTmp.getWidth() * 1.0F / previewSizeTmp.getHeight();
        }

        // BitmapFactory returns null for bytes it cannot decode; a later call on the null bitmap
        // then throws, and the faulted task is reported in onPhotoTaskDone.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        CameraController cameraController = cameraXView.cameraController;
        if (cameraController != null) {
            int sensorRotation = cameraController.getSensorOrientation();
            boolean isFrontCamera = !cameraController.isBackCamera();

            // For example, sensor 90 and orientation 90 give 180 for the back camera and 0 for the
            // front camera, in which case no rotation is done.
            sensorRotation = isFrontCamera ? sensorRotation - cameraXView.orientation : sensorRotation + cameraXView.orientation;

            if (sensorRotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate((float) sensorRotation);

                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            }

            if (isFrontCamera) {
                Matrix matrix = new Matrix();
                // A horizontal flip mirrors front-camera shots.
                matrix.postScale(-1.0f, 1.0f);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            }
        }

        FilterInfo currentFilter = cameraXView.currentFilter;
        // Every filter except id 200070 is rendered into the photo at the current strength.
        if (currentFilter != null && currentFilter.id != 200070) {
            FilterCache instance = FilterCache.INSTANCE;
            Context aContext = cameraXView.getContext();
            BaseGlFilter filter = instance.createGlFilter(aContext, currentFilter);

            if (filter != null) {
                filter.setPercent(cameraXView.filterPercent / 100.0f);
            }

            if (filter != null) {
                bitmap = cameraXView.applyFilterToBitmap(filter, bitmap);
            }
        }

        // Crop the photo to the preview aspect ratio when the capture ratio differs
        boolean equalsRatio = captureRatio == sizeRatio;
        // The ratios are compared as floats; only an exact match skips cropping.
        if (!equalsRatio) {
            int cutWidth = bitmap.getWidth();
            int cutHeight = bitmap.getHeight();

            AspectRatio aspectRatio = cameraXView.previewSize;
            if (aspectRatio != null) {
                if (cutWidth > cutHeight) {
                    // For a landscape bitmap, 4000x3000 with a ratio of width 16 and height 9
                    // gives 9*4000/16 = 2250 rows, so rows 375 to 2625 are kept.
                    int cutHeight2 = aspectRatio.getHeight() * cutWidth / aspectRatio.getWidth();
                    int cutWidth2 = aspectRatio.getWidth() * cutHeight / aspectRatio.getHeight();
                    try {
                        if (cutHeight >= cutHeight2) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, (cutHeight - cutHeight2) / 2, cutWidth, cutHeight2);
                        } else {
                            bitmap = Bitmap.createBitmap(bitmap, (cutWidth - cutWidth2) / 2, 0, cutWidth2, cutHeight);
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    // For a portrait bitmap the ratio is swapped; 3000x4000 with width 16 and
                    // height 9 needs 5333 rows, more than there are, so 2250 columns starting at
                    // 375 are kept instead.
                    int cutHeight2 = aspectRatio.getWidth() * cutWidth / aspectRatio.getHeight();
                    int cutWidth2 = aspectRatio.getHeight() * cutHeight / aspectRatio.getWidth();
                    try {
                        if (cutHeight >= cutHeight2) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, (cutHeight - cutHeight2) / 2, cutWidth, cutHeight2);
                        } else {
                            bitmap = Bitmap.createBitmap(bitmap, (cutWidth - cutWidth2) / 2, 0, cutWidth2, cutHeight);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        String savaNormalPhoto = PhotoJpegSaver.saveNormalBitmap(cameraXView.getContext(), bitmap);
        String savaPublicPhoto;

        // Captures for the gallery flow skip the public save, so both array entries hold the same
        // path.
        if (cameraXView.isFromGallery()) {
            savaPublicPhoto = savaNormalPhoto;
        } else {
            savaPublicPhoto = PhotoJpegSaver.saveBitmapToGallery(cameraXView.getContext(), bitmap);
        }

        String[] strArr = new String[2];
        strArr[0] = savaPublicPhoto;
        strArr[1] = savaNormalPhoto;
        return strArr;
    }

    /**
     * Sets defaults before initViews, because setupRenderer, which initViews calls, reads
     * displayHelper and surfaceListener.
     */
    public CameraXView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Looper mainLooper = Looper.getMainLooper();
        // The handler runs on the main looper, so its delayed messages and the countdown run on
        // the UI thread.
        cameraHandler = new CameraHandler(this, mainLooper);
        filterPercent = 100;
        displayHelper = new CameraTextureListener(this);
        this.panelHolder = new EmptyPanelHolder();
        this.controlAction = new CameraControlAction(this);
        this.targetSize = new Point(720, 720);
        this.viewSize = new Point(720, 720);
        this.mRenderListener = new ViewShowAction(this);
        this.displaySize = LazyKt.lazy(ScreenSizeProvider.INSTANCE);
        this.heightOutFilter = LazyKt.lazy(new ViewHeightProvider(this));
        previewRect = new Rect();
        capturePictureListener = new PhotoSaveCallback(this);
        surfaceListener = new NoOpCameraListener();
        this.orientation = -1;
        this.captureDelay = 3000L;
        this.countdownRunnable = new CountdownTask(this);
        initViews();
    }

    public final boolean getInitCamera() {
        return initCamera;
    }

    public final void setInitCamera(boolean initCamera) {
        this.initCamera = initCamera;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        // Inflates the layout into this view, then finds the child views it works with.
        inflate(getContext(), R.layout.q2, this);
        hintView = findViewById(R.id.b3a);
        gridOverlayView = findViewById(R.id.to);
        focusRingView = findViewById(R.id.gq);
        loadingView = findViewById(R.id.ie);
        FocusRingView focusRingView = this.focusRingView;
        if (focusRingView != null) {
            focusRingView.setUIMode(1);
        }

        PreviewGLSurfaceView view = findViewById(R.id.tc);
        previewView = view;
        DeviceIdReader.getAndroidId();
        PreviewGLSurfaceView view2 = this.previewView;

        // Every touch on the preview goes through handleTouchEvent.
        view2.setOnTouchListener((touchedView, motionEvent) -> onPreviewTouch(CameraXView.this, touchedView, motionEvent));

        setupRenderer();
    }

    public final CameraViewStatusListener getCameraViewStatusListener() {
        return statusListener;
    }

    public final void setCameraViewStatusListener(CameraViewStatusListener cameraViewStatusListener) {
        this.statusListener = cameraViewStatusListener;
    }

    public final void setCameraFront(boolean isFront) {
        this.frontCamera = isFront;
    }

    /**
     * Registers this view as a lifecycle observer so the annotated start, stop and destroy methods
     * run; a null owner is only stored.
     */
    public final void bindLifecycle(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        startCamera();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        cameraHandler.removeCallbacks(countdownRunnable);
        TextView textView = this.hintView;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }

        this.paused = false;
        setKeepScreenOn(false);
        // Pauses the controller and marks initCamera, so that the next open sets the preview up
        // again.
        resumeCamera();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.release();
        }

        // A null token removes every queued runnable and message, including the delayed messages
        // sent by switchCamera and onPreviewReady.
        cameraHandler.removeCallbacksAndMessages(null);
    }

    public final void handleCapturedBytes(byte[] bytes) {
        // With no bytes only the loading indicator is hidden, posted to the UI thread.
        if (bytes == null) {
            post(() -> resetShutter(CameraXView.this));
            return;
        }

        // Decoding and saving happen off the UI thread; the continuation runs on the UI thread, so
        // it can touch views.
        Task.callInBackground(() -> processCapturedBytes(this, bytes))
                .continueWith(task -> onPhotoTaskDone(CameraXView.this, task), Task.UI_THREAD_EXECUTOR);
    }

    public final void resumeCamera() {
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.pause();
        }
        this.initCamera = true;
    }

    /**
     * Order matters: sizes are computed first because applyPreviewLayout and attachSurfaceTexture
     * read targetSize, and startPreview opens the camera last.
     */
    public final void initPreview() {
        initCamera = true;
        updateTargetSizes();
        applyPreviewLayout();
        attachSurfaceTexture();
        startPreview();
    }

    public final void startCamera() {
        // cameraReady stays false until attachSurfaceTexture succeeds, which blocks taps,
        // switching and capture in between.
        cameraReady = false;
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            // The argument is true for the back camera when frontCamera is false.
            cameraController.switchCamera(!frontCamera);
        }

        updateTargetSizes();
    }

    public final void openCamera() {
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.openCamera();
        }
    }

    public final void toggleFlash() {
        flashOn = !flashOn;
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.setFlash(this.flashOn);
        }
    }

    public final boolean isFromGallery() {
        return this.fromGallery;
    }

    public final void setFromGallery(boolean fromGallery) {
        this.fromGallery = fromGallery;
    }

    public static final void resetShutter(CameraXView view) {
        LoadingView loadingView = view.loadingView;
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    /**
     * While a hint is visible or a capture is pending, cancels the countdown, hides the hint,
     * reports onFinished and returns false; otherwise returns true unless paused.
     */
    public final boolean handleBackPressed() {
        TextView textView = this.hintView;
        Boolean valueOf = textView == null ? null : Boolean.valueOf(textView.getVisibility() == View.VISIBLE);
        if (Boolean.TRUE.equals(valueOf) || pendingCapture) {
            this.cameraHandler.removeCallbacks(this.countdownRunnable);

            TextView textViewTmp = this.hintView;
            if (textViewTmp != null) {
                textViewTmp.setVisibility(View.GONE);
            }

            ShotCallback shotCallback = this.shotCallback;
            if (shotCallback != null) {
                shotCallback.onFinished();
            }

            this.paused = false;
            return false;
        }

        return !this.paused;
    }

    public final boolean isFrontCamera() {
        CameraController cameraController = this.cameraController;
        return cameraController != null && !cameraController.isBackCamera();
    }

    @MainThread
    public final void switchCamera() {
        if (!cameraReady) {
            return;
        }
        // Flips the lens choice; the reopen is driven by the delayed handler messages below.
        frontCamera ^= true;
        this.cameraHandler.sendEmptyMessageDelayed(1001, 16L);
        GridOverlayView gView = this.gridOverlayView;
        if (gView != null) {
            gView.setVisibility(View.GONE);
        }
        GLRenderer gLRenderer = this.glRenderer;
        if (gLRenderer != null) {
            gLRenderer.animateIn(true, this.mRenderListener);
        }
        // Makes the next applyPreviewLayout pass true to updateViewport.
        switchingCamera = true;
        this.cameraHandler.sendEmptyMessageDelayed(1004, 100L);
    }

    /**
     * Needs previewSize and a non-zero target height; it marks the camera ready before checking
     * for a controller or texture.
     */
    public final void attachSurfaceTexture() {
        if (previewSize != null) {
            Point point = targetSize;
            int y = point.y;
            if (y != 0) {
                cameraReady = true;
                if (cameraController != null) {
                    SurfaceTexture texture = surfaceTexture;
                    if (texture == null) {
                        return;
                    }
                    if (texture != null) {
                        // The texture buffer is sized to the chosen preview size before it is
                        // handed to the controller.
                        texture.setDefaultBufferSize(point.x, y);
                    }
                    CameraController cameraController = this.cameraController;
                    if (cameraController != null) {
                        cameraController.setSizes(targetSize, viewSize);
                    }
                    CameraController cameraController2 = this.cameraController;
                    if (cameraController2 != null) {
                        cameraController2.setPreviewTexture(surfaceTexture);
                    }
                }
            }
        }
    }

    /**
     * Stores the new ratio and mode, updates the grid and previewRect, and in capture mode
     * rebuilds the preview for the new ratio.
     */
    public final void onPreviewReady(boolean captureMode, int mode, AspectRatio previewRatio) {
        previewSize = previewRatio;
        previewMode = mode;
        GridOverlayView gridOverlayView = this.gridOverlayView;
        if (gridOverlayView != null) {
            gridOverlayView.setAspect(mode, previewRatio);
        }

        updatePreviewRect();

        if (captureMode) {
            // Stops the preview, recomputes sizes and layout, and queues message 1002 after 100
            // ms.
            stopPreviewIfNeeded();
            this.cameraHandler.sendEmptyMessageDelayed(1001, 16L);

            GridOverlayView gView = this.gridOverlayView;
            if (gView != null) {
                gView.setVisibility(View.GONE);
            }

            GLRenderer g2Renderer = this.glRenderer;

            if (g2Renderer != null) {
                g2Renderer.animateIn(true, this.mRenderListener);
            }

            updateTargetSizes();
            applyPreviewLayout();
            this.cameraHandler.sendEmptyMessageDelayed(1002, 100L);
        }
    }

    /**
     * UI-thread continuation: result entry 0 becomes the item path and entry 1 the thumbnail path.
     */
    public static final String onPhotoTaskDone(CameraXView cameraXView, Task task) {
        if (task == null) {
            return null;
        }

        Item item = new Item();
        String[] strArr = (String[]) task.getResult();
        if (strArr != null) {
            item.setPath(strArr[0]);

            if (strArr.length > 1) {
                item.setThumbPath(strArr[1]);
            }

            ShotCallback shotCallback = cameraXView.shotCallback;
            if (shotCallback != null) {
                shotCallback.onResult(item);
            }
        } else if (task.isFaulted()) {
            Log.e(TAG, "photo processing failed", task.getError());
            ShotCallback shotCallback = cameraXView.shotCallback;
            if (shotCallback != null) {
                shotCallback.onFinished();
            }
        }

        // The loading indicator is hidden after every non-null task, whether it succeeded or
        // failed.
        LoadingView loadingView = cameraXView.loadingView;
        if (loadingView != null) {
            loadingView.hide();
        }

        return null;
    }

    public final void requestCapture(long delay, Uri uri, ShotCallback shotCallback, boolean showLoading) {
        // The callback is stored even when the camera is not ready, but onStart is called only for
        // a shot that goes ahead.
        this.shotCallback = shotCallback;
        if (!this.cameraReady) {
            return;
        }

        shotCallback.onStart();
        this.captureDelay = delay;
        this.lastUri = uri;
        this.pendingCapture = showLoading;

        int orientation = this.orientation;
        // An orientation that was never set counts as 0 for this shot.
        this.orientation = orientation == -1 ? 0 : orientation;
        // Starts the countdown at once; captureDelay holds its length.
        this.cameraHandler.post(this.countdownRunnable);
    }

    public final void animateInfoView(float startAlpha, float endAlpha) {
        TextView textView = this.hintView;
        if (textView != null) {
            // Animates the hint view's float property named by the decoded string from startAlpha
            // to endAlpha over 300 ms.
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(textView, StringDecoder.decode("EwVNNBkIBVc="), new float[]{startAlpha, endAlpha});
            alphaAnim.setDuration(300L);
            alphaAnim.start();
        }
    }

    public final void stopPreviewIfNeeded() {
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            cameraController.stopPreview();
        }
    }

    /**
     * Enables tap focus, pushes the current sizes, opens the camera, then reapplies the stored
     * filter and strength so a filter chosen earlier takes effect.
     */
    public final void startPreview() {
        focusEnabled = true;
        CameraController cameraController = this.cameraController;
        if (cameraController != null) {
            try {
                // keeps the checked catch clause below legal
                if (false) {
                    throw (CameraAccessException) null;
                }
                cameraController.setSizes(targetSize, viewSize);
                cameraController.openCamera();
            } catch (CameraAccessException ignored) {
            }
        }

        FilterInfo filterInfo = currentFilter;
        if (filterInfo != null) {
            GLRenderer glRenderer = this.glRenderer;
            if (glRenderer != null) {
                glRenderer.setFilter(filterInfo);
            }

            GLRenderer glRenderer2 = this.glRenderer;

            if (glRenderer2 != null) {
                glRenderer2.setPercent(this.filterPercent);
            }
        }
    }

    /**
     * Renders the bitmap through the filter on an offscreen EGL surface of the same size; on
     * OutOfMemoryError the input bitmap is returned unfiltered.
     */
    public final Bitmap applyFilterToBitmap(BaseGlFilter filter, Bitmap bitmap) {
        GpuImageRenderer processor = null;
        OffscreenEgl temp = null;
        try {
            processor = new GpuImageRenderer(filter);
            temp = new OffscreenEgl(bitmap.getWidth(), bitmap.getHeight());
            temp.setRenderer(processor);

            processor.setImage(bitmap, false);

            Bitmap filtered = temp.capture();

            bitmap = filtered;
        } catch (OutOfMemoryError ignored) {
        } finally {
            // The filter is destroyed and the GL resources are released on every path, so callers
            // must not reuse the filter; processCapturedBytes creates a new one for each capture.
            filter.destroy();
            if (processor != null) {
                processor.deleteImage();
            }
            if (temp != null) {
                temp.release();
            }
        }
        return bitmap;
    }

    /**
     * Notified after each accepted tap-to-focus.
     */
    public interface CameraViewStatusListener {
        void onEvent();
    }
}
