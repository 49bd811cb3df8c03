package app.crypto.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RsaCryptoTest {

    @Test(timeout = 20000)
    public void longTextIsEncryptedBlockByBlockAndDecryptsBack() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64Codec.encode(pair.getPublic().getEncoded());
        char[] chars = new char[300];
        Arrays.fill(chars, 'a');
        String content = new String(chars) + "end";

        byte[] encrypted = RsaCrypto.encrypt(content, publicKey);

        assertNotNull(encrypted);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        // Each block of plain text becomes one block of the key's size.
        assertEquals(0, encrypted.length % 128);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += 128) {
            plain.write(cipher.doFinal(encrypted, offset, 128));
        }
        assertEquals(content, new String(plain.toByteArray(), StandardCharsets.UTF_8));
    }

    @Test
    public void badKeyGivesNoResult() {
        assertNull(RsaCrypto.encrypt("text", "bm90IGEga2V5"));
    }
}
