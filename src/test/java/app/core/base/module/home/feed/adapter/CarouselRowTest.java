package app.core.base.module.home.feed.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.normetra.cameraorpcts.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.banner.BannerInfoBean;
import app.common.base.module.deeplink.DeepLinkNavigator;
import app.route.AppLinkRouter;
import norvenix.BannerView;
import app.promotion.PromotionBanner;
import norvenix.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class CarouselRowTest {

    @Test
    public void carouselRowSpansTheGridAndABannerTapOpensItsPageThenReportsTheRow() throws Exception {
        // the navigator the app sets once the agreement is given (the carousel's show log reads it)
        DeepLinkNavigator.INSTANCE.init(AppLinkRouter.INSTANCE.getDeepLinkHandler());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout row = new FrameLayout(activity);
        row.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(100, 100));
        BannerView carousel = new BannerView(activity, null);
        carousel.setId(R.id.ea);
        row.addView(carousel);

        List<Integer> rows = new ArrayList<>();
        BannerCarouselHolder holder = new BannerCarouselHolder(row, position -> {
            rows.add(position);
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(((StaggeredGridLayoutManager.LayoutParams) row.getLayoutParams()).isFullSpan());

        PromotionBanner web = new PromotionBanner(new JSONObject()
                .put("title", "Summer").put("operationType", 0).put("link", "http://127.0.0.1/summer"));
        ArrayList<BannerInfoBean> list = new ArrayList<>();
        list.add(new BannerInfoBean(web));
        holder.setBanners(list);
        assertEquals(1, carousel.getBannerAdapter().getRealCount());
        assertSame(web, carousel.getBannerAdapter().getRealData(0).getData());
        carousel.getClickBannerView().invoke(web, activity, "banner");

        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/summer", opened.getStringExtra("url"));
        // the outer callback gets the row's position in its list (not in a list here: -1)
        assertEquals(Arrays.asList(RecyclerView.NO_POSITION), rows);
    }
}
