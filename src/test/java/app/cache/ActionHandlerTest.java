package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppConfig;
import app.crash.CrashContext;
import app.crash.CrashHandlerBase;

@RunWith(RobolectricTestRunner.class)
public class ActionHandlerTest {

    @Test
    public void crashReportKeepsWhatHandlersAddCutTo500Characters() {
        Application application = RuntimeEnvironment.getApplication();
        AppConfig config = new AppConfig(application, "Camera", "1.0", 1, false) {
        };
        config.setCallback(new CrashHandlerBase() {
            @Override
            public void handleCrash(CrashContext context, Thread thread, Throwable ex) {
                context.getParams().put("message", ex.getMessage());
            }
        });

        ActionHandler report = new CrashHandler(application, config)
                .createBundle(Thread.currentThread(), new RuntimeException("x".repeat(600)));

        assertTrue(report.getRootDir().isDirectory());
        assertEquals("x".repeat(500), report.mapStore.getHeader("message"));
    }
}
