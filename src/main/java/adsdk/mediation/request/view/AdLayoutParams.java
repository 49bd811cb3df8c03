/*
 * Holds size, margin, gravity, padding and container values for placing an ad view, copied once
 * from a mutable Builder. The Builder is filled by assigning its public fields directly, and
 * build() passes it to the constructor, which reads each value into a final field. Changes made to
 * the builder afterwards do not reach an instance that is already built. isInvalid lets callers
 * reject a layout that lacks a container or any required dimension.
 */
package adsdk.mediation.request.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdLayoutParams {

    public final int width;
    public final int height;
    public final int spacing;
    public final int marginLeft;
    public final int marginRight;
    public final int marginBottom;
    public final int gravity;
    public final int padding;

    public final ViewGroup container;

    public AdLayoutParams(@NonNull Builder builder) {
        this.width = builder.width;
        this.container = builder.container;
        this.spacing = builder.spacing;
        this.gravity = builder.gravity;
        this.marginRight = builder.marginRight;
        this.marginLeft = builder.marginLeft;
        this.height = builder.height;
        this.padding = builder.padding;
        this.marginBottom = builder.marginBottom;
    }

    /**
     * True when the container is null or any of the seven measured values is zero. Padding is not
     * checked, and negative values pass. Example: width 300, height 250 and every margin set, but
     * spacing 0, still reports invalid.
     */
    public boolean isInvalid() {
        return container == null || marginRight == 0 || height == 0 || width == 0 || spacing == 0 || gravity == 0 || marginLeft == 0 || marginBottom == 0;
    }

    public static final class Builder {

        public final int type;
        public int width;
        public int height;
        public int padding;
        public int gravity;
        public int spacing;
        public int marginTop;
        public int marginLeft;
        public int marginRight;
        public int marginBottom;
        public ViewGroup container;
        public String tag;
        @NonNull
        public Map<String, Integer> extras = Collections.emptyMap();

        public Builder(ViewGroup container) {
            this.type = 0;
            this.container = container;
            this.extras = new HashMap<>();
        }

        @NonNull
        public final AdLayoutParams build() {
            return new AdLayoutParams(this);
        }

    }

}
