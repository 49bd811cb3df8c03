package devicecheck.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Owns the receivers that keep the presenter's USB state current.
 */
public class ReceiverRegistrar {

    public final Context context;

    public final UsbStateReader presenter;

    public StateReceiver usbReceiver;

    public StateReceiver connectivityReceiver;

    public StateReceiver timeReceiver;

    public ReceiverRegistrar(Context context, UsbStateReader presenter) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.presenter = presenter;
    }

    /** True once the receivers are registered. */
    public boolean isReady(Context context) {
        return usbReceiver != null;
    }

    /** Reads the state again. */
    public void update(Context context) {
        presenter.readState(context);
    }

    public class StateReceiver extends BroadcastReceiver {

        public StateReceiver(byte kind) {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && UsbStateReader.ACTION_USB_STATE.equals(intent.getAction())) {
                presenter.lastState = intent.getBooleanExtra(UsbStateReader.EXTRA_CONNECTED, false);
            } else {
                update(context);
            }
        }
    }
}
