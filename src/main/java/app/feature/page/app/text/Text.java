package app.feature.page.app.text;

/**
 * Text checks shared by the text editor views.
 */
public final class Text {
    public static final Text INSTANCE = new Text();

    private Text() {
    }

    public final boolean hasLineBreak(String text) {
        return text != null && text.indexOf('\n') >= 0;
    }
}
