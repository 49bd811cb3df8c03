package app.ads.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.loader.mediation.network.FallbackAdSlot;
import app.ad.loader.mediation.network.GdtAdSlot;
import app.stats.AppFileStore;
import app.stats.CloudConfig;
import org.brilaria.mediation.runtime.MediationInitializer;
import app.ad.mediation.nativeloader.network.NativeAdSize;

/**
 * The ad settings of the remote config: the splash's fallback slot "network:posId", timeouts and
 * the native ad style.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsConfigTest {

    @Test
    public void fallbackSlotTimeoutAndStyleComeFromTheConfigFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = AppFileStore.getFile(context, "newcomer_guide_ads_config.prop");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("guarantee.groMore.splash=gdt:4020\n"
                    + "timeout.millis.splash=5000\n"
                    + "style.groMore.native.newcomer_benefits_dialog=native\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // As after a config download: the file is read again.
        CloudConfig.missingFiles.remove("newcomer_guide_ads_config.prop");
        CloudConfig.cacheProperties("newcomer_guide_ads_config.prop");

        // On a device the mediation's provider has stored the application before any screen runs
        // (the native style's default width is the screen's).
        MediationInitializer.companion.setApplication(RuntimeEnvironment.getApplication());
        AdsConfig config = AdsConfig.INSTANCE;
        FallbackAdSlot slot = config.getGuaranteeSettings();
        assertTrue(slot instanceof GdtAdSlot);
        assertEquals("4020", slot.getPosId());
        assertEquals(Long.valueOf(5000L), config.getLong("timeout.millis.splash"));
        assertNull(config.getLong("timeout.millis.reward"));
        assertTrue(config.getNativeConfig() instanceof NativeAdSize);
    }
}
