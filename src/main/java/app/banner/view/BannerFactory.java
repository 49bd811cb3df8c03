package app.banner.view;

import android.content.Context;

import app.common.util.PartnerAppHelper;
import app.common.util.StringDecoder;
import app.feature.home.banner.view.ui.component.ad.AdBannerView;

import kotlin.jvm.internal.Intrinsics;

public final class BannerFactory {
    public static final AdSettings create(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        if (getVariant() == 2) {
            return new AdBannerView(context, 2);
        }
        return new AdBannerView(context, 0, 2);
    }

    public static final int getVariant() {
        return !PartnerAppHelper.isBrand(PartnerAppHelper.PartnerApp.NIPAI, PartnerAppHelper.PartnerApp.HUAHAI) ? 1 : 2;
    }
}
