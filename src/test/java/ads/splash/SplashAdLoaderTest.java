package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import app.guide.ui.SplashAdFrequencyHelper;
import app.stats.AppFileStore;
import app.stats.CloudConfig;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SplashAdLoaderTest {

    private static final String ADS_CONFIG = "newcomer_guide_ads_config.prop";

    @Before
    public void configureSplashPositions() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File file = AppFileStore.getFile(context, ADS_CONFIG);
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("adPosId.groMore.splash=groMoreSplash\nadPosId.am.splash=amSplash\n");
        }
        CloudConfig.missingFiles.remove(ADS_CONFIG);
        CloudConfig.propertiesCache.remove(ADS_CONFIG);
        SplashAdFrequencyHelper.prefs = null;
    }

    @Test
    public void splashAdWithoutFillFailsOnceAndHandsOn() {
        SplashAdLoader loader = new SplashAdLoader();
        AtomicInteger shown = new AtomicInteger();
        AtomicInteger handedOn = new AtomicInteger();

        loader.load(TabPosition.COLD, ad -> {
            shown.incrementAndGet();
            return Unit.INSTANCE;
        }, () -> {
            handedOn.incrementAndGet();
            return Unit.INSTANCE;
        });

        assertEquals(0, shown.get());
        assertEquals(1, handedOn.get());
        assertSame(SplashAdLoader.DoneState.INSTANCE, loader.state);
    }
}
