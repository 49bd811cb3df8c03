package app.banner.view.promotion.home.list.grid.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.bramerel.edit.free.vip.VipBuyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.promotion.PromotionBanner;

@RunWith(RobolectricTestRunner.class)
public class PromotionGridClickTest {

    @After
    public void resetVip() {
        sdk.mediation.request.view.AdMediationGate.setVipFree(true);
    }

    @Test
    public void theFifthToEighthCellsSendAUserWithAdsToTheVipPage() {
        Application app = RuntimeEnvironment.getApplication();
        PromotionGridAdapter adapter = new PromotionGridAdapter(false, 4, null);
        PromotionBanner item = new PromotionBanner();
        item.setTitle("Sale");
        View cell = new View(app);
        PromotionGridItemHolder holder = new PromotionGridItemHolder(cell);

        PromotionGridAdapter.onBannerClick(adapter, item, holder, 4, cell);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), started.getComponent().getClassName());

        // a VIP user (ads off) goes on to the banner's own link, which this one lacks
        sdk.mediation.request.view.AdMediationGate.setVipFree(false);
        PromotionGridAdapter.onBannerClick(adapter, item, holder, 4, cell);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
