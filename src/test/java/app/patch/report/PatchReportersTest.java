package app.patch.report;

import static org.junit.Assert.assertTrue;

import com.tencent.tinker.lib.tinker.Tinker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start installs Tinker with the first commit's reporters, so patch loading and
 * patching are told to them.
 */
@RunWith(RobolectricTestRunner.class)
public class PatchReportersTest {

    @Test
    public void tinkerRunsWithTheAppsReporters() {
        Tinker tinker = Tinker.with(RuntimeEnvironment.getApplication());
        assertTrue(Tinker.isTinkerInstalled());
        assertTrue(tinker.getLoadReporter() instanceof PatchReporter);
        assertTrue(tinker.getPatchReporter() instanceof PatchUpgradeListener);
    }
}
