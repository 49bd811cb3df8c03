package app.banner.view;

import android.content.Context;

import app.common.util.StringDecoder;
import app.camera.util.ClickThrottle;
import app.promotion.PromotionBanner;
import com.bramerel.edit.free.CameraApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerCloseHandler extends Lambda implements Function1 {
    public static final BannerCloseHandler INSTANCE = new BannerCloseHandler();

    @Override
    public Object invoke(Object obj) {
        closeBanner((PromotionBanner) obj);
        return Unit.INSTANCE;
    }

    public final void closeBanner(PromotionBanner launch) {
        Intrinsics.checkNotNullParameter(launch, StringDecoder.decode(""));
        if (ClickThrottle.isAllowed()) {
            Context appContext = CameraApp.Companion.getContext();
            Intrinsics.checkNotNullExpressionValue(appContext, StringDecoder.decode(""));
            launch.navigate(appContext, StringDecoder.decode(""));
        }
    }

    public BannerCloseHandler() {
        super(1);
    }
}
