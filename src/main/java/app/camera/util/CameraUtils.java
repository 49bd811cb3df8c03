/*
 * Holds process-wide camera state in static fields and offers helpers for the
 * android.hardware.Camera API. setSupportedSizes filters the device's preview and picture sizes
 * into previewSizes and pictureSizes, then picks selectedPictureSize from the stored quality
 * setting. getOptimalPreviewSize and getOptimalPictureSize search those arrays and return null
 * until setSupportedSizes has filled them. findCameraId stores the chosen camera in cameraId,
 * which getDisplayOrientation and getInverseDisplayOrientation read, so it must run before either
 * of them. prepareMatrix and rotationToDegrees are pure conversions used for drawing and rotation.
 */
package app.camera.util;

import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.media.CameraPreviewSize;
import app.media.AspectRatio;

public class CameraUtils {
    /**
     * Set through selectDefaultPictureSize. It keeps its previous value when no picture size
     * matches the aspect ratio or when the quality setting is not 0, 1 or 2.
     */
    public static CameraPreviewSize selectedPictureSize;
    public static CameraPreviewSize[] previewSizes;
    public static CameraPreviewSize[] pictureSizes;

    /**
     * -1 means no camera has been chosen yet. findCameraId and findBackCamera set it and never
     * reset it, so a later search overwrites it only when it finds a match.
     */
    public static int cameraId = -1;
    /**
     * Cache for hasCameraFlash: null means not checked yet, the flash feature name means present,
     * and an empty string means absent.
     */
    public static String flashFeature;


    public static boolean hasCameraFlash() {
        if (flashFeature != null) {
            return PackageManager.FEATURE_CAMERA_FLASH.equals(flashFeature);
        }
        PackageManager packageManager = CameraApp.getGlobalContext().getPackageManager();
        if (packageManager != null) {
            FeatureInfo[] systemAvailableFeatures = packageManager.getSystemAvailableFeatures();
            if (systemAvailableFeatures != null) {
                for (FeatureInfo featureInfo : systemAvailableFeatures) {
                    if (featureInfo != null && PackageManager.FEATURE_CAMERA_FLASH.equals(featureInfo.name)) {
                        flashFeature = featureInfo.name;
                        return true;
                    }
                }
            }
        }
        // Caching the miss lets later calls return false without scanning the system features
        // again.
        flashFeature = "";
        return false;
    }

    /**
     * get the optimal preview size for images captured using camera
     *
     * @return optimal preview size for capturing images given the surface area available
     */
    public static CameraPreviewSize getOptimalPreviewSize(CameraPreviewSize viewSize, double targetRatio) {
        if (previewSizes == null) {
            return null;
        }

        final double ASPECT_TOLERANCE = 0.01F;
        // Each size's height is compared against the shorter side of the view, so a 1080x1920 view
        // gives 1080 in either orientation.
        int targetHeight = Math.min(viewSize.getWidth(), viewSize.getHeight());
        CameraPreviewSize optimalSize = null;

        double minDiff = Double.MAX_VALUE;

        for (CameraPreviewSize size : previewSizes) {
            double ratio = (double) size.getWidth() / size.getHeight();
            // Sizes whose width/height ratio is off by more than about 0.01 are skipped. For
            // targetRatio 16/9, 1920x1080 passes and 640x480 (ratio 1.333) does not.
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            // Strict less-than keeps the first of equally close sizes. With 1920x1080 and 1280x720
            // and a target of 1080, 1920x1080 wins with a difference of 0.
            if (Math.abs(size.getHeight() - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.getHeight() - targetHeight);
            }
        }

        // When no size matched the ratio, the nearest height is taken regardless of ratio, so only
        // an empty previewSizes array still returns null.
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (CameraPreviewSize size : previewSizes) {
                if (Math.abs(size.getHeight() - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.getHeight() - targetHeight);
                }
            }
        }

