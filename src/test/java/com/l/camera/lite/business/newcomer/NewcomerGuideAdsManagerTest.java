package com.l.camera.lite.business.newcomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import app.stats.CloudConfig;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class NewcomerGuideAdsManagerTest {
    private static final String FILE = "newcomer_guide_ads_config.prop";

    @After
    public void forgetConfig() {
        CloudConfig.propertiesCache.remove(FILE);
    }

    @Test
    public void rewardedAdWithNoFillClosesTheLoadingDialogAndCompletes() {
        Properties ids = new Properties();
        ids.setProperty("adPosId.am.rewarded.experience_newcomer_benefits", "am-1");
        ids.setProperty("adPosId.groMore.rewarded.experience_newcomer_benefits", "gm-1");
        CloudConfig.propertiesCache.put(FILE, ids);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger completed = new AtomicInteger();

        NewcomerGuideAdsManager.INSTANCE.showExperienceNewcomerBenefitsRewardedAd(activity, () -> {
            completed.incrementAndGet();
            return Unit.INSTANCE;
        });

        assertEquals(1, completed.get());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
    }
}
