package app.ad.core.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ads.banner.listener.home.template.presenter.HomeTemplatePresenter;
import app.banner.BannerInfoBean;
import app.feature.main.home.header.view.base.BaseHomeHeaderView;
import app.photo.edit.template.home.main.page.view.PartnerHomeHeaderView;
import app.promotion.PromotionBanner;

/**
 * The home tab between its header and its presenter: a fully collapsed app bar is told on to the
 * tab host, and a banner closed in the header leaves the home list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabFragmentTest {

    @Test
    public void aCollapsedBarReachesTheTabHostAndAClosedBannerLeavesTheList() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        PartnerHomeHeaderView header = new PartnerHomeHeaderView(activity, null, 0);
        HomeTabFragment home = new HomeTabFragment();
        home.tabController = header;
        header.setListener(home);
        List<Boolean> told = new ArrayList<>();
        home.setCloseListener(told::add);

        AppBarLayout bar = header.findViewById(com.filter.camera.lite.R.id.app_bar_layout);
        BaseHomeHeaderView.handleAppBarOffset(header, bar, -bar.getTotalScrollRange() - 1);
        assertEquals(Collections.singletonList(true), told);
        assertTrue(home.isHidden);

        HomeTemplatePresenter presenter = new HomeTemplatePresenter();
        home.adController = presenter;
        home.addOverlay(presenter);
        BannerInfoBean closed = new BannerInfoBean(new PromotionBanner());
        BannerInfoBean kept = new BannerInfoBean(new PromotionBanner());
        List<BannerInfoBean> list = new ArrayList<>(Arrays.asList(closed, kept));
        presenter.setItems(list);
        home.onAdClose(closed, 0);
        assertEquals(Collections.singletonList(kept), list);
    }
}
