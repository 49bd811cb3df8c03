package app.banner.view;

import android.content.Context;

import app.common.util.PartnerAppHelper;
import app.common.util.StringDecoder;
import app.banner.view.ui.home.widget.carousel.promotion.PromotionCarouselView;

import kotlin.jvm.internal.Intrinsics;

public final class BannerFactory {
    public static final BaseBannerView create(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        if (getVariant() == 2) {
            return new PromotionCarouselView(context, 2);
        }
        return new PromotionCarouselView(context, 0, 2, null);
    }

    public static final int getVariant() {
        return !PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.NIPAI, PartnerAppHelper.PartnerApp.HUAHAI) ? 1 : 2;
    }
}
