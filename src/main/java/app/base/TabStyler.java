/*
 * Implementations supply the two fragments and the per-tab styling.
 * Companion.modifyTabStandardStyle is a shared helper that styleHomeTab or styleMineTab can
 * delegate to, and TabStylerKt holds icon defaults that all yield null.
 */
package app.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.home.binding.CameraTabMainNormalBinding;

/**
 * Supplies the two fragments behind a tab layout, styles their tabs on selection changes and gives
 * the backgrounds of the screen, its pages and its tab bar (none unless overridden).
 */
public interface TabStyler {
    public static final Companion COMPANION = Companion.INSTANCE;

    Fragment getHomeFragment();

    Fragment getMineFragment();

    /**
     * selected gives the state the tab should be drawn for; an implementation can pass its own
     * colors and icons for both states to modifyTabStandardStyle.
     */
    void styleHomeTab(Context context, TabLayout.Tab tab, boolean selected);

    void styleMineTab(Context context, TabLayout.Tab tab, boolean selected);

    default Drawable getRootBackground() {
        return null;
    }

    default Drawable getPageBackground() {
        return null;
    }

    default Drawable getTabBackground() {
        return null;
    }

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        /**
         * Picks the text color and icon from the flag: with selected false, unSelectedTextTColor
         * and unselectedIconDrawable are applied. The title is set in both cases, and an inflated
         * custom view stays on the tab, so later calls rebind it rather than inflating again.
         */
        public final void modifyTabStandardStyle(TabLayout.Tab tab, Context context, boolean selected, Drawable selectedIconDrawable, Drawable unselectedIconDrawable, CharSequence title, int selectedTextTColor, int unSelectedTextTColor) {
            View view = tab.getCustomView();
            CameraTabMainNormalBinding layoutBinding;
            // Reuse the tab's existing custom view, otherwise inflate one and attach it.
            if (view == null) {
                layoutBinding = CameraTabMainNormalBinding.inflate(LayoutInflater.from(context));
                tab.setCustomView(layoutBinding.getRoot());
            } else {
                // bind expects the view to be the root of the tab layout, as the one inflated
                // above is.
                layoutBinding = CameraTabMainNormalBinding.bind(view);
            }
            layoutBinding.textView.setText(title);
            layoutBinding.textView.setTextColor(!selected ? unSelectedTextTColor : selectedTextTColor);
            ImageView imageView = layoutBinding.iconView;
            Drawable drawable = !selected ? unselectedIconDrawable : selectedIconDrawable;
            imageView.setImageDrawable(drawable);
        }
    }

    final class TabStylerKt {
        /**
         * Each of these defaults ignores its argument and returns null.
         */
        public static final Drawable defaultSelectedIcon(TabStyler tabStyler) {
            return null;
        }

        public static final Drawable defaultTabIcon(TabStyler tabStyler) {
            return null;
        }

        public static final Drawable defaultUnselectedIcon(TabStyler tabStyler) {
            return null;
        }
    }
}
