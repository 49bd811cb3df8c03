package editor.sticker.layer.core.view;

import android.graphics.ColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import editor.sticker.layer.StickerView;

/**
 * The default members of the sticker canvas contract, for canvases that keep them: a canvas view
 * has no colour filter or scale type of its own, shows and hides as a whole, takes touches as an
 * enabled view and lays out its margins through its layout params.
 */
public final class StickerEditViewDefaults {
    private StickerEditViewDefaults() {
    }

    public static ColorFilter getColorFilter(StickerView view) {
        return null;
    }

    public static void setScaleType(StickerView view, ImageView.ScaleType scaleType) {
    }

    public static void setViewVisibility(StickerView view, int visibility) {
        if (view instanceof View) {
            ((View) view).setVisibility(visibility);
        }
    }

    public static StickerView setTouchEnabled(StickerView view, boolean touchEnabled) {
        if (view instanceof View) {
            ((View) view).setEnabled(touchEnabled);
        }
        return view;
    }

    public static void refresh(StickerView view) {
        if (view instanceof View) {
            ((View) view).invalidate();
        }
    }

    /** Returns whether the margins changed; a view without margin layout params keeps none. */
    public static boolean setMargins(StickerView view, int left, int top, int right, int bottom) {
        if (!(view instanceof View)) {
            return false;
        }
        View v = (View) view;
        if (!(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return false;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        if (params.leftMargin == left && params.topMargin == top
                && params.rightMargin == right && params.bottomMargin == bottom) {
            return false;
        }
        params.setMargins(left, top, right, bottom);
        v.setLayoutParams(params);
        return true;
    }
}
