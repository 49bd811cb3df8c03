/*
 * Draws a `Drawable` through the layer's matrix inside bounds taken from the drawable's intrinsic
 * size.
 */
package app.common.util.editor.layer.item;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class DrawableLayer extends Layer {

    public Drawable drawable;
    public Rect bounds;

    /**
     * @param drawable AdListener需要传一个图片
     */
    public DrawableLayer(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are fixed here from the intrinsic size; a drawable without one reports -1 for
        // each side.
        bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public void recycle() {
        super.recycle();
        if (null != drawable) {
            // `draw`, `getWidth` and `getHeight` use `drawable` without a null check, so they need
            // a non-null drawable.
            drawable = null;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas, int previewHeight) {
        canvas.save();
        canvas.concat(getMatrix());
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

}
