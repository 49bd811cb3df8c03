package app.crash.core;

import android.text.TextUtils;

import app.crash.handler.CrashReporter;

/** Reads the page and channel facts of a crash report from its {@link CrashReporter.ReportInfo}. */
public final class ReportInfoUtils {

    private ReportInfoUtils() {
    }

    /** The page the crash happened on, with the session it belongs to: {@code page@session}. */
    public static String buildPageParams(CrashReporter.ReportInfo info) {
        if (info == null) {
            return "";
        }
        String page = info.getPageId();
        String session = info.getSessionId();
        if (TextUtils.isEmpty(session)) {
            return page == null ? "" : page;
        }
        return (page == null ? "" : page) + "@" + session;
    }

    /** The channel of the report; null when none is known. */
    public static String resolveChannelId(CrashReporter.ReportInfo info) {
        if (info == null) {
            return null;
        }
        String channel = info.getChannelId();
        return TextUtils.isEmpty(channel) ? null : channel;
    }
}
