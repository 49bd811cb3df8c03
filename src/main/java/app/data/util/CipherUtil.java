package app.data.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.crypto.codec.Base64Codec;
import app.common.util.StringDecoder;

//非对称加密工具
public class CipherUtil {

    static {
        StringDecoder.decode("");
    }

    public static String decryptWithPublicKey(String text, String publicKey) {
        if (publicKey != null) {
            try {
                // 拿到的需要解密的字符串
                byte[] withBase64 = Base64.decode(text, Base64.DEFAULT);
                KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));
                // 公钥
                byte[] bufferPub = Base64.decode(publicKey, Base64.DEFAULT);
                RSAPublicKey rsaPublicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(bufferPub));
                // 加密对象
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                // 设置解密模式和公钥
                cipher.init(Cipher.DECRYPT_MODE, rsaPublicKey);
                // 解密并返回
                byte[] finalByte = cipher.doFinal(withBase64);
                return new String(finalByte, StringDecoder.decode(""));
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static String encryptWithPublicKey(String text, String publicKey) {
        if (publicKey != null) {
            try {
                KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));
                // 公钥
                byte[] bufferPub = Base64.decode(publicKey, Base64.DEFAULT);
                RSAPublicKey rsaPublicKey = (RSAPublicKey) keyFactory
                        .generatePublic(new X509EncodedKeySpec(bufferPub));
                // 加密对象
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                // 设置加密模式和公钥
                cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
                // 加密并返回
                byte[] finalByte = cipher.doFinal(text.getBytes());
                return Base64Codec.encode(finalByte);
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
