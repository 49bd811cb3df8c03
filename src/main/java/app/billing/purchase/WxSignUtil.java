package app.billing.purchase;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.SortedMap;

/**
 * Signing of WeChat Pay requests: the parameters in key order joined as {@code key=value&...},
 * followed by {@code &key=} and the merchant secret of {@link PayStore}, hashed with MD5 and
 * written in upper-case hex.
 */
public final class WxSignUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    private WxSignUtil() {
    }

    /** A random 32-character string for the request's nonce. */
    public static String generateNonceStr() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return toHex(bytes);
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
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(builder.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            chars[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(chars);
    }
}
