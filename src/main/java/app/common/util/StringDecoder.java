package app.common.util;

/**
 * Stands where the string literals of the code were hidden. No decoding is done: each call hands
 * its argument back unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }

    public static String get(String text) {
        return text;
    }

    public static String stringDecode(String text) {
        return text;
    }
}
