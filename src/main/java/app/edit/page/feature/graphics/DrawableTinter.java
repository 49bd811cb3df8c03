package app.edit.page.feature.graphics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable helper of the content editor.
 */
public final class DrawableTinter {

    private DrawableTinter() {
    }

    /**
     * The drawable of resId tinted with color; the tint is put on a mutated copy, so other users of
     * the same resource keep its own colour. Bounds are left to the caller.
     */
    public static Drawable getTintedDrawable(Context context, int resId, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }
}
