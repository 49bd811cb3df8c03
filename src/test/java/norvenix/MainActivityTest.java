package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import ads.splash.AttributionInfo;
import ads.splash.MainTabFragment;
import app.ad.core.feed.fragment.TemplateFeedTabFragment;
import app.ad.core.main.fragment.HomeTabFragment;
import app.common.util.StoreServer;
import app.feed.home.template.list.TemplateFeedListFragment;
import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;

import com.bramerel.edit.free.vip.VipBuyActivity;
import com.filter.camera.lite.R;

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
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The home screen an unnatural user reaches from the launcher (norvenix.MainActivity with its
 * MainTabFragment), on a later start after the agreement: its home tab is the template home page
 * (HomeTabFragment with its TemplateHomeView header), whose tags and templates come from the local
 * server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ScreenPrinter printer = new ScreenPrinter(System.out);
    private final Application application = RuntimeEnvironment.getApplication();
    private StoreServer server;

    /** A later start of an agreed app: the application's start runs its delayed, agreed steps. */
    @Before
    public void startAsANewProcess() throws Exception {
        server = new StoreServer();
        app.ui.dialog3.PrivacyHelper.privacyAccepted = false;
        Launcher.started.set(false);
        Launcher.delayedStarted.set(false);
        Launcher.launchedClasses.clear();
        PrivacyHelper.markAgreed(application);
        Launcher.start(application);
        Launcher.initDelayed(application);
        AttributionInfo.prefs = null;
        AttributionInfo.instance.saveCurrentAttr(application, AttributionInfo.Attribution.UNNATURAL);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void theHomeTabShowsTheStoreTagsAndATagsTemplatesOpenTheirScreens() {
        MainActivity home = startFromTheLauncher();
        MainTabFragment main = (MainTabFragment) home.getSupportFragmentManager().findFragmentByTag("BaseMainFragment");
        HomeTabFragment page = (HomeTabFragment) main.pagerAdapter.getCachedFragment("home");
        RecyclerView tags = home.findViewById(R.id.rv_tab_Classify);
        StoreServer.waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 4);
        printer.print(home);

        // the first page shows the feed's cards from the start; a card opens its template's page
        TemplateFeedListFragment feed = (TemplateFeedListFragment) page.tabController.getFragments().get(0);
        StoreServer.waitFor(() -> feed.adapter.getDataList().size() == 2);
        assertEquals("101", openTemplate(feed.getRecyclerView(), 0).getStringExtra("selected"));

        Finger.tap(tagNamed(tags, "Hot"));
        ViewPager pages = home.findViewById(R.id.vp_template);
        assertEquals(2, pages.getCurrentItem());
        turn(pages);
        TemplateFeedTabFragment hot = (TemplateFeedTabFragment) page.tabController.getFragments().get(2);
        StoreServer.waitFor(() -> hot.adapter.getDataList().size() == 2);
        RecyclerView grid = hot.requireView().findViewById(R.id.rv_template_feed);
        printer.print("the Hot tag's page", hot.requireView());

        Intent sea = openTemplate(grid, 0);
        assertEquals("101", sea.getStringExtra("key_select_position"));
        assertEquals("102", openTemplate(grid, 1).getStringExtra("key_select_position"));

        // the template's page lists the cards of its classify
        TemplateDetailActivity detail = Robolectric.buildActivity(TemplateDetailActivity.class, sea).setup().get();
        RecyclerView cards = detail.findViewById(R.id.rv_template);
        StoreServer.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        assertEquals(2, cards.getAdapter().getItemCount());

        // the settings icon opens the VIP page; the bottom tabs switch between home and mine
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Finger.tap(home.findViewById(R.id.template_home_setting));
        assertEquals(VipBuyActivity.class.getName(), Shadows.shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        ViewPager tabs = home.findViewById(R.id.main_view_pager);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Finger.tap(home.findViewById(R.id.ll_tab_4));
        assertEquals(1, tabs.getCurrentItem());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Finger.tap(home.findViewById(R.id.ll_tab_1));
        assertEquals(0, tabs.getCurrentItem());
    }

    /** The feed page whose view is made again, as a pager does with a page it dropped, shows its cards again. */
    @Test
    public void theFeedPageShowsItsCardsAgainWhenItsViewIsMadeAgain() {
        MainActivity home = startFromTheLauncher();
        MainTabFragment main = (MainTabFragment) home.getSupportFragmentManager().findFragmentByTag("BaseMainFragment");
        HomeTabFragment page = (HomeTabFragment) main.pagerAdapter.getCachedFragment("home");
        StoreServer.waitFor(() -> page.tabController.getFragments() != null);
        TemplateFeedListFragment feed = (TemplateFeedListFragment) page.tabController.getFragments().get(0);
        StoreServer.waitFor(() -> feed.adapter.getDataList().size() == 2);

        feed.getParentFragmentManager().beginTransaction().detach(feed).commitNow();
        feed.getParentFragmentManager().beginTransaction().attach(feed).commitNow();

        StoreServer.waitFor(() -> feed.adapter != null && feed.adapter.getDataList().size() == 2);
        assertEquals(2, feed.adapter.getDataList().size());
    }

    /** A tap on the home's banner opens what its served entry links to. */
    @Test
    public void aTappedBannerOpensItsServedLink() {
        MainActivity home = startFromTheLauncher();
        BannerView banner = home.findViewById(R.id.banner_view);
        StoreServer.waitFor(() -> banner.getBannerAdapter() != null && banner.getBannerAdapter().getRealCount() > 0);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Finger.tap(banner);
        Intent link = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals("xapplink://com.normetra.cameraorpcts/collage", link.getDataString());
    }

    /**
     * The app's own links of the home screen's notifications and shortcuts (the host they are built
     * with) open the link screen, which opens their screens with home beneath.
     */
    @Test
    public void theHomeScreensNotificationAndShortcutLinksOpenTheirScreensThroughTheLinkScreen() {
        ActivityController<MainActivity> home = startHome();

        home.newIntent(new Intent(application, MainActivity.class).putExtra("notification_extra_tag", "collage"));
        assertEquals(MediaSelectActivity.class.getName(), openedThroughTheLinkScreen("collage").getComponent().getClassName());

        home.newIntent(new Intent(application, MainActivity.class).putExtra("shortcutTag", "shortNewCartoonFace"));
        Intent face = openedThroughTheLinkScreen("function_play");
        assertEquals(GrowOldActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("cartoon_face_two_dimensional", face.getStringExtra("function"));
    }

    /** An "operate" notification tapped while the app runs opens the url it carries. */
    @Test
    public void anOperateNotificationToTheRunningHomeScreenOpensItsUrl() {
        ActivityController<MainActivity> home = startHome();

        home.newIntent(new Intent(application, MainActivity.class)
                .putExtra("notification_extra_tag", "operate")
                .putExtra("extra_url", "xapplink://com.normetra.cameraorpcts/setting"));

        assertEquals(SettingsActivity.class.getName(), openedThroughTheLinkScreen("setting").getComponent().getClassName());
    }

    private MainActivity startFromTheLauncher() {
        return startHome().get();
    }

    private ActivityController<MainActivity> startHome() {
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        StoreServer.waitFor(splash::isFinishing);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next).setup();
        assertFalse(home.get().isFinishing());
        ShadowLooper.idleMainLooper();
        while (Shadows.shadowOf(application).getNextStartedActivity() != null) {
            // screens opened by the start itself are not asked about here
        }
        return home;
    }

    /**
     * The link just started resolves to the app's link screen, which opens the route's screen (the
     * top one of the two it starts, home beneath) and closes.
     */
    private Intent openedThroughTheLinkScreen(String route) {
        Intent link = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals("/" + route, link.getData().getPath());
        ResolveInfo info = application.getPackageManager().resolveActivity(link, 0);
        assertEquals(DeepLinkActivity2.class.getName(), info.activityInfo.name);
        DeepLinkActivity2 linkScreen = Robolectric.buildActivity(DeepLinkActivity2.class,
                new Intent(link).setClassName(application, info.activityInfo.name)).setup().get();
        assertTrue(linkScreen.isFinishing());
        Intent screen = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        return screen;
    }

    /** The pager turns its page as the frames of its scroll are drawn; here no frame is drawn. */
    public static void turn(ViewPager pages) {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pages.computeScroll();
        }
    }

    private static View tagNamed(RecyclerView tags, String name) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView label = tags.getChildAt(i).findViewById(R.id.axy);
            if (name.contentEquals(label.getText())) {
                return tags.getChildAt(i);
            }
        }
        throw new AssertionError("no tag " + name);
    }

    /** Taps the template's picture and returns the screen it opens. */
    private Intent openTemplate(RecyclerView grid, int position) {
        // the tap throttle's clock is shared with earlier taps
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Finger.tap(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.a2o));
        Intent next = Shadows.shadowOf(application).getNextStartedActivity();
        assertEquals(TemplateDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
