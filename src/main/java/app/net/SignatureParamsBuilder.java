/*
 * Builds one parameter string from these parts: the installed package's last update time and
 * version code, the extras held by SyncManager, a RequestSigner signature of text made with the
 * app key, an optional channel, and a closing segment. The parts are joined by literal separators
 * that StringDecoder produces at runtime.
 */
package app.net;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import base.adid.impl.AdIdAppInfo;
import base.adid.impl.helper.RequestSigner;
import app.adid.helper.PackageUtils;
import app.ads.guide.SyncManager;
import app.common.util.StringDecoder;

public class SignatureParamsBuilder {

    public static String buildSignature(Context context, String text) {

        // Both values are read for this app's own package name.
        long lastUpdateTime = PackageUtils.getLastUpdateTime(context, context.getPackageName());
        long versionCode = PackageUtils.getVersionCodeOf(context, context.getPackageName());
        StringBuilder paramsStr = new StringBuilder();
        // Every literal part of the string comes from StringDecoder, so its text cannot be seen
        // here.
        paramsStr.append(StringDecoder.decode("BwNLJhkoBEohDA0GbTwABFc=")).append(lastUpdateTime)
                .append(StringDecoder.decode("Rx9JMQwVD208AARX")).append(versionCode);

        Bundle bundle = SyncManager.getInstance().getExtras();
        // Extras are skipped when the bundle is null or empty; otherwise their order follows
        // bundle.keySet().
        if (null != bundle && bundle.size() > 0) {
            for (String key : bundle.keySet()) {
                paramsStr.append(StringDecoder.decode("Rw=="));
                paramsStr.append(key);
                paramsStr.append(StringDecoder.decode("XA=="));
                // bundle.get returns an Object, which is appended in its string form; a null value
                // appends the text null.
                paramsStr.append(bundle.get(key));
            }
        }

        paramsStr.append(StringDecoder.decode("Rw=="));
        // The signature is made from the context, a null second argument, the app key and text.
        paramsStr.append(RequestSigner.getInstance().sign(context, null, AdIdAppInfo.getAppKey(), text));

        // The channel part is added only when a non-empty channel is set.
        if (!TextUtils.isEmpty(AdIdAppInfo.getChannel())) {
            paramsStr.append(StringDecoder.decode("RwRcIi4NA1w7GSgOBA=="));
            paramsStr.append(AdIdAppInfo.getChannel());
        }

        // The closing segment is always appended last.
        paramsStr.append(StringDecoder.decode("RxpLMAsEGHQmCjUTSTBQDwVNPAsICVghBA4E"));
        return paramsStr.toString();
    }
}
