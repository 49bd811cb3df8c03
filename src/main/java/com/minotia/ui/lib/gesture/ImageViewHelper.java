/*
 * Static checks on an ImageView: whether it holds a drawable, and whether a scale type is
 * accepted.
 */
package com.minotia.ui.lib.gesture;

import android.widget.ImageView;

public class ImageViewHelper {

    public static boolean hasDrawable(ImageView view) {
        return view.getDrawable() != null;
    }

    public static boolean supportsScaleType(ImageView.ScaleType scaleType) {
        if (scaleType == null) {
            return false;
        }
        // Null gives false, MATRIX throws IllegalStateException rather than returning false, and
        // every other type gives true.
        switch (scaleType) {
            case MATRIX:
                throw new IllegalStateException("Matrix scale type is not supported");
        }
        return true;
    }
}
