package app.shared.util.ui.base;

/**
 * What the page that saved a picture tells the saved page about it, for its statistics: the
 * content and where it came from, and the two saved files.
 */
public class PageParams {
    public String title;
    public String url;
    public String content;
    public String category;
    public String theme;
    public String path;
    public String pathNoWatermark;
    public String extra;
}
