/*
 * Provides a camera preview with a grid overlay and a tap-to-focus marker stacked in one
 * FrameLayout. The PreviewView's surface provider is exposed so a Preview use case can render into
 * it, and the bound Camera is passed in through setCamera. Every touch event goes to three
 * detectors: one for pinch zoom, one that animates the marker, and one that starts focus at the
 * tap. Until a camera is set, the zoom and focus handlers return false and do nothing, but the
 * marker still shows.
 */
package norvenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import androidx.camera.core.ZoomState;
import androidx.camera.view.PreviewView;

import app.imaging.bitmap.DensityUtils;

import app.camerax.binding.LayoutFocusMarkerBinding;
import camera.view.grid.model.GridMode;
import camera.view.grid.widget.GridLinesView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FocusCameraView extends FrameLayout {

    public final PreviewView previewView;

    public final GridLinesView gridLinesView;

    public final LayoutFocusMarkerBinding focusMarkerBinding;

    public Camera camera;

    public GestureDetector focusMarkerDetector;

    public GestureDetector focusDetector;

    public ScaleGestureDetector scaleDetector;

    public FocusCameraView(Context context, AttributeSet attributeSet) {
        // Mask 12 sets bits 4 and 8, so defStyleAttr and defStyleRes become 0 while the attribute
        // set is kept because bit 2 is clear.
        this(context, attributeSet, 0, 0, 12, (DefaultConstructorMarker) null);
    }

    public FocusCameraView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.previewView = new PreviewView(context);
        this.gridLinesView = new GridLinesView(context);
        LayoutFocusMarkerBinding inflate = LayoutFocusMarkerBinding.inflate(LayoutInflater.from(context));
        this.focusMarkerBinding = inflate;
        // The child order sets the drawing order: the preview is at the bottom, the grid sits
        // above it, and the marker is on top. The first two fill the view because -1 means
        // MATCH_PARENT.
        addView(this.previewView, -1, -1);
        addView(this.gridLinesView, -1, -1);
        addView(this.focusMarkerBinding.getRoot(), DensityUtils.dp(50.0f), DensityUtils.dp(50.0f));
        View root = this.focusMarkerBinding.getRoot();
        // The marker starts hidden and only appears while a tap animation runs.
        root.setVisibility(View.GONE);
        // shows the focus marker at the tap position and hides it after the animation
        this.focusMarkerDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(focusMarkerBinding.getRoot().getLayoutParams());
                // The marker's top-left corner is placed 60 px up and left of the tap point, in
                // view pixels. For example, a tap at (300, 400) gives margins of 240 and 340.
                params.setMargins((int) e.getX() - 60, (int) e.getY() - 60, 0, 0);
                focusMarkerBinding.getRoot().setLayoutParams(params);
                View markerRoot = focusMarkerBinding.getRoot();
                markerRoot.setVisibility(View.VISIBLE);
                // The marker shrinks from three times its size to its normal size, with the pivot
                // at its own center. Type 1 is RELATIVE_TO_SELF, and 0.5 is the midpoint.
                ScaleAnimation animation = new ScaleAnimation(3.0f, 1.0f, 3.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(800L);
                focusMarkerBinding.getRoot().startAnimation(animation);
                // The hide delay equals the animation's 800 ms duration, so the marker disappears
                // when it finishes shrinking. A second tap within that window leaves the first
                // pending hide still scheduled.
                focusMarkerBinding.getRoot().postDelayed(() -> {
                    View hiddenRoot = focusMarkerBinding.getRoot();
                    hiddenRoot.setVisibility(View.GONE);
                }, 800L);
                return true;
            }

            @Override
            public boolean onDown(MotionEvent event) {
                // Returning true from onDown lets the detector keep tracking the gesture, so
                // onSingleTapUp can fire.
                return true;
            }
        });
        // starts auto focus and metering at the tap position
        this.focusDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                Camera currentCamera = FocusCameraView.this.camera;
                if (currentCamera == null) {
                    return false;
                }
                // The factory maps tap coordinates in the preview's pixel size to a normalized
                // metering point, so it needs the preview to have been laid out with a non-zero
                // size.
                MeteringPoint point = new SurfaceOrientedMeteringPointFactory(previewView.getWidth(),
                        previewView.getHeight()).createPoint(event.getX(), event.getY());
                CameraControl cameraControl = currentCamera.getCameraControl();
                // Flag 1 is FocusMeteringAction.FLAG_AF, so the action sets only the autofocus
                // region.
                FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(point, 1);
                // Without auto-cancel, the focus region stays in place until another focus action
                // replaces it, instead of resetting after a timeout.
                builder.disableAutoCancel();
                cameraControl.startFocusAndMetering(builder.build());
                return true;
            }

            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }
        });
        // pinch gesture multiplies the current zoom ratio
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                Camera currentCamera = FocusCameraView.this.camera;
                if (currentCamera == null) {
                    return false;
                }
                ZoomState value = currentCamera.getCameraInfo().getZoomState().getValue();
                Float zoomRatio;
                if (value == null) {
                    zoomRatio = null;
                } else {
                    zoomRatio = value.getZoomRatio();
                }
                // If the camera has not published a zoom state yet, the pinch is ignored.
                if (zoomRatio == null) {
                    return false;
                }
                // The new ratio is the current ratio times the pinch factor. For example, a ratio
                // of 2.0 and a factor of 1.1 requests 2.2, and CameraX decides what to do with
                // ratios outside the camera's range.
                float newZoomRatio = zoomRatio * detector.getScaleFactor();
                currentCamera.getCameraControl().setZoomRatio(newZoomRatio);
                return true;
            }
        });
    }

    // bits of mask select the default value for each omitted argument
    public FocusCameraView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    public final void setCamera$camera_matrix_wp_common_camerax_release(Camera camera) {
        this.camera = camera;
    }

    public final Preview.SurfaceProvider getSurfaceProvider$camera_matrix_wp_common_camerax_release() {
        Preview.SurfaceProvider surfaceProvider = this.previewView.getSurfaceProvider();
        return surfaceProvider;
    }

    public final GridMode getGrid() {
        GridMode gridMode = this.gridLinesView.getGridMode();
        return gridMode;
    }

    public final void setGrid(GridMode gridMode) {
        this.gridLinesView.setGridMode(gridMode);
    }

    public final int getGridColor() {
        return this.gridLinesView.getGridColor();
    }

    public final void setGridColor(@ColorInt int color) {
        this.gridLinesView.setGridColor(color);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // All three detectors see every event regardless of the super call's result. Returning
        // true keeps this view receiving the rest of each gesture.
        super.onTouchEvent(event);
        this.scaleDetector.onTouchEvent(event);
        this.focusMarkerDetector.onTouchEvent(event);
        this.focusDetector.onTouchEvent(event);
        return true;
    }
}
