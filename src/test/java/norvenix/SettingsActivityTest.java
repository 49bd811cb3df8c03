package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import ads.splash.AttributionInfo;
import app.beauty.core.media.util.FileUtils;
import app.camera.util.CacheManagerKt;
import app.camera.util.CameraPrefs;
import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;
import app.ui.dialog3.ClearCacheDialog;

/**
 * The settings screen as the program opens it: the resident notification's settings button starts
 * the home screen with the "setup" tag, and its fragment opens the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void startAsANewProcess() {
        app.ui.dialog3.PrivacyHelper.privacyAccepted = false;
        Launcher.started.set(false);
        Launcher.delayedStarted.set(false);
        Launcher.launchedClasses.clear();
        Launcher.start(RuntimeEnvironment.getApplication());
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        // an agreed app runs its agreed start-up steps (the in-app link navigator among them)
        Launcher.initDelayed(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theSetupNotificationOpensTheSettingsWithTheirEntries() {
        Application application = RuntimeEnvironment.getApplication();
        AttributionInfo.prefs = null;
        AttributionInfo.instance.saveCurrentAttr(application, AttributionInfo.Attribution.UNNATURAL);

        Intent fromNotification = new Intent(application, MainActivity.class).putExtra("notification_extra_tag", "setup");
        Robolectric.buildActivity(MainActivity.class, fromNotification).setup();
        ShadowLooper.idleMainLooper();

        Intent next = nextStartedOf(application, SettingsActivity.class);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        assertFalse(settings.isFinishing());
        assertTrue(settings.accountItem.isShown());
        assertTrue(settings.aboutItem.isShown());
        assertTrue(settings.privacyPolicyItem.isShown());
        // Signed out: the login line offers to sign in and the withdraw entry is hidden.
        assertEquals(settings.getString(R.string.a1h), settings.loginText.getText().toString());
        assertEquals(View.GONE, settings.logoutItem.getVisibility());

        // Each entry, tapped where it lies in the list, opens its own page.
        Object[][] entries = {{settings.accountItem, AccountActivity.class}, {settings.privacyPolicyItem, WebShareActivity.class},
                {settings.findViewById(R.id.aeu), WebShareActivity.class}, {settings.aboutItem, AboutActivity.class}};
        for (Object[] entry : entries) {
            Finger.tap((View) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void clearingTheCacheKeepsDownloadedMaterialsUnlessAskedAndShowsTheNewSize() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(settings.isFinishing());
        File cached = write(new File(FileUtils.getCacheDir(settings), "a.jpg"), 2048);
        File material = write(new File(CacheManagerKt.getStoreDownRoot(settings), "sticker/1.zip"), 1024);

        Finger.tap(settings.findViewById(R.id.a6t));
        ClearCacheDialog dialog = (ClearCacheDialog) settings.getSupportFragmentManager().findFragmentByTag("ClearCacheDialogFragment");
        Finger.tap(dialog.requireView().findViewById(R.id.tvCancel));
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("ClearCacheDialogFragment"));
        assertTrue(cached.exists());

        Finger.tap(settings.findViewById(R.id.a6t));
        dialog = (ClearCacheDialog) settings.getSupportFragmentManager().findFragmentByTag("ClearCacheDialogFragment");
        Finger.tap(dialog.requireView().findViewById(R.id.tvConfirm));

        waitUntil(() -> !cached.exists()
                && CacheManagerKt.getCacheSize(settings).equals(settings.cacheSizeText.getText().toString()));
        assertTrue(material.exists());
    }

    @Test
    public void thePrivacyPolicyOpensAWebPageUnderItsBarWhoseBackClosesIt() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Finger.tap(settings.privacyPolicyItem);
        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        WebShareActivity page = Robolectric.buildActivity(WebShareActivity.class, next).setup().get();

        View web = page.findViewById(R.id.a60);
        View bar = page.findViewById(R.id.at7);
        View content = page.findViewById(android.R.id.content);
        assertTrue(bar.isShown());
        assertTrue(web.isShown());
        // the web view keeps no frame of its own under Robolectric; the size it is given is the space under the bar
        assertEquals(content.getWidth(), web.getMeasuredWidth());
        assertEquals(content.getHeight() - bar.getHeight(), web.getMeasuredHeight());

        Finger.tap(page.findViewById(R.id.ate));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theNotifySwitchKeepsTheResidentBarUpOnlyWhileOn() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        NotificationManager manager = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);

        settings.notifyToggle.setChecked(false);
        settings.notifyToggle.setChecked(true);
        assertTrue(CameraPrefs.getInstance().isResidentNotificationEnabled());
        assertNotNull(Shadows.shadowOf(manager).getNotification(101011));

        settings.notifyToggle.setChecked(false);
        assertFalse(CameraPrefs.getInstance().isResidentNotificationEnabled());
        assertNull(Shadows.shadowOf(manager).getNotification(101011));
    }

    @Test
    public void theWatermarkSwitchChangesTheWatermarkItShows() {
        // a phone with a camera
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, new android.hardware.Camera.CameraInfo());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        boolean shown = settings.cameraToggle.switchButton.isChecked();
        assertEquals(CameraPrefs.getInstance().isWaterMarkEnabled(), shown);

        Finger.tap(settings.cameraToggle);
        assertEquals(!shown, CameraPrefs.getInstance().isWaterMarkEnabled());
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(!shown, again.cameraToggle.switchButton.isChecked());
    }

    private static Intent nextStartedOf(Application application, Class<?> screen) {
        Intent intent;
        while ((intent = Shadows.shadowOf(application).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(screen.getName() + " was not started");
    }

    private static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
