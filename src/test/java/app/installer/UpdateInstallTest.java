package app.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.cache.pref.RemotePrefs;
import app.dialog.UpdateDialog;
import app.download.task.TaskPrefs;
import app.image.ApkFiles;
import app.init.core.Launcher;
import app.promo.dialog.DialogActivity;
import app.stats.AppFileStore;
import app.stats.CloudConfig;
import app.tasks.ContextCallback;
import app.tasks.handlers.AppUpdateCoordinator;
import base.app.context.startup.DeferredStartup;
import norvenix.Finger;

@RunWith(RobolectricTestRunner.class)
public class UpdateInstallTest {

    private static HttpServer server;
    private static byte[] apk;
    private static volatile String offer;
    private static final AtomicInteger downloads = new AtomicInteger();
    private static final AtomicInteger icons = new AtomicInteger();
    private static byte[] icon;
    private Application app;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            // The app's own resource package stands for the offered apk.
            apk = Files.readAllBytes(new File("target/resources.ap_").toPath());
            // the offer's picture, 200x100
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            icon = png.toByteArray();
            server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/update", exchange -> {
                byte[] body = offer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.createContext("/icon.png", exchange -> {
                icons.incrementAndGet();
                exchange.sendResponseHeaders(200, icon.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(icon);
                }
            });
            server.createContext("/app.apk", exchange -> {
                downloads.incrementAndGet();
                exchange.sendResponseHeaders(200, apk.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(apk);
                }
            });
            server.start();
        }
        app = RuntimeEnvironment.getApplication();
        offer = offer();
        File prop = AppFileStore.getFile(app, "base_host.prop");
        prop.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(prop)) {
            writer.write("update_url=http://localhost:" + server.getAddress().getPort() + "/update\n");
        }
        CloudConfig.missingFiles.remove("base_host.prop");
        CloudConfig.cacheProperties("base_host.prop");
        RemotePrefs.clear(app, TaskPrefs.keyFor(app.getPackageName()));
        Launcher.delayedStarted.set(false);
        DeferredStartup.start();
    }

    private String offer() throws Exception {
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        return "{\"code\":0,\"data\":[{\"package_name\":\"" + app.getPackageName() + "\",\"version_code\":"
                + (installed + 1) + ",\"title\":\"New\",\"url\":\"http://localhost:"
                + server.getAddress().getPort() + "/app.apk\",\"icon_url\":\"http://localhost:"
                + server.getAddress().getPort() + "/icon.png\"}]}";
    }

    /** A manual check whose offer opens the update dialog (as the app's update screen asks it). */
    private UpdateDialog checkAndShowDialog() throws Exception {
        ContextCallback<Context> fallback = new ContextCallback<Context>(app) {
            @Override
            public void handle(Context context, Context initResult) {
            }
        };
        AppUpdateCoordinator.getInstance().checkUpdate(app, app.getPackageName(),
                DialogActivity.listener(app, "manual"), null, fallback);
        // the launch's own check (its delayed start-up, an earlier test's too) may open one before it
        Intent started;
        do {
            started = waitForStart(DialogActivity.class.getName());
        } while (started != null && !"manual".equals(started.getStringExtra(DialogActivity.EXTRA_SOURCE)));
        assertNotNull(started);
        Robolectric.buildActivity(DialogActivity.class, started).setup();
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    /** The next started screen of the class (the installer when null), skipping the others. */
    private Intent waitForStart(String className) throws Exception {
        for (int i = 0; i < 1800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && (className == null ? Intent.ACTION_VIEW.equals(intent.getAction())
                    : intent.getComponent() != null && className.equals(intent.getComponent().getClassName()))) {
                return intent;
            }
            if (intent == null) {
                Thread.sleep(50);
            }
        }
        return null;
    }

    @Test
    public void confirmedOfferIsDownloadedAndHandedToTheInstaller() throws Exception {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        UpdateDialog dialog = checkAndShowDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New", dialog.titleView.getText().toString());
        assertTrue(dialog.titleView.isShown());
        assertEquals("apk", DialogActivity.getType());

        Finger.tap(dialog.posButton);
        // the download shows its progress in place of the buttons
        assertEquals(View.VISIBLE, dialog.progressLayout.getVisibility());
        assertEquals(View.GONE, dialog.buttonContainer.getVisibility());

        Intent installer = waitForStart(null);
        assertNotNull(installer);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        File file = ApkFiles.getFileByName(app, app.getPackageName());
        assertEquals(apk.length, file.length());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theDialogShowsTheOffersPictureFromItsIconUrl() throws Exception {
        UpdateDialog dialog = checkAndShowDialog();

        // the placeholder shows until the served picture is in
        for (int i = 0; i < 200 && ((BitmapDrawable) dialog.imageView.getDrawable()).getBitmap().getWidth() != 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(icons.get() > 0);
        Bitmap shown = ((BitmapDrawable) dialog.imageView.getDrawable()).getBitmap();
        assertEquals(200, shown.getWidth());
        assertEquals(100, shown.getHeight());
        assertTrue(dialog.imageView.isShown());
    }

    @Test
    public void anApkThatFailsItsCheckIsNotDownloadedAgain() throws Exception {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        offer = offer().replace("\"title\"", "\"md5\":\"00000000000000000000000000000000\",\"title\"");
        UpdateDialog dialog = checkAndShowDialog();
        int before = downloads.get();

        Finger.tap(dialog.posButton);

        // until the download is whole, then two seconds more for its success to be handed on
        File file = ApkFiles.getFileByName(app, app.getPackageName());
        for (int i = 0, after = 0; i < 400 && after < 40; i++, after += file.length() == apk.length ? 1 : 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(apk.length, file.length());
        assertEquals(1, downloads.get() - before);
    }

    @Test
    public void refusedStoragePermissionDownloadsNothing() throws Exception {
        shadowOf(app).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        UpdateDialog dialog = checkAndShowDialog();

        Finger.tap(dialog.posButton);

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ApkFiles.getFileByName(app, app.getPackageName()).exists());
        assertEquals(-1L, RemotePrefs.getLong(app, TaskPrefs.keyFor(app.getPackageName()), "id", -1L));
    }
}
