package com.bramerel.edit.free.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.common.util.StringDecoder;
import app.ad.home.card.fragment.TwoCardPromotionView;
import app.promotion.PromotionBanner;

import kotlin.jvm.internal.Intrinsics;

/*
 * Layout card top (PromotionBanner)
 */
public final class TemplateTopCardLayout extends LinearLayout {

    public TemplateTopCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.a1u, this);
    }

    public final void bindCards(Context context, List<PromotionBanner> cardList) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(cardList, StringDecoder.decode(""));
        ((LinearLayout)findViewById(com.filter.camera.lite.R.id.ll_top_card_layout)).removeAllViews();
        int pairCount = cardList.size() / 2; // Number of complete pairs

        if (pairCount > 0) {
            // Bind data for each complete pair
            for (int i = 0; i < pairCount; i++) {
                TwoCardPromotionView pairView = new TwoCardPromotionView(context);
                // Extract cards for the current pair (index i*2 and i*2+1)
                List<PromotionBanner> pair = new ArrayList<>();
                int indexInList = i * 2;
                if (indexInList + 1 < cardList.size()) {
                    pair.add(cardList.get(indexInList));
                    pair.add(cardList.get(indexInList + 1));
                    pairView.setCards(pair);
                    // Add pair view to layout
                    ((LinearLayout)findViewById(com.filter.camera.lite.R.id.ll_top_card_layout)).addView(pairView);
                }
            }
        }
    }
}
