package app.adid.helper;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encryption with a text key (its first eight bytes form the DES key).
 */
public final class CryptoUtils {

    public static final String ALGORITHM = "DES";

    private CryptoUtils() {
    }

    public static byte[] encrypt(String content, String key) {
        return run(Cipher.ENCRYPT_MODE, content.getBytes(StandardCharsets.UTF_8), key);
    }

    public static byte[] decrypt(byte[] content, String key) {
        return run(Cipher.DECRYPT_MODE, content, key);
    }

    /** The bytes as Base64 text on one line. */
    public static String encodeBase64(byte[] content) {
        return android.util.Base64.encodeToString(content, android.util.Base64.NO_WRAP);
    }

    private static byte[] run(int mode, byte[] content, String key) {
        try {
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(mode, SecretKeyFactory.getInstance(ALGORITHM).generateSecret(keySpec));
            return cipher.doFinal(content);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
