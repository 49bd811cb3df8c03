/*
 * Holds one selectable option of an avatar function as plain mutable state: the display fields a
 * picker shows, the face-server fields of a template, and a gender. ChangeGenderFilter and
 * GrowOldState create instances, set an id, icon and label, and later read them back by list
 * index. Nothing in the class validates the fields or ties them to one another.
 */
package app.avatar.function;

import kotlin.jvm.internal.Intrinsics;

public final class AgeOption {
    /**
     * Drawable resource id for the option's picture; it stays 0 until setIcon runs, which is what
     * GrowOldState leaves on any age past its third entry.
     */
    public int icon;

    /**
     * Every String field starts as the empty string, so a getter returns "" rather than null for a
     * field nobody set.
     */
    public String desc = "";
    public String note = "";
    public String hint = "";
    public String label = "";
    public String value = "";

    public AgeOption() {
    }

    public final String getValue() {
        return value;
    }
    /**
     * This setter and the other display-field setters (badge, sub, desc, note, hint, label, title)
     * reject a null argument through Intrinsics, so those fields cannot become null through a
     * setter; assigning the public field directly skips the check.
     */
    public final void setValue(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        value = string;
    }
    public final String getBadge() {
        return badge;
    }
    public String badge = "";
    public final void setBadge(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        badge = string;
    }
    public final String getSub() {
        return sub;
    }

    public String sub = "";
    public final void setSub(String sub) {
        Intrinsics.checkNotNullParameter(sub, "<set-?>");
        this.sub = sub;
    }
    public final int getIcon() {
        return icon;
    }
    public final void setIcon(int icon) {
        this.icon = icon;
    }
    public final String getDesc() {
        return desc;
    }
    public final void setDesc(String desc) {
        Intrinsics.checkNotNullParameter(desc, "<set-?>");
        this.desc = desc;
    }
    public final void setNote(String note) {
        Intrinsics.checkNotNullParameter(note, "<set-?>");
        this.note = note;
    }
    public final String getNote() {
        return note;
    }
    public final String getHint() {
        return hint;
    }
    public final void setHint(String hint) {
        Intrinsics.checkNotNullParameter(hint, "<set-?>");
        this.hint = hint;
    }

    public final String getLabel() {
        return label;
    }
    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }
    public final void setFooter(String footer) {
        Intrinsics.checkNotNullParameter(footer, "<set-?>");
    }
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    /**
     * The tap pickers read these: the option id, its shown name and title, its local picture and
     * its icon url. Set by assigning the fields.
     */
    public String id = "";
    public String name = "";
    public String title = "";
    public int imageRes;
    public String iconUrl = "";
    /** The group (tab) the option is listed under. */
    public String groupName = "";

    public final String getGroupName() {
        return groupName;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getTitle() {
        return title;
    }

    public final int getImageRes() {
        return imageRes;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    /**
     * The face server's tap fields that FaceFusionProvider copies from a template item; the type
     * is kept as its decimal string.
     */
    public String checksum = "";
    public String resultId = "";
    public float rate;
    public String url = "";
    public String topic = "";
    public String version = "";
    public int rank;
    public String type = "";

    /**
     * Unlike the display setters, this one and the other server-field setters, along with setId,
     * setName, setVersion and setType, store their argument unchecked, so these fields can end up
     * null.
     */
    public final void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public final void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public final void setRate(float rate) {
        this.rate = rate;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * The filters store numbers here through String.valueOf, so a config value of 20 becomes "20",
     * and "0" marks the "now" option; processRequest later parses it back with Integer.parseInt.
     */
    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final void setType(String type) {
        this.type = type;
    }

    /** The template's gender (its {@code templateGender}: 2 is female), read by AgeFilter. */
    public int gender;

    public final int getGender() {
        return gender;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }

    public final String getType() {
        return type;
    }
}
