package app.cache.model;

/**
 * Where a pushed notice came from; its tag goes into the intent the notification opens.
 */
public class PushNoticeSource {
    public String tag;

    public String getTag() {
        return tag;
    }
}
