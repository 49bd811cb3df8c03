package app.banner.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.common.util.StringDecoder;
import app.banner.BannerInfoBean;
import app.promotion.PromotionBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBannerView extends ConstraintLayout {
    /** A tapped banner, with the activity it is shown in and the page id the banner view reports it under. */
    public Function3<? super PromotionBanner, ? super Activity, ? super String, Unit> clickBannerView;
    public Function2<? super BannerInfoBean, ? super Integer, Unit> adCloseClickListener;
    public Function3<? super Integer, ? super PromotionBanner, ? super Integer, Unit> onPageSelectedWithIndex;

    public abstract void setBanners(List<BannerInfoBean> list);

    public abstract void startAutoScroll();

    public abstract void stopAutoScroll();

    public final Function3<PromotionBanner, Activity, String, Unit> getClickBannerView() {
        return (Function3<PromotionBanner, Activity, String, Unit>) this.clickBannerView;
    }

    public final void setClickBannerView(Function3<? super PromotionBanner, ? super Activity, ? super String, Unit> function3) {
        this.clickBannerView = function3;
    }

    public final Function2<BannerInfoBean, Integer, Unit> getAdCloseClickListener() {
        return (Function2<BannerInfoBean, Integer, Unit>) this.adCloseClickListener;
    }

    public final void setAdCloseClickListener(Function2<? super BannerInfoBean, ? super Integer, Unit> function2) {
        this.adCloseClickListener = function2;
    }

    public final Function3<Integer, PromotionBanner, Integer, Unit> getOnPageSelectedWithIndex() {
        return (Function3<Integer, PromotionBanner, Integer, Unit>) this.onPageSelectedWithIndex;
    }

    public final void setOnPageSelectedWithIndex(Function3<? super Integer, ? super PromotionBanner, ? super Integer, Unit> function3) {
        this.onPageSelectedWithIndex = function3;
    }

    public BaseBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    public BaseBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    // Each bit set in mask replaces that argument with its default value.
    public BaseBannerView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
