package app.image;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bootstrap.DownloadModule;
import app.cache.info.AppInfo;
import app.tasks.handlers.AppUpdateCoordinator;
import app.ui.plugin.PluginBase;

@RunWith(RobolectricTestRunner.class)
public class CachedApkInstallerTest {
    private PluginBase saved;

    @Before
    public void setUp() {
        saved = AppUpdateCoordinator.getInstance().plugin;
        AppUpdateCoordinator.getInstance().plugin = new DownloadModule();
    }

    @After
    public void tearDown() {
        AppUpdateCoordinator.getInstance().plugin = saved;
    }

    @Test
    public void installStartsOnlyForADownloadedApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInfo info = new AppInfo();
        info.packageName = "com.example.offer";
        info.fileName = "offer.apk";
        File apk = ApkFiles.getApkFile(app, info);
        apk.delete();

        assertFalse(CachedApkInstaller.install(app, info));

        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[] {1, 2, 3});
        }
        assertTrue(CachedApkInstaller.install(app, info));
    }
}
