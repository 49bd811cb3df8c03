package app.usb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsbStateMonitorTest {

    private final List<Boolean> states = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        UsbStateMonitor.presenter.context = null;
        UsbStateMonitor.presenter.lastState = null;
    }

    private void record(boolean connected) {
        states.add(connected);
        threads.add(Thread.currentThread());
    }

    private static Intent usbState(boolean connected) {
        return new Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", connected);
    }

    @Test
    public void connectedBroadcastIsAnsweredFromTheKnownState() {
        UsbStateMonitor.register(context);
        context.sendBroadcast(usbState(true));
        shadowOf(Looper.getMainLooper()).idle();

        UsbStateMonitor.fetch(this::record);

        assertEquals(List.of(true), states);
    }

    @Test
    public void unknownStateIsReadInTheBackgroundAndAnsweredOnTheMainThread() throws Exception {
        context.sendStickyBroadcast(usbState(false));
        UsbStateMonitor.register(context);

        UsbStateMonitor.fetch(this::record);
        for (int i = 0; i < 100 && states.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of(false), states);
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
    }
}
