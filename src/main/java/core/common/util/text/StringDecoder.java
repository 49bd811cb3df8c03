package core.common.util.text;

/**
 * Hidden strings of the code pass through unchanged: nothing is decoded.
 */
public final class StringDecoder {

    public static String decode(String text) {
        return text;
    }
}
