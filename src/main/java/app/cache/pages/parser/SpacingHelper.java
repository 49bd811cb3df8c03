package app.cache.pages.parser;

public final class SpacingHelper {
    public static final SpacingHelper instance = new SpacingHelper();

    public final void setSpacing(int spacing) {
    }

    public final void setMargin(int margin) {
    }

    public final void setPadding(int padding) {
    }
}
