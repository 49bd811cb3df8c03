package app.crash.handler;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.PreferenceHelper;
import app.crash.CrashContext;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    @Test
    public void reportCarriesStackTraceLaunchCountAndSession() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper.noteLaunch(context);
        int launches = PreferenceHelper.getLaunchCount(context);
        List<String> values = new ArrayList<>();
        CrashContext.EventParams params = new CrashContext.EventParams() {
            public void put(String key, String value) { values.add(value); }
            public void putFile(String name, File file) { }
            public void putString(String name, String text) { }
            public void putBytes(String name, byte[] bytes) { }
        };
        CrashContext crash = new CrashContext() {
            public EventParams getParams() { return params; }
            public CrashContext.CrashHandlerBase getStorage() { return null; }
            public void addAttachment(String name, FileType type) { }
        };
        CrashReporter reporter = new CrashReporter(context, new CrashReporter.ReportInfo() {
            public String getChannelId() { return "store"; }
            public String getTimestamp() { return String.valueOf(System.currentTimeMillis()); }
            public String getPageId() { return "Home"; }
            public String getSessionId() { return "s1"; }
        });

        reporter.handleCrash(crash, Thread.currentThread(), new IllegalStateException("boom"));

        assertTrue(values.stream().anyMatch(v -> v != null && v.contains("IllegalStateException: boom")));
        assertTrue(values.contains(String.valueOf(launches)));
        assertTrue(values.contains("Home@s1"));
        assertTrue(values.contains("store"));
    }
}
