/*
 * Drives a camera2 device behind the CameraInterface contract, whose callbacks and parameter types
 * come from the older android.hardware.Camera API. The constructor reads the device
 * characteristics, starts a handler thread and opens the device asynchronously, and stateCallback
 * stores the device once it opens. createCaptureSession builds a preview surface and a JPEG
 * ImageReader, then blocks on sessionLock until TemplateFeedPresenter has configured the session
 * and started the repeating preview request. takePicture posts work to the handler thread, which
 * either sends an autofocus trigger or calls capturePhoto; capturePhoto chooses a direct still
 * capture or an AE precapture, and the JPEG bytes come back through imageAvailableListener to the
 * picture callback. Every request the class submits reports to captureCallback, and the static
 * helpers give outside code the state fields and capture steps of an instance.
 */
package app.camera.hardware.core.device.impl;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CameraProfile;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Rational;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.bramerel.edit.free.CameraApp;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.camera.hardware.CameraInterface;
import app.camera.hardware.FocusCaptureCallback;
import app.media.CameraPreviewSize;
import app.imaging.bitmap.DensityUtils;

@TargetApi(21)
public class Camera2Impl implements CameraInterface {

    /**
     * Static table shared by all instances, filled in the static block below: key 0 gives 90, key
     * 1 gives 0, key 2 gives 270 and key 3 gives 180.
     */
    public static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    /**
     * Monitor for sessionCallback.sessionConfigured: createCaptureSession waits on it, and both
     * session outcomes set the flag and call notifyAll on it.
     */
    public final Object sessionLock = new Object();
    /**
     * The one session state callback passed to createCaptureSession; as an inner class it writes
     * captureSession and isOpened on this instance directly.
     */
    public final TemplateFeedPresenter sessionCallback = new TemplateFeedPresenter();
    /**
     * Created in createCaptureSession and then reused and mutated by setFlashMode,
     * setPreviewDisplay2, setZoom and onConfigured; calculateFocusRect reads its crop region, so
     * focus requests need a session to have been built first.
     */
    public CaptureRequest.Builder previewRequestBuilder;
    public CameraCaptureSession captureSession;
    public CameraDevice cameraDevice;
    public HandlerThread backgroundThread;
    public Handler cameraHandler;
    /**
     * Sent unchanged as JPEG_ORIENTATION in captureStillPicture.
     */
    public int jpegOrientation = 0;
    /**
     * Starts at 85 and is replaced in initCharacteristics by the CameraProfile high-quality value,
     * falling back to 85 again if that lookup throws; it is cast to a byte when put in a request.
     */
    public int jpegQuality = 85;
    /**
     * Sizes the ImageReader in createCaptureSession, so it must be set through setPictureSize
     * before a session is built.
     */
    public Size pictureSize;
    /**
     * Sets the preview texture's buffer size and is the coordinate frame that calculateFocusRect
     * maps focus points from.
     */
    public Size previewSize;
    /**
     * Wraps previewTexture; it is the target of the preview, precapture and focus-trigger
     * requests, while only captureStillPicture targets the ImageReader.
     */
    public Surface previewSurface;
    public SurfaceTexture previewTexture;
    /**
     * Final and null, so getParameters returns null in every case.
     */
    public final Camera.Parameters parameters = null;
    /**
     * Receives the results of every repeating and single request submitted in this class, and is
     * built with this instance as its argument.
     */
    public final CameraCaptureSession.CaptureCallback captureCallback = new FocusCaptureCallback(this);

