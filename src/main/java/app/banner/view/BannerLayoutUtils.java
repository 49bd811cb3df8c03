package app.banner.view;

import android.content.Context;

import app.common.util.PartnerAppHelper;
import app.common.util.StringDecoder;
import app.feature.home.banner.view.ui.component.layout.BannerView;
import app.feature.home.banner.view.ui.component.layout.BannerViewLarge;

import kotlin.jvm.internal.Intrinsics;

public final class BannerLayoutUtils {
    public static final BannerLayout create(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        if (getStyle() == 2) {
            return new BannerViewLarge(context, null, 0, 6);
        }
        return new BannerView(context, null, 0, 6);
    }

    public static final boolean isSpecialDevice() {
        return !PartnerAppHelper.isBrand(PartnerAppHelper.PartnerApp.NIPAI, PartnerAppHelper.PartnerApp.HUAHAI);
    }

    public static final int getHeightDp() {
        return getColumnCount() == 4 ? 40 : 48;
    }

    public static final int getStyle() {
        return !PartnerAppHelper.isBrand(PartnerAppHelper.PartnerApp.NIPAI, PartnerAppHelper.PartnerApp.HUAHAI) ? 1 : 2;
    }

    public static final int getColumnCount() {
        return !PartnerAppHelper.isBrand(PartnerAppHelper.PartnerApp.NIPAI, PartnerAppHelper.PartnerApp.HUAHAI) ? 4 : 5;
    }
}
