package app.photo.edit.template.home.main.page.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.promotion.PromotionBanner;
import app.feature.main.home.header.view.base.BaseHomeHeaderView;

/**
 * The second template home header: the top card strip needs two cards, and a tapped classify tag
 * turns the template pager to its page.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerHomeHeaderViewTest {

    @Test
    public void topCardsNeedTwoAndATagTapTurnsThePager() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        PartnerHomeHeaderView view = new PartnerHomeHeaderView(activity, null, 0);

        View strip = view.findViewById(com.filter.camera.lite.R.id.template_top_card_view);
        view.setPromotionBanners(Arrays.asList(new PromotionBanner(), new PromotionBanner(), new PromotionBanner()));
        assertEquals(View.VISIBLE, strip.getVisibility());
        view.setPromotionBanners(Collections.singletonList(new PromotionBanner()));
        assertEquals(View.GONE, strip.getVisibility());

        ViewPager pager = view.findViewById(com.filter.camera.lite.R.id.vp_template);
        pager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View v, Object o) {
                return v == o;
            }

            @Override
            public Object instantiateItem(android.view.ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        BaseHomeHeaderView.onClassifyItemClick(view, 2);
        assertEquals(2, pager.getCurrentItem());
    }
}