    /**
     * JPEG reader holding up to 3 images; it is created for each session in createCaptureSession
     * and closed by release and closeCaptureSession.
     */
    public ImageReader imageReader;
    /**
     * Runs on cameraHandler, as registered in createCaptureSession, each time the still capture
     * delivers a JPEG.
     */
    public ImageReader.OnImageAvailableListener imageAvailableListener = new ImageReader.OnImageAvailableListener() {

        @Override
        public void onImageAvailable(ImageReader reader) {

            // acquireNextImage returns null when no image is queued, in which case there is
            // nothing to close.
            Image img = reader.acquireNextImage();
            if (img == null) return;

            try {
                final int planesCount = img.getPlanes().length;
                // A JPEG image has one plane, whose buffer holds the whole compressed file.
                final ByteBuffer buffer = img.getPlanes()[0].getBuffer();

                byte[] bytes;
                if (buffer == null) {
                    return;
                } else {
                    // The bytes are copied out because the buffer belongs to the Image, which is
                    // closed in the finally block before the callback's data could be used later.
                    bytes = new byte[buffer.remaining()];

                    buffer.get(bytes);

                    // pictureCallback is set by takePicture and cleared by setPreviewCallback; the
                    // camera argument is passed as null because there is no legacy Camera object.
                    if (pictureCallback != null) {
                        pictureCallback.onPictureTaken(bytes, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including the early return for a null buffer; the reader
                // holds at most 3 images and acquireNextImage throws once that many are still
                // open.
                img.close();
            }
        }
    };
    /**
     * Passed to openCamera and called on cameraHandler; onOpened is the only place in this
     * callback that sets isOpened to true.
     */
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onClosed(@NonNull CameraDevice camera) {
            super.onClosed(camera);
            // Clears the reference once the device has finished closing, whichever method started
            // the close.
            cameraDevice = null;
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Closes the stored device rather than the callback argument and marks the camera
            // closed, so methods that check isOpened stop sending requests.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            isOpened = false;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            // Same handling as a disconnect; the error code is not examined.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            isOpened = false;
        }

        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            isOpened = true;
        }
    };
    /**
     * Output size table read in initCharacteristics; it stays null if reading the characteristics
     * throws CameraAccessException, and the size lists then return null.
     */
    public StreamConfigurationMap streamConfigMap;
    public final CameraManager cameraManager;
    /**
     * Numeric id, turned into a string for each camera2 call; id 1 also selects the mirrored
     * vertical mapping in calculateFocusRect.
     */
    public int cameraId = 0;
    public boolean flashSupported;
    public boolean aeRegionsSupported;
    /**
     * Holds the sensor active array size; setZoom centres its crop rectangle on this array's width
     * and height.
     */
    public Rect activeArrayRect;
    /**
     * Holds SCALER_AVAILABLE_MAX_DIGITAL_ZOOM and is what getMaxZoom returns.
     */
    public float baseScale;
    public Rect focusArea;
    /**
     * Same active array rectangle as activeArrayRect; calculateFocusRect uses it when the preview
     * request has no crop region set.
     */
    public Rect fullSensorRect;
    /**
     * Crop rectangle computed by setZoom; applyZoomAndFlash copies it into later requests once
     * zoomApplied is true.
     */
    public Rect cropRegion;
    public float zoomRatio = 1.0f;
    /**
     * Becomes true at the first setZoom call and is not reset anywhere in this class.
     */
    public boolean zoomApplied = false;
    /**
     * Stamped with the wall-clock time when a precapture or focus trigger is sent; -1 until then.
     */
    public long captureStartTime = -1L;
    /**
     * Null until set through setAeState; capturePhoto treats null the same as a converged AE
     * state.
     */
    public Integer aeState = null;
    public boolean isOpened = false;
    /**
     * Code stored before a preview-side request is sent: 1 by setZoom, 5 by the touch focus in
     * setPreviewDisplay2, 7 by setFlashMode; it is read back through getFocusCaptureState.
     */
    public int focusCaptureState = 0;
    /**
     * Code stored before a still-side request is sent: 2 for the focus trigger, 3 for the
     * precapture, 0 for the final still capture; it is read back through getStillCaptureState.
     */
    public int stillCaptureState = 0;
    public boolean focusLocked = false;
    public int afState = -1;

    /**
     * aeMode and flashMode are the camera2 request values derived from flashModeSetting by
     * setFlashMode and written into requests by applyZoomAndFlash.
     */
    public int aeMode = CaptureResult.CONTROL_AE_MODE_ON_AUTO_FLASH;
    public int flashMode = CameraMetadata.FLASH_MODE_OFF;
    /**
     * Starts at -2, which matches none of the cases 0 to 3, so flashModeName returns an empty
     * string and capturePhoto takes the precapture path until setFlashMode is called.
     */
    public int flashModeSetting = -2;
    public boolean focusRequested = false;
    public Camera.AutoFocusCallback autoFocusCallback = null;
    public Camera.AutoFocusMoveCallback autoFocusMoveCallback = null;
    public Camera.PreviewCallback previewCallback = null;
    public Camera.PictureCallback pictureCallback = null;
    /**
     * When true, setPreviewSize and setPictureSize swap width and height; setJpegOrientation sets
     * it back to false.
     */
    public boolean swapDimensions = false;

    static {
        ORIENTATIONS.append(0, 90);
        ORIENTATIONS.append(1, 0);
        ORIENTATIONS.append(2, 270);
        ORIENTATIONS.append(3, 180);
    }

    /**
     * Characteristics are read first, so an unsupported device throws before any thread starts;
     * the handler thread is started before openCamera because cameraHandler is passed to it.
     * Opening is asynchronous, so isOpened is still false when the constructor returns.
     */
    public Camera2Impl(int id) throws CameraInterfaceError {
        cameraId = id;
        // Looks up the CameraManager system service by its name string through the application's
        // global context.
        cameraManager = (CameraManager) CameraApp.getGlobalContext().getSystemService("camera");
        initCharacteristics();
        startBackgroundThread();
        openCamera();
    }

    /**
     * Each static setter below writes one field of the given instance and returns the value it
     * wrote, so a caller can assign and use the value in one expression; each getter returns the
     * field as it stands.
     */
    public static boolean setOpened(Camera2Impl camera, boolean opened) {
        camera.isOpened = opened;
        return opened;
    }

    public static long setCaptureStartTime(Camera2Impl camera, long time) {
        camera.captureStartTime = time;
        return time;
    }

    public static int getAfState(Camera2Impl camera) {
        return camera.afState;
    }

    public static CameraDevice setCameraDevice(Camera2Impl camera, CameraDevice device) {
        camera.cameraDevice = device;
        return device;
    }

    public static Camera.PreviewCallback getPreviewCallback(Camera2Impl camera) {
        return camera.previewCallback;
    }

    public static Handler getCameraHandler(Camera2Impl camera) {
        return camera.cameraHandler;
    }

    /**
     * Runs the capture steps of the given instance from outside the class; runCapturePhoto and
     * runTriggerFocusCapture do no checks beyond those of the methods they call.
     */
    public static void runCapturePhoto(Camera2Impl camera) {
        camera.capturePhoto();
    }

    public static int getStillCaptureState(Camera2Impl camera) {
        return camera.stillCaptureState;
    }

    public static CameraCaptureSession.CaptureCallback getCaptureCallback(Camera2Impl camera) {
        return camera.captureCallback;
    }

    public static boolean isFocusLocked(Camera2Impl camera) {
        return camera.focusLocked;
    }

    public static boolean setFocusRequested(Camera2Impl camera, boolean requested) {
        camera.focusRequested = requested;
        return requested;
    }

    public static long getCaptureStartTime(Camera2Impl camera) {
        return camera.captureStartTime;
    }

    public static CameraDevice getCameraDevice(Camera2Impl camera) {
        return camera.cameraDevice;
    }

    public static int getFocusCaptureState(Camera2Impl camera) {
        return camera.focusCaptureState;
    }

    public static CaptureRequest.Builder getPreviewRequestBuilder(Camera2Impl camera) {
        return camera.previewRequestBuilder;
    }

    public static void runTriggerFocusCapture(Camera2Impl camera) {
        camera.triggerFocusCapture();
    }

    public static void runApplyZoomAndFlash(Camera2Impl camera, CaptureRequest.Builder builder, boolean inCapture) {
        camera.applyZoomAndFlash(builder, inCapture);
    }

    public static Camera.AutoFocusMoveCallback getAutoFocusMoveCallback(Camera2Impl camera) {
        return camera.autoFocusMoveCallback;
    }

    public static Integer setAeState(Camera2Impl camera, Integer state) {
        camera.aeState = state;
        return state;
    }

    public static boolean setFocusLocked(Camera2Impl camera, boolean locked) {
        camera.focusLocked = locked;
        return locked;
    }

    public static int setAfState(Camera2Impl camera, int state) {
        camera.afState = state;
        return state;
    }

    public static int setFocusCaptureState(Camera2Impl camera, int state) {
        camera.focusCaptureState = state;
        return state;
    }

    public static CameraCaptureSession setCaptureSession(Camera2Impl camera, CameraCaptureSession session) {
        camera.captureSession = session;
        return session;
    }

    public static Camera.AutoFocusCallback setAutoFocusCallback(Camera2Impl camera,
            Camera.AutoFocusCallback callback) {
        camera.autoFocusCallback = callback;
        return callback;
    }

    public static CameraCaptureSession getCaptureSession(Camera2Impl camera) {
        return camera.captureSession;
    }

    public static boolean isFocusRequested(Camera2Impl camera) {
        return camera.focusRequested;
    }

    public static int setStillCaptureState(Camera2Impl camera, int state) {
        camera.stillCaptureState = state;
        return state;
    }

    public static int getFlashModeSetting(Camera2Impl camera) {
        return camera.flashModeSetting;
    }

    public static Camera.AutoFocusCallback getAutoFocusCallback(Camera2Impl camera) {
        return camera.autoFocusCallback;
    }

    public static Object getSessionLock(Camera2Impl camera) {
        return camera.sessionLock;
    }

    /**
     * Returns the setting value given to setFlashMode, not the camera2 flash mode.
     */
    @Override
    public int getFlashMode() {
        return flashModeSetting;
    }

    @Override
    public float getMaxZoom() {
        return baseScale;
    }

    @Override
    public Camera.Parameters getParameters() {
        return parameters;
    }

    @Override
    public void lock() {

    }

    /**
     * isOpened is cleared first so that setters checking it stop sending requests; the session is
     * closed before the device and the reader after both, and the handler thread is stopped last.
     */
    @Override
    public void release() {
        isOpened = false;

        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }

        stopBackgroundThread();
    }

