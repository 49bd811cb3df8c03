package com.bramerel.edit.free.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.plugin.iap.config.IAPPluginConfig;
import com.chaos.plugin.iap.model.IAPResult;
import com.chaos.plugin.iap.model.IAPResultStatus;
import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.tercel.libexportedwebview.webview.TercelWebView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import ad.flow.nativead.CacheHolder;
import app.ads.leave.ErrorPageFragment;
import app.ads.leave.VipNavigator;
import app.common.core.user.VipStatus;
import app.config.remote.RemoteConfigFlags;
import app.promo.ui.tab.host.HostUrls;
import norvenix.DeepLinkActivity2;
import norvenix.Finger;
import norvenix.IndicatorView;

@RunWith(RobolectricTestRunner.class)
public class VipBuyActivityTest {

    /** Opens the VIP screen the way the program does (VipNavigator), with the page shown. */
    private static VipBuyActivity openThroughTheNavigator() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VipNavigator.start(caller, "guider_third");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), started.getComponent().getClassName());
        VipBuyActivity screen = Robolectric.buildActivity(VipBuyActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theNavigatorOpensTheVipScreenWithItsPage() {
        VipBuyActivity screen = openThroughTheNavigator();

        Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.su);
        assertTrue(page instanceof ErrorPageFragment);
        TercelWebView web = page.getView().findViewById(R.id.vip_web_view);
        assertEquals(HostUrls.getViph5Host(), shadowOf(web).getLastLoadedUrl());
    }

    /**
     * The vip_buy link opens the guide over the page: next turns the list and its dots to the
     * second page, skip ends the guide and the purchase page's web view fills the screen.
     */
    @Test
    public void theLinksGuideTurnsAPageWithNextAndSkipShowsThePurchasePage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xapplink://com.normetra.cameraorpcts/vip_buy"));
        Robolectric.buildActivity(DeepLinkActivity2.class, link.setClass(app, DeepLinkActivity2.class)).setup();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), started.getComponent().getClassName());
        VipBuyActivity screen = Robolectric.buildActivity(VipBuyActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = screen.findViewById(R.id.guide_recycle);
        IndicatorView dots = screen.findViewById(R.id.points);
        assertTrue(dots.getWidth() > 0);

        Finger.tap(screen.findViewById(R.id.next));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals(1, dots.getMIndicatorOptions().getCurrentPosition());

        Finger.tap(screen.findViewById(R.id.mBtnSkip));
        assertFalse(pages.isAttachedToWindow());
        View page = screen.findViewById(R.id.vip_web_view);
        assertTrue(page.isShown());
        // the host's web view keeps no frame of its own; the size it is given is the screen's
        View screenContent = screen.findViewById(R.id.su);
        assertEquals(screenContent.getWidth(), page.getMeasuredWidth());
        assertEquals(screenContent.getHeight(), page.getMeasuredHeight());
    }

    @Test
    public void aPurchaseFromThePageEndsUnpaidAndVipStaysOff() throws Exception {
        VipBuyActivity screen = openThroughTheNavigator();
        AtomicReference<IAPResult> answer = new AtomicReference<>();

        // What the page's "buy" sends through the IAP plugin.
        IAPPluginConfig.getInstance().getGoodsApi().buyGoods(1, "vip_year", answer::set);
        long end = System.currentTimeMillis() + 30_000L;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20L);
        }

        assertNotNull(answer.get());
        assertEquals(IAPResultStatus.FAIL, answer.get().status);
        // The purchase step's own failure: no order could be had from the VIP server.
        assertEquals(screen.getString(R.string.at6), ShadowToast.getTextOfLatestToast());
        assertFalse(RemoteConfigFlags.isVipUser());
        assertFalse(VipStatus.instance.isVip());
        assertFalse(CacheHolder.getInstance().isAdFree());
    }
}
