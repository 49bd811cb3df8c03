package app.device;

import android.content.Context;

import java.io.File;

/**
 * The device SDK's entry point: once started with a context it holds that context (its handle,
 * which the checks test to see whether the SDK runs) and the writer its records go to.
 */
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    private volatile Context handle;
    private volatile RecordWriter handler;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK: records go to files/device_sdk/records of the app. */
    public synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        handler = new RecordWriter(new File(new File(app.getFilesDir(), "device_sdk"), "records"));
        handle = app;
    }

    /** Stops the SDK (its records stay). */
    public synchronized void release() {
        handle = null;
        handler = null;
    }

    /** The context the SDK was started with, or null while it does not run. */
    public Context getHandle() {
        return handle;
    }

    /** Where records are written, or null while the SDK does not run. */
    public RecordWriter getHandler() {
        return handler;
    }
}
