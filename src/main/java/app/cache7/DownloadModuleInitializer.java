/*
 * Builds the download config and the material-report config from a context, giving each a
 * ReportSinkImpl. Each build sits in its own try block, so any exception is swallowed and a
 * failure in the first does not stop the second.
 */
package app.cache7;

import android.content.Context;

import app.resource.drawable.DownloadConfig;
import app.resource.drawable.MaterialReportConfig;
import app.analytics.event.ReportSinkImpl;
import app.camera.util.ClientInfo;

public class DownloadModuleInitializer {
    public static void init(Context context) {
        try {
            DownloadConfig.ConfigBuilder builder = DownloadConfig.getInstance(context);
            builder.setJsonCallback(ClientInfo::fillClientInfo);
            builder.setReportSink(new ReportSinkImpl());
            builder.build();
        } catch (Exception e) {
        }

        try {
            MaterialReportConfig.Builder builder = MaterialReportConfig.getInstance(context);
            builder.setReportSink(new ReportSinkImpl());
            builder.setOptions(Options.INSTANCE);
            builder.setReportSink(new ReportSinkImpl());
            builder.build();
        } catch (Exception e) {
        }
    }
}
