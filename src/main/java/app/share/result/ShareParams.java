package app.share.result;

/**
 * What a face process hands to the result page with its saved pictures: the item's name for the
 * statistics, the event name, the page source, whether the user is VIP, the function type and
 * the result page's mode.
 */
public class ShareParams {
    public String itemType;
    public String eventName;
    public String source;
    public boolean vip;
    public String functionType;
    public int mode;
}
