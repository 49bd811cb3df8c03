/*
 * Registers saved JPEG and PNG files with the MediaStore and reports each path to a context that
 * implements StatusCallback. When a JPEG needs a watermark or HDR processing, it builds a save
 * intent for ImageSaveService. It posts the intent straight away through the bound binder, or
 * queues it and binds when no binder is held yet. The connection, binder and queue are static, so
 * they are shared by all callers, and the disconnect callback clears the binder so that the next
 * save binds again.
 */
package app.camera.util;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.provider.MediaStore;

import norvenix.ImageSaveService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.beauty.core.media.util.FileUtils;
import app.ripple.device.HdrMode;
import app.feature.page.StatusCallback;
import app.page.core.task.CaptureState;

public class MediaSaver {
    public static ImageSaveService.ServiceBinder serviceBinder;
    public static ServiceConnection serviceConnection;
    /** The latest save request. */
    public static Intent pendingSaveIntent;
    /** Save requests made while binding, delivered in order when the service connects. */
    private static final List<Intent> queuedSaveIntents = new ArrayList<>();

    /**
     * The MediaStore row stores the canonical path, while the service extras use the absolute
     * path.
     */
    public static void saveJpeg(File jpegFile, Context context, int width, int height, int orientation, boolean showWaterMark) {
        try {
            String path = jpegFile.getCanonicalPath();
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues(9);
            values.put("mime_type", "image/jpeg");
            values.put("orientation", orientation);
            values.put("_data", path);
            FileUtils.putDimensions(values, width, height);
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (context instanceof StatusCallback) {
                ((StatusCallback) context).onStatus(path, width, height);
            }
        } catch (Exception e) {
        }
        // Watermarking and HDR processing are done by the save service
        if (showWaterMark || CaptureState.currentMode == HdrMode.HDR) {
            Intent serviceIntent = new Intent(context, ImageSaveService.class);
            serviceIntent
                    .putExtra("filePath", jpegFile.getAbsolutePath());
            serviceIntent.putExtra("fileUri", FileUtils.toUri(jpegFile.getAbsolutePath()).toString());
            serviceIntent.putExtra("orientation", orientation);
            serviceIntent.putExtra("height", height);
            serviceIntent.putExtra("width", width);
            serviceIntent.putExtra("hdr_process", CaptureState.currentMode == HdrMode.HDR);
            serviceIntent.putExtra("water_mark", showWaterMark);
            // Overwritten on every qualifying save, so it only ever holds the most recent intent.
            pendingSaveIntent = serviceIntent;
            if (serviceConnection == null) {
                // The connection is created once and reused; on connecting it delivers every
                // request queued while binding, not only the one of the call that created it.
                serviceConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder binder) {
                        if (binder != null && binder instanceof ImageSaveService.ServiceBinder) {
                            setServiceBinder((ImageSaveService.ServiceBinder) binder);
                            for (Intent queued : queuedSaveIntents) {
                                getServiceBinder().startSave(queued);
                            }
                            queuedSaveIntents.clear();
                        }
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        setServiceBinder(null);
                    }
                };
            }
            // The intent is queued before bindService so that the connection callback finds it.
            // Every call made while unbound queues its intent and calls bindService again with the
            // same connection.
            if (getServiceBinder() == null) {
                queuedSaveIntents.add(serviceIntent);
                context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                getServiceBinder().startSave(serviceIntent);
            }
        }
    }


    /**
     * Does the same MediaStore insert and status callback as saveJpeg, with a PNG mime type, but
     * never involves the save service.
     */
    public static void savePng(File file, Context context, int width, int height, int orientation) {
        try {
            String path = file.getCanonicalPath();
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues(9);
            values.put("mime_type", "image/png");
            values.put("orientation", orientation);
            values.put("_data", path);
            FileUtils.putDimensions(values, width, height);
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (context instanceof StatusCallback) {
                ((StatusCallback) context).onStatus(path, width, height);
            }
        } catch (Exception e) {
        }
    }

    public static ImageSaveService.ServiceBinder getServiceBinder() {
        return serviceBinder;
    }

    /**
     * Returns the binder it stores. The service connection passes null to it on disconnect, which
     * makes the next JPEG save queue and rebind.
     */
    public static ImageSaveService.ServiceBinder setServiceBinder(ImageSaveService.ServiceBinder binder) {
        serviceBinder = binder;
        return binder;
    }
}
