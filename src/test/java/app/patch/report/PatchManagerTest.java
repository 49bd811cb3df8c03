package app.patch.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tinker.entry.ApplicationLike;

import org.junit.Test;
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
    public void aPatchIsWantedOnlyWhenTheServerNamesItsFileAndAddress() {
        assertTrue(new PatchManager.UpdateInfo(unpatched(), "abc", "http://host/p.apk", null).needUpdate);
        assertFalse(new PatchManager.UpdateInfo(unpatched(), "", "http://host/p.apk", null).needUpdate);
        assertFalse(new PatchManager.UpdateInfo(unpatched(), "abc", null, null).needUpdate);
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
