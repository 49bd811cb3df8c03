/*
 * Keeps one shared UsbStateReader, registers broadcast receivers for it, and answers USB state
 * queries. register initialises the reader, then either updates an existing registrar or registers
 * receivers. fetch and checkCached read the reader's cached lastState and either reply at once or
 * post a read task.
 */
package app.usb;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.UiThread;

import async.task.core.app.TaskDispatcher;

import devicecheck.receiver.ListenerWrapper;
import devicecheck.receiver.ReceiverRegistrar;
import devicecheck.receiver.UsbStateReadTask;
import devicecheck.receiver.UsbStateReader;

public class UsbStateMonitor {
    /**
     * Shared by register and by every query, so all callers see the same cached lastState.
     */
    public static final UsbStateReader presenter = new UsbStateReader();

    @UiThread
    public static void register(Context context) {
        if (presenter.init(context)) {
            ReceiverRegistrar registrar = new ReceiverRegistrar(context, presenter);
            // When the registrar is already ready, it is only updated, and no receivers are
            // registered again.
            if (registrar.isReady(registrar.context)) {
                registrar.update(registrar.context);
                return;
            }
            // 监听 USB、网络以及时间变化
            Context registrarContext = registrar.context;
            // Each filter gets its own receiver instance, stored on the registrar.
            registrar.usbReceiver = registrar.new StateReceiver((byte) 0);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.hardware.usb.action.USB_STATE");
            registrarContext.registerReceiver(registrar.usbReceiver, filter);
            registrar.connectivityReceiver = registrar.new StateReceiver((byte) 0);
            IntentFilter filter1 = new IntentFilter();
            filter1.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registrarContext.registerReceiver(registrar.connectivityReceiver, filter1);
            registrar.timeReceiver = registrar.new StateReceiver((byte) 0);
            IntentFilter filter2 = new IntentFilter();
            filter2.addAction("android.intent.action.TIME_SET");
            filter2.addAction("android.intent.action.DATE_CHANGED");
            registrarContext.registerReceiver(registrar.timeReceiver, filter2);
        }
    }

    public static void fetch(UsbStateListener listener) {
        // The wrapped listener, not the raw one, is what gets notified.
        checkCached(ListenerWrapper.wrap(listener));
    }

    public static void checkCached(UsbStateListener listener) {
        UsbStateReader current = presenter;
        Boolean state = current.lastState;
        // 已有状态时直接回调, 否则异步获取
        if (state != null && state) {
            current.notifyListener(listener, true);
            return;
        }
        TaskDispatcher.getInstance().post(new UsbStateReadTask(current, listener));
    }
}
