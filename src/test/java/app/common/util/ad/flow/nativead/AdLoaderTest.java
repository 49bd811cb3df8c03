package app.common.util.ad.flow.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ad.card.AdBannerView;
import app.ad.card.AdCardView;
import app.ad.card.AdSmallCardView;
import app.ad.card.LargeCardAdView;
import lib.ext.core.layout.ad.widget.BaseNativeAdView;

/** The native ad card loader of a container slot: its card per style, the no-fill path, closing. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    private AdLoader loader(AdLoader.TemplateFeedPresenter style, FrameLayout container) {
        Context context = RuntimeEnvironment.getApplication();
        return new AdLoader(context, 0, "QUANODOR2_HomeFeeds_Native_VC57", style, container, true);
    }

    @Test
    public void eachStyleGetsItsCard() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        assertTrue(loader(AdLoader.TemplateFeedPresenter.SHOT_SMALL, container).createAdView() instanceof AdSmallCardView);
        assertTrue(loader(AdLoader.TemplateFeedPresenter.SHOT_LARGE, container).createAdView() instanceof AdBannerView);
        assertTrue(loader(AdLoader.TemplateFeedPresenter.LARGE, container).createAdView() instanceof LargeCardAdView);
        assertTrue(loader(AdLoader.TemplateFeedPresenter.CARD_A, container).createAdView() instanceof AdCardView);
        BaseNativeAdView wide = loader(AdLoader.TemplateFeedPresenter.LARGE2, container).createAdView();
        assertTrue(wide instanceof app.ad.card.WideCardAdView);
        assertTrue(((app.ad.card.WideCardAdView) wide).closeGone);
    }

    @Test
    public void noFillLeavesThePlaceholderCardWhichClosesTheSlot() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        AdLoader loader = loader(AdLoader.TemplateFeedPresenter.SHOT_SMALL, container);
        int[] loaded = {0};
        int[] closed = {0};
        loader.setAdListener(new AdLoader.AdListener() {
            @Override public void onAdClick() { }
            @Override public void onAdLoaded() { loaded[0]++; }
            @Override public void onAdImpression() { }
        });
        loader.setCloseListener(() -> closed[0]++);

        loader.loadDefault();
        ShadowLooper.idleMainLooper();

        // The first load puts up a card without an ad; the stand-in networks fill nothing.
        assertEquals(1, container.getChildCount());
        AdSmallCardView card = (AdSmallCardView) container.getChildAt(0);
        assertNull(card.adPresenter.getNativeAd());
        assertEquals(0, loaded[0]);

        card.deleteButton.performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(1, closed[0]);
    }
}
