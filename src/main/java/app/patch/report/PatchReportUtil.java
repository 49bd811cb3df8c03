package app.patch.report;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.adid.core.AnalyticsEventQueue;

import app.info2.EventClientFactory;

import app.cache.base.request.EventBuilder;

import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public final class PatchReportUtil {

    public static final EventBuilder eventClient = EventClientFactory.create(null);

    public static String tinkerId = "";
    public static String processName = "";

    public static void sendEvent(String action, String info) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), action);
        if (info != null) bundle.putString(StringDecoder.decode(""), info);
        try {
            eventClient.sendBundle(67240821, bundle);
        } catch (IllegalStateException ignored) {

        }
    }

    public static void report(String action, String info) {
        reportFull(action, info, null);
    }

    public static void setIds(String process, String tinker) {
        if (process != null) {
            processName = process;
        }
        if (tinker != null) {
            tinkerId = tinker;
        }
    }

    public static void reportFull(String action, String info, String message) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), action);
        if (info != null) bundle.putString(StringDecoder.decode(""), info);
        if (message != null) bundle.putString(StringDecoder.decode(""), message);
        bundle.putString(StringDecoder.decode(""), PatchReportUtil.tinkerId);
        bundle.putString(StringDecoder.decode(""), PatchReportUtil.processName);
        AnalyticsEventQueue.logEvent(StringDecoder.decode(""), 84030837, bundle);
    }
}
