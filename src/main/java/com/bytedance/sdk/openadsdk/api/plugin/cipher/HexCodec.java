/*
 * Turns byte arrays into lowercase hexadecimal text, two characters per byte with the high nibble
 * first; toHex covers the whole array and delegates to encodeHex for a range.
 */
package com.bytedance.sdk.openadsdk.api.plugin.cipher;

public class HexCodec {

    public static final char[] hexDigits =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String toHex(byte[] bytes){
        if(bytes == null) throw new NullPointerException("bytes is null");

        return encodeHex(bytes, 0, bytes.length);
    }

    public static String encodeHex(byte[] bytes, int offset, int dataLen){
        if(bytes == null) throw new NullPointerException("bytes is null");
        if(offset < 0 || offset + dataLen > bytes.length){
            throw new IndexOutOfBoundsException();
        }

        char[] douTest = new char[dataLen * 2];
        int i = 0;
        for(int x = 0; x < dataLen; x++){
            // Masking with 0xFF maps negative bytes into 0..255, so -1 becomes 255 and yields
            // "ff".
            int y = bytes[x + offset] & 0xFF;
            douTest[i++] = hexDigits[y >> 4];
            douTest[i++] = hexDigits[y & 0xF];
        }

        return new String(douTest, 0, douTest.length);
    }
}
