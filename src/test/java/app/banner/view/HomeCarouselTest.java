package app.banner.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.banner.BannerInfoBean;
import app.common.base.module.deeplink.DeepLinkNavigator;
import app.promotion.PromotionBanner;
import app.route.AppLinkRouter;
import kotlin.Unit;
import norvenix.HomeBannerItemView;

@RunWith(RobolectricTestRunner.class)
public class HomeCarouselTest {

    private static HomeBannerItemView findPage(View view) {
        if (view instanceof HomeBannerItemView) {
            return (HomeBannerItemView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                HomeBannerItemView found = findPage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theCarouselShowsAPromotionAndATapHandsItToTheHost() throws Exception {
        // the navigator the app sets once the agreement is given (the show/click logs read it)
        DeepLinkNavigator.INSTANCE.init(AppLinkRouter.INSTANCE.getDeepLinkHandler());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseBannerView carousel = BannerFactory.create(activity);
        List<PromotionBanner> tapped = new ArrayList<>();
        carousel.setClickBannerView((banner, host, pageId) -> {
            tapped.add(banner);
            return Unit.INSTANCE;
        });
        activity.setContentView(carousel, new ViewGroup.LayoutParams(720, 300));

        PromotionBanner summer = new PromotionBanner(new JSONObject()
                .put("title", "Summer").put("operationType", 0).put("link", "http://127.0.0.1/summer"));
        carousel.setBanners(Collections.singletonList(new BannerInfoBean(summer)));
        carousel.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        carousel.layout(0, 0, 720, 300);
        ShadowLooper.idleMainLooper();

        HomeBannerItemView page = findPage(carousel);
        assertNotNull(page);
        page.performClick();
        assertEquals(1, tapped.size());
        assertSame(summer, tapped.get(0));
    }
}
