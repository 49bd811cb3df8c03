package app.push.data.core.cache;

import android.content.Context;

import java.util.Map;

import app.callback.ApiCallback;
import app.net.SignatureParamsBuilder;
import app.net.NetworkManager;
import app.request.SimpleApiRequest;

/**
 * Posts a report to a url through NetworkManager; the body is the signed parameter string over the
 * app key (SignatureParamsBuilder.buildSignature). The answer goes to the request.
 */
public final class CacheStore {
    private CacheStore() {
    }

    public static int post(final Context context, final String appKey, String url, SimpleApiRequest request) {
        return NetworkManager.send(new ApiCallback(context, 1, url, request, request) {
            @Override
            public Map<String, String> getParams() {
                return null;
            }

            @Override
            public byte[] getBody() throws Exception {
                return SignatureParamsBuilder.buildSignature(context, appKey).getBytes(getCharset());
            }
        });
    }
}
