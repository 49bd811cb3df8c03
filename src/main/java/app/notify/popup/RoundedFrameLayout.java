/*
 * Frames popup content on a white rounded card drawn by a shadow drawable. The corner radius comes
 * from a dimension resource, and both the border and the shadow are 4dp converted to pixels.
 */
package app.notify.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import app.drawable.card.CardShadowDrawable;
import app.imaging.bitmap.DensityUtils;
import app.notify.ui.R;
import app.notify.ui.widget.ColorRoundedDrawable;
import app.notify.ui.widget.RoundedDrawable;

public class RoundedFrameLayout extends FrameLayout {

    public RoundedFrameLayout(Context context) {
        super(context);
        final Resources res = context.getResources();
        final int cornerRadius = res.getDimensionPixelSize(R.dimen.common_corner_radius);
        final RoundedDrawable rd = new ColorRoundedDrawable(0xffffffff);
        rd.setRadius(cornerRadius);
        float borderWidth = DensityUtils.dpToPx(context, 4f);
        float shadowRadius = DensityUtils.dpToPx(context, 4f);
        // The same corner radius goes to both the fill and the shadow, so their outlines match.
        Drawable bg = new CardShadowDrawable(res, rd, cornerRadius, borderWidth, shadowRadius);
        setBackgroundDrawable(bg);
    }

}
