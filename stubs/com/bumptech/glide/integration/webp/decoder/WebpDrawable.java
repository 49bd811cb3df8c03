// Stand-in for the animated WebP drawable of the open-source Glide WebP decoder integration
// (com.bumptech.glide.integration.webp), which the Maven registry does not serve. No WebP decoder is
// registered with Glide here, so Glide never hands out one of these: animated WebP pictures load
// through Glide's own decoders as still images.
package com.bumptech.glide.integration.webp.decoder;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class WebpDrawable extends Drawable {
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
