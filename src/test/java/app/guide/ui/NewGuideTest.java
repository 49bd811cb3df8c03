package app.guide.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bramerel.edit.free.vip.VipBuyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.splash.AttributionInfo;
import app.ads.leave.VipNavigator;
import app.ui.dialog3.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class NewGuideTest {

    @Before
    public void noPityDialogOnScreen() {
        VipNavigator.setVipPityShowing(false);
    }

    @After
    public void forgetTheAttribution() {
        VipNavigator.setVipPityShowing(false);
        // the attribution store keeps its preferences object across tests
        AttributionInfo.instance.getPrefs(RuntimeEnvironment.getApplication()).edit().remove("CurUserAttr").commit();
    }

    @Test
    public void anUnnaturalUserWhoAgreedIsGuidedToTheVipPageUntilTheGuideEnds() {
        Application app = RuntimeEnvironment.getApplication();
        attribution(app, AttributionInfo.Attribution.UNNATURAL);
        PrivacyHelper.Companion.resetPrivacy(app);
        NewGuide guide = new NewGuide.DefaultNewGuide();

        assertTrue(guide.isNewGuideEnable());
        guide.startNewGuide(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), started.getComponent().getClassName());

        guide.endGuide(app);
        assertFalse(guide.isNewGuideEnable());
        guide.startNewGuide(app);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void noGuideForANaturalUserBeforeThePrivacyAgreementOrOverThePityDialog() {
        Application app = RuntimeEnvironment.getApplication();
        attribution(app, AttributionInfo.Attribution.NATURAL);
        PrivacyHelper.Companion.resetPrivacy(app);
        assertFalse(new NewGuide.DefaultNewGuide().isNewGuideEnable());

        attribution(app, AttributionInfo.Attribution.UNNATURAL);
        app.getSharedPreferences("privacy_name", 0).edit().clear().commit();
        assertFalse(new NewGuide.DefaultNewGuide().isNewGuideEnable());

        PrivacyHelper.Companion.resetPrivacy(app);
        VipNavigator.setVipPityShowing(true);
        assertFalse(new NewGuide.DefaultNewGuide().isNewGuideEnable());
    }

    private static void attribution(Application app, AttributionInfo.Attribution attribution) {
        AttributionInfo.instance.getPrefs(app).edit().putInt("CurUserAttr", attribution.getValue()).commit();
    }
}
