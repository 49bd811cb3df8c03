/*
 * Keeps one process-wide handle on a camera device, which is opened by id and closed either at
 * once or after a delay. The constructor lists cameras, from the static info cache or the legacy
 * Camera API, and records the first back- and front-facing ids. openCamera creates or reconnects
 * the device and loads its parameters. While releaseTime lies ahead, releaseCamera only stops the
 * preview and posts a message to a private handler thread, which closes the device later if nobody
 * reopened it. The full-screen size and crop types are computed from the loaded parameters, so
 * openCamera must come first.
 */
package app.camera.hardware;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.media.CameraPreviewSize;
import app.promo.ui.tab.model.CropType;
import app.camera.util.Logger;
import app.imaging.bitmap.DensityUtils;

public class CameraHolder {
    private static final String TAG = "CameraHolder";

    public static CameraHolder instance;
    public int cameraCount = 0;
    public Camera.Parameters parameters;
    public int openedCameraId = -1;
    /**
     * Wall-clock millis before which releaseCamera only stops the preview and defers the close;
     * openCamera resets it to 0.
     */
    public long releaseTime;
    public boolean cameraOpen;
    public CameraProvider.Camera2Device device;
    public final Handler handler;

    public int backCameraId = -1;
    public int frontCameraId = -1;
    /**
     * When cameraInfoCache is set, openCamera takes devices from this array by camera id instead
     * of creating them.
     */
    public static CameraProvider.Camera2Device[] camera2Devices;
    public Camera.CameraInfo[] cameraInfos = null;

    /**
     * When set, the constructor uses these infos instead of querying the legacy Camera API.
     */
    public static Camera.CameraInfo[] cameraInfoCache = null;

    static {
        new ArrayList<>();
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    }

    /**
     * Cached crop types; cleared whenever the device is closed or switched, so
     * getSupportedCropTypes recomputes them.
     */
    public final List<CropType> supportedCropTypes;

    public class CameraHandler extends Handler {

