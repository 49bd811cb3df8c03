/*
 * Shrinks ViewPager pages as they move away from the centre, down to 70% at one page away, and
 * shifts them sideways by amounts derived from the page width and position.
 */
package app.common.util.ui.common.view.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;

public final class PageZoomTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NotNull View page, float position) {
        // Pages beyond the neighbouring ones keep the smallest scale.
        final float scaleFactor = (position > 1 || position < -1) ? 0.7F
                : 1.0F - 0.3F * Math.abs(position);

        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);

        Object tagObj = page.getTag();
        Integer tag = null;
        if (tagObj instanceof Integer) {
            tag = (Integer) tagObj;
        }

        if (tag == null) {
            tag = -1;
        }

        // Because myIndex is tag minus the truncated position, the tag cancels out of the
        // comparisons below: positions of 1 or more take the first branch, -1 or less the second,
        // and anything in between neither.
        int myIndex = tag - (int) position;

        float translationX = 0;
        if (tag > myIndex) {
            translationX = (-page.getWidth() * 0.3F / 2) * (position - 1);
        } else if (tag < myIndex) {
            translationX = (page.getWidth() * 0.3F / 2) * (-position - 1);
        }

        // Example: width 1000 and position 0.5 give scale 0.85, no branch above, and a final shift
        // of 37.5 to the right.
        if (position > 0) {
            translationX += page.getWidth() * (1 - scaleFactor) / 4;
        } else if (position < 0) {
            translationX -= page.getWidth() * (1 - scaleFactor) / 4;
        }

        page.setTranslationX(translationX);
    }
}
