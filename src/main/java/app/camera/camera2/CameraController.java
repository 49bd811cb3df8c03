/*
 * Wraps two camera back ends behind one facade. Each public operation checks useCamera2 and
 * forwards to either the Camera2Api object or the LegacyCameraApi object, and both are built on
 * one shared HandlerThread. The constructor records the first front and first back camera ids with
 * their characteristics. switchCamera then picks the back end for each camera through
 * isCamera2Supported, so useCamera2 stays false until the first switchCamera or openCamera call.
 * Flash state is stored here and reapplied on every switch, and preview and picture size selection
 * both go through chooseOptimalSize.
 */
package app.camera.camera2;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Size;
import android.view.WindowManager;

import app.camera.util.CameraUtil;

public class CameraController{

    public interface PictureCallback {
        void onPictureTaken(byte[] imageData);

        void onCaptureStarted();
    }

    public interface CameraStateListener {
        void onOpened();

        void onReady();
    }

    public interface Host {
    }

    /**
     * Taken from camera2Api in the constructor; when it is null, findCameraIds returns at once and
     * every id stays unset.
     */
    public final CameraManager cameraManager;
    public final LegacyCameraApi camera1;
    public final Camera2Api camera2Api;
    public final Context context;

    /**
     * Set to the first front id by findCameraIds and replaced by switchCamera; getCameraId and
     * getCurrentCharacteristics fall back to the front camera when it is empty.
     */
    public String currentCameraId;

    public String backCameraId;
    public CameraCharacteristics backCharacteristics;

    public String frontCameraId;
    public CameraCharacteristics frontCharacteristics;

    public HandlerThread thread;
    /**
     * Chosen per camera in switchCamera; it is false until then, so earlier calls route to the
     * legacy API.
     */
    public boolean useCamera2;
    /**
     * Kept so that switchCamera can push the same flash state to whichever API it selects.
     */
    public boolean flashEnabled;

    public CameraController(Context context, Host host, CameraStateListener listener) {
        this.context = context;

        // One thread serves both APIs; it is started here before being handed to each of them.
        thread = new HandlerThread("CameraOpsThread");
        thread.start();
        this.camera2Api = new Camera2Api(context, thread);

        this.camera2Api.setCaptureListener(listener);

        this.camera1 = new LegacyCameraApi(thread);
        this.camera1.setStateListener(listener);
        this.cameraManager = this.camera2Api.getCameraManager();
        // Runs last because it reads cameraManager, which is assigned on the line above.
        findCameraIds();
    }

    public void setSizes(Point previewSize, Point pictureSize) {
        if (useCamera2) {
            camera2Api.setPictureSize(pictureSize);
            camera2Api.setPreviewSize(previewSize);
        } else {
            // If the legacy camera returns no parameters, neither size is applied; otherwise both
            // sizes are written in a single applyParameters call.
            Camera.Parameters parameters = camera1.getParameters2();
            if (parameters != null) {
                parameters.setPreviewSize(previewSize.x, previewSize.y);
                parameters.setPictureSize(pictureSize.x, pictureSize.y);
                camera1.applyParameters(parameters);
            }
        }
    }

    /**
     * Camera2 lists the current camera's JPEG output sizes and the legacy API lists its picture
     * sizes; isPreview is false, so sizes up to twice the reference height are allowed.
     */
    public Size getPictureSize(Size supportedSize, double ratio) {
        Size[] sizes = useCamera2 ? getCurrentCharacteristics().get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                .getOutputSizes(ImageFormat.JPEG) : this.camera1.getPictureSizes();
        return chooseOptimalSize(sizes, supportedSize, ratio, false);
    }

    public boolean isBackCamera() {
        if (this.currentCameraId == null) {
            return false;
        }
        return this.currentCameraId.equals(this.backCameraId);
    }

    public int getSensorOrientation() {
        // Reads from getCurrentCharacteristics, so before any switch this is the front camera's
        // value.
        return getCurrentCharacteristics().get(CameraCharacteristics.SENSOR_ORIENTATION);
    }

    /**
     * The legacy rect is forwarded only to the legacy API; Camera2 receives the current
     * characteristics instead.
     */
    public void setFocusArea(int x, int y, Rect legacy, Rect activeArray) {
        if (useCamera2) {
            camera2Api.setTouchRegion(x, y, activeArray, getCurrentCharacteristics());
        } else {
            camera1.focusAt(x, y, activeArray, legacy);
        }
    }

    /**
     * Only the active API is closed, unlike release, which shuts down both.
     */
    public void pause() {
        if (useCamera2) {
            camera2Api.closeCamera();
        } else {
            this.camera1.releaseCamera();
        }
    }

    public String getCameraId() {
        // An empty id is replaced by the front id and kept, so later calls see the same value.
        if (TextUtils.isEmpty(this.currentCameraId)) {
            this.currentCameraId = this.frontCameraId;
        }
        return this.currentCameraId;
    }