        public CameraHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the deferred release; the holder lock and the cameraOpen check keep it
            // from closing a camera that openCamera reopened in the meantime.
            if (msg.what == 1) {
                synchronized (CameraHolder.this) {
                    if (!isCameraOpen(CameraHolder.this)) {
                        releaseCamera();
                    }
                }
            }
        }
    }

    public CameraHolder() {
        HandlerThread cameraThread = new HandlerThread("Camera Holder Thread");
        cameraThread.start();
        // Delayed release messages are handled on this dedicated thread.
        handler = new CameraHandler(cameraThread.getLooper());
        supportedCropTypes = new ArrayList<>();

        try {
          if (cameraInfoCache != null) {
            cameraCount = cameraInfoCache.length;
            cameraInfos = cameraInfoCache;
          } else {
            cameraCount = Camera.getNumberOfCameras();
            cameraInfos = new Camera.CameraInfo[cameraCount];
            for (int i = 0; i < cameraCount; ++i) {
              cameraInfos[i] = new Camera.CameraInfo();
              Camera.getCameraInfo(i, cameraInfos[i]);
            }
          }

            // Keeps the first id of each facing; later cameras with an already-seen facing are
            // skipped.
            for (int i = 0; i < cameraCount; ++i) {
                if (backCameraId == -1 && cameraInfos[i].facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    backCameraId = i;
                } else if (frontCameraId == -1 && cameraInfos[i].facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    frontCameraId = i;
                }
            }
        } catch (RuntimeException ignore) {
            // If camera info can't be read, the facing constants themselves (back 0, front 1) are
            // used as ids.
            backCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
            frontCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
    }

    public static synchronized CameraHolder getInstance() {
        if (instance == null) instance = new CameraHolder();
        return instance;
    }

    public static boolean isCameraOpen(CameraHolder holder) {
        return holder.cameraOpen;
    }

    public synchronized void releaseCamera() {
        if (device == null) {
            return;
        }

        long now = System.currentTimeMillis();
        // Example: with releaseTime 500 ms ahead, the preview stops now and message 1 is posted
        // for 500 ms later, which calls back in here once the time has passed.
        if (now < releaseTime) {
            if (cameraOpen) {
              cameraOpen = false;
              device.stopPreview();
            }
            handler.sendEmptyMessageDelayed(1, releaseTime - now);
            return;
        }

        // Full close: detach the display, close the device and clear every value tied to it, so
        // the next openCamera starts fresh.
        this.device.setPreviewDisplay2(null);
        cameraOpen = false;
        this.device.close();

        supportedCropTypes.clear();
        device = null;
        parameters = null;
        openedCameraId = -1;
    }


    public synchronized CameraProvider.Camera2Device openCamera(int cameraId) throws CameraOpenException{
        // Switching to another id closes the current device first; reopening the same id keeps it
        // and takes the reconnect path.
        if (device != null && openedCameraId != cameraId) {
            device.close();

          device = null;
          supportedCropTypes.clear();
          openedCameraId = -1;
        }
        if (device == null) {

           try {
             if (cameraInfoCache == null) {
               device = CameraProvider.getInstance().createCamera(cameraId);
             } else {
               // With the info cache in use, a missing device array becomes a RuntimeException, so
               // it surfaces as CameraOpenException below.
               if (camera2Devices == null) {
                 throw new RuntimeException();
               }
               device = camera2Devices[cameraId];
             }


             openedCameraId = cameraId;

             // Reads the device's own parameters and applies them back, so the holder's copy
             // starts as what the device reports.
             parameters = device.getParameters();
             device.applyParameters(parameters, 0);
           }catch (RuntimeException e)
           {
             throw new CameraOpenException(e);
           }


        } else {
            try {
                device.reconnect();
                device.applyParameters(parameters, 0);
            } catch (IOException e) {
                throw new CameraOpenException(e);
            }
            catch (RuntimeException e) {
                throw new CameraOpenException(e);
            }
        }

        // Cancels any pending deferred release so the device stays open.
        cameraOpen = true;
        handler.removeMessages(1);
        releaseTime = 0;
        return device;
    }


    public CameraPreviewSize fullScreenSize;

    //Returns the supported picture size closest to the screen ratio and stores it as the crop preview size
    public CameraPreviewSize computeFullScreenSize() {
        // Once set, later calls return this size without looking at the parameters again.
        if (fullScreenSize != null) {
            return fullScreenSize;
        }
        // Baseline ratio is 1:1; a picture size is chosen only if it is strictly closer to the
        // screen ratio than that.
        CameraPreviewSize cameraPreviewSize = new CameraPreviewSize(1, 1);
        float cameraRatio = cameraPreviewSize.getWidth() / (float) cameraPreviewSize.getHeight();
        Point screenSize = DensityUtils.getScreenSize();
        // Screen height over width is compared with picture width over height.
        float ratio = (float)screenSize.y / screenSize.x;
        float minDiff = Math.abs(cameraRatio - ratio);

        boolean found = false;
        for (Camera.Size pictureSize : parameters.getSupportedPictureSizes()) {
            float itemWidth = pictureSize.width;
            float itemHeight = pictureSize.height;
            Logger.log(TAG, "getFullScreenCameraSupportedSize width = " + pictureSize.width + "   height = " + pictureSize.height);
            // Example: screen 1080x2340 gives 2.167 and the baseline diff is 1.167; 4000x3000
            // (1.333, diff 0.833) beats it, then 1920x1080 (1.778, diff 0.389) wins.
            float diff = Math.abs((itemWidth / itemHeight) - ratio);
            if (minDiff > Math.abs(diff)) {
                minDiff = Math.abs(diff);
                cameraPreviewSize = new CameraPreviewSize(pictureSize.width, pictureSize.height);
                found = true;
            }
        }
        Logger.log(TAG, "getFullScreenCameraSupportedSize final width = " + cameraPreviewSize.getWidth() + "   height = " + cameraPreviewSize.getHeight());
        if (found) {
            fullScreenSize = cameraPreviewSize;
        } else {
            // When no size beats the baseline, 16x9 is used.
            fullScreenSize = new CameraPreviewSize(16, 9);
        }
        // Published to CropType's static fields for other code to read.
        CropType.previewWidth = fullScreenSize.getWidth();
        CropType.previewHeight = fullScreenSize.getHeight();
        return  fullScreenSize;
    }

    //Returns the crop types matching the supported picture aspect ratios
    public List<CropType> getSupportedCropTypes() {
        // Without loaded parameters, before openCamera or after a release, there is nothing to
        // match, so an empty list is returned.
        if(parameters == null ) {
            supportedCropTypes.clear();
            return supportedCropTypes;
        }
        if (supportedCropTypes != null && supportedCropTypes.size() > 0) {
            return supportedCropTypes;
        }
        computeFullScreenSize();

        for (Camera.Size pictureSize : parameters.getSupportedPictureSizes()) {
            CameraPreviewSize previewSize = new CameraPreviewSize(pictureSize.width, pictureSize.height);
            // Each picture size counts toward 16:9, or else 4:3, within a 0.05 tolerance; each
            // type is added once, in the order first seen.
            if (CropType.getAspectRatio(CropType.CROP_TYPE_16_9).matches(previewSize, 0.05f) && !supportedCropTypes
                .contains(CropType.CROP_TYPE_16_9)) {
                supportedCropTypes.add(CropType.CROP_TYPE_16_9);
            } else if (CropType.getAspectRatio(CropType.CROP_TYPE_4_3).matches(previewSize, 0.05f) && !supportedCropTypes
                .contains(CropType.CROP_TYPE_4_3)) {
                supportedCropTypes.add(CropType.CROP_TYPE_4_3);
            }
        }

        return supportedCropTypes;
    }
}
