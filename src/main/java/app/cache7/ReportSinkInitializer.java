package app.cache7;

import app.font.ui.picker.ReportSinkHolder;
import app.analytics.event.ReportSinkImpl;

/**
 * 数据上报初始化。
 */
public final class ReportSinkInitializer {

    public static final ReportSinkInitializer INSTANCE = new ReportSinkInitializer();

    public void init() {
        ReportSinkHolder.INSTANCE.setWatcher(new ReportSinkImpl());
    }
}
