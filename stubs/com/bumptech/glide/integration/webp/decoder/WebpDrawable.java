// Stand-in for Glide's WebP integration (com.github.zjupure:webpdecoder, not served by Maven
// Central): no WebP decoder is registered, so Glide never hands out an animated WebP drawable
// and WebP images load through Glide's own decoders as still images.
package com.bumptech.glide.integration.webp.decoder;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** An animated WebP image; never made here. */
public abstract class WebpDrawable extends Drawable implements Animatable {
}
