package app.banner.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BannerViewFactory extends Lambda<BannerAdapter2> implements Function0<BannerAdapter2> {
    public static final BannerViewFactory INSTANCE = new BannerViewFactory();

    @Override // kotlin.jvm.functions.Function0
    public final BannerAdapter2 invoke() {
        return new BannerAdapter2();
    }

    public BannerViewFactory() {
        super(0);
    }
}
