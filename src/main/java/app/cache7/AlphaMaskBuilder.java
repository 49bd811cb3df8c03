package app.cache7;

import app.feature.page.parser.ReportRegistry;
import app.analytics.event.ReportSinkImpl;

/**
 * 数据上报初始化。
 */
public final class AlphaMaskBuilder {

    public static final AlphaMaskBuilder INSTANCE = new AlphaMaskBuilder();

    public void init() {
        ReportRegistry.INSTANCE.register(new ReportSinkImpl());
    }
}
