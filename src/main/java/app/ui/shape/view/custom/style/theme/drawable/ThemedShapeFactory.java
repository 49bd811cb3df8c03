/*
 * Builds a RoundedShape drawable whose colors and fill follow a style number that depends on
 * whether a partner app is installed. getStyle yields 2 or 1, the two color helpers map that
 * number to color resources, and buildDrawable pairs them with one of two gradient and padding
 * presets chosen by its flag. The style is recomputed on each call rather than cached.
 */
package app.ui.shape.view.custom.style.theme.drawable;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;

import app.common.util.PartnerAppHelper;
import app.common.util.StringDecoder;
import app.common.base.util.dialog.shape.rect.RoundedShape;
import app.imaging.bitmap.DensityUtils;

import app.core.util.Preconditions2;

public final class ThemedShapeFactory {
    
    // Style 2 while the NIPAI partner app is active, style 1 otherwise
    public static final int getStyle() {
        return PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.NIPAI) ? 2 : 1;
    }
    
    public static final int getPrimaryColor(Context context, int i) {
        // Only 2 picks sx; 1 and any other value fall back to d5.
        return ContextCompat.getColor(context, i == 1 ? R.color.d5 : (i == 2 ? R.color.sx : R.color.d5));
    }

    public static final int getSecondaryColor(Context context, int i) {
        // Mirrors getPrimaryColor, so primary and secondary colors swap between styles.
        return i == 2 ? ContextCompat.getColor(context, R.color.d5) : ContextCompat.getColor(context, R.color.sx);
    }

    public static final boolean isStyleTwo(int i) {
        return i == 2;
    }

    public static final RoundedShape buildDrawable(Context context, boolean z) {
        Preconditions2.checkNotNullParameter(context, StringDecoder.decode("AgVXIQgZHg=="));
        
        RoundedShape rectDrawable = new RoundedShape();
        
        // True uses a fixed fp-to-fq gradient that ignores the style; false depends on it.
        if (z) {
            rectDrawable.setGradientColors(
                    ContextCompat.getColor(context, R.color.fp),
                    ContextCompat.getColor(context, R.color.fq)
            );
            rectDrawable.setCornerRadius(DensityUtils.decode(context, 4f));
            rectDrawable.setPadding(
                    DensityUtils.decode(context, 4f),
                    DensityUtils.decode(context, 11f)
            );
            rectDrawable.setElevation(DensityUtils.decode(context, 4f));
        } else {
            // For example, style 1 gives a d5-to-c1 gradient and a second padding of 12 instead of
            // 11.
            rectDrawable.setGradientColors(
                    getPrimaryColor(context, getStyle()),
                    ContextCompat.getColor(context, R.color.c1)
            );
            rectDrawable.setCornerRadius(DensityUtils.decode(context, 4f));
            rectDrawable.setPadding(
                    DensityUtils.decode(context, 4f),
                    DensityUtils.decode(context, 12f)
            );
            rectDrawable.setElevation(DensityUtils.decode(context, 4f));
        }
        
        // Runs after either branch, so both presets share these stroke and fill settings.
        rectDrawable.setShapeType(0);
        rectDrawable.setStrokeWidth(4);
        // Style 1 gives an unfilled shape stroked with sx; style 2 gives a filled one stroked with
        // d5.
        rectDrawable.setFilled(isStyleTwo(getStyle()));
        rectDrawable.setStrokeColor(getSecondaryColor(context, getStyle()));
        
        return rectDrawable;
    }

    // Default-argument bridge: bit 2 of the mask means z was left out
    public static RoundedShape buildDrawable$default(Context context, boolean z, int i, Object obj) {
        // A mask of 2 forces false whatever was passed; a mask of 0 keeps the caller's value.
        if ((i & 2) != 0) {
            z = false;
        }
        return buildDrawable(context, z);
    }
}