    public Size getPreviewSize(Size supportedSize, double ratio) {
        Size[] sizes = useCamera2 ? getCurrentCharacteristics().get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                .getOutputSizes(SurfaceTexture.class) : this.camera1.getPreviewSizes();
        return chooseOptimalSize(sizes, supportedSize, ratio, true);
    }

    /**
     * Keeps the first back camera and the first front camera reported by getCameraIdList; later
     * cameras with the same facing, and cameras with any other facing value, are skipped. An
     * access failure is printed and leaves whatever ids were set before it.
     */
    public final void findCameraIds() {
        if (cameraManager == null) {
            return;
        }
        try {
            String[] cameraIds = this.cameraManager.getCameraIdList();
            if (cameraIds != null && cameraIds.length > 0) {
                for (String cameraId : cameraIds) {
                    CameraCharacteristics chars = this.cameraManager.getCameraCharacteristics(cameraId);
                    // LENS_FACING 0 is FRONT and 1 is BACK in CameraCharacteristics, so 1 is
                    // stored as back and 0 as front here.
                    if (chars.get(CameraCharacteristics.LENS_FACING) == 1) {
                        if (TextUtils.isEmpty(this.backCameraId)) {
                            this.backCameraId = cameraId;
                            this.backCharacteristics = chars;
                        }
                    } else if (chars.get(CameraCharacteristics.LENS_FACING) == 0 && TextUtils.isEmpty(this.frontCameraId)) {
                        this.frontCameraId = cameraId;
                        // currentCameraId defaults to the front id until switchCamera changes it.
                        this.currentCameraId = cameraId;
                        this.frontCharacteristics = chars;
                    }
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void setFlash(boolean state) {
        this.flashEnabled = state;
        if (useCamera2) {
            camera2Api.setFlashEnabled(state);
        } else {
            this.camera1.setFlashOn(state);
        }
    }

    public void switchCamera(boolean useBackCamera) {
        CameraCharacteristics characteristics;

        if (useBackCamera) {
            this.currentCameraId = this.backCameraId;
            characteristics = this.backCharacteristics;
        } else {
            this.currentCameraId = this.frontCameraId;
            characteristics = this.frontCharacteristics;
        }

        // Decided before setFlash so that the stored flash state goes to the newly chosen API.
        useCamera2 = isCamera2Supported(characteristics);
        setFlash(flashEnabled);

        if (useCamera2) {
            camera2Api.setEnabled(useBackCamera);
            this.camera2Api.openCamera(this.currentCameraId, characteristics);
        } else {
            try {
                this.camera1.setFrontFacing(useBackCamera);
                // The legacy API takes a numeric id, so the id string is parsed; any exception
                // from setFrontFacing, the parse or the open is caught and ignored.
                this.camera1.openCamera(Integer.parseInt(this.currentCameraId));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens the current camera; when it is already open only its preview is started again.
     */
    public void openCamera() {
        // Tests the device handle of whichever API useCamera2 currently selects; on the first call
        // useCamera2 is still false, so camera1.camera is checked.
        if (useCamera2 ? camera2Api.cameraDevice != null : camera1.camera != null) {
            if (useCamera2) {
                camera2Api.startPreview();
            } else {
                camera1.startPreview();
            }
            return;
        }
        // Reopens with the same facing; on a fresh controller currentCameraId holds the front id,
        // so the front camera opens.
        switchCamera(isBackCamera());
    }

    public void stopPreview() {
        if (useCamera2) {
            camera2Api.stopRepeating();
        } else {
            this.camera1.stopPreview();
        }
    }

    public void setPreviewTexture(SurfaceTexture texture) {
        if (useCamera2) {
            camera2Api.setupPreviewSurfaces(texture);
        } else {
            this.camera1.setPreviewTexture(texture);
        }
    }

    /**
     * Both APIs are released regardless of useCamera2.
     */
    public void release() {
        this.camera2Api.release();

        this.camera1.releaseCamera();
    }

    // Camera2 is used unless the hardware level is LEGACY or no preview size covers the screen
    public boolean isCamera2Supported(CameraCharacteristics characteristics) {
        if (characteristics == null) {
            return false;
        }
        if (characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == 2) {
            return false;
        }
        Point displaySize = CameraUtil.getDisplaySize();
        // The display's longer side is compared with each preview size's longer side, so
        // orientation does not matter. Example: a 1080x2340 display needs some size with a side of
        // at least 2340; if the largest size is 1920x1080, the result is false.
        int screenHeight = Math.max(displaySize.x, displaySize.y);
        android.hardware.camera2.params.StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
        boolean hasSize = false;
        // Returns true at the first qualifying size; an empty list leaves hasSize false.
        for (Size size : sizes) {
            if (screenHeight <= Math.max(size.getHeight(), size.getWidth())) {
                hasSize = true;
            } else {
                hasSize = false;
            }
            if (hasSize) {
                break;
            }
        }
        return hasSize;
    }

    public CameraCharacteristics getCurrentCharacteristics() {
        if (!TextUtils.isEmpty(this.currentCameraId)) {
            // Any non-empty id other than the back id maps to the front characteristics.
            return this.currentCameraId.equals(this.backCameraId) ? this.backCharacteristics : this.frontCharacteristics;
        } else {
            return this.frontCharacteristics;
        }
    }

    public void takePicture(PictureCallback callback) {
        if (useCamera2) {
            camera2Api.scheduleCapture(callback);
        } else {
            camera1.takePicture(callback);
        }
    }

    /**
     * Picks a size in three passes of falling strictness, each preferring the smallest ratio
     * difference and, on ties, the taller size. Example: for a 1080x1920 display, ratio 16/9 and a
     * preview, heights must lie in 1080..1620; 1920x1080 and 2880x1620 both match exactly, and
     * 2880x1620 wins because it is taller. Null sizes give null.
     */
    public final Size chooseOptimalSize(Size[] sizes, Size displaySize, double aspectRatio, boolean isPreview) {
        if (sizes == null) {
            return null;
        }
        Size bestSize = null;
        double minDiff = Double.MAX_VALUE;
        double minSizeDiff = Double.MAX_VALUE;
        // The display's shorter side is the reference height that every size height is measured
        // against.
        int height = Math.min(displaySize.getWidth(), displaySize.getHeight());
        // Previews may be up to 1.5 times the reference height and pictures up to 2 times.
        float maxHeightRatio = isPreview ? 1.5f : 2.0f;
        // Matching aspect ratio within the height range; ties go to the taller size
        for (Size size : sizes) {
            double ratio = (double) size.getWidth() / size.getHeight();
            double ratioDifference = ratio - aspectRatio;
            // The 0.01 tolerance admits near matches: 854x480 gives about 1.7792 against 1.7778
            // for 16/9, a difference of about 0.0014, so it counts as a match.
            if (Math.abs(ratioDifference) <= 0.01f && size.getHeight() >= height
                    && size.getHeight() <= maxHeightRatio * height) {
                if (Math.abs(ratioDifference) < minDiff) {
                    bestSize = size;
                    minDiff = Math.abs(ratioDifference);
                } else if (Math.abs(ratioDifference) == minDiff
                        && bestSize.getHeight() < size.getHeight()) {
                    bestSize = size;
                    minDiff = Math.abs(ratioDifference);
                }
            }
        }
        if (bestSize != null) {
            return bestSize;
        }
        // Closest aspect ratio within the height range
        minDiff = Double.MAX_VALUE;
        for (Size size : sizes) {
            if (size.getHeight() <= maxHeightRatio * height
                    && size.getHeight() >= height) {
                double ratio = (double) size.getWidth() / size.getHeight();
                double ratioDifference = ratio - aspectRatio;
                if (Math.abs(ratioDifference) < minDiff) {
                    bestSize = size;
                    minDiff = Math.abs(ratioDifference);
                } else if (Math.abs(ratioDifference) == minDiff
                        && bestSize.getHeight() < size.getHeight()) {
                    bestSize = size;
                    minDiff = Math.abs(ratioDifference);
                }
            }
        }
        if (bestSize != null) {
            return bestSize;
        }
        // Closest aspect ratio among sizes at least as tall as the display
        for (Size size : sizes) {
            // Drops the upper height limit, so sizes taller than the window qualify here.
            if (size.getHeight() >= height) {
                double diff = (double) size.getWidth() / size.getHeight() - aspectRatio;
                if (Math.abs(diff) < minSizeDiff) {
                    bestSize = size;
                    minSizeDiff = Math.abs(diff);
                } else if (Math.abs(diff) == minSizeDiff
                        && bestSize.getHeight() < size.getHeight()) {
                    bestSize = size;
                    minSizeDiff = Math.abs(diff);
                }
            }
        }
        if (bestSize != null) {
            return bestSize;
        }
        // Reached only when no size is at least the reference height; an empty array gets here and
        // throws an index exception.
        return sizes[0];
    }

    public void updateOrientation() {
        // Camera2 only restarts its preview; for the legacy API, the display rotation is first
        // turned into a camera display orientation.
        if (useCamera2) {
            this.camera2Api.startPreview();
        } else {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int rotation = manager.getDefaultDisplay().getRotation();

            int degrees = rotationToDegrees(rotation);
            int orientation = 0;

            try {
                // If the id cannot be parsed or the calculation throws, orientation stays 0.
                orientation = this.camera1.calculateDisplayRotation(degrees, Integer.parseInt(getCameraId()));
            } catch (Exception e) {
            }

            this.camera1.setDisplayOrientation(orientation);
            this.camera1.startPreview();
        }
    }

    /**
     * Maps the display rotation values 0..3 to degrees: for example, 1 (ROTATION_90) gives 90, and
     * any unknown value gives 0.
     */
    public int rotationToDegrees(int rotation) {
        switch (rotation) {
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
            default:
                return 0;
        }
    }
}
