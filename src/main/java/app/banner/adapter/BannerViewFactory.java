package app.banner.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BannerViewFactory extends Lambda<MarqueeItemAdapter> implements Function0<MarqueeItemAdapter> {
    public static final BannerViewFactory INSTANCE = new BannerViewFactory();

    @Override // kotlin.jvm.functions.Function0
    public final MarqueeItemAdapter invoke() {
        return new MarqueeItemAdapter();
    }

    public BannerViewFactory() {
        super(0);
    }
}
