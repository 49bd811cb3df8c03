package devicecheck.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.usb.UsbStateListener;

/**
 * Holds the last known USB connection state for UsbStateMonitor.
 */
public class UsbStateReader {

    public static final String ACTION_USB_STATE = "android.hardware.usb.action.USB_STATE";

    public static final String EXTRA_CONNECTED = "connected";

    public Context context;

    /** Null until the state has been read once. */
    public volatile Boolean lastState;

    /**
     * Keeps the application context; returns true only on the first call, when the receivers
     * still have to be set up.
     */
    public synchronized boolean init(Context context) {
        if (this.context != null || context == null) {
            return false;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return true;
    }

    /**
     * Reads the state from the sticky USB broadcast; false when there is none.
     */
    public boolean readState(Context context) {
        Intent sticky = context.registerReceiver(null, new IntentFilter(ACTION_USB_STATE));
        boolean connected = sticky != null && sticky.getBooleanExtra(EXTRA_CONNECTED, false);
        lastState = connected;
        return connected;
    }

    public void notifyListener(UsbStateListener listener, boolean connected) {
        if (listener != null) {
            listener.onStateChanged(connected);
        }
    }
}
