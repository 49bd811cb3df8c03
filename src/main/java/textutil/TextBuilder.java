package textutil;

/**
 * Starts a string builder with the given text, for log messages built up piece by piece.
 */
public final class TextBuilder {

    private TextBuilder() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
