package app.report;

import android.content.Context;
import android.text.TextUtils;

import java.util.Random;

import app.cache.listener.IdentifierSdk;
import app.cache.listener.ResultHandler;
import app.metrics.store.PluginInfoWrapper;

import app.common.util.StringDecoder;

public class Reporter {

    public static Random random = new Random(System.currentTimeMillis());
    public static int sampleRate;

    public static void report(final Context context, final PluginInfoWrapper info, String reportCase) {
        if (info == null) {
            return;
        }
        String queryKey = info.getQueryKey();
        if (TextUtils.isEmpty(queryKey)) {
            return;
        }
        if (random.nextInt(100) >= sampleRate) {
            return;
        }
        IdentifierSdk.setData(StringDecoder.decode("CA4="), queryKey);
        IdentifierSdk.sendEvent(context, reportCase,
                String.valueOf(info.getVersionCode()),
                queryKey, new ResultHandler() {
                    @Override
                    public void handler(String result) {
                    }
                });
    }

}
