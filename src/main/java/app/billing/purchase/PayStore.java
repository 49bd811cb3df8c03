/*
 * Process-wide holder for values passed along during a payment. Of the three setters, only the one
 * for the secret stores its value.
 */
package app.billing.purchase;

import kotlin.jvm.internal.Intrinsics;

public final class PayStore {
    public static final PayStore INSTANCE = new PayStore();
    /**
     * This field is static, so every caller sees the last value set. It starts empty, and the
     * setter rejects null with a NullPointerException.
     */
    public static String wechatSecret = "";

    public void setWechatSecret(final String wechatSecret) {
        Intrinsics.checkNotNullParameter(wechatSecret, "<set-?>");
        PayStore.wechatSecret = wechatSecret;
    }

    public String getWechatSecret() {
        return wechatSecret;
    }

    // The value is only null-checked, not kept.
    public void setWechatId(final String wechatId) {
        Intrinsics.checkNotNullParameter(wechatId, "<set-?>");
    }

    // The value is only null-checked, not kept.
    public void setPrepayId(final String prepayId) {
        Intrinsics.checkNotNullParameter(prepayId, "<set-?>");
    }
}
