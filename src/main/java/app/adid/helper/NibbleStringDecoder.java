package app.adid.helper;

import java.nio.charset.StandardCharsets;

/**
 * Hidden-string decoder: the text is kept as given, one character per byte.
 */
public final class NibbleStringDecoder {
    private NibbleStringDecoder() {
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
