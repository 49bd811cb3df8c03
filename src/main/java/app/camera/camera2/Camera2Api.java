/*
 * Drives one Android camera2 device: it opens it on a background handler, builds a capture session
 * over a preview surface and a JPEG ImageReader, runs a repeating preview request and delivers
 * still pictures as JPEG bytes through pictureCallback. Callers set previewSize before
 * setupPreviewSurfaces, and call openCamera. The session is created by whichever of onOpened and
 * createSession finds both cameraDevice and surfaces set. A tap is mapped from preview coordinates
 * to sensor coordinates through sensorMatrix and sent as an AF region by startPreview.
 * scheduleCapture arms a state machine in captureCallback that fires captureStillPicture once
 * autofocus stops scanning, with a delayed handler message as a backup, and the two paths share
 * captureScheduled and the STATE_PREVIEW message.
 */
package app.camera.camera2;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.Image;
import android.media.ImageReader;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.camera.util.CameraUtil;

public class Camera2Api {

    private static final String TAG = "Camera2Api";

    // Camera frameworks
    public CameraManager cameraManager;
    public CameraDevice cameraDevice;
    /**
     * previewSize sizes the JPEG ImageReader in setupPreviewSurfaces, so it must be non-null
     * before that call.
     */
    public Point pictureSize, previewSize;
    public ImageReader imageReader;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder requestBuilder;
    public CameraCharacteristics cameraCharacteristics;
    /**
     * Written on the background thread by createSession, and cleared by closeRunnable.
     */
    public List<Surface> surfaces;

    // Camera callback
    public CameraController.PictureCallback pictureCallback;
    public CameraController.CameraStateListener captureListener;

    // Threading
    public Handler backgroundHandler;
    /**
     * Main-looper handler used to report onReady; release sets it to null.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    // Camera control
    public boolean cameraOpened;
    /**
     * closeCamera closes this gate and onClosed opens it, so closeCamera can wait for the device
     * to finish closing.
     */
    public final ConditionVariable cameraOpenCloseLock = new ConditionVariable();
    /**
     * Narrowed to a byte for the JPEG_QUALITY key, so only values 0 to 100 are meaningful; 95
     * fits.
     */
    public Integer jpegQuality = 95;
    public boolean flashEnabled;
    public int captureState;

    // tap to focus
    public int touchX, touchY;
    /**
     * After setTouchRegion, regionRect and previewRect are the same Rect object, in preview-view
     * pixels.
     */
    public Rect regionRect, cropRegion, previewRect;
    public Surface previewSurface;
    public RectF activeArrayRect;
    /**
     * Maps preview-view coordinates to sensor active-array coordinates; built by
     * updateSensorMatrix.
     */
    public Matrix sensorMatrix;

    /**
     * Number of preview results, after a capture is scheduled, that the state machine counts down
     * before the counter resets to this value.
     */
    public int maxRetries = 10;
    public int remainingRetries = maxRetries;
    /**
     * Starts at 0, so the first 1300 ms check against wall-clock time always passes.
     */
    public long lastCaptureTs;

    /**
     * Runs on backgroundHandler for each JPEG written to imageReader, and hands the encoded bytes
     * from plane 0 to pictureCallback.
     */
    public final ImageReader.OnImageAvailableListener onImageAvailableListener = reader -> {
        Image image = null;
        try {
            image = reader.acquireNextImage();
            if (image != null) {
                ByteBuffer bufferPlane = image.getPlanes()[0].getBuffer();

                if (bufferPlane != null) {
                    // The bytes are copied out because the buffer belongs to the Image, which is
                    // closed in finally before the callback's data could otherwise be read.
                    byte[] bytes = new byte[bufferPlane.remaining()];
                    bufferPlane.get(bytes);

                    if (pictureCallback != null) {
                        pictureCallback.onPictureTaken(bytes);
                    }

                }
            }
        } catch (AssertionError | Exception e) {
            e.printStackTrace();
        } finally {
            // Closing returns the buffer to the reader. It holds at most 5 images, and
            // acquireNextImage fails once all of them are held.
            if (image != null)
                image.close();
        }
    };

    public void setCaptureListener(CameraController.CameraStateListener pageResult) {
        captureListener = pageResult;
    }

    public void setPreviewSize(Point size) {
        previewSize = size;
    }

