/*
 * Encrypts and decrypts with Triple DES in CBC mode with PKCS5 padding, taking the key from a
 * string's bytes and the IV from IvGenerator, and can wrap the ciphertext as Base64Codec text.
 * Every method catches exceptions and returns null on failure.
 */
package app.crypto.codec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {

    public static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    public static byte[] encrypt(String secret, byte[] msg, String iv) {
        byte[] encryptedBytes = null;
        try {
            // getBytes uses the platform default charset; if the DESede provider rejects the key's
            // length, init throws and the method returns null.
            SecretKeySpec secretKey = new SecretKeySpec(secret.getBytes(), "DESede");
            Cipher encryptCipher = Cipher.getInstance(TRANSFORMATION);
            // Decryption recovers the message only if IvGenerator yields the same bytes for the
            // same iv string on both calls.
            IvParameterSpec ivSpec = new IvParameterSpec(
                    IvGenerator.generate(encryptCipher, iv));
            encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
            encryptedBytes = encryptCipher.doFinal(msg);
        } catch (Exception e) {
            encryptedBytes = null;
        }
        return encryptedBytes;
    }

    public static String encryptToBase64(String strKey, String msg, String iv) {
        String crypt = null;
        try {
            // A null from encrypt goes on to encode, which returns null for null input.
            crypt = Base64Codec.encode(encrypt(strKey, msg.getBytes(), iv));
        } catch (Exception e) {
            crypt = null;
        }
        return crypt;
    }

    public static String decryptFromBase64(String secret, String crypt, String iv) {
        String msg = null;
        try {
            // A null from decode or decrypt causes a throw inside this block, which is caught, so
            // the result is null.
            msg = new String(
                    decrypt(secret, Base64Codec.decode(crypt), iv));
        } catch (Exception e) {
            msg = null;
        }
        return msg;
    }

    public static byte[] decrypt(String secret, byte[] crypt, String iv) {
        byte[] dcmsg = null;
        try {
            SecretKeySpec secretKey = new SecretKeySpec(secret.getBytes(), "DESede");
            Cipher decipher = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec ivSpec = new IvParameterSpec(
                    IvGenerator.generate(decipher, iv));
            decipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
            dcmsg = decipher.doFinal(crypt);
        } catch (Exception e) {
            dcmsg = null;
        }
        return dcmsg;
    }
}
