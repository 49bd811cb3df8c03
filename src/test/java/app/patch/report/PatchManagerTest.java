package app.patch.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tinker.entry.ApplicationLike;

import org.junit.Test;

import com.bramerel.edit.free.CameraApp;

import app.init.core.Launcher;
import app.store.sync.CloudConfigStore;
import base.app.context.startup.DeferredStartup;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PatchManagerTest {

    private static ApplicationLike unpatched() {
        Application app = RuntimeEnvironment.getApplication();
        return new ApplicationLike(app, 0, false, 0L, 0L, null) {
        };
    }

    @Test
    public void theAgreedStartSchedulesThePatchCheck() throws Exception {
        PatchManager manager = PatchManager.getInstance();
        manager.lastCheckTime = 0;
        manager.handler.removeMessages(2);
        Launcher.delayedStarted.set(false);
        DeferredStartup.start();

        for (int i = 0; i < 100 && !manager.handler.hasMessages(2); i++) {
            Thread.sleep(20);
        }
        assertTrue(manager.applicationLike instanceof CameraApp);
        assertTrue(manager.handler.hasMessages(2));
        assertTrue(CloudConfigStore.fileListeners.values().stream()
                .anyMatch(listeners -> listeners.stream().anyMatch(l -> l instanceof CloudUpdateListener)));
    }

    @Test
    public void aPatchIsWantedOnlyWhenTheServerNamesItsFileAndAddressAndItIsNotAlreadyWaiting() {
        assertTrue(new PatchManager.UpdateInfo(unpatched(), "abc", "http://host/p.apk", null).needUpdate);
        assertFalse(new PatchManager.UpdateInfo(unpatched(), "", "http://host/p.apk", null).needUpdate);
        assertFalse(new PatchManager.UpdateInfo(unpatched(), "abc", null, null).needUpdate);
        // the same patch already waiting to load
        assertFalse(new PatchManager.UpdateInfo(unpatched(), "abc", "http://host/p.apk", "abc").needUpdate);
    }

    @Test
    public void theProcessIsMarkedForKillingOnlyWithNoActivityInFront() {
        AppStateReceiver receiver = new AppStateReceiver();
        receiver.handler = new Handler(Looper.getMainLooper());
        receiver.active = true;

        receiver.startedCount = 1;
        receiver.scheduleKill();
        assertFalse(receiver.handler.hasMessages(16));

        receiver.startedCount = 0;
        receiver.scheduleKill();
        assertTrue(receiver.handler.hasMessages(16));
    }
}
