package app.photo.complete;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarketScorePromptManagerTest {

    @Test
    public void scorePromptShowsOnceOnTheSaveThatHitsATrigger() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo market = new PackageInfo();
        market.packageName = "com.xiaomi.market";
        shadowOf(context.getPackageManager()).installPackage(market);
        RateUsConfig.Companion.getInstance().parseConfig(new JSONObject("{\"enable\":1,\"trigger\":[2]}"), false);

        assertFalse(new MarketScorePromptManager(context).canShow());
        MarketScorePromptManager second = new MarketScorePromptManager(context);
        assertTrue(second.canShow());
        assertFalse(second.canShow());
        assertFalse(new MarketScorePromptManager(context).canShow());
    }
}
