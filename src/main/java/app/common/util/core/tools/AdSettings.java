package app.common.util.core.tools;

import java.security.MessageDigest;

/**
 * Digests of request data.
 */
public final class AdSettings {

    private AdSettings() {
    }

    /**
     * The MD5 digest of the bytes as lower-case hex; null when the digest cannot be made.
     */
    public static String getDataMd5(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                hex.append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
