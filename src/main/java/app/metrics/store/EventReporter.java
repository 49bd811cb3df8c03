package app.metrics.store;

import android.os.Bundle;

import app.common.util.StringDecoder;

import app.info2.Codec;

import app.info2.EventClientFactory;

import app.metrics.core.FeatureSwitch;

import app.cache4.FeatureGate;

import app.cache.base.request.EventBuilder;

import app.platform.context.AppContext;

public class EventReporter {
    public static volatile EventBuilder builder;

    /**
     * Sends an event code if the feature switch is on and the gate allows it.
     */
    public static void reportSingle(int eventCode) {
        boolean enable = FeatureSwitch.getState(Codec.FEATURE_ID) == 1L
                && FeatureGate.isFallbackAllowed(AppContext.getContext());
        if (!enable) return;
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(""), eventCode);
        getBuilder().sendBundle(67253109, b);
    }

    /**
     * Sends an event code with optional extra params if the feature switch is on and the gate allows it.
     */
    public static void reportCount(int eventCode, Bundle extra) {
        boolean enable = FeatureSwitch.getState(Codec.FEATURE_ID) == 1L
                && FeatureGate.isFallbackAllowed(AppContext.getContext());
        if (!enable) return;
        Bundle b = (extra != null) ? extra : new Bundle();
        b.putInt(StringDecoder.decode(""), eventCode);
        getBuilder().sendBundle(67253109, b);
    }

    /**
     * Send an app event if the gate allows it.
     * code = 67276405
     */
    public static void reportBasic(String info, String processName, String stack, String message, String time) {
        boolean enable = FeatureGate.isAllowed(AppContext.getContext());
        if (!enable) return;
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(""), info);
        b.putString(StringDecoder.decode(""), processName);
        b.putString(StringDecoder.decode(""), stack);
        b.putString(StringDecoder.decode(""), message);
        b.putString(StringDecoder.decode(""), time);
        getBuilder().sendBundle(67276405, b);
    }

    /**
     * Send an app event with many params if the gate is enabled.
     * code = 84017781
     */
    public static void reportDetailed(
            String appFile,
            String project,
            int sid,
            int tid,
            long raw1,
            long raw2,
            long bgFree,
            long bgTotal,
            String containerId,
            String declaration,
            long remaining,
            long total,
            long dns,
            long connect,
            long pcClient,
            long servConnect,
            String lib,
            String msg,
            String atom
    ) {
        boolean enable = FeatureGate.isEnabled(AppContext.getContext());
        if (!enable) return;
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(""), appFile);
        b.putString(StringDecoder.decode(""), project);
        b.putInt(StringDecoder.decode(""), sid);
        b.putInt(StringDecoder.decode(""), tid);
        b.putLong(StringDecoder.decode(""), raw1);
        b.putLong(StringDecoder.decode(""), raw2);
        b.putLong(StringDecoder.decode(""), bgFree);
        b.putLong(StringDecoder.decode(""), bgTotal);
        b.putString(StringDecoder.decode(""), containerId);
        b.putString(StringDecoder.decode(""), declaration);
        b.putLong(StringDecoder.decode(""), remaining);
        b.putLong(StringDecoder.decode(""), total);
        b.putLong(StringDecoder.decode(""), dns);
        b.putLong(StringDecoder.decode(""), connect);
        b.putLong(StringDecoder.decode(""), pcClient);
        b.putLong(StringDecoder.decode(""), servConnect);
        b.putString(StringDecoder.decode(""), lib);
        b.putString(StringDecoder.decode(""), msg);
        b.putString(StringDecoder.decode(""), atom);
        getBuilder().sendBundle(84017781, b);
    }

    /**
     * Get an event builder, creating it lazily.
     */
    public static EventBuilder getBuilder() {
        if (builder == null) {
            synchronized (EventReporter.class) {
                if (builder == null) {
                    builder = EventClientFactory.create(StringDecoder.decode(""));
                }
            }
        }
        return builder;
    }
}
