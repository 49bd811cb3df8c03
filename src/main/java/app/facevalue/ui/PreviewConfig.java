/*
 * Holds the text fields of one preview request as mutable strings with plain getters and setters.
 */
package app.facevalue.ui;

public final class PreviewConfig {
    /**
     * Every field starts as an empty string, so a getter returns null only after its setter was
     * given null, which is the case GenderStyle guards against when it parses the title.
     */
    public String title = "";
    public String tip = "";
    public String label = "";
    public String hint = "";
    public String summary = "";
    /**
     * Read as the second request argument by FaceFusionTranslator; title is the first.
     */
    public String key = "";

    public final String getTitle() {
        return this.title;
    }

    /**
     * No check is made on the value, so null and empty strings are both stored as given.
     */
    public final void setTitle(String str) {
        this.title = str;
    }

    public final String getTip() {
        return this.tip;
    }

    public final void setTip(String str) {
        this.tip = str;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public final String getHint() {
        return this.hint;
    }

    public final void setHint(String str) {
        this.hint = str;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final void setSummary(String str) {
        this.summary = str;
    }

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String str) {
        this.key = str;
    }
}
