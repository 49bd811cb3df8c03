package app.adid.helper;

import android.content.Context;

import base.core.util.ContextProvider;
import app.common.util.StringDecoder;

public class AppSignatureDigest {
    public static byte[] cachedSignature = null;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static byte[] getSignature() {
        if (cachedSignature == null) {
            try {
                Context context = ContextProvider.getContext();
                byte[] signatureHash = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray();
                cachedSignature = FileDigestUtils.digestBytes(StringDecoder.decode(""), signatureHash);
            } catch (Exception e) {
            }
        }
        return cachedSignature;
    }
}
