/*
 * Single-method callback that takes one bitmap, so it can be the target of a lambda.
 */
package app.rotate.listener;

import android.graphics.Bitmap;

public interface BitmapConsumer {
    void accept(Bitmap bitmap);
}
