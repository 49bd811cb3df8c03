package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import ads.splash.AttributionInfo;
import app.base.PrivacyDialog;

import com.bramerel.edit.free.CameraTinkerApplication;
import com.google.android.material.tabs.TabLayout;
import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.common.util.StoreServer;
import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;

/**
 * The app from its start: the manifest's application (Tinker running CameraApp) keeps every screen
 * but the splash closed until the privacy agreement is given; after it, the home screen opens with
 * its home and mine tabs. Run alone with mvn -B test -Dtest=StartTest to see each screen printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final ScreenPrinter printer = new ScreenPrinter(System.out);

    /**
     * On a device each start is a new process; here the tests share one, so the launcher's
     * once-per-process start is redone for this test's application.
     */
    private StoreServer server;

    /** The app's servers are the local server of stubs/server, answering from its data folder. */
    @Before
    public void startTheLocalServer() throws Exception {
        server = new StoreServer();
    }

    @After
    public void stopTheLocalServer() throws Exception {
        server.stop();
    }

    @Before
    public void startAsANewProcess() {
        app.ui.dialog3.PrivacyHelper.privacyAccepted = false;
        Launcher.started.set(false);
        Launcher.delayedStarted.set(false);
        Launcher.launchedClasses.clear();
        Launcher.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void beforeTheAgreementHomeIsTurnedAwayToTheSplash() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof CameraTinkerApplication);

        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();

        assertTrue(home.isFinishing());
        Intent next = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals("norvenix.SplashActivity", next.getComponent().getClassName());
        assertTrue(next.hasCategory(Intent.CATEGORY_LAUNCHER));
        printer.print(home);
    }

    @Test
    public void afterTheAgreementHomeShowsItsHomeAndMineTabs() {
        Application application = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(application);

        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        assertFalse(home.isFinishing());
        printer.print(home);

        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("首页", tabText(tabs, 0));
        assertEquals("我的", tabText(tabs, 1));
        assertTrue(home.findViewById(R.id.iv_take_photo).isShown());

        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = home.findViewById(R.id.content_view_pager);
        assertEquals(1, pager.getCurrentItem());
        TextView version = home.findViewById(R.id.tv_version);
        assertEquals("V1", version.getText().toString());
        printer.print(home);
    }

    @Test
    public void mineTabEntriesOpenTheirPagesAndPrivacyThePrivacyPolicy() {
        Application application = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(application);
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        Finger.tap(tabs.getTabAt(1).view);

        for (int entry : new int[]{R.id.iv_person, R.id.iv_third, R.id.iv_service, R.id.iv_advice, R.id.iv_about}) {
            Finger.tap(home.findViewById(entry));
            String page = Shadows.shadowOf(application).getNextStartedActivity().getComponent().getClassName();
            assertEquals(entry == R.id.iv_about ? AboutActivity2.class.getName() : WebViewActivity.class.getName(), page);
        }
        Finger.tap(home.findViewById(R.id.iv_privacy));

        Intent next = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(application.getString(R.string.bw), next.getStringExtra("url"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        printer.print(page);
    }

    /**
     * A fresh install, started as the launcher starts it: the package's launch intent opens
     * SplashActivity, whose splash asks for the privacy agreement; the user taps agree, the splash
     * runs (attribution: natural; the stand-in networks fill no splash ad) to its end flag, and the
     * launcher hands over to the home screen with its home and mine tabs.
     */
    @Test
    public void onAFreshInstallTheLauncherAsksForTheAgreementAndAgreeingOpensHome() {
        Application application = RuntimeEnvironment.getApplication();
        AttributionInfo.prefs = null;
        AttributionInfo.attrStartTimeMillis = null;
        assertFalse(PrivacyHelper.INSTANCE.isPrivacyAccepted(application));
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        PrivacyDialog agreement = awaitAgreementDialog(splash);
        printer.print(splash);
        printer.print("privacy agreement dialog", agreement.requireDialog().getWindow().getDecorView());
        Finger.tap(agreement.requireView().findViewById(R.id.btn_privacy_confirm));

        assertTrue(PrivacyHelper.INSTANCE.isPrivacyAccepted(application));
        assertEquals(AttributionInfo.Attribution.NATURAL, AttributionInfo.instance.getAttribution(application));
        assertTrue(splash.isFinishing());
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        assertFalse(home.isFinishing());
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("首页", tabText(tabs, 0));
        assertEquals("我的", tabText(tabs, 1));
        printer.print(home);
    }

    /**
     * Refusing the agreement: the first disagree shows the second notice, whose disagree closes the
     * splash with the agreement still refused and no home opened.
     */
    @Test
    public void onAFreshInstallDisagreeingTwiceClosesTheSplash() {
        Application application = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyDialog agreement = awaitAgreementDialog(splash);
        TextView title = agreement.requireView().findViewById(R.id.tv_privacy_title);
        TextView disagree = agreement.requireView().findViewById(R.id.btn_privacy_disagree);

        Finger.tap(disagree);
        assertEquals(application.getString(R.string.nc_camera_title_privacy_policy_dialog2), title.getText().toString());
        assertEquals(application.getString(R.string.nc_camera_disagree_then_exit), disagree.getText().toString());
        assertFalse(splash.isFinishing());

        Finger.tap(disagree);
        assertTrue(splash.isFinishing());
        assertFalse(PrivacyHelper.INSTANCE.isPrivacyAccepted(application));
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    /** Once agreed, the splash's loading line and subtitle fade in under its progress. */
    @Test
    public void afterTheAgreementTheSplashShowsItsLoadingLineAndSubtitle() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Finger.tap(awaitAgreementDialog(splash).requireView().findViewById(R.id.btn_privacy_confirm));

        View page = splash.getSupportFragmentManager().findFragmentByTag("SplashFragment_").requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_loading).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_subtitle).getVisibility());
    }

    /**
     * Turning the phone while the agreement shows: the splash comes back with one agreement, and
     * agreeing on it opens home.
     */
    @Test
    public void turningThePhoneDuringTheAgreementKeepsOneWorkingAgreement() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        awaitAgreementDialog(controller.get());

        controller.recreate();
        SplashActivity splash = controller.get();
        PrivacyDialog agreement = awaitAgreementDialog(splash);
        ShadowLooper.idleMainLooper();
        long agreements = splash.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PrivacyDialog).count();
        assertEquals(1, agreements);
        Finger.tap(agreement.requireView().findViewById(R.id.btn_privacy_confirm));

        assertTrue(PrivacyHelper.INSTANCE.isPrivacyAccepted(RuntimeEnvironment.getApplication()));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The started app's servers are the local server: a template link opened from home shows the
     * template cards that the server's data folder holds.
     */
    @Test
    public void aTemplateLinkFromHomeShowsTheServersCards() {
        Application application = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(application);
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        Intent link = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("xapplink://com.normetra.cameraorpcts/template_detail?extra_id=5&selected=101"));
        Robolectric.buildActivity(DeepLinkActivity2.class, link).setup();
        Intent next = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(TemplateDetailActivity.class.getName(), next.getComponent().getClassName());

        TemplateDetailActivity page = Robolectric.buildActivity(TemplateDetailActivity.class, next).setup().get();
        androidx.recyclerview.widget.RecyclerView cards = page.findViewById(com.filter.camera.lite.R.id.rv_template);
        StoreServer.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        assertEquals(2, cards.getAdapter().getItemCount());
        printer.print(home);
        printer.print(page);
    }

    /** The splash reads the agreement state off the main thread, then shows the dialog on it. */
    private static PrivacyDialog awaitAgreementDialog(AppCompatActivity host) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof PrivacyDialog && fragment.getView() != null) {
                    return (PrivacyDialog) fragment;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no privacy agreement dialog");
    }

    private static String tabText(TabLayout tabs, int position) {
        TextView title = tabs.getTabAt(position).getCustomView().findViewById(R.id.text);
        return title.getText().toString();
    }
}
