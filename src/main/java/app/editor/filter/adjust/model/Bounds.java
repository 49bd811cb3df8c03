/*
 * Holds a rectangle's four edges, a separate width and height, and an enabled flag, all plain
 * fields with getters and setters. Nothing ties width and height to the edges, since each value is
 * stored exactly as given. Calling setRight leaves width unchanged, and setting width moves no
 * edge, so a caller that needs the values to agree has to set both.
 */
package app.editor.filter.adjust.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Bounds {
    public boolean enabled;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int width;
    public int height;

    public final int getWidth() {
        return this.width;
    }

    public final void setLeft(int i) {
        this.left = i;
    }

    public final void setHeight(int i) {
        this.height = i;
    }

    public final void setRight(int i) {
        this.right = i;
    }

    public final int getTop() {
        return this.top;
    }

    public final int getRight() {
        return this.right;
    }

    public final void setWidth(int i) {
        this.width = i;
    }

    public final void setBottom(int i) {
        this.bottom = i;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final void setTop(int i) {
        this.top = i;
    }

    public final int getLeft() {
        return this.left;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getBottom() {
        return this.bottom;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public Bounds(
            boolean enabledParam,
            int leftParam,
            int topParam,
            int rightParam,
            int bottomParam,
            int widthParam,
            int heightParam,
            int i,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4, 8, 16, 32 and 64 map in order to enabled, left, top, right, bottom, width
        // and height, and a set bit gives false or 0. Example: mask 96 (32 + 64) keeps the flag
        // and the edges but zeroes width and height, and mask 0 passes all seven values through.
        this(
                (i & 1) != 0 ? false : enabledParam,
                (i & 2) != 0 ? 0 : leftParam,
                (i & 4) != 0 ? 0 : topParam,
                (i & 8) != 0 ? 0 : rightParam,
                (i & 16) != 0 ? 0 : bottomParam,
                (i & 32) != 0 ? 0 : widthParam,
                (i & 64) != 0 ? 0 : heightParam
        );
    }

    /**
     * Stores all seven values as given. Nothing checks that right lies past left, that bottom lies
     * past top, or that width equals right minus left.
     */
    public Bounds(boolean enabledParam, int leftParam, int topParam, int rightParam, int bottomParam, int widthParam, int heightParam) {
        this.enabled = enabledParam;
        this.left = leftParam;
        this.top = topParam;
        this.right = rightParam;
        this.bottom = bottomParam;
        this.width = widthParam;
        this.height = heightParam;
    }
}
