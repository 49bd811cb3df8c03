/*
 * Static helpers for the camera screen: checking device policy before opening a camera, building
 * rotated and mirrored texture coordinates, reading display size and density, snapping sensor
 * orientation to right angles, and choosing a picture-quality preference once. The methods keep no
 * state of their own; they read system services, FeatureFlags switches and the CameraPrefs
 * singleton. openCameraDevice runs the policy check before asking CameraHolder for the device, and
 * getRotatedPoints relies on zeroToOne to mirror coordinates that are 0 or 1.
 */
package app.camera.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.bramerel.edit.free.CameraApp;

import java.util.List;

import app.camera.core.base.gl.RotatedTextureCoords;
import app.camera.hardware.CameraOpenException;
import app.camera.hardware.CameraProvider;
import app.camera.hardware.CameraException;
import app.camera.hardware.CameraHolder;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

public class CameraUtil {

    /**
     * Check if device policy has disabled the camera.
     */
    @TargetApi(14)
    public static void ensureCameraEnabled(Activity activity) throws CameraException {
        // When this flag is off, no policy lookup happens and the method never throws.
        if (FeatureFlags.checkDevicePolicy) {
            DevicePolicyManager dpm = (DevicePolicyManager)
                    activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
            // Passing null asks whether any active admin has disabled the camera, not one specific
            // admin.
            if (dpm.getCameraDisabled(null)) {
                throw new CameraException();
            }
        }
    }

    public static float[] getRotatedPoints(Rotation rotation, boolean flipHorizontal,
                                           boolean flipVertical) {
        float[] rotatedTex;

        // ROTATION_270 takes the table named delegate, and any value not listed falls to the
        // default and gets rotate0.
        switch (rotation) {
            case ROTATION_90:
                rotatedTex = RotatedTextureCoords.rotate90;
                break;
            case ROTATION_180:
                rotatedTex = RotatedTextureCoords.rotate180;
                break;
            case ROTATION_270:
                rotatedTex = RotatedTextureCoords.delegate;
                break;
            default:
                rotatedTex = RotatedTextureCoords.rotate0;
                break;
        }
        // Even indices hold x values; each x is mirrored through zeroToOne, so 0 becomes 1 and 1
        // becomes 0, while y is kept. A new array is built so the shared table is not altered.
        if (flipHorizontal) {
            rotatedTex = new float[]{
                    zeroToOne(rotatedTex[0]), rotatedTex[1],
                    zeroToOne(rotatedTex[2]), rotatedTex[3],
                    zeroToOne(rotatedTex[4]), rotatedTex[5],
                    zeroToOne(rotatedTex[6]), rotatedTex[7],
            };
        }
        // Runs after the horizontal step, so setting both flags mirrors both axes; odd indices
        // hold y values.
        if (flipVertical) {
            rotatedTex = new float[]{
                    rotatedTex[0], zeroToOne(rotatedTex[1]),
                    rotatedTex[2], zeroToOne(rotatedTex[3]),
                    rotatedTex[4], zeroToOne(rotatedTex[5]),
                    rotatedTex[6], zeroToOne(rotatedTex[7]),
            };
        }
        // With no flip this is the shared RotatedTextureCoords array itself, so a caller writing
        // into it would change it for every later call.
        return rotatedTex;
    }



