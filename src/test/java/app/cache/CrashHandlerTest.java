package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import java.io.File;

import org.crashrecovery.service.CrashRecoveryService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.ads.recycler.LogCollector;
import app.core.AppConfig;
import app.crash.CrashHandlerBase;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void appStartInstallsTheCrashHandler() {
        // Installed once a process, by the first start of the app.
        assertTrue(CrashHandler.installed);
        boolean collectsLogs = false;
        for (CrashHandlerBase step : CrashHandler.instance.handlers) {
            collectsLogs |= step instanceof LogCollector;
        }
        assertTrue(collectsLogs);
    }

    @Test
    public void crashTheAppDealsWithGoesOnAndOthersAreReported() {
        Application application = RuntimeEnvironment.getApplication();
        AppConfig config = new AppConfig(application, "Camera", "1.0", 1, false) {
            @Override
            public String getServerUrl() {
                return "http://127.0.0.1:1/";
            }
        };
        config.setCrashHandler(new CrashHandlerBase() {
            @Override
            public ExitAction decideExit(Thread thread, Throwable ex) {
                return ex instanceof IllegalStateException ? ExitAction.CONTINUE : ExitAction.DELAYED_KILL;
            }
        });
        CrashHandler handler = new CrashHandler(application, config);
        Shadows.shadowOf(application).clearStartedServices();

        assertEquals(CrashHandlerBase.ExitAction.CONTINUE,
                handler.handleCrash(Thread.currentThread(), new IllegalStateException()));
        assertNull(Shadows.shadowOf(application).getNextStartedService());

        assertEquals(CrashHandlerBase.ExitAction.DELAYED_KILL,
                handler.handleCrash(Thread.currentThread(), new RuntimeException("boom")));
        Intent started = Shadows.shadowOf(application).getNextStartedService();
        assertNotNull(started);
        assertEquals(CrashRecoveryService.class.getName(), started.getComponent().getClassName());
        File[] reports = CacheDirs.getCrashDir(application).listFiles(File::isDirectory);
        assertNotNull(reports);
        assertEquals(1, reports.length);
    }
}
