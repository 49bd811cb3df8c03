package app.home.router;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.base.module.deeplink.DeepLinkNavigator;
import app.promotion.PromotionBanner;
import app.route.AppLinkRouter;

@RunWith(RobolectricTestRunner.class)
public class HomePageRouterTest {

    @Test
    public void aRoutableDeepLinkIsLoggedAsItsPathAndAWebLinkAsItStands() throws Exception {
        // the navigator the app sets once the agreement is given
        DeepLinkNavigator.INSTANCE.init(AppLinkRouter.INSTANCE.getDeepLinkHandler());
        PromotionBanner deeplink = new PromotionBanner(new JSONObject()
                .put("operationType", 1)
                .put("link", "xapplink://com.normetra.cameraorpcts/function_play?function=grow_old"));
        PromotionBanner web = new PromotionBanner(new JSONObject()
                .put("operationType", 0)
                .put("link", "https://example.com/page"));

        assertEquals("deeplink", HomePageRouter.INSTANCE.getLinkType(deeplink));
        assertEquals("/function_play?function=grow_old", HomePageRouter.INSTANCE.getLinkValue(deeplink));
        assertEquals("url", HomePageRouter.INSTANCE.getLinkType(web));
        assertEquals("https://example.com/page", HomePageRouter.INSTANCE.getLinkValue(web));
    }
}