    /**
     * Maps the setting to request values: 0 gives auto flash, 1 AE on with flash off, 2 always
     * flash, 3 AE on with the torch. Any other value is still stored in flashModeSetting but
     * leaves aeMode and flashMode unchanged.
     */
    @Override
    public void setFlashMode(int mode) {
        flashModeSetting = mode;
        switch (mode) {
            case 0:
                aeMode = CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH;
                flashMode = CaptureRequest.FLASH_MODE_OFF;
                break;
            case 1:
                aeMode = CaptureRequest.CONTROL_AE_MODE_ON;
                flashMode = CaptureRequest.FLASH_MODE_OFF;
                break;
            case 2:
                aeMode = CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH;
                flashMode = CaptureRequest.FLASH_MODE_OFF;
                break;
            case 3:
                aeMode = CaptureRequest.CONTROL_AE_MODE_ON;
                flashMode = CaptureRequest.FLASH_MODE_TORCH;
                break;
        }
        // With a live session, the repeating preview is resubmitted with continuous AF and with AE
        // on and flash off set directly; the mapped aeMode and flashMode reach requests through
        // applyZoomAndFlash.
        if (flashSupported && isOpened && captureSession != null) {
            try {
                previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

                if (flashSupported) {
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                            CaptureRequest.CONTROL_AE_MODE_ON);
                    previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                }

                focusCaptureState = 7;
                captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, cameraHandler);

                try {
                    // Blocks the calling thread for 200 ms after the request is submitted.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            } catch (CameraAccessException e) {
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * Sends one still-template request to the preview surface, not to the ImageReader, so it
     * yields no JPEG; it starts the AE precapture sequence, records the start time and sets
     * stillCaptureState to 3. Without a device it returns at once, and any exception is dropped.
     */
    public final void runPrecapture() {
        if (cameraDevice == null) {
            return;
        }
        try {
            CaptureRequest.Builder stillCaptureBuilder;
            stillCaptureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            stillCaptureBuilder.addTarget(previewSurface);

            stillCaptureBuilder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);
            stillCaptureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            stillCaptureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);

            // Passing true means flash setting 2 produces AE always-flash with a single flash in
            // this request.
            applyZoomAndFlash(stillCaptureBuilder, true);

            captureStartTime = System.currentTimeMillis();

            stillCaptureBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);

            stillCaptureState = 3;
            captureSession.capture(stillCaptureBuilder.build(), captureCallback, cameraHandler);
        } catch (Exception e) {
        }
    }

    /**
     * Runs a touch-focus on focusArea; its argument must be a Camera.AutoFocusCallback, since it
     * is cast without a check, and nothing happens unless the camera is open with a session.
     */
    @Override
    public void setPreviewDisplay2(Object holder) {
        if (!isOpened || captureSession == null) {
            return;
        }
        autoFocusCallback = (Camera.AutoFocusCallback) holder;

        try {

            // Code 5 marks a touch-focus in progress, and focusRequested is cleared before the new
            // triggers go out.
            focusCaptureState = 5;
            focusRequested = false;
            previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);

            // Weight 1000 is the largest metering weight camera2 accepts; the region comes from
            // calculateFocusRect in active-array coordinates.
            MeteringRectangle mr = new MeteringRectangle(calculateFocusRect(), 1000);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{mr});

            // AE regions are set only when the device reports at least one AE metering region.
            if (aeRegionsSupported) {
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS,
                        new MeteringRectangle[]{new MeteringRectangle(calculateFocusRect(), 1000)});
            }

            applyZoomAndFlash(previewRequestBuilder, false);

            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);

            // The sequence is: first submit the repeating request with the triggers set to IDLE,
            // then send one capture, then send one more single capture with both triggers set to
            // START. The order makes the new regions take effect before the triggers fire.
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, cameraHandler);

            captureSession.capture(previewRequestBuilder.build(), captureCallback, cameraHandler);

            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);

            captureSession.capture(previewRequestBuilder.build(), captureCallback, cameraHandler);

            // This resets the builder locally without resubmitting it, so the next request built
            // from previewRequestBuilder does not fire the triggers again.
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
        } catch (CameraAccessException e) {
        } catch (IllegalStateException e) {
        }

    }

    /**
     * The callback is stored only while a session exists; otherwise the argument is dropped.
     */
    @Override
    public void setAutoFocusMoveCallback(Object cb) {
        if (!isOpened || captureSession == null) {
            return;
        }
        autoFocusMoveCallback = (Camera.AutoFocusMoveCallback) cb;
    }

    /**
     * Maps setting 0 to auto, 1 to off, 2 to on and 3 to torch; any other value, including the
     * initial -2, gives an empty string.
     */
    public final String flashModeName() {
        int flashMode = flashModeSetting;
        String modeName = "";
        switch (flashMode) {
            case 0:
                modeName = "auto";
                break;
            case 1:
                modeName = "off";
                break;
            case 2:
                modeName = "on";
                break;
            case 3:
                modeName = "torch";
                break;
        }
        return modeName;
    }

    /**
     * Resetting swapDimensions means sizes set after this call keep their given width and height
     * order.
     */
    @Override
    public void setJpegOrientation(int orientation) {
        swapDimensions = false;
        jpegOrientation = orientation;
    }

    /**
     * quitSafely lets messages already due run before the looper stops, and join waits for the
     * thread to end; if the join is interrupted, both fields keep their old values.
     */
    public final void stopBackgroundThread() {
        if (backgroundThread == null) {
            return;
        }

        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            cameraHandler = null;
        } catch (InterruptedException e) {
        }

    }

    /**
     * The texture is only stored; it is used when createCaptureSession next runs.
     */
    @Override
    public void setPreviewTexture(SurfaceTexture tex) {
        previewTexture = tex;
    }

    /**
     * Lists the JPEG output sizes; it returns null rather than an empty list when the
     * configuration map was not read.
     */
    @Override
    public List<CameraPreviewSize> getSupportedPictureSizes2() {
        if(streamConfigMap!=null) {
            Size[] sizes = streamConfigMap.getOutputSizes(ImageFormat.JPEG);

            List<CameraPreviewSize> list = new ArrayList<CameraPreviewSize>();
            for (Size size : sizes) {
                CameraPreviewSize s = new CameraPreviewSize(size.getWidth(), size.getHeight());
                list.add(s);
            }
            return list;
        }
        return null;
    }

    /**
     * Needs cameraDevice, previewTexture, previewSize and pictureSize to be set; any exception
     * other than CameraAccessException is dropped, and the method then returns without waiting.
     */
    public final void createCaptureSession() {

        try {
            imageReader = ImageReader.newInstance(pictureSize.getWidth(), pictureSize.getHeight(), ImageFormat.JPEG, 3);
            imageReader.setOnImageAvailableListener(imageAvailableListener, cameraHandler);

            // camera2 picks the preview stream size from the surface's buffer size, so this makes
            // the stream match previewSize.
            previewTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());

            previewSurface = new Surface(previewTexture);

            // The preview builder targets only the preview surface; the reader surface is part of
            // the session but is targeted only by captureStillPicture.
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW);
            previewRequestBuilder.addTarget(previewSurface);

            List<Surface> surfaces = Arrays.asList(previewSurface, imageReader.getSurface());

            // Clears the flag left by a previous session, so the wait below cannot end before this
            // session reports.
            synchronized (sessionLock) {
                sessionCallback.sessionConfigured = false;
            }
            // The result arrives on cameraHandler, so this method must not run on that thread, or
            // the wait below never ends.
            cameraDevice.createCaptureSession(surfaces, sessionCallback, cameraHandler);

            // Block until the session callback reports a result
            synchronized (sessionLock) {
                // Looping on the flag covers spurious wake-ups; an interrupt is printed and the
                // wait continues. Both success and failure set the flag, so either outcome
                // releases the caller.
                while (!sessionCallback.sessionConfigured) {
                    try {
                        sessionLock.wait();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (CameraAccessException e) {
            captureSession = null;
        } catch (Exception e) {
        }
    }

    /**
     * Settings 1 and 3 go straight to the still capture. Setting 0 does so only when aeState is
     * null or converged, so 0 with converged AE captures directly, while 0 with any other AE
     * state, setting 2, and any other value go through runPrecapture.
     */
    public final void capturePhoto() {
        if (captureSession == null) { return; }

        if (flashModeSetting == 1 || flashModeSetting == 3) {
            captureStillPicture();
        } else {
            // The field is read once, so the null check and the comparison see the same value; the
            // comparison unboxes only after the null check.
            Integer currentAeState = aeState;
            boolean flash;
            if (currentAeState == null || currentAeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                flash = false;
            } else {
                flash = true;
            }

            if ((flashModeSetting == 0) && (!flash)) {
                captureStillPicture();
            } else {
                runPrecapture();
            }
        }
    }

    /**
     * The handler is bound to the new thread's looper; camera callbacks, reader callbacks and the
     * work posted by takePicture all run on it.
     */
    public final void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        cameraHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * Adds the crop region once zoom has been set, and flash fields only when the device has a
     * flash. Inside the class only runPrecapture passes inCapture as true; the static
     * runApplyZoomAndFlash forwards whatever it is given.
     */
    public final void applyZoomAndFlash(CaptureRequest.Builder captureBuilder, boolean inCapture) {
        if (zoomApplied) {
            captureBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
        }
        if (flashSupported) {
            if (flashModeSetting == 2 && inCapture) { // On
                captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureResult.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                captureBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_SINGLE);
            } else {
                captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, aeMode);
                captureBuilder.set(CaptureRequest.FLASH_MODE, flashMode);
            }
        }
    }

    /**
     * Lists the SurfaceTexture output sizes, or returns null when the configuration map was not
     * read.
     */
    @Override
    public List<CameraPreviewSize> getSupportedPreviewSizes2() {
        if(streamConfigMap!=null) {
            Size[] sizes = streamConfigMap.getOutputSizes(SurfaceTexture.class);
            List<CameraPreviewSize> list = new ArrayList<CameraPreviewSize>();
            for (Size size : sizes) {
                CameraPreviewSize s = new CameraPreviewSize(size.getWidth(), size.getHeight());
                list.add(s);
            }
            return list;
        }
        return null;
    }

    public final boolean isHardwareLevelSupported(int requiredLevel) {
        // 2: INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        if (requiredLevel == 2) {
            return false;
        } else {

            // For any other level, the result is true when some SurfaceTexture output size has a
            // longer side at least as long as the display's longer side. A 1080x2340 display gives
            // 2340: a 1920x1080 size fails, a 2560x1440 size passes and ends the loop. An empty
            // size list gives false.
            Point displaySize = DensityUtils.getDisplaySize();

            boolean miniPreview = false;

            int displayRatio = displaySize.x <= displaySize.y ? displaySize.y : displaySize.x;

            Size[] previewSizes = streamConfigMap.getOutputSizes(SurfaceTexture.class);
            for(Size preview : previewSizes) {
                int previewRatio = preview.getHeight() > preview.getWidth() ? preview.getHeight() : preview.getWidth();

                miniPreview = displayRatio <= previewRatio;

                if(miniPreview)
                    break;
            }

            return miniPreview;
        }
    }

    /**
     * Fills the capability fields used elsewhere; a CameraAccessException is dropped and leaves
     * them at their defaults, while an AssertionError or an unsupported hardware level throws
     * CameraInterfaceError, which stops the constructor.
     */
    public final void initCharacteristics() throws CameraInterfaceError {
        try {
            jpegQuality = CameraProfile
                    .getJpegEncodingQualityParameter(CameraProfile.QUALITY_HIGH);
        } catch (RuntimeException e) {
            jpegQuality = 85;
        }

        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(
                    String.valueOf(cameraId));
            streamConfigMap = characteristics.get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Boolean fs = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            flashSupported = fs == null ? false : fs;

            baseScale = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            activeArrayRect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            // The level is unboxed here and then checked by isHardwareLevelSupported at the end of
            // the block.
            int hard = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);

            fullSensorRect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            // True when the device reports at least one AE metering region; setPreviewDisplay2
            // reads it.
            aeRegionsSupported = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) > 0;

            if(!isHardwareLevelSupported(hard))
                throw new CameraInterfaceError();

        } catch (CameraAccessException ignored) {
        } catch (AssertionError ignored) {
            throw new CameraInterfaceError();
        }
    }

    /**
     * Key suffixes follow the value type: _l for putInt, _b for putBoolean, _d for putFloat and _s
     * for putString. Fixed values come from the characteristics, while current settings come from
     * previewRequestBuilder and are left out while no session has been built. The call also
     * refreshes flashSupported.
     */
    @Override
    public Bundle getDeviceInfo(){

        Bundle info = new Bundle();

        CameraCharacteristics cameraCharacteristics = null;
        try {
            cameraCharacteristics = cameraManager.getCameraCharacteristics(String.valueOf(cameraId));
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        Boolean fs2 = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        flashSupported = fs2 == null ? false : fs2;


        final Integer hardwareLevel = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);

        if(hardwareLevel != null) {
            info.putInt("camera_level_l", hardwareLevel);
        }

        final Boolean autoExposureLock = previewRequestBuilder != null ? previewRequestBuilder.get(CaptureRequest.CONTROL_AE_LOCK) : null;

        if(autoExposureLock != null) {
            info.putBoolean("auto_exposure_lock_b", autoExposureLock);
        }

        final Boolean autoWhiteBalance = previewRequestBuilder != null ? previewRequestBuilder.get(CaptureRequest.CONTROL_AWB_LOCK) : null;

        if(autoWhiteBalance != null) {
            info.putBoolean("auto_white_balance_lock_b", autoWhiteBalance);
        }

        final Rational step = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);

        if(step != null) {
            info.putFloat("exposure_compensation_step_d", step.floatValue());
        }

        final Integer exposure = previewRequestBuilder != null ? previewRequestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION) : null;

        if(exposure != null) {
            info.putInt("exposure_compensation_index_l", exposure);
        }

        final Float farPoint = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE);

        if(farPoint != null) {
            info.putFloat("focus_distance_far_index_d", farPoint.floatValue());
        }

        final Float nearPoint = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);

        if(nearPoint != null) {
            info.putFloat("focus_distance_near_index_d", nearPoint.floatValue());
        }

        if(previewRequestBuilder != null) {
            final Float currentPoint = previewRequestBuilder.get(CaptureRequest.LENS_FOCUS_DISTANCE);

            if(currentPoint != null) {
                info.putFloat("focus_distance_optimal_index_d", currentPoint.floatValue());
            }
        }


        if(previewRequestBuilder != null) {
            final Integer antibanding = previewRequestBuilder.get(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE);
            if(antibanding != null) {
                info.putString("antibanding_s", antibandingName(antibanding));
            }
        }

        if(flashSupported) {
            info.putString("flash_mode_s", flashModeName());
        }

        if(previewRequestBuilder != null) {

            final Integer focusMode = previewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE);
            if (focusMode != null) {
                info.putString("focus_mode_s", focusModeName(focusMode));
            }

            final Integer sceneMode = previewRequestBuilder.get(CaptureRequest.CONTROL_SCENE_MODE);
            if (sceneMode != null) {
                info.putString("scene_mode_s", sceneModeName(sceneMode));
            }

            final Integer whiteBalance = previewRequestBuilder.get(CaptureRequest.CONTROL_AWB_MODE);
            if (whiteBalance != null) {
                info.putString("white_balance_s", whiteBalanceName(whiteBalance));
            }

            // The cast truncates toward zero, so a zoom ratio of 2.5 is reported as 2.
            info.putInt("zoom_l", (int) zoomRatio);

            final Float focalLength = previewRequestBuilder.get(CaptureRequest.LENS_FOCAL_LENGTH);

            if (focalLength != null) {
                info.putFloat("focal_length_d", focalLength.floatValue());
            }
        }

        return info;
    }

    /**
     * Sends one AF trigger start in auto focus mode on the current focusArea, aimed at the preview
     * surface, and records the start time with stillCaptureState set to 2. takePicture calls it
     * when focus is not locked; capturePhoto can be reached from outside through runCapturePhoto.
     */
    public final void triggerFocusCapture() {
        if (cameraDevice == null || captureSession == null) {
            return;
        }
        try {
            CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(previewSurface);

            captureBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            captureBuilder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);
            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);

            MeteringRectangle mr = new MeteringRectangle(calculateFocusRect(), 1000);
            captureBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[] { mr });

            captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);

            applyZoomAndFlash(captureBuilder, false);

            captureStartTime = System.currentTimeMillis();
            stillCaptureState = 2;

            captureSession.capture(captureBuilder.build(), captureCallback, cameraHandler);

        } catch (Exception e) {
        }
    }

    /**
     * Opening is asynchronous and its result arrives in stateCallback on cameraHandler. On Android
     * M and later the device is opened only when the CAMERA permission has been granted; otherwise
     * the method returns with isOpened false and no callback follows.
     */
    public final void openCamera() {
        isOpened = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (CameraApp.getGlobalContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    cameraManager.openCamera(String.valueOf(cameraId), stateCallback, cameraHandler);
                }
            } else {
                cameraManager.openCamera(String.valueOf(cameraId), stateCallback, cameraHandler);
            }
        } catch (CameraAccessException e) {
        }
    }

    /**
     * calculateFocusRect reads this rectangle's width and height as the focus point's x and y in
     * preview coordinates.
     */
    @Override
    public void setFocusArea(Rect focusPoint) {
        focusArea = focusPoint;
    }

    /**
     * When the device is open, this rebuilds the capture session and restarts the repeating
     * preview; otherwise it does nothing.
     */
    @Override
    public void stopPreview() {
        if (isOpened) {
            createCaptureSession();
        }
    }

    /**
     * The crop keeps 1/ratio of each dimension, centred on the array. For a 4000x3000 array and
     * ratio 2, the centre is (2000, 1500), the half-sizes are 1000 and 750, and the crop is
     * Rect(1000, 750, 3000, 2250).
     */
    @Override
    public void setZoom(float ratio) {
        // Ratio and flag are stored before the session check, so getDeviceInfo reports the ratio
        // even when no request is sent.
        zoomRatio = ratio;
        zoomApplied = true;

        if (!isOpened || captureSession == null) {
            return;
        }
        try {
            int xCenterSensor = activeArrayRect.width() / 2;
            int yCenterSensor = activeArrayRect.height() / 2;

            int xDelta = (int) (activeArrayRect.width() / (zoomRatio * 2.0));
            int yDelta = (int) (activeArrayRect.height() / (zoomRatio * 2.0));

            cropRegion = new Rect(xCenterSensor - xDelta, yCenterSensor - yDelta, xCenterSensor + xDelta, yCenterSensor
                    + yDelta);

            previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);

            focusCaptureState = 1;

            previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, cameraHandler);

        } catch (CameraAccessException e) {
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Only jpegCallback is kept; the shutter and raw callbacks are not used. The work is posted so
     * capture logic runs on the same thread as the camera callbacks; a locked focus captures at
     * once, otherwise the focus trigger is sent first.
     */
    @Override
    public void takePicture(Camera.ShutterCallback shutterCallback, Camera.PictureCallback pictureCallback, Camera.PictureCallback jpegCallback) {
        this.pictureCallback = jpegCallback;
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                if (focusLocked) {
                    capturePhoto();
                } else {
                    triggerFocusCapture();
                }
            }
        });
    }

    /**
     * Clearing pictureCallback means later JPEGs are not delivered until takePicture sets it
     * again; onConfigured calls this preview callback once with null arguments.
     */
    @Override
    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
        this.pictureCallback = null;
    }

    /**
     * Maps the preview-space point into sensor coordinates inside the current crop. The preview is
     * fitted into the crop: when the preview is relatively taller, heights set the scale with
     * horizontal padding; otherwise widths set it with vertical padding. A 4000x3000 crop with a
     * 1920x1080 preview takes the width branch: scale 2000/960, padding (3000 - 2250) / 2 = 375.
     */
    public final Rect calculateFocusRect() {
        Rect meteringRect = new Rect();
        double focusRectSize = 0.05;

        Rect scalerCropRegion = previewRequestBuilder.get(CaptureRequest.SCALER_CROP_REGION);
        if (scalerCropRegion == null) {
            scalerCropRegion = fullSensorRect;
        }

        int cropWidth = scalerCropRegion.width();
        int cropHeight = scalerCropRegion.height();
        int paddingHorizontal = 0;
        int paddingVertical = 0;
        float ratioSensor;

        if (previewSize.getHeight() * cropWidth > previewSize.getWidth() * cropHeight) {
            ratioSensor = (float) (cropHeight * 1.0 / previewSize.getHeight());
            paddingHorizontal = (int) (cropWidth - previewSize.getWidth() * ratioSensor) / 2;
        }
        else {
            ratioSensor = (float) (cropWidth * 1.0 / previewSize.getWidth());
            paddingVertical = (int) (cropHeight - previewSize.getHeight() * ratioSensor) / 2;
        }

        // Continuing the example, point (960, 540) becomes x = 2000 and y = 1125 + 375 = 1500, and
        // the 5% box on the 3000-high crop runs from 1350 to 1650.
        float xCenterSensor = focusArea.width() * ratioSensor + paddingHorizontal + scalerCropRegion.left;
        float yCenterSensor = focusArea.height() * ratioSensor + paddingVertical + scalerCropRegion.top;

        // camera 1 gets the vertical position mirrored
        if (cameraId == 1) {
            // With the same numbers, a point at preview y 0 maps to 3000 - 0 - 375 = 2625 instead
            // of 375, while the centre still maps to 1500.
            yCenterSensor = cropHeight - focusArea.height() * ratioSensor - paddingVertical + scalerCropRegion.top;
        }

        // The metering box extends 5% of the crop size on each side of the point. For a 4000-wide
        // crop that is 200 either side, so the box is 400 wide. Every edge is clamped to the
        // bounds of the crop region.
        meteringRect.left = DensityUtils.trimToRange((int) (xCenterSensor - scalerCropRegion.width() * focusRectSize), scalerCropRegion.left,
                scalerCropRegion.right);
        meteringRect.right = DensityUtils.trimToRange((int) (xCenterSensor + scalerCropRegion.width() * focusRectSize), scalerCropRegion.left,
                scalerCropRegion.right);
        meteringRect.top = DensityUtils.trimToRange((int) (yCenterSensor - scalerCropRegion.height() * focusRectSize), scalerCropRegion.top,
                scalerCropRegion.bottom);
        meteringRect.bottom = DensityUtils.trimToRange((int) (yCenterSensor + scalerCropRegion.height() * focusRectSize), scalerCropRegion.top,
                scalerCropRegion.bottom);
        return meteringRect;
    }

    @Override
    public void cancelAutoFocus() {
        boolean opened = isOpened;
    }

    /**
     * A null size is ignored. A new size also moves the focus point to the preview centre:
     * 1920x1080 gives focusArea (0, 0, 960, 540), whose width and height calculateFocusRect reads
     * as x and y.
     */
    @Override
    public void setPreviewSize(CameraPreviewSize previewSize) {
        if (previewSize != null) {
            if (swapDimensions) {
                this.previewSize = new Size(previewSize.getHeight(), previewSize.getWidth());
            } else {
                this.previewSize = new Size(previewSize.getWidth(), previewSize.getHeight());
            }
            focusArea = new Rect(0, 0, this.previewSize.getWidth() / 2, this.previewSize.getHeight() / 2);
        }
    }

    /**
     * This is the only request aimed at the ImageReader, so it is the only path that delivers JPEG
     * bytes to imageAvailableListener. It sends idle triggers, the stored orientation and quality,
     * and resets stillCaptureState to 0.
     */
    public void captureStillPicture() {
        try {
            if (null == cameraDevice || null == captureSession) {
                return;
            }
            final CaptureRequest.Builder captureBuilder = cameraDevice
                    .createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(imageReader.getSurface());

            captureBuilder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);
            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

            applyZoomAndFlash(captureBuilder, false);

            captureBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            captureBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);

            // Overrides the flash mode that applyZoomAndFlash wrote: setting 2 lights the torch
            // for this frame, and every other setting forces the flash off.
            if (flashModeSetting == 2) {
                captureBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
            } else {
                captureBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
            }

            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation);
            // JPEG_QUALITY takes a byte, and quality values from 1 to 100 fit in it without
            // change.
            captureBuilder.set(CaptureRequest.JPEG_QUALITY, (byte) jpegQuality);

            stillCaptureState = 0;

            if (captureSession != null) {
                captureSession.capture(captureBuilder.build(), captureCallback, cameraHandler);
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null size is ignored; the stored size takes effect at the next createCaptureSession.
     */
    @Override
    public void setPictureSize(CameraPreviewSize pictureSize) {
        if (pictureSize != null) {
            if (swapDimensions) {
                this.pictureSize = new Size(pictureSize.getHeight(), pictureSize.getWidth());
            } else {
                this.pictureSize = new Size(pictureSize.getWidth(), pictureSize.getHeight());
            }
        }
    }

    /**
     * Keeps the device and the handler thread, so createCaptureSession can build a new session
     * afterwards.
     */
    @Override
    public void closeCaptureSession() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    @Override
    public void stopSmoothZoom() {

    }

    @Override
    public void addCallbackBuffer(byte[] buffer) {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setPreviewHolder(SurfaceHolder holder) {
    }

    @Override
    public void setPreviewDisplay(Object holder) {
    }

    @Override
    public void setPreviewSizeCallback(CameraPreviewSize resolution) {
    }

    @Override
    public void setOneShotPreviewCallback(Camera.PreviewCallback previewCallback) {
    }

    @Override
    public void setErrorCallback(Camera.ErrorCallback callback) {
    }

    @Override
    public void setDisplayOrientation(int degrees) {

    }

    @Override
    public void setZoomChangeListener(Camera.OnZoomChangeListener listener) {
    }

    @Override
    public void setRecordingHint(boolean start) {
    }

    @Override
    public void unlock() {

    }

    @Override
    public void setVideoSize(CameraPreviewSize videoSize) {
    }

    @Override
    public void stopFaceDetection() {

    }

    @Override
    public void setParameters2(Camera.Parameters parameters) {

    }

    @Override
    public void startPreview() {

    }

    /**
     * Reports the result of session creation: both outcomes set sessionConfigured under
     * sessionLock and call notifyAll, which ends the wait in createCaptureSession.
     */
    public class TemplateFeedPresenter extends CameraCaptureSession.StateCallback {
        public boolean sessionConfigured = false;

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            // The waiter is released first; then isOpened and captureSession are cleared, so later
            // setters return early.
            synchronized (sessionLock) {
                sessionConfigured = true;
                sessionLock.notifyAll();
            }
            isOpened = false;
            captureSession = null;
        }

        @Override
        public void onClosed(@NonNull CameraCaptureSession session) {
        }

        @Override
        public void onConfigured(CameraCaptureSession session) {
            // Holds the class-wide monitor, shared by all instances, for the whole configuration
            // step.
            synchronized (Camera2Impl.class) {
                // If the device closed before configuration finished, the waiter is released
                // without storing the session.
                if (cameraDevice == null) {
                    synchronized (sessionLock) {
                        sessionConfigured = true;
                        sessionLock.notifyAll();
                    }
                    return;
                }
                // The session is stored before the preview starts; the repeating preview uses
                // continuous AF, an idle trigger and the current zoom and flash, and a failure
                // clears the session again.
                captureSession = session;
                try {
                    previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                    applyZoomAndFlash(previewRequestBuilder, false);

                    if (captureSession != null) {
                        captureSession.setRepeatingRequest(previewRequestBuilder.build(),
                                captureCallback, cameraHandler);
                    }

                } catch (CameraAccessException e) {
                    captureSession = null;
                } catch (IllegalStateException e) {
                    captureSession = null;
                }
                // The flag is set only after the repeating request is submitted, so when
                // createCaptureSession returns the preview is running or captureSession is null.
                synchronized (sessionLock) {
                    sessionConfigured = true;
                    sessionLock.notifyAll();
                }
                if (previewCallback != null) {
                    previewCallback.onPreviewFrame(null, null);
                }
            }
        }
    }

    /**
     * Returns the constant's name for a known white balance mode, or an empty string for any other
     * value.
     */
    public final String whiteBalanceName(int whiteBalance) {
        String whiteBalanceName = "";
        switch (whiteBalance) {
            case CaptureRequest.CONTROL_AWB_MODE_AUTO:
                whiteBalanceName = "CONTROL_AWB_MODE_AUTO";
                break;
            case CaptureRequest.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT:
                whiteBalanceName = "CONTROL_AWB_MODE_CLOUDY_DAYLIGHT";
                break;
            case CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT:
                whiteBalanceName = "CONTROL_AWB_MODE_DAYLIGHT";
                break;
            case CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT:
                whiteBalanceName = "CONTROL_AWB_MODE_FLUORESCENT";
                break;
            case CaptureRequest.CONTROL_AWB_MODE_INCANDESCENT:
                whiteBalanceName = "CONTROL_AWB_MODE_INCANDESCENT";
                break;
            case CaptureRequest.CONTROL_AWB_MODE_OFF:
                whiteBalanceName = "CONTROL_AWB_MODE_OFF";
                break;
            case CaptureRequest.CONTROL_AWB_MODE_SHADE:
                whiteBalanceName = "CONTROL_AWB_MODE_SHADE";
                break;
            case CaptureRequest.CONTROL_AWB_MODE_TWILIGHT:
                whiteBalanceName = "CONTROL_AWB_MODE_TWILIGHT";
                break;
            case CaptureRequest.CONTROL_AWB_MODE_WARM_FLUORESCENT:
                whiteBalanceName = "CONTROL_AWB_MODE_WARM_FLUORESCENT";
                break;
        }
        return whiteBalanceName;
    }

    /**
     * Returns a short label for a known antibanding mode, or an empty string for any other value.
     */
    public final String antibandingName(int antibanding) {
        String antibandingName = "";
        switch (antibanding) {
            case CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_50HZ:
                antibandingName = "50HZ";
                break;
            case CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_60HZ:
                antibandingName = "60HZ";
                break;
            case CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_AUTO:
                antibandingName = "AUTO";
                break;
            case CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_OFF:
                antibandingName = "OFF";
                break;
        }
        return antibandingName;
    }

    /**
     * Returns a label for a known focus mode, or an empty string for any other value.
     */
    public final String focusModeName(int focusMode) {
        String focusModeName = "";
        switch (focusMode) {
            case CaptureRequest.CONTROL_AF_MODE_AUTO:
                focusModeName = "AUTO";
                break;
            case CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                focusModeName = "CONTINUOUS_PICTURE";
                break;
            case CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
                focusModeName = "CONTINUOUS_VIDEO";
                break;
            case CaptureRequest.CONTROL_AF_MODE_EDOF:
                focusModeName = "CONTROL_AF_MODE_EDOF";
                break;
            case CaptureRequest.CONTROL_AF_MODE_OFF:
                focusModeName = "OFF";
                break;
            case CaptureRequest.CONTROL_AF_MODE_MACRO:
                focusModeName = "MACRO";
                break;
        }

        return focusModeName;
    }

    /**
     * Returns the constant's name for a known scene mode, or an empty string for any other value.
     */
    public final String sceneModeName(int sceneMode) {
        String sceneModeName = "";
        switch (sceneMode) {
            case CaptureRequest.CONTROL_SCENE_MODE_ACTION:
                sceneModeName = "CONTROL_SCENE_MODE_ACTION";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_BARCODE:
                sceneModeName = "CONTROL_SCENE_MODE_BARCODE";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_BEACH:
                sceneModeName = "CONTROL_SCENE_MODE_BEACH";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_CANDLELIGHT:
                sceneModeName = "CONTROL_SCENE_MODE_CANDLELIGHT";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_DISABLED:
                sceneModeName = "CONTROL_SCENE_MODE_DISABLED";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY:
                sceneModeName = "CONTROL_SCENE_MODE_FACE_PRIORITY";
                break;
            case 19:
                sceneModeName = "CONTROL_SCENE_MODE_FACE_PRIORITY_LOW_LIGHT";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_FIREWORKS:
                sceneModeName = "CONTROL_SCENE_MODE_FIREWORKS";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_HDR:
                sceneModeName = "CONTROL_SCENE_MODE_HDR";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_HIGH_SPEED_VIDEO:
                sceneModeName = "CONTROL_SCENE_MODE_HIGH_SPEED_VIDEO";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_LANDSCAPE:
                sceneModeName = "CONTROL_SCENE_MODE_LANDSCAPE";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_NIGHT:
                sceneModeName = "CONTROL_SCENE_MODE_NIGHT";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_NIGHT_PORTRAIT:
                sceneModeName = "CONTROL_SCENE_MODE_NIGHT_PORTRAIT";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_PARTY:
                sceneModeName = "CONTROL_SCENE_MODE_PARTY";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_PORTRAIT:
                sceneModeName = "CONTROL_SCENE_MODE_PORTRAIT";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_SNOW:
                sceneModeName = "CONTROL_SCENE_MODE_SNOW";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_SPORTS:
                sceneModeName = "CONTROL_SCENE_MODE_SPORTS";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_STEADYPHOTO:
                sceneModeName = "CONTROL_SCENE_MODE_STEADYPHOTO";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_SUNSET:
                sceneModeName = "CONTROL_SCENE_MODE_SUNSET";
                break;
            case CaptureRequest.CONTROL_SCENE_MODE_THEATRE:
                sceneModeName = "CONTROL_SCENE_MODE_THEATRE";
                break;
        }
        return sceneModeName;
    }

}
