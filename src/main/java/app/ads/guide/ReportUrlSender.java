package app.ads.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

import app.push.data.core.cache.CacheStore;
import app.common.util.StringDecoder;
import app.cache3.KeyValueStore;
import base.ReportUrlHolder;
import app.net.Lazy;
import app.net.NetworkManager;
import app.request.SimpleApiRequest;
import base.adid.impl.AdIdAppInfo;
import app.adid.helper.BucketUtils;
import app.adid.helper.PackageUtils;
import app.cache.data.util.LegacyEventLogger;
import app.settings.BackgroundExecutor;

public class ReportUrlSender {
    public static final Lazy<ReportUrlSender> LAZY = new Lazy<ReportUrlSender>() {
        @Override
        public ReportUrlSender create() {
            return new ReportUrlSender();
        }
    };

    public Context context;
    public boolean sent = false;
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            String action = intent.getAction();

            if (StringDecoder.decode("").equals(action) && !sent) {
                reportIfDue();
            }
        }
    };

    public static ReportUrlSender getInstance() {
        return LAZY.get();
    }

    public ReportUrlSender() {
    }

    public void register() {
        this.context = AdIdAppInfo.getContext();

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        try {
            context.registerReceiver(receiver, filter);
        } catch (Exception e) {
        }

        BackgroundExecutor.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                NetworkManager.reset();
                reportIfDue();
            }
        });
    }

    public final void reportIfDue() {
        if (TextUtils.isEmpty(AdIdAppInfo.getAppKey())) {
            return;
        }

        if (sent) {
            return;
        }

        String storedUrl = KeyValueStore.Companion.get(context, StringDecoder.decode(""));
        String storedVersion = KeyValueStore.Companion.get(context, StringDecoder.decode(""));
        if (!TextUtils.isEmpty(storedVersion) && AdIdAppInfo.getVersionCode() != Integer.parseInt(storedVersion)) {
            ReportUrlHolder.Companion.setValue(storedUrl);
            KeyValueStore.Companion.put(StringDecoder.decode(""), "");
            KeyValueStore.Companion.put(StringDecoder.decode(""), "");
            storedUrl = null;
        }

        if (!TextUtils.isEmpty(storedUrl)) {
            if (isReportDue()) {
                sendReport(storedUrl);
            }
            return;
        }

        if (!isReportDue()) {
            return;
        }

        String l = ReportUrlHolder.Companion.getValue();
        if (TextUtils.isEmpty(l)) {
            return;
        }
        sendReport(l);
    }

    public final void trackFailure() {
        if (BucketUtils.isInBucket(context, 1)) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            LegacyEventLogger.logEvent(bundle);
        }
    }

    // Due when the last attempt is older than the configured number of hours, or lies in the future.
    public final boolean isReportDue() {
        long now = System.currentTimeMillis();
        long last = 0;
        String l = KeyValueStore.Companion.get(context, StringDecoder.decode(""));
        if (l == null) {
            return false;
        }

        try {
            last = Long.parseLong(l);
        } catch (NumberFormatException e) {
        }
        int h = ReportRetryInterval.getSecondaryLimit();
        if (now < last || now - last > h * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    public void sendReport(final String url) {
        if (context == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(AdIdAppInfo.getAppKey())) {
            return;
        }

        BackgroundExecutor.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                KeyValueStore.Companion.put(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
                CacheStore.post(context, AdIdAppInfo.getAppKey(), url, new SimpleApiRequest(context) {
                    @Override
                    public void onError(Exception x) {
                        sent = false;
                        trackFailure();
                    }

                    @Override
                    public void onData(int err, String message, JSONObject data, Bundle extras) {
                        if (err == 0) {
                            ReportUrlHolder.Companion.setValue("");
                            KeyValueStore.Companion.put(StringDecoder.decode(""), url);
                            KeyValueStore.Companion.put(StringDecoder.decode(""), "" + PackageUtils.getVersionCode(getContext()));
                            sent = true;
                            if (BucketUtils.isInBucket(context, 1)) {
                                Bundle bundle = new Bundle();
                                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                                LegacyEventLogger.logEvent(bundle);
                            }
                        } else {
                            sent = false;
                            trackFailure();
                        }
                    }
                });
            }
        });
    }
}
