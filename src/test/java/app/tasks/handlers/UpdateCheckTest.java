package app.tasks.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import bolts.Task;

import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.cache.info.AppInfo;
import app.cache.pref.RemotePrefs;
import app.download.task.TaskPrefs;
import app.init.core.Launcher;
import app.promo.dialog.DialogActivity;
import app.stats.AppFileStore;
import app.stats.CloudConfig;
import app.tasks.UpdateStringResources;
import app.tasks.ContextCallback;
import base.app.context.startup.DeferredStartup;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private static HttpServer server;
    private static volatile String answer;
    private static volatile int status;
    private static final java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
    private Application app;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/update", exchange -> {
                asked.incrementAndGet();
                byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(status, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
        status = 200;
        answer = "{\"code\":0,\"data\":[]}";
        app = RuntimeEnvironment.getApplication();
        File prop = AppFileStore.getFile(app, "base_host.prop");
        prop.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(prop)) {
            writer.write("update_url=http://localhost:" + server.getAddress().getPort() + "/update\n");
        }
        // The settings file was downloaded anew: the app reads it again.
        CloudConfig.missingFiles.remove("base_host.prop");
        CloudConfig.cacheProperties("base_host.prop");
        // The prefs service outlives a test's application: no offer kept from an earlier test.
        RemotePrefs.clear(app, TaskPrefs.keyFor(app.getPackageName()));
        // The plugin starts with the agreed start-up, as the app runs it.
        start();
    }

    /**
     * Later tests' starts find no offer: none kept, no update server. First the background work of
     * the app's receiver of the offers' broadcast (AppUpdateCoordinator.onReceive: records) ends, quiet for
     * 100 ms (a task just handed to a new pool thread is not counted yet). Run on past the test, it
     * stored the dropped offer again: cut by the next clear (its hash kept, the offer gone), or while
     * Robolectric reset the pending prefs writes, when its apply waited for good holding AppUpdateCoordinator
     * and no later check got past records.
     */
    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ThreadPoolExecutor background = (ThreadPoolExecutor) Task.BACKGROUND_EXECUTOR;
        for (int i = 0, quiet = 0; i < 250 && quiet < 5; i++) {
            quiet = background.getActiveCount() > 0 ? 0 : quiet + 1;
            Thread.sleep(20);
        }
        answer = "{\"code\":0,\"data\":[]}";
        RemotePrefs.clear(app, TaskPrefs.keyFor(app.getPackageName()));
        CloudConfig.propertiesCache.remove("base_host.prop");
    }

    /** The agreed start-up, as the app runs it; it asks the server for an update itself. */
    private void start() throws Exception {
        int before = asked.get();
        Launcher.delayedStarted.set(false);
        DeferredStartup.start();
        for (int i = 0; i < 200 && asked.get() == before; i++) {
            Thread.sleep(25);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
    }

    @Test
    public void theStartAsksForAnUpdateAndAnOfferOpensTheUpdateDialog() throws Exception {
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        answer = offer(installed + 1);
        shadowOf(app).clearNextStartedActivities();

        start();

        Intent dialog = null;
        for (int i = 0; i < 500 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(dialog);
        assertEquals(DialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(app.getPackageName(), dialog.getStringExtra(DialogActivity.EXTRA_PACKAGE));
    }

    private String offer(int versionCode) {
        return "{\"code\":0,\"data\":[{\"package_name\":\"" + app.getPackageName() + "\",\"version_code\":"
                + versionCode + ",\"title\":\"New\",\"url\":\"http://localhost/app.apk\"}]}";
    }

    /**
     * Runs a manual check and waits until it has told the listener or shown the expected toast (a
     * late toast of the previous test's check may still come first).
     */
    private AppInfo check(String expectedToast) throws Exception {
        AtomicReference<AppInfo> offered = new AtomicReference<>();
        ContextCallback<Context> fallback = new ContextCallback<Context>(app) {
            @Override
            public void handle(Context context, Context initResult) {
            }
        };
        ShadowToast.reset();
        AppUpdateCoordinator.getInstance().checkUpdate(app, app.getPackageName(), offered::set, null, fallback);
        for (int i = 0; i < 600 && offered.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && toast.equals(expectedToast)) {
                break;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return offered.get();
    }

    @Test
    public void newerVersionOnTheServerIsOffered() throws Exception {
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        answer = offer(installed + 1);

        AppInfo info = check(null);

        assertNotNull(info);
        assertEquals(installed + 1, info.status);
        assertEquals("http://localhost/app.apk", info.url);
    }

    @Test
    public void currentVersionGivesTheNoUpdateToast() throws Exception {
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        answer = offer(installed);

        String noUpdate = app.getString(UpdateStringResources.app_update_manual_check_no_update_toast);
        assertNull(check(noUpdate));
        assertEquals(noUpdate, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedServerGivesTheFailToast() throws Exception {
        status = 500;

        String fail = app.getString(UpdateStringResources.app_update_manual_check_fail_toast);
        assertNull(check(fail));
        assertEquals(fail, ShadowToast.getTextOfLatestToast());
    }
}
