/*
 * Serializable holder of four public settings with getters; a new instance is enabled, on the left
 * side, has an empty comment and has type 2.
 */
package app.model.item;

import java.io.Serializable;

public class ItemData implements Serializable {
    public boolean enabled = true;
    public String comment = "";
    public int type = 2;
    public boolean leftSide = true;

    public String getComment() {
        return this.comment;
    }

    public int getType() {
        return this.type;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isLeftSide() {
        return this.leftSide;
    }
}
