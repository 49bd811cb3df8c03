package org.lorvaria.mediation.am.flatbuffer.utils;

/**
 * Converts between an int and its four bytes, high byte first, as the protocol header holds them.
 */
public final class BytesToIntUtil {

    private BytesToIntUtil() {
    }

    public static byte[] intToByteArray(int value) {
        return new byte[]{
                (byte) (value >>> 24),
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) value
        };
    }

    public static int byteArrayToInt(byte[] bytes) {
        return ((bytes[0] & 0xFF) << 24)
                | ((bytes[1] & 0xFF) << 16)
                | ((bytes[2] & 0xFF) << 8)
                | (bytes[3] & 0xFF);
    }
}
