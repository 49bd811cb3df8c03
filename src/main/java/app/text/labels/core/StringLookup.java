package app.text.labels.core;

/**
 * Hidden-string lookup: the text is handed back as given; the table index is not used.
 */
public final class StringLookup {
    private StringLookup() {
    }

    public static String lookup(String text, int index) {
        return text;
    }
}
