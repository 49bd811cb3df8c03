package app.download.task;

import app.settings.store.ProfileView;

public class UpdateDownloadRecord implements Cloneable {

    public final String position;
    public final String label;
    public final int type;
    public final String owner;
    public final int state;
    public final String tag;
    public final String link;
    public final String email;
    public final String description;
    public final String url;
    public final String district;
    public final String tags;
    public final String detail;
    public final String source;
    public final String resource;
    public final String name;
    public final String icon;
    public final String pid;
    public final int index;
    public long createdAt;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public UpdateDownloadRecord copy() throws CloneNotSupportedException {
        return (UpdateDownloadRecord) super.clone();
    }

    public static String normalizeNewlines(String str) {
        if (str == null) {
            return null;
        }
        if (!str.contains("\r\n")) {
            return str;
        }
        return str.replaceAll("\r\n", "\n");
    }

    public UpdateDownloadRecord(String position, String label, int type, String owner, int state, String tag,
                           String link, String email, String description, String url, String district, String tags,
                           String detail, String source, String resource, String name, String icon, String pid,
                           int index, long createdAt) {
        this.position = position;
        this.label = label;
        this.type = type;
        this.owner = owner;
        this.state = state;
        this.tag = tag;
        this.link = link;
        this.email = email;
        // 换行符统一为 \n
        this.description = normalizeNewlines(description);
        this.url = url;
        this.district = district;
        this.tags = tags;
        this.detail = normalizeNewlines(detail);
        this.source = source;
        this.resource = resource;
        this.name = name;
        this.icon = icon;
        this.pid = pid;
        this.index = index;
        this.createdAt = createdAt;
    }

    public UpdateDownloadRecord(ProfileView profileView) {
        this.position = profileView.getPosition();
        this.type = profileView.getType();
        this.owner = profileView.getOwner();
        this.state = profileView.getState();
        this.tag = profileView.getTag();
        this.link = profileView.getLink();
        this.email = profileView.getUrl();
        // 换行符统一为 \n
        this.description = normalizeNewlines(profileView.getDescription());
        this.label = profileView.getLabel();
        this.url = profileView.getTargetUrl();
        this.district = profileView.getDistrict();
        this.tags = profileView.getTags();
        this.detail = normalizeNewlines(profileView.getKind());
        this.source = profileView.getSource();
        this.resource = profileView.getResource();
        this.name = profileView.getTitle();
        this.icon = profileView.getIconUrl();
        this.pid = profileView.getPid();
        this.index = profileView.getIndex();
        this.createdAt = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "";
    }

}
