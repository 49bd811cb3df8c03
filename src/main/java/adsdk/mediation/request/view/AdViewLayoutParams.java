/*
 * Immutable layout settings for showing an ad view, built only through the nested Builder. A
 * caller creates a Builder with the containing ViewGroup, chains setters for size, margin,
 * gravity, offsets, bitmap, timeout and dismiss-on-touch, then calls build, which copies the
 * builder's current values into final public fields. Consumers read those fields directly.
 */
package adsdk.mediation.request.view;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告的视图布局参数
 */
public class AdViewLayoutParams {

    public final int anchorId;

    public final int category;

    public final boolean flag;

    public final Bitmap bitmap;

    public final int gravity;

    public final int height;

    public final int margin;

    public final int offsetX;

    public final int offsetY;

    public final int timeout;

    public final int width;

    public final String label;

    public final boolean dismissOnTouch;

    public final ViewGroup container;

    /**
     * Every setter stores one value and returns the same Builder, so calls can be chained in any
     * order before build.
     */
    public static final class Builder {
        private int width;
        private int height;
        private int margin;
        private int gravity;
        private int category;
        private final int flags;
        private Bitmap bitmap;
        private String label;
        private int offsetX;
        private int offsetY;
        private int anchorId;
        private int timeout;

        private boolean dismissOnTouch;

        private boolean flag;

        @NonNull
        private Map<String, Integer> extras = Collections.emptyMap();

        private ViewGroup container;

        /**
         * Creates a new {@code Builder} for {@link AdViewLayoutParams} objects.
         *
         * @param container The view group containing the advertisement.
         */
        public Builder(ViewGroup container) {
            // Defaults: timeout starts at 60 unless setTimeout changes it, while unset ints stay 0
            // and booleans false. For example, new Builder(c).setWidth(300).build() gives width
            // 300, height 0 and timeout 60.
            category = 0;
            this.container = container;
            timeout = 60;
            dismissOnTouch = false;
            flag = false;
            flags = 0;
            extras = new HashMap<>();
        }

        /**
         * The Bitmap reference is stored as given, so the built params and the caller share the
         * same Bitmap object.
         */
        @NonNull
        public final Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        @NonNull
        public final Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        @NonNull
        public final Builder setDismissOnTouch(boolean dismissOnTouch) {
            this.dismissOnTouch = dismissOnTouch;
            return this;
        }

        @NonNull
        public final Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        @NonNull
        public final Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        @NonNull
        public final Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @NonNull
        public final Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        @NonNull
        public final Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * Any int is accepted here; nothing in this class checks the range.
         */
        @NonNull
        public final Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        @NonNull
        public final AdViewLayoutParams build() {
            // Each call makes a new object from the builder's current values, so one builder can
            // produce several params, and later setter calls leave earlier results unchanged.
            return new AdViewLayoutParams(this);
        }

    }

    /**
     * Private so that instances come only from Builder.build; the copy into final fields fixes the
     * values at build time, while the container and bitmap stay shared references.
     */
    private AdViewLayoutParams(@NonNull Builder builder) {
        anchorId = builder.anchorId;
        category = builder.category;
        flag = builder.flag;
        bitmap = builder.bitmap;
        gravity = builder.gravity;
        height = builder.height;
        margin = builder.margin;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
        width = builder.width;
        container = builder.container;
        label = builder.label;
        timeout = builder.timeout;
        dismissOnTouch = builder.dismissOnTouch;
    }

}
