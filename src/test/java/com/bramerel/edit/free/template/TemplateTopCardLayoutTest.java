package com.bramerel.edit.free.template;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.ad.home.card.fragment.TwoCardPromotionView;
import app.promotion.PromotionBanner;
import norvenix.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class TemplateTopCardLayoutTest {

    private static PromotionBanner webBanner(int n) throws Exception {
        return new PromotionBanner(new JSONObject()
                .put("title", "card" + n)
                .put("operationType", 0)
                .put("link", "https://example.com/card" + n));
    }

    @Test
    public void cardsAreShownInPairsAndATapOpensTheCardsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<PromotionBanner> cards = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            cards.add(webBanner(i));
        }
        TemplateTopCardLayout layout = new TemplateTopCardLayout(app, null);
        layout.bindCards(app, cards);

        // five cards make two whole pairs; the odd one is left out
        LinearLayout rows = layout.findViewById(com.filter.camera.lite.R.id.ll_top_card_layout);
        assertEquals(2, rows.getChildCount());
        TwoCardPromotionView second = (TwoCardPromotionView) rows.getChildAt(1);
        assertEquals("card2", second.getFirstCardBean().getTitle());
        assertEquals("card3", second.getSecondCardBean().getTitle());
        assertEquals(View.VISIBLE, second.findViewById(com.filter.camera.lite.R.id.ll_card_layout).getVisibility());

        second.findViewById(com.filter.camera.lite.R.id.card_second).performClick();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/card3", started.getStringExtra("url"));
    }

    @Test
    public void aPairViewWithFewerThanTwoCardsHidesItsRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TwoCardPromotionView pair = new TwoCardPromotionView(app);
        List<PromotionBanner> one = new ArrayList<>();
        one.add(webBanner(0));
        pair.setCards(one);
        assertEquals(View.GONE, pair.findViewById(com.filter.camera.lite.R.id.ll_card_layout).getVisibility());
    }
}
