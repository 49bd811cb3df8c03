package app.camera.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigRootTest {

    @Test
    public void aSignedMapVerifiesWithoutItsSignatureEntryAndAChangedValueDoesNot() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String privateKey = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP);
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);

        Map<String, String> params = new LinkedHashMap<>();
        params.put("timestamp", "1");
        params.put("has", "1");
        String signature = ConfigRoot.sign(params, privateKey);

        params.put("signature", signature);
        assertTrue(ConfigRoot.verify(params, signature, publicKey));
        params.put("has", "0");
        assertFalse(ConfigRoot.verify(params, signature, publicKey));
    }
}
