package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCardViewsTest {

    @After
    public void resetStyle() {
        BigAdCardView.verticalStyle = false;
    }

    @Test
    public void deleteTapCountsOnlyOnceTheRowHasAPosition() {
        AdDeleteItemView row = new AdDeleteItemView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        List<Integer> deleted = new ArrayList<>();
        row.setOnClickDeleteListener(deleted::add);

        row.adDelete.performClick();
        assertTrue(deleted.isEmpty());

        row.setClickPosition(2);
        row.adDelete.performClick();
        assertEquals(List.of(2), deleted);
    }

    @Test
    public void cardWithoutAFilledAdKeepsItsState() {
        BannerAdView banner = new BannerAdView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        banner.setVisibility(View.GONE);
        banner.bindAd(null, 0);
        assertEquals(View.GONE, banner.getVisibility());

        boolean[] closed = {false};
        banner.setOnCloseAd(() -> {
            closed[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        banner.ivDelete.performClick();
        assertTrue(closed[0]);
    }

    @Test
    public void verticalLayoutFollowsTheScrollOffset() {
        Context context = RuntimeEnvironment.getApplication();
        float threshold = 356f * 100 / 178 + app.imaging.bitmap.DensityUtils.dpToPx(context, 188f);

        BigAdCardView.Companion.updateVerticalStyle(context, 356f, (int) threshold + 1);
        assertTrue(BigAdCardView.verticalStyle);
        BigAdCardView.Companion.updateVerticalStyle(context, 356f, (int) threshold - 1);
        assertFalse(BigAdCardView.verticalStyle);
    }
}
