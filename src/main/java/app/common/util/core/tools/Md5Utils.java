package app.common.util.core.tools;

import java.io.File;
import java.security.MessageDigest;

import app.adid.helper.HashUtils;

/**
 * Digests of request data and files.
 */
public final class Md5Utils {

    private Md5Utils() {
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

    /**
     * The MD5 digest of the file's bytes as lower-case hex; null when the file cannot be read.
     */
    public static String computeMd5(File file) {
        byte[] digest = HashUtils.digestFile("MD5", file);
        if (digest == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16));
            hex.append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
