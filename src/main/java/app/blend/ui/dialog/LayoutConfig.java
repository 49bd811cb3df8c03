/*
 * Holds two float ratios and an item limit, compares them field by field, and can hand out an
 * independent copy.
 */
package app.blend.ui.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutConfig {
    public float ratioX = .2f;
    public float ratioY = .2f;
    public int maxItems = 20;

    @Override
    public boolean equals(@Nullable Object o) {
        if (o instanceof LayoutConfig) {
            LayoutConfig b = (LayoutConfig) o;
            // Exact float comparison: NaN ratios never match, while 0.0f and -0.0f do.
            if (b.ratioX != ratioX) return false;
            if (b.ratioY != ratioY) return false;
            return b.maxItems == maxItems;
        }
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Copies all three primitive fields into a new instance.
     */
    public LayoutConfig copy() {
        LayoutConfig layoutConfig = new LayoutConfig();
        layoutConfig.ratioX = ratioX;
        layoutConfig.ratioY = ratioY;
        layoutConfig.maxItems = maxItems;
        return layoutConfig;
    }
}
