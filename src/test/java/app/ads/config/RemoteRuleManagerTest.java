package app.ads.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.core.impl.model.AdBucket;
import app.ads.core.impl.model.DeviceModelRule;

/**
 * The device rules of the ad config: a rule that names this brand and model lets it through, one
 * that excludes them blocks it, and so does an installed package that a rule excludes.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteRuleManagerTest {

    @Test
    public void deviceRulesIncludeAndExclude() {
        Context context = RuntimeEnvironment.getApplication();
        RemoteRuleManager rules = new RemoteRuleManager(context);
        assertTrue(rules.isAllowed("any_rule"));

        DeviceModelRule thisDevice = new DeviceModelRule();
        thisDevice.type = 1;
        thisDevice.brand = rules.getBrand();
        thisDevice.models.add(rules.getModel());
        ArrayList<DeviceModelRule> include = new ArrayList<>();
        include.add(thisDevice);
        assertTrue(rules.matchesBrandModel(include));

        DeviceModelRule excluded = new DeviceModelRule();
        excluded.type = 2;
        excluded.brand = rules.getBrand();
        excluded.models.add(rules.getModel());
        ArrayList<DeviceModelRule> exclude = new ArrayList<>();
        exclude.add(thisDevice);
        exclude.add(excluded);
        assertFalse(rules.matchesBrandModel(exclude));

        AdBucket installed = new AdBucket();
        installed.type = 2;
        installed.values.add(context.getPackageName());
        ArrayList<AdBucket> conditions = new ArrayList<>();
        conditions.add(installed);
        assertFalse(rules.matchesConditions(conditions));
        installed.type = 1;
        assertTrue(rules.matchesConditions(conditions));
    }
}
