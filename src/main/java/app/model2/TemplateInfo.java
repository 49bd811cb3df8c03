/*
 * Serializable record describing one template entry: text fields, image URLs, topic, score and
 * rank, plus an extra info string and a tag. Every field is public and mutable, so the getters are
 * one read path alongside direct field access, and setExtraInfo is the only setter that stores a
 * value. Instances come from the full constructor or from the mask constructor, which swaps
 * selected trailing arguments for defaults before delegating.
 */
package app.model2;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TemplateInfo implements Serializable {

    public String des;
    public String extraInfo;
    public String extraTag;
    public String id;
    public int rank;
    public int score;
    public String title;
    public int topicId;
    public String topicName;
    public int type;

    public String origin;

    public String banner;

    public String author;

    public String preview;

    /** The package size the store lists; nothing fills it yet. */
    public String size;

    public void setFlagged(boolean b) {}

    /**
     * Replaces the value given at construction; a null argument is stored as given.
     */
    public void setExtraInfo(String s) {
        extraInfo = s;
    }

    public final String getId() {
        return id;
    }

    public final String getTopicName() {
        return topicName;
    }

    public final String getSize() {
        return size;
    }

    public final String getOrigin() {
        return origin;
    }

    public final String getPreview() {
        return preview;
    }

    public final String getBanner() {
        return banner;
    }

    public final String getDes() {
        return des;
    }

    public final String getAuthor() {
        return author;
    }

    public final String getTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }

    public final int getScore() {
        return score;
    }

    public final int getTopicId() {
        return topicId;
    }
    public final int getRank() {
        return rank;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    public final String getExtraTag() {
        return extraTag;
    }

    /**
     * Copies fourteen of its arguments into their fields. Size is not taken here, so it keeps the
     * Java default of null after construction.
     */
    public TemplateInfo(String id, int type, String title, String des,
        String author, String preview, String banner, String origin, int topicId, String topicName, int score,
        int rank, int iname, String extraInfo,
                        boolean flagged, boolean selected, String extra, String extraTag) {
        super();
        this.id = id;
        this.type = type;
        this.title = title;
        this.des = des;
        this.author = author;
        this.preview = preview;
        this.banner = banner;
        this.origin = origin;
        this.topicId = topicId;
        this.topicName = topicName;
        this.score = score;
        this.rank = rank;
        this.extraInfo = extraInfo;
        this.extraTag = extraTag;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public TemplateInfo(String id, int type, String title, String des, String author,
                        String preview, String banner, String origin, int topicId, String topicName,
                        int score, int rank, int iname, String extraInfo,
                        boolean flagged, boolean selected, String extra, String extraTag, int mask,
                        DefaultConstructorMarker marker) {
        // Only bits 0x2000 to 0x20000 are tested, so the first thirteen arguments always pass
        // through unchanged. For mask 0x6000, extraInfo becomes null and flagged becomes false,
        // while selected, extra and extraTag keep their given values.
        this(
                id,
                type,
                title,
                des,
                author,
                preview,
                banner,
                origin,
                topicId,
                topicName,
                score,
                rank,
                iname,
                    (mask & 0x2000) != 0 ? null : extraInfo,
                    (mask & 0x4000) != 0 ? false : flagged,
                    (mask & 0x8000) != 0 ? false : selected,
                    (mask & 0x10000) != 0 ? null : extra,
                    (mask & 0x20000) != 0 ? null : extraTag);
    }
}
