/*
 * Derives a block-sized IV for a cipher from a string, and uses the text of a random double when
 * the string is null or empty.
 */
package app.crypto.codec;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class IvGenerator {

    public static byte[] generate(Cipher cipher, String mKey) {

        SecureRandom random = new SecureRandom();
        int blockSize = cipher.getBlockSize();
        if (TextUtils.isEmpty(mKey)) {
            mKey = String.valueOf(random.nextDouble());
        }
        byte[] buffer = new byte[blockSize * 2];
        byte[] iv = new byte[blockSize];
        random.nextBytes(iv);
        int i = 1;
        for (; i < buffer.length; i++) {
            // Each byte is the string's code point at index i modulo its length, cut to 7 bits;
            // bytes in the second half are then ANDed with buffer[0].
            buffer[i] = (byte) (mKey.codePointAt(i % mKey.length()) & 0x7F);
            if (i >= iv.length) {
                buffer[i] = (byte) (buffer[i] & buffer[0]);
            }
        }
        // the second half of the buffer overwrites the random bytes
        System.arraycopy(buffer, iv.length, iv, 0, iv.length);
        return iv;
    }

}
