package app.cache7;

import app.font.ui.picker.ReportSinkHolder;
import app.analytics.event.ReportSinkImpl;

/**
 * 数据上报初始化。
 */
public final class AlphaMaskBuilder {

    public static final AlphaMaskBuilder INSTANCE = new AlphaMaskBuilder();

    public void init() {
        ReportSinkHolder.INSTANCE.setWatcher(new ReportSinkImpl());
    }
}
