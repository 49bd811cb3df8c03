/*
 * Callback that is handed an ImageView when it is reported as ready.
 */
package com.minotia.ui.lib.gesture;

import android.widget.ImageView;

public interface OnImageViewListener {
    public void onImageReady(ImageView imageView);
}
