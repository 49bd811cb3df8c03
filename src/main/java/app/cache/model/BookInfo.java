package app.cache.model;

/**
 * One pushed notice as the notification helper shows it: its name (also the ticker and the id
 * passed on tap), title and subtitle (the subtitle replaces the title when set), notification id,
 * notification flags, link opened on tap, cover and cover-icon urls, and display type (1 with
 * pictures, 2 plain, 3 nothing).
 */
public class BookInfo {
    public String name;
    public String title;
    public String subtitle;
    public int notifyId;
    public int flag;
    public String link;
    public String coverUrl;
    public String coverIconUrl;
    public int displayType;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public int getFlag() {
        return flag;
    }

    public String getLink() {
        return link;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /** The small cover icon's url, loaded after the cover. */
    public String getLanguage() {
        return coverIconUrl;
    }

    public int getDisplayType() {
        return displayType;
    }
}
