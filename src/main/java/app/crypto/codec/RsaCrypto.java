/*
 * Encrypts UTF-8 text with an RSA public key given as Base64 X.509 key bytes. It splits the input
 * into chunks and joins the RSA/ECB/PKCS1 output of each chunk. Failures are logged through Logger
 * and produce a null result.
 */
package app.crypto.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.camera.util.Logger;

public class RsaCrypto {

    /**
     * 公钥加密
     */
    public static byte[] encrypt(String content, String publicKeyPEM) {
        PublicKey publicKey;
        try {
            publicKey = loadPublicKey("RSA", publicKeyPEM);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] data = null;

            int offset = 0;
            byte[] cache;
            // 对数据分段加密
            ByteArrayOutputStream out = null;
            try {
                data = content.getBytes("UTF-8");
                int maxEncryptSize = cipher.getBlockSize();
                out = new ByteArrayOutputStream();
                // Each chunk holds at most getBlockSize() bytes and gets its own doFinal call;
                // with a block size of 117, a 250-byte input gives chunks of 117, 117 and 16.
                // Empty content skips the loop and returns an empty array.
                while (offset < data.length) {
                    int blockSize = data.length - offset;
                    if (blockSize < maxEncryptSize) {
                        blockSize = data.length - offset;
                    } else {
                        blockSize = maxEncryptSize;
                    }

                    cache = cipher.doFinal(data, offset, blockSize);
                    out.write(cache);
                    // Advancing by the full block size is exact for every chunk but the last,
                    // after which offset reaches or passes data.length and the loop ends.
                    offset += maxEncryptSize;
                }

                return out.toByteArray(); //RSAKey 公钥加密
            } catch (Exception e) {
                Logger.logError(e);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        Logger.logError(e);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }


    // 公钥解析
    public static PublicKey loadPublicKey(String encryption, String txt) throws NoSuchAlgorithmException, Exception {
        // The text must be bare Base64; apart from spaces, tabs and line breaks, non-alphabet
        // characters such as PEM header dashes make decode return null.
        byte[] keyBytes = Base64Codec.decode(txt);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory factory = KeyFactory.getInstance(encryption);
        return factory.generatePublic(keySpec);
    }

}
