package com.bramerel.edit.free.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.chaos.plugin.iap.config.IAPPluginConfig;
import com.chaos.plugin.iap.model.IAPResult;
import com.chaos.plugin.iap.model.IAPResultStatus;
import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.tercel.libexportedwebview.webview.TercelWebView;

import java.util.concurrent.atomic.AtomicReference;

import ad.flow.nativead.CacheHolder;
import app.ads.leave.ErrorPageFragment;
import app.ads.leave.VipNavigator;
import app.common.core.user.VipStatus;
import app.config.remote.RemoteConfigFlags;
import app.promo.ui.tab.host.HostUrls;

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
