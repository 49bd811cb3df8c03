package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.filter.camera.lite.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import ad.flow.nativead.CacheHolder;
import ads.interstitial.AdKeys;
import ads.splash.AttributionInfo;
import app.common.core.user.VipStatus;
import app.config.remote.RemoteConfigFlags;
import sdk.mediation.request.view.AdMediationGate;
import app.beauty.core.media.util.FileUtils;
import app.camera.util.CacheManagerKt;
import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;
import app.ads.dialog.FreeAdvertisingDialog;

/**
 * The uninstall shortcut opens the cache-clean screen from the home screen; its clean button hands
 * the cleanup shortcut back to the home screen, which clears the cache and the downloaded materials.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheCleanActivityTest {

    @Before
    public void startAsANewProcess() {
        app.ui.dialog3.PrivacyHelper.privacyAccepted = false;
        Launcher.started.set(false);
        Launcher.delayedStarted.set(false);
        Launcher.launchedClasses.clear();
        Launcher.start(RuntimeEnvironment.getApplication());
        Application application = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(application);
        // an agreed app runs its agreed start-up steps (the in-app link navigator among them)
        Launcher.initDelayed(application);
        AttributionInfo.prefs = null;
        AttributionInfo.instance.saveCurrentAttr(application, AttributionInfo.Attribution.UNNATURAL);
    }

    @After
    public void adsBackOn() {
        AdMediationGate.setVipFree(true);
    }

    @Test
    public void theUninstallShortcutOpensTheCleanScreenWhoseButtonCleansTheCacheAndMaterials() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class, new Intent(application, MainActivity.class).putExtra("shortcutTag", "shortUninstall")).setup();
        ShadowLooper.idleMainLooper();

        CacheCleanActivity clean = Robolectric.buildActivity(CacheCleanActivity.class, nextStartedOf(application, CacheCleanActivity.class)).setup().get();
        // No promotions are loaded yet: the retry prompt shows in place of the pages.
        assertEquals(View.VISIBLE, clean.findViewById(R.id.tvRetry).getVisibility());
        assertEquals(View.VISIBLE, clean.findViewById(R.id.tvNoNetwork).getVisibility());

        File cached = write(new File(FileUtils.getCacheDir(clean), "a.jpg"));
        File material = write(new File(CacheManagerKt.getStoreDownRoot(clean), "sticker/1.zip"));
        clean.findViewById(R.id.tvCleanCache).performClick();
        assertTrue(clean.isFinishing());
        Intent cleanup = nextStartedOf(application, MainActivity.class);
        assertEquals("shortCleanup", cleanup.getStringExtra("shortcutTag"));

        Robolectric.buildActivity(MainActivity.class, cleanup).setup();
        for (int i = 0; i < 200 && (cached.exists() || material.exists()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(cached.exists());
        assertFalse(material.exists());
    }

    @Test
    public void goingOnWithTheUninstallOffersTheAppsSystemPageAndCloses() {
        CacheCleanActivity clean = Robolectric.buildActivity(CacheCleanActivity.class).setup().get();
        clean.findViewById(R.id.tvContinueUnInstall).performClick();
        ShadowLooper.idleMainLooper();
        FreeAdvertisingDialog dialog = (FreeAdvertisingDialog) clean.getSupportFragmentManager().findFragmentByTag("FreeAdvertisingDialog");

        dialog.requireView().findViewById(R.id.tvGiveUp).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals(clean.getPackageName(), next.getData().getSchemeSpecificPart());
        assertTrue(clean.isFinishing());
    }

    @Test
    public void theFreeOfferTakesTheAdsAwayButGivesNoVip() {
        CacheCleanActivity clean = Robolectric.buildActivity(CacheCleanActivity.class).setup().get();
        clean.findViewById(R.id.tvContinueUnInstall).performClick();
        ShadowLooper.idleMainLooper();
        FreeAdvertisingDialog dialog = (FreeAdvertisingDialog) clean.getSupportFragmentManager().findFragmentByTag("FreeAdvertisingDialog");

        dialog.requireView().findViewById(R.id.tvFreeReceive).performClick();

        assertTrue(CacheHolder.getInstance().isAdFree());
        assertFalse(AdKeys.canShowAd(clean, 107));
        assertFalse(VipStatus.instance.isVip());
        assertFalse(RemoteConfigFlags.isVipUser());
        assertTrue(clean.isFinishing());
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

    private static File write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[512]);
        }
        return file;
    }
}
