package app.handler.guard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.compat.probe.handler.HandlerAccessor;

@RunWith(RobolectricTestRunner.class)
public class HandlerGuardTest {

    @Test
    public void installPutsSafeCallbackInFrontOfTheActivityThreadHandler() throws Exception {
        HandlerGuard.INSTANCE.install();

        Handler handler = HandlerAccessor.INSTANCE.getHandler();
        Field callbackField = Handler.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        assertTrue(callbackField.get(handler) instanceof HandlerGuard.SafeCallback);
    }

    @Test
    public void safeCallbackLeavesMessagesToTheHandlerOnNewerSystems() {
        Handler target = new Handler(Looper.getMainLooper());
        HandlerGuard.SafeCallback callback = new HandlerGuard.SafeCallback(target);

        assertFalse(callback.handleMessage(Message.obtain(target, 100)));
    }
}
