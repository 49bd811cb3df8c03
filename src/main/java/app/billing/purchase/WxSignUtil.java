package app.billing.purchase;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;

import app.common.util.core.tools.Md5Utils;

/**
 * Signing of WeChat Pay requests: the parameters in key order joined as {@code key=value&...},
 * followed by {@code &key=} and the merchant secret of {@link PayStore}, hashed with MD5 and
 * written in upper-case hex.
 */
public final class WxSignUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    private WxSignUtil() {
    }

    /** A random 32-character string for the request's nonce. */
    public static String generateNonceStr() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return Md5Utils.getDataMd5(bytes).toUpperCase(Locale.ROOT);
    }

    /** Signs the parameters; those with an empty value are left out of the signature. */
    public static String createSign(SortedMap<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            if (value == null || value.isEmpty()) {
                continue;
            }
            builder.append(entry.getKey()).append('=').append(value).append('&');
        }
        builder.append("key=").append(PayStore.INSTANCE.getWechatSecret());
        return Md5Utils.getDataMd5(builder.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase(Locale.ROOT);
    }
}
