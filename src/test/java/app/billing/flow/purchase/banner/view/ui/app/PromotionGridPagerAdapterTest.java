package app.billing.flow.purchase.banner.view.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.normetra.cameraorpcts.R;

import app.ads.recycler.ListHolder;
import app.banner.view.BannerLayoutUtils;
import app.banner.view.promotion.home.list.grid.adapter.PromotionGridAdapter;
import app.promotion.PromotionBanner;

/** Each page of the promotion pager is a grid of its banners; rows after the first keep a gap. */
@RunWith(RobolectricTestRunner.class)
public class PromotionGridPagerAdapterTest {

    @Test
    public void pageShowsItsBannersInAGridAndLaterRowsKeepATopGap() {
        List<PromotionBanner> banners = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            banners.add(new PromotionBanner());
        }
        PromotionGridPagerAdapter pager = new PromotionGridPagerAdapter(false, Collections.singletonList(new ListHolder(banners)), null);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

        View page = (View) pager.instantiateItem(container, 0);

        assertEquals(1, pager.getCount());
        assertEquals(page, container.getChildAt(0));
        RecyclerView grid = page.findViewById(R.id.acm);
        assertTrue(grid.getAdapter() instanceof PromotionGridAdapter);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(BannerLayoutUtils.getColumnCount(), ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        Rect first = new Rect();
        pager.setTopOffset(page.getContext(), first, pager.spanCount - 1);
        Rect second = new Rect();
        pager.setTopOffset(page.getContext(), second, pager.spanCount);
        assertEquals(0, first.top);
        assertTrue(second.top > 0);

        pager.destroyItem(container, 0, page);
        assertEquals(0, container.getChildCount());
    }
}
