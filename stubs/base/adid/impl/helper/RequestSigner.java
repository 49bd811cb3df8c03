// Stand-in for the closed advertising-id SDK's request signer (base.adid.impl.helper): its native
// signer is not here, so it signs nothing (an empty signature).
package base.adid.impl.helper;

import android.content.Context;

public final class RequestSigner {
    private static final RequestSigner INSTANCE = new RequestSigner();

    private RequestSigner() {
    }

    public static RequestSigner getInstance() {
        return INSTANCE;
    }

    public String sign(Context context, String extra, String appKey, String text) {
        return "";
    }
}
