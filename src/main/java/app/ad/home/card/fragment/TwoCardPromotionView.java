package app.ad.home.card.fragment;

import android.text.TextUtils;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.normetra.cameraorpcts.R;

import java.util.List;

import app.common.util.ImageLoader;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.camera.util.ClickThrottle;
import app.promotion.PromotionBanner;
import app.context.core.AppContextHolder;

public final class TwoCardPromotionView extends FrameLayout implements View.OnClickListener {

    public PromotionBanner firstCard;
    public PromotionBanner secondCard;

    public TwoCardPromotionView(Context context) {
        super(context);
        initView(context);
    }

    public final PromotionBanner getFirstCardBean() {
        return firstCard;
    }

    public final PromotionBanner getSecondCardBean() {
        return secondCard;
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that come within a second of the last one
        if (!ClickThrottle.isAllowed(1000L)) return;
        Integer viewId = v == null ? null : v.getId();
        if (viewId != null && viewId.intValue() == com.filter.camera.lite.R.id.card_first) {
            onFirstCardClick();
        } else if (viewId != null && viewId.intValue() == com.filter.camera.lite.R.id.card_second) {
            onSecondCardClick();
        }
    }

    public final void setFirstCardBean(PromotionBanner bean) {
        this.firstCard = bean;
    }

    public final void setSecondCardBean(PromotionBanner bean) {
        this.secondCard = bean;
    }

    public final void initView(Context context) {
        FrameLayout.inflate(context, R.layout.a1t, this);
        ((ImageView) findViewById(com.filter.camera.lite.R.id.card_first)).setOnClickListener(this);
        ((ImageView) findViewById(com.filter.camera.lite.R.id.card_second)).setOnClickListener(this);
    }

    public final void onSecondCardClick() {
        PromotionBanner card = secondCard;
        if (card != null) {
            Context ctx = AppContextHolder.getContext();
            card.navigate(ctx, StringDecoder.decode(""));
        }
        AnalyticsEvents.logItemEventDefaults(
                StringDecoder.decode(""),
                null,
                null,
                null,
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                130990,
                null
        );
        PromotionBanner card2 = secondCard;
        if (card2 != null) {
            String channel = card2.isSupportsUgc() ? StringDecoder.decode("") : StringDecoder.decode("");
            // Navigable cards with a non-empty link report the navigator's value for that link
            String linkOrPackage = card2.isDeeplink() ? (card2.getLink() != null && !TextUtils.isEmpty(card2.getLink()) ? app.common.base.module.deeplink.DeepLinkNavigator.INSTANCE.getPathWithQuery(card2.getLink()) : card2.getLink()) : card2.getLink();
            AnalyticsEvents.logItemEventDefaults(
                    StringDecoder.decode(""),
                    null,
                    null,
                    StringDecoder.decode(""),
                    linkOrPackage,
                    null,
                    channel,
                    null,
                    null,
                    null,
                    StringDecoder.decode(""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    129958,
                    null
            );
        }
    }

    public final void onFirstCardClick() {
        PromotionBanner card = firstCard;
        if (card != null) {
            Context ctx = AppContextHolder.getContext();
            card.navigate(ctx, StringDecoder.decode(""));
        }
        AnalyticsEvents.logItemEventDefaults(
                StringDecoder.decode(""),
                null,
                null,
                null,
                StringDecoder.decode(""),
                null,
                StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                130990,
                null
        );
        PromotionBanner card2 = firstCard;
        if (card2 != null) {
            String channel = card2.isSupportsUgc() ? StringDecoder.decode("") : StringDecoder.decode("");
            // Navigable cards with a non-empty link report the navigator's value for that link
            String linkOrPackage = card2.isDeeplink() ? (card2.getLink() != null && !TextUtils.isEmpty(card2.getLink()) ? app.common.base.module.deeplink.DeepLinkNavigator.INSTANCE.getPathWithQuery(card2.getLink()) : card2.getLink()) : card2.getLink();
            AnalyticsEvents.logItemEventDefaults(
                    StringDecoder.decode(""),
                    null,
                    null,
                    StringDecoder.decode(""),
                    linkOrPackage,
                    null,
                    channel,
                    null,
                    null,
                    null,
                    StringDecoder.decode(""),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    129958,
                    null
            );
        }
    }

    public final void setCards(List<PromotionBanner> cards) {
        if (cards.size() >= 2) {
            ((LinearLayout) findViewById(com.filter.camera.lite.R.id.ll_card_layout)).setVisibility(View.VISIBLE);
            firstCard = cards.get(0);
            secondCard = cards.get(1);
            ImageView firstCardView = (ImageView) findViewById(com.filter.camera.lite.R.id.card_first);
            PromotionBanner banner1 = firstCard;
            loadCardImage(firstCardView, banner1);
            ImageView secondCardView = (ImageView) findViewById(com.filter.camera.lite.R.id.card_second);
            PromotionBanner banner2 = secondCard;
            loadCardImage(secondCardView, banner2);
        } else {
            ((LinearLayout) findViewById(com.filter.camera.lite.R.id.ll_card_layout)).setVisibility(View.GONE);
        }
    }

    public final void loadCardImage(ImageView target, PromotionBanner banner) {
        String title = banner == null ? null : banner.getTitle();
        AnalyticsEvents.logShow(
                StringDecoder.decode(""),
                null,
                null,
                title,
                null,
                StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                2006,
                null
        );
        String imageUrl = banner.getBannerUrl();
        if (imageUrl == null) return;
        RequestBuilder request = Glide.with(target.getContext())
                .load(ImageLoader.resolveUri(imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CenterCrop()))
                .placeholder(R.drawable.i6)
                .error(R.drawable.i6);
        request.into(new RemoteLoadListener(target));
    }
}
