package norvenix;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.promotion.PromotionBanner;

@RunWith(RobolectricTestRunner.class)
public class HomeBannerItemViewTest {

    @Test
    public void bannerShowsItsDescriptionAndHidesABlankIcon() {
        HomeBannerItemView item = new HomeBannerItemView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        // the remote night-mode flag is off: the image waits on the dark background
        assertEquals(Color.parseColor("#292537"), ((ColorDrawable) item.bannerView.getBackground()).getColor());

        PromotionBanner banner = new PromotionBanner();
        banner.setDescription("Try the new frames");
        banner.icon = "  ";
        item.bindData(banner);

        assertEquals("Try the new frames", item.descriptionView.getText().toString());
        assertEquals(View.GONE, item.iconView.getVisibility());
    }
}
