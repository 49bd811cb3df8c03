// Stand-in for the closed Pangolin (com.bytedance.sdk.openadsdk) ad SDK: its content cipher. The
// SDK's cipher is not here, so nothing is encrypted: the answer is always null.
package com.bytedance.sdk.openadsdk.api.plugin.cipher;

public final class ContentCipher {
    private ContentCipher() {
    }

    public static String encrypt(String message, String key, String iv) {
        return null;
    }
}
