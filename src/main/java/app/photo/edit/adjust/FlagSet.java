/*
 * Holds four independent mutable switches, each with a getter and a setter. EraseOptions uses one
 * FlagSet for touchRect and another for showRect.
 */
package app.photo.edit.adjust;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FlagSet {
    public boolean enabled;
    public boolean hidden;
    public boolean locked;
    public boolean selected;

    /**
     * The parameter order is enabled, selected, locked, hidden, which differs from the order the
     * fields are declared in, so positional callers must follow the parameter list.
     */
    public FlagSet(boolean enabled, boolean selected, boolean locked, boolean hidden) {
        this.enabled = enabled;
        this.selected = selected;
        this.locked = locked;
        this.hidden = hidden;
    }

    /**
     * Mask bits follow the parameter order: 1 for enabled, 2 for selected, 4 for locked and 8 for
     * hidden. A mask of 15 makes all four false; i = 6 resets selected and locked and keeps
     * enabled and hidden as passed.
     */
    public /* synthetic */ FlagSet(boolean enabled, boolean selected, boolean locked, boolean hidden, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : enabled, (i & 2) != 0 ? false : selected, (i & 4) != 0 ? false : locked, (i & 8) != 0 ? false : hidden);
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setLocked(boolean z) {
        this.locked = z;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final void setHidden(boolean z) {
        this.hidden = z;
    }

    public final boolean isHidden() {
        return this.hidden;
    }
}
