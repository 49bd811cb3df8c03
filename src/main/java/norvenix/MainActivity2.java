/*
 * Main screen with two tabs: a home tab backed by the camera home fragment and a mine tab backed
 * by the menu fragment. The tab base class asks this subclass for the tab background, for each
 * tab's style given whether it is selected, and for the two fragments. Both style methods pass the
 * shared tab styler a selected and an unselected icon, a fixed label and two colors. The static
 * launcher starts the screen from any context.
 */
package norvenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import com.normetra.cameraorpcts.R;
import app.base.MainTabActivity;
import app.base.CameraHomeFragment;
import app.base.MenuFragment;
import app.base.TabStyler;
import app2.album.ui.ui.AppColorResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivity2 extends MainTabActivity {

    public static final MainActivity2.MainLauncher launcher = new MainActivity2.MainLauncher();

    @Override
    public Drawable getTabBackground() {
        // Throws NullPointerException right away if the drawable resolves to null, rather than
        // handing null to the tab layout.
        Drawable background = AppCompatResources.getDrawable(this, R.drawable.nc_camera_tab_bg);
        Objects.requireNonNull(background);
        return background;
    }

    @Override
    public void styleHomeTab(Context context, TabLayout.Tab tab, boolean selected) {
        TabStyler.Companion styler = TabStyler.COMPANION;
        Drawable selectedIcon = AppCompatResources.getDrawable(context, R.drawable.nc_camera_home_icon_selected);
        Objects.requireNonNull(selectedIcon);
        Drawable unselectedIcon = AppCompatResources.getDrawable(context, R.drawable.nc_camera_home_icon_unselected);
        Objects.requireNonNull(unselectedIcon);
        // Both tabs pass the same two color resources, so the home and mine tabs differ only in
        // their icon pair and label.
        styler.modifyTabStandardStyle(tab, context, selected, selectedIcon, unselectedIcon, "首页", AppColorResolver.getColor(R.color.nc_camera_color_DE71F4), AppColorResolver.getColor(R.color.nc_camera_color_FFD0E2));
    }

    @Override
    public void styleMineTab(Context context, TabLayout.Tab tab, boolean selected) {
        TabStyler.Companion styler = TabStyler.COMPANION;
        Drawable selectedIcon = AppCompatResources.getDrawable(context, R.drawable.nc_camera_mine_icon_selected);
        Objects.requireNonNull(selectedIcon);
        Drawable unselectedIcon = AppCompatResources.getDrawable(context, R.drawable.nc_camera_mine_icon_unselected);
        Objects.requireNonNull(unselectedIcon);
        styler.modifyTabStandardStyle(tab, context, selected, selectedIcon, unselectedIcon, "我的", AppColorResolver.getColor(R.color.nc_camera_color_DE71F4), AppColorResolver.getColor(R.color.nc_camera_color_FFD0E2));
    }

    @Override
    public Fragment getHomeFragment() {
        // Returns a fresh fragment instance on each call rather than a cached one.
        return CameraHomeFragment.Companion.newInstance();
    }

    @Override
    public Fragment getMineFragment() {
        return MenuFragment.COMPANION.newInstance();
    }

    public static final class MainLauncher {

        public MainLauncher() {
        }

        /**
         * The optional callback receives the intent after the new-task flag is decided and before
         * the start, so callers can add extras or flags. Pass null to skip it.
         */
        public final void start(Context context, Function1<? super Intent, Unit> intent) {
            Intent it = new Intent(context, MainActivity2.class);
            // Starting from a non-Activity context requires a new task
            if (!(context instanceof Activity)) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            if (intent != null) {
                intent.invoke(it);
            }

            context.startActivity(it);
        }
    }
}