    /**
     * Unlike getDisplaySize, this reads the given context's resource metrics and returns the width
     * as a float.
     */
    public static float getDisplayWidth(Context mContext) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    public static Point getDisplaySize() {
        WindowManager wm = (WindowManager) CameraApp.getGlobalContext().getSystemService(
                Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point displaySize = new Point();
        // On API 17 and up getRealSize includes the system bars; older versions only offer
        // getSize, which leaves them out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(displaySize);
        } else {
            display.getSize(displaySize);
        }

        return displaySize;
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated as not being in the foreground.
        if (appProcesses == null) {
            return false;
        } else {
            for (ActivityManager.RunningAppProcessInfo appInfo : appProcesses) {
                // A process counts only when its name equals the package name and its importance
                // is exactly foreground.
                if (appInfo.processName.equals(context.getPackageName())
                        && appInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    public static float getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Keeps the previous rotation until the orientation has moved at least 50 degrees away from it.
     */
    public static int getStableRotation(int orientation, int preRotation) {
        // -1 marks that no rotation has been chosen yet, which forces a fresh snap.
        boolean preRotationInvalid = (preRotation == -1);
        boolean needsUpdateRotation;
        if (preRotationInvalid) {
            needsUpdateRotation = true;
        } else {
            int diff = Math.abs(orientation - preRotation);
            // Distance is measured around the circle: orientation 350 against a previous 0 gives
            // diff 350, min 10, so 0 is kept; 150 against 90 gives 60 and triggers an update.
            needsUpdateRotation = Math.min(diff, 360 - diff) >= 50;
        }
        // Adding 45 before integer division rounds to the nearest right angle: 150 gives 195/90 =
        // 2, so 180; 350 gives 395/90 = 4, and 360 % 360 = 0.
        return needsUpdateRotation ? ((((orientation + 45) / 90 * 90) % 360)) : preRotation;
    }

    /**
     * Picks the low-end mode once, from screen density and total memory in GiB.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void initLowEndSetting(Context context) {
        // -1 means the preference was never set, so the choice is made only on the first call.
        if (CameraPrefs.getInstance().getPictureQuality() != -1) return;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Stays 1 when memory reading is off, which is below 1.8 and so always selects quality 1.
        float totalMemory = 1;
        if (FeatureFlags.readMemoryInfo) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            // Bytes to GiB: a total of 2147483648 bytes gives 2.0, which passes the 1.8 test.
            totalMemory = mi.totalMem / 1024f / 1024f / 1024f;
        }
        // Both a density of at least DENSITY_XHIGH and at least 1.8 GiB are needed for quality 0;
        // failing either gives 1.
        if (dm.densityDpi >= DisplayMetrics.DENSITY_XHIGH && totalMemory >= 1.8) {
            CameraPrefs.getInstance().setPictureQuality(0);
        } else {
            CameraPrefs.getInstance().setPictureQuality(1);
        }
    }

    /**
     * Each edge is rounded on its own with Math.round, so 1.5 becomes 2 and -1.5 becomes -1; the
     * rounded width can differ by one from the rounded float width.
     */
    public static void rectFToRect(RectF rectF, Rect rect) {
        rect.left = Math.round(rectF.left);
        rect.top = Math.round(rectF.top);
        rect.right = Math.round(rectF.right);
        rect.bottom = Math.round(rectF.bottom);
    }

    public static CameraProvider.Camera2Device openCameraDevice(Activity activity, int cameraId) throws CameraOpenException, CameraException {
        // Runs first so a policy-disabled camera throws CameraException before CameraHolder tries
        // to open the device.
        ensureCameraEnabled(activity);
        try {
            return CameraHolder.getInstance().openCamera(cameraId);
        } catch (CameraOpenException e) {
            throw e;
        }
    }

    public static float dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Multiplies dp by the display density; at density 2.0, 16 dp gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Snaps a sensor orientation to 0, 90, 180 or 270; returns -1 between the snap ranges.
     */
    public static int orientationToRotation(int orientation) {
        // The ranges have strict bounds and gaps between them, so 25, 30 or 70 all return -1,
        // which callers must treat as no clear rotation.
        if (orientation > 335 || orientation < 25) {
            return 0;
        }

        if (orientation > 70 && orientation < 115) {
            return 90;
        }

        if (orientation > 160 && orientation < 200) {
            return 180;
        }

        if (orientation > 250 && orientation < 290) {
            return 270;
        }

        return -1;
    }

    /**
     * max is tested before min, so clamp(12, 0, 10) is 10 and clamp(-3, 0, 10) is 0.
     */
    public static int clamp(int x, int min, int max) {
        if (x > max) return max;
        if (x < min) return min;
        return x;
    }

    /**
     * Only an exact 0 maps to 1; every other value, including 0.5, maps to 0, so this mirrors a
     * coordinate only when it is 0 or 1.
     */
    public static float zeroToOne(float v) {
        return (v == 0) ? 1.0f : 0.0f;
    }



    /**
     * Throws whenever the condition is false, whether or not JVM assertions are enabled.
     */
    public static void assertTrue(boolean tr) {
        if (!tr) {
            throw new AssertionError();
        }
    }
}
