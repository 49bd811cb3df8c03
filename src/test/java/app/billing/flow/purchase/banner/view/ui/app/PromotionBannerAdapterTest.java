package app.billing.flow.purchase.banner.view.ui.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.base.module.deeplink.DeepLinkNavigator;
import app.common.base.router.navigation.NavigationObject;
import app.promotion.PromotionBanner;
import app.ui.notch.BaseAdapter;

/** A tapped promotion banner opens its link through the app's link navigator, once per second. */
@RunWith(RobolectricTestRunner.class)
public class PromotionBannerAdapterTest {

    @After
    public void tearDown() {
        DeepLinkNavigator.setNavObject(null);
    }

    @Test
    public void tapOpensTheBannerLinkAndQuickRepeatIsDropped() {
        final List<String> opened = new ArrayList<>();
        DeepLinkNavigator.setNavObject(new NavigationObject() {
            @Override
            public boolean canNavigate(String deepLink) {
                return true;
            }

            @Override
            public boolean navigate(Context context, String deepLink, int requestCode, String extMap, boolean finishCurrent) {
                opened.add(deepLink);
                return true;
            }

            @Override
            public Uri toUri(String path) {
                return Uri.parse(path);
            }
        });
        Context context = RuntimeEnvironment.getApplication();
        PromotionBanner banner = new PromotionBanner();
        banner.setLink("xapplink://com.normetra.cameraorpcts/vip");
        PromotionBannerAdapter adapter = new PromotionBannerAdapter();
        adapter.replaceData(Collections.singletonList(banner));
        BaseAdapter.ItemViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);

        SystemClock.sleep(2000);
        holder.itemView.performClick();
        holder.itemView.performClick();

        assertEquals(Collections.singletonList("xapplink://com.normetra.cameraorpcts/vip"), opened);
    }
}
