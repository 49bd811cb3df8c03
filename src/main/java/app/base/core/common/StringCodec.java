package app.base.core.common;

/**
 * Stands where the string literals of the code were hidden. No decoding is done: each call hands
 * its argument back unchanged.
 */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
