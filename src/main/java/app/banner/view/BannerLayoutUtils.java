package app.banner.view;

import android.content.Context;

import app.common.util.PartnerAppHelper;
import app.common.util.StringDecoder;
import app.banner.view.ui.home.widget.carousel.promotion.PromotionCarouselView;
import norvenix.BannerView;

import kotlin.jvm.internal.Intrinsics;

public final class BannerLayoutUtils {
    public static final BaseBannerView create(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        if (getStyle() == 2) {
            return new PromotionCarouselView(context, 2);
        }
        return new BannerView(context, null);
    }

    public static final boolean isSpecialDevice() {
        return !PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.NIPAI, PartnerAppHelper.PartnerApp.HUAHAI);
    }

    public static final int getHeightDp() {
        return getColumnCount() == 4 ? 40 : 48;
    }

    public static final int getStyle() {
        return !PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.NIPAI, PartnerAppHelper.PartnerApp.HUAHAI) ? 1 : 2;
    }

    public static final int getColumnCount() {
        return !PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.NIPAI, PartnerAppHelper.PartnerApp.HUAHAI) ? 4 : 5;
    }
}
