package devicecheck.receiver;

import app.usb.UsbStateListener;

/**
 * Reads the USB state off the caller's thread and hands it to the listener.
 */
public class UsbStateReadTask implements Runnable {

    public final UsbStateReader presenter;

    public final UsbStateListener listener;

    public UsbStateReadTask(UsbStateReader presenter, UsbStateListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean connected = presenter.context != null && presenter.readState(presenter.context);
        presenter.notifyListener(listener, connected);
    }
}