    public final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            Camera2Api.this.cameraDevice = cameraDevice;
            // Creates the session only if setupPreviewSurfaces has already stored surfaces;
            // otherwise the posted createSession call creates it later.
            createCaptureSession();
            cameraOpened = true;
            if (captureListener != null) {
                captureListener.onOpened();
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            cameraOpened = false;
            // onDisconnected and onError both release the device without notifying
            // captureListener.
            cameraDevice.close();
            Camera2Api.this.cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int i) {
            cameraOpened = false;
            cameraDevice.close();
            Camera2Api.this.cameraDevice = null;
        }

        @Override
        public void onClosed(@NonNull CameraDevice cameraDevice) {
            cameraOpened = false;
            // Releases the thread blocked in closeCamera.
            cameraOpenCloseLock.open();
        }
    };

    public final CameraCaptureSession.StateCallback sessionStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
            captureSession = cameraCaptureSession;
            // After release, mainHandler is null and onReady is not delivered.
            Handler handler = mainHandler;
            if (handler == null) {
                return;
            }
            handler.post(() -> {
                // Checked again when the posted code runs, because the device may have been closed
                // after the session was configured.
                if (cameraDevice == null) {
                    return;
                }
                if (captureListener != null) {
                    captureListener.onReady();
                }
            });
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
            // Without a session the device cannot be used, so it is released.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        }
    };

    /**
     * Posted by closeCamera to backgroundHandler. Closing the device also ends its capture session
     * under the camera2 contract, so the session is only dropped here.
     */
    public final Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            if (cameraDevice != null) {
                cameraDevice.close();
            }
            cameraDevice = null;
            captureSession = null;
            surfaces = null;
        }
    };

    // ---------------- AF / AE capture state machine ----------------
    private static final int STATE_PREVIEW = 0;
    /**
     * STATE_PREVIEW also serves as the Message.what for the delayed capture fallback sent by
     * scheduleCapture.
     */
    private static final int STATE_CAPTURE = 4;
    public boolean afSettled = false;       // whether AF reports not passively scanning
    public boolean captureScheduled = false;

    // AF state listener via capture callback
    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureSession session,
                                       CaptureRequest request,
                                       TotalCaptureResult result) {
            Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
            Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
            if (afState != null) {
                // Any AF state other than passive scanning counts as settled, including focused,
                // unfocused and inactive.
                afSettled = (afState != CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN);

            }

            // captureState is recomputed from scratch on each completed result, so only the
            // current AF state and schedule flag decide the branch.
            if (afSettled && captureScheduled) {
                captureState = STATE_CAPTURE;
            } else {
                captureState = STATE_PREVIEW;
            }

            switch (captureState) {
                case STATE_PREVIEW: {
                    // While a capture is pending and AF is still scanning, each result uses one
                    // retry, and the counter resets to maxRetries after 10 results.
                    if (captureScheduled) {
                        if (remainingRetries > 0) {
                            remainingRetries--;
                        } else {
                            // Force capture on timeout
                            captureState = STATE_CAPTURE;
                            remainingRetries = maxRetries;
                        }
                    }
                    break;
                }
                case STATE_CAPTURE: {
                    long currentTs = System.currentTimeMillis();
                    // Throttles still captures to one per 1300 ms. Still-capture results also
                    // reach this callback, but captureStillPicture clears captureScheduled first,
                    // so they do not trigger another capture.
                    if (lastCaptureTs == -1L || currentTs - lastCaptureTs >= 1300L) {
                        captureState = STATE_PREVIEW;
                        captureStillPicture();
                        lastCaptureTs = System.currentTimeMillis();
                    }
                    break;
                }
            }
        }
    };
    // ---------------------------------------------------------------

    public Camera2Api(Context context, HandlerThread backgroundThread) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Handler on the caller's thread; open, session, capture callbacks and images are all
        // delivered on it.
        backgroundHandler = new Handler(backgroundThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // A STATE_PREVIEW message here is the 1300 ms fallback from scheduleCapture, which
                // captures even if AF never settled.
                if (msg.what == STATE_PREVIEW) {
                    captureStillPicture();
                }
            }
        };
    }

    /**
     * Builds mirror, then rotation, then rect-to-rect scaling, and overwrites the caller's
     * previewRect with its rotated bounds. Example: back lens, rotation 90, preview
     * (0,0,1080,1920) rotates to (0,-1080,1920,0). FILL then maps that onto an active array of
     * 4000x3000, so the preview centre (540,960) goes to (960,-540) and then to (2000,1500).
     */
    public final Matrix createSensorMatrix(boolean isFrontLens, int rotation, RectF previewRect) {
        Matrix matrix = new Matrix();
        // Invert coordinates horizontally for front lens
        matrix.setScale(isFrontLens ? -1f : 1f, 1f);
        // Rotate by negative of sensor rotation
        matrix.postRotate(-rotation);
        // Transform the preview rect in place
        matrix.mapRect(previewRect);

        Matrix mapMatrix = new Matrix();
        // Requires activeArrayRect to have been set, which updateSensorMatrix does before calling
        // this method.
        mapMatrix.setRectToRect(previewRect, activeArrayRect, Matrix.ScaleToFit.FILL);

        // setConcat(mapMatrix, matrix) applies matrix first, so points are mirrored and rotated
        // before they are scaled into the array.
        matrix.setConcat(mapMatrix, matrix);
        return matrix;
    }

    /**
     * Drops pending posts, including the capture fallback and openCamera retries. closeCamera,
     * scheduleCapture, captureStillPicture and openCamera then need backgroundHandler set again,
     * as they use it without a null check.
     */
    public void release() {
        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
            backgroundHandler = null;
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * After release, the device is closed instead of configured, since no handler is left to
     * receive session callbacks.
     */
    public void createSession(List<Surface> surfaces) {
        if (backgroundHandler == null) {
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            return;
        }
        backgroundHandler.post(() -> {
            // Storing surfaces on the background thread keeps it ordered with onOpened, which
            // reads it there through createCaptureSession.
            this.surfaces = surfaces;
            if (cameraDevice != null && this.surfaces != null) {
                try {
                    cameraDevice.createCaptureSession(surfaces, sessionStateCallback, backgroundHandler);
                } catch (CameraAccessException e) {
                    cameraDevice.close();
                    cameraDevice = null;
                }
            }
        });
    }

    /**
     * Returns true only when a tap region was set. It then leaves AF and AE precapture START
     * triggers in requestBuilder, which startPreview sends once.
     */
    public boolean applyFocusAreas() {
        if (requestBuilder == null) return false;

        // The preview template may not set a crop region, so the full active array is used
        // instead; cameraCharacteristics must already be set by openCamera.
        cropRegion = requestBuilder.get(CaptureRequest.SCALER_CROP_REGION);
        if (cropRegion == null) {
            cropRegion = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        }
        // With no tap recorded, the preview runs continuous-picture AF and no one-shot trigger is
        // sent.
        if (previewRect == null || regionRect == null || cropRegion == null) {
            // Fallback: continuous AF
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            return false;
        }

        requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);

        android.graphics.Rect meteringRect = computeMeteringRect();
        // Only AF regions are set; AE uses its default metering.
        requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{new MeteringRectangle(meteringRect, MeteringRectangle.METERING_WEIGHT_MAX)});

        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
        requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);

        return true;
    }

    // ---------------- Helper methods -----------------

    public final Rect computeMeteringRect() {
        // Builds a square one fifth of the region's width around the tap, for example 216 px for a
        // 1080 px wide preview. The range passed to CameraUtil.clamp keeps a square of that side
        // inside regionRect before it is mapped to sensor coordinates.
        int x = touchX;
        int y = touchY;
        int side = regionRect.width() / 5;
        int left = CameraUtil.clamp(x - (side / 2), regionRect.left, regionRect.right - side);
        int top = CameraUtil.clamp(y - (side / 2), regionRect.top, regionRect.bottom - side);
        android.graphics.RectF screenRect = new android.graphics.RectF(left, top, left + side, top + side);
        android.graphics.RectF normalizedRect = mapRectWithMatrix(screenRect);
        return toRect(normalizedRect);
    }

    /**
     * Must be called before startPreview for a tap to take effect.
     */
    public void setTouchRegion(int x, int y, Rect previewRect, CameraCharacteristics chars) {
        touchX = x;
        touchY = y;
        this.previewRect = previewRect;
        regionRect = previewRect;
        // A copy is passed because createSensorMatrix overwrites its rect argument in place, which
        // would otherwise change previewRect.
        android.graphics.RectF previewRectF = new android.graphics.RectF(regionRect);
        updateSensorMatrix(chars, previewRectF);
    }

    public android.graphics.RectF mapRectWithMatrix(android.graphics.RectF srcRect) {
        android.graphics.RectF dst = new android.graphics.RectF();
        sensorMatrix.mapRect(dst, srcRect);
        return dst;
    }

    /**
     * A failed submit is reported to pictureCallback as a null picture; a missing session is
     * ignored silently.
     */
    public void captureRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback captureCallback) {
        if (captureSession == null) return;
        try {
            captureSession.capture(request, captureCallback, backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
            if (pictureCallback != null) pictureCallback.onPictureTaken(null);
        }
    }

    public void setupPreviewSurfaces(SurfaceTexture surfaceTexture) {
        previewSurface = new Surface(surfaceTexture);
        // maxImages 5 limits how many JPEGs can be held unclosed at once.
        imageReader = ImageReader.newInstance(previewSize.x, previewSize.y, ImageFormat.JPEG, 5);
        imageReader.setOnImageAvailableListener(onImageAvailableListener, backgroundHandler);

        List<Surface> surfaces = new ArrayList<>();
        surfaces.add(previewSurface);
        surfaces.add(imageReader.getSurface());
        // Session creation is posted, so it completes later on backgroundHandler.
        createSession(surfaces);
    }

    /**
     * Blocks the caller for up to 2000 ms. If called on the background thread, closeRunnable
     * cannot run until the wait times out. If no device is open, onClosed never fires and the
     * timeout is logged.
     */
    public void closeCamera() {
        cameraOpenCloseLock.close();
        backgroundHandler.post(closeRunnable);
        if (!cameraOpenCloseLock.block(2000)) {
            Log.e(TAG, "Timeout closing camera");
        }
    }

    /**
     * Arms both capture paths: captureCallback fires when AF settles, and the delayed message
     * fires after 1300 ms. Whichever runs first cancels the other through captureStillPicture.
     */
    public void scheduleCapture(CameraController.PictureCallback StickerInfo) {
        this.pictureCallback = StickerInfo;
        captureScheduled = true;
        backgroundHandler.sendEmptyMessageDelayed(STATE_PREVIEW, 1300);
    }

    public void updateSensorMatrix(CameraCharacteristics chars, RectF rect) {
        Rect activeArray = chars.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Integer sensorRotationObj = chars.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // A missing sensor orientation is treated as 90 degrees.
        int sensorRotation = (sensorRotationObj != null) ? sensorRotationObj : 90;

        activeArrayRect = new RectF(activeArray);
        Integer lensFacing = chars.get(CameraCharacteristics.LENS_FACING);
        boolean isFrontLens = (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_FRONT);

        sensorMatrix = createSensorMatrix(isFrontLens, sensorRotation, rect);
    }

    public void setPictureSize(Point size) {
        pictureSize = size;
    }

// ---------------------------------------------------------------------
// Picture capture
// ---------------------------------------------------------------------

    public final void captureStillPicture() {
        // Sends one JPEG request to imageReader only, then halts the repeating preview, so
        // startPreview must be called again to resume frames. A missing device or failed build
        // reports a null picture.
        if (pictureCallback != null) pictureCallback.onCaptureStarted();

        CaptureRequest.Builder captureBuilder = null;
        try {
            captureBuilder = createRequestBuilder(CameraDevice.TEMPLATE_STILL_CAPTURE);
            if (captureBuilder == null) {
                stopRepeating();
                if (pictureCallback != null) pictureCallback.onPictureTaken(null);
                return;
            }

            captureBuilder.addTarget(imageReader.getSurface());
            captureBuilder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CameraMetadata.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);

            // CONTROL AE & AF
            captureBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureResult.CONTROL_AF_STATE_INACTIVE);

            // JPEG_QUALITY takes a Byte, hence byteValue; 95 stays 95.
            captureBuilder.set(CaptureRequest.JPEG_QUALITY, jpegQuality.byteValue());

            // Flash handling
            int flashMode = (flashEnabled && cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE))
                    ? CaptureRequest.FLASH_MODE_TORCH
                    : CaptureRequest.FLASH_MODE_OFF;
            // Torch keeps the flash lit for the frame, provided the characteristics report a flash
            // unit.
            captureBuilder.set(CaptureRequest.FLASH_MODE, flashMode);

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        if (captureBuilder != null) {
            captureRequest(captureBuilder.build(), captureCallback);
        }
        // Removes the pending fallback so the same scheduled capture is not taken twice.
        backgroundHandler.removeMessages(STATE_PREVIEW);
        captureScheduled = false;
        stopRepeating();
    }

    /**
     * Rebuilds the preview request from the template each time, so flags set on an earlier builder
     * do not carry over.
     */
    public void startPreview() {
        try {
            requestBuilder = createRequestBuilder(CameraDevice.TEMPLATE_PREVIEW);
            if (requestBuilder == null) return;

            boolean focusApplied = applyFocusAreas();
            if (previewSurface != null) requestBuilder.addTarget(previewSurface);

            if (focusApplied && captureSession != null) {
                // The one-shot request carries the AF and AE START triggers so they fire once.
                captureSession.capture(requestBuilder.build(), captureCallback, backgroundHandler);
            }
            // AF triggers/state are set in applyFocusAreas
            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            // The triggers are reset to IDLE before repeating, since a repeating START would
            // restart focus and metering on every frame.
            startRepeating(requestBuilder.build(), captureCallback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounds each edge independently, so 10.5 becomes 11 and 10.4 becomes 10.
     */
    public final android.graphics.Rect toRect(android.graphics.RectF rectF) {
        android.graphics.Rect rect = new android.graphics.Rect();

        rect.left = Math.round(rectF.left);
        rect.top = Math.round(rectF.top);
        rect.right = Math.round(rectF.right);
        rect.bottom = Math.round(rectF.bottom);

        return rect;
    }

    public void startRepeating(CaptureRequest request, CameraCaptureSession.CaptureCallback captureCallback) {
        if (captureSession == null) return;
        // Exceptions are swallowed, including the case where the session was cleared between
        // posting and running.
        backgroundHandler.post(() -> {
            try {
                captureSession.setRepeatingRequest(request, captureCallback, backgroundHandler);
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Stores the characteristics used later by applyFocusAreas and captureStillPicture, even when
     * the device is reused.
     */
    public void openCamera(final String cameraId, CameraCharacteristics cameraCharacteristics) {
        this.cameraCharacteristics = cameraCharacteristics;

        // An already open device is reused: the preview is restarted and onOpened is reported
        // again.
        if (cameraDevice != null) {
            this.startPreview();
            if (captureListener != null) {
                captureListener.onOpened();
            }
            return;
        }

        // cameraOpened stays true while closeRunnable has run but onClosed has not, so the open is
        // retried every 100 ms until the close finishes.
        if (cameraOpened) {
            backgroundHandler.postDelayed(() -> openCamera(cameraId, cameraCharacteristics), 100);
            return;
        }

        // An access failure is ignored, so neither callback nor listener hears of it.
        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    cameraManager.openCamera(cameraId, cameraStateCallback, backgroundHandler);
                } catch (CameraAccessException ignored) {
                }
            }
        });
    }

    public void setFlashEnabled(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
    }

    /**
     * Creates a capture session for the current surfaces. The session is
     * stored in captureSession once it has been configured.
     */
    public final void createCaptureSession() {
        // Called from onOpened; does nothing until createSession has stored surfaces.
        if (cameraDevice != null && surfaces != null) {
            try {
                cameraDevice.createCaptureSession(surfaces, sessionStateCallback, backgroundHandler);
            } catch (CameraAccessException e) {
                cameraDevice.close();
                cameraDevice = null;
            }
        }
    }

    public void setEnabled(boolean enabled) {
    }

    /**
     * Called after each still capture so preview frames stop while the picture is taken.
     */
    public void stopRepeating() {
        if (captureSession != null) {
            try {
                captureSession.stopRepeating();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null instead of throwing when no device is open; callers treat null as not ready.
     */
    public CaptureRequest.Builder createRequestBuilder(int template) throws CameraAccessException {
        if (cameraDevice == null) return null;
        return cameraDevice.createCaptureRequest(template);
    }
}