        return optimalSize;
    }

    public static int getDisplayOrientation(int degrees) {
        final Camera.CameraInfo info = new Camera.CameraInfo();
        // Reads the camera stored in cameraId, so findCameraId has to have set it first.
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            //compensate the mirror
            return (info.orientation - degrees + 360) % 360;
        }

        // Back camera with sensor orientation 90 and degrees 90 gives 180. The front branch with
        // orientation 270 and degrees 90 gives (270 - 90 + 360) % 360 = 180.
        return (info.orientation + degrees) % 360;
    }

    /**
     * Runs the same two-pass search as getOptimalPreviewSize, but over pictureSizes instead of
     * previewSizes.
     */
    public static CameraPreviewSize getOptimalPictureSize(CameraPreviewSize viewSize, double targetRatio) {
        if (pictureSizes == null) {
            return null;
        }

        final double ASPECT_TOLERANCE = 0.01F;

        int targetHeight = Math.min(viewSize.getWidth(), viewSize.getHeight());
        CameraPreviewSize optimalSize = null;

        double minDiff = Double.MAX_VALUE;
        for (CameraPreviewSize size : pictureSizes) {
            double ratio = (double) size.getWidth() / size.getHeight();
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.getHeight() - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.getHeight() - targetHeight);
            }
        }

        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (CameraPreviewSize size : pictureSizes) {
                if (Math.abs(size.getHeight() - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.getHeight() - targetHeight);
                }
            }
        }

        return optimalSize;
    }

    /**
     * Needs a non-empty pictureSizes array; setSupportedSizes checks the length before calling it.
     */
    public static void selectDefaultPictureSize() {
        // sorting the array in descending order
        Arrays.sort(pictureSizes, new Comparator<CameraPreviewSize>() {
            @Override
            public int compare(CameraPreviewSize size1, CameraPreviewSize size2) {
                // Returns -1 when size1 has the larger area, which puts the largest size first.
                return size2.getHeight() * size2.getWidth() < size1.getHeight() * size1.getWidth() ? -1 : 1;
            }
        });

        int pictureQuality = CameraPrefs.getInstance().getPictureQuality();
        // Quality 0 takes the largest size, 1 the size a quarter of the way down the list and 2
        // the middle one; with 8 sizes these are indexes 0, 2 and 4. Other values leave
        // selectedPictureSize untouched.
        switch (pictureQuality) {
            case 0:
                selectedPictureSize = pictureSizes[0];
                break;
            case 1:
                selectedPictureSize = pictureSizes[pictureSizes.length / 4];
                break;
            case 2:
                selectedPictureSize = pictureSizes[pictureSizes.length / 2];
                break;
        }
    }

    public static boolean hasFrontCamera(Camera.CameraInfo cameraInfo) {
        try {

            // Overwrites cameraInfo for each camera it checks, so the caller's object ends up
            // holding the last camera that was read.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return true;
                }
            }
            return false;

        } catch (Exception ignore) {

        }
        // Reached only when a camera query throws, and in that case a front camera is reported as
        // present.
        return true;
    }

    /**
     * Front camera with orientation 270 and degrees 90: (270 + 90) % 360 = 0, then (360 - 0) % 360
     * = 0. Back camera with orientation 90 and degrees 270: (90 - 270 + 360) % 360 = 180.
     */
    public static int getInverseDisplayOrientation(int degrees) {
        final Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            //compensate the mirror
            return (360 - (info.orientation + degrees) % 360) % 360;
        }

        return (info.orientation - degrees + 360) % 360;
    }


    public static void prepareMatrix(Matrix matrix, boolean front, int displayOrientation, int viewWidth, int viewHeight) {
        // Need mirror for front camera.
        matrix.setScale(front ? -1 : 1, 1);
        // The rotation is posted after the mirror, so a front camera is flipped in driver space
        // before it is turned to the display orientation.
        matrix.postRotate(displayOrientation);
        // Camera driver coordinates range from (-1000, -1000) to (1000, 1000).
        // UI coordinates range from (0, 0) to (width, height).
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
        // Applied last, after scaling, so the driver origin lands in the view centre. For a
        // 1000x2000 view with no rotation, driver point (1000, 1000) scales to (500, 1000) and
        // then moves to (1000, 2000), the bottom-right corner.
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
    }

    public static boolean isSupported(String value, List<String> supported) {
        // A null list counts as supporting nothing.
        return supported != null && supported.indexOf(value) >= 0;
    }

    /**
     * A front request falls back to the first back camera only while cameraId is still -1.
     * Exceptions from the camera queries are swallowed, and the current cameraId is returned.
     */
    public static int findCameraId(Camera.CameraInfo info, boolean front) {
        try {
            if (front) {
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraId = i;
                        break;
                    }
                }
                if (cameraId == -1) {
                    findBackCamera(info);
                }
            } else {
                findBackCamera(info);
            }
        } catch (Exception e) {

        }
        return cameraId;
    }

    public static void findBackCamera(Camera.CameraInfo info) {
        // Takes the first back-facing camera; if there is none, cameraId keeps its old value.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
    }

    /**
     * With a null previewList nothing is stored, and the previous selectedPictureSize is returned.
     */
    public static CameraPreviewSize setSupportedSizes(List<CameraPreviewSize> previewList, List<CameraPreviewSize> pictureList, AspectRatio aspectRatio) {
        if (previewList != null) {
            List<CameraPreviewSize> previewSizeList = new ArrayList<>();
            List<CameraPreviewSize> pictureSizeList = new ArrayList<>();

            for (CameraPreviewSize s : previewList) {
                // Only sizes with both sides at most 3379 are kept. They are rebuilt as new
                // objects, so previewSizes does not share entries with previewList.
                if (s.getWidth() <= 3379 && s.getHeight() <= 3379) {
                    previewSizeList.add(new CameraPreviewSize(s.getWidth(), s.getHeight()));
                }
            }
            // The assignment inside the argument creates the exact-size array and stores it in
            // previewSizes before toArray fills it.
            previewSizeList.toArray(previewSizes = new CameraPreviewSize[previewSizeList.size()]);


            for (CameraPreviewSize cameraPreviewSize : pictureList) {
                CameraPreviewSize size = new CameraPreviewSize(cameraPreviewSize.getWidth(), cameraPreviewSize.getHeight());
                // Picture sizes are kept only when they match the requested aspect ratio within
                // 0.05, while preview sizes are filtered by side length alone.
                if (aspectRatio.matches(size, 0.05F)) {
                    pictureSizeList.add(size);
                }
            }
            pictureSizeList.toArray(pictureSizes = new CameraPreviewSize[pictureSizeList.size()]);
            // selecting the default picture size
            if (pictureSizes.length > 0) {
                // Skipped when no picture size matches, so selectedPictureSize stays as it was,
                // possibly null.
                selectDefaultPictureSize();
            }
        }
        return selectedPictureSize;
    }

    /**
     * Maps a Surface rotation constant to degrees; ROTATION_0 and any unknown value give 0.
     */
    public static int rotationToDegrees(int rotation, Configuration configuration) {
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        return 0;
    }
}
