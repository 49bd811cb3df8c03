/*
 * Builds the child fragments of the main tab's pager from string keys and keeps the first tab's
 * icon, label and colour in step with the home tab. createFragment picks a fragment type by key,
 * and each home fragment it builds gets a listener that calls refreshTabs with the MainTabFragment
 * given at construction. refreshTabs passes isSelected to MainTabFragment.setHomeInitialized, then
 * chooses the tab's look from isHomeInitialized and the pager's current page.
 */
package ads.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ads.recycler.KeyedFragmentAdapter;
import app.ad.core.main.fragment.HomeTabFragment;
import app.base.MenuFragment;
import common.ui.core.data.template.DiscoveryTabFragment;

import norvenix.AppViewPager;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;

import app.context.core.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public  final class TabFragmentFactory  extends KeyedFragmentAdapter {
    public final MainTabFragment mainTab;

    /**
     * The keys and the child fragment manager go to KeyedFragmentAdapter, while mainTab is kept so
     * that home fragments can reach the tab bar.
     */
    public TabFragmentFactory(MainTabFragment mainTab, ArrayList<String> keys, FragmentManager childFragmentManager) {
        super(keys, childFragmentManager);
        this.mainTab = mainTab;
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
    }

    @Override
    public Fragment createFragment(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Only the exact keys "mine" and "discovery" get their own fragment types; every other
        // key, unknown or repeated, yields a new HomeTabFragment.
        if (Intrinsics.areEqual(key, "mine")) {
            return new MenuFragment();
        }
        if (Intrinsics.areEqual(key, "discovery")) {
            return new DiscoveryTabFragment();
        }

        // Copied into a local so the listener lambda captures the MainTabFragment itself rather
        // than this adapter.
        MainTabFragment mainTab = this.mainTab;
        HomeTabFragment fragment = new HomeTabFragment();

        // Each home tab refreshes the main tab's bar whenever its app bar collapses or expands.
        fragment.setCloseListener(isSelected -> refreshTabs(mainTab,isSelected));

        return fragment;

    }

    // Updates the first tab's icon, label and text colour after the home tab's selection changes.
    public static final void refreshTabs(MainTabFragment mainTab, boolean isSelected) {
        Intrinsics.checkNotNullParameter(mainTab, "this$0");
        MainTabFragment mainTab1 = mainTab;

        // The icon and label below follow what isHomeInitialized returns after this call, not
        // isSelected itself.
        MainTabFragment.setHomeInitialized(mainTab1, isSelected);


        // For example, if the state reads true, the first tab shows drawable a4x and string cp;
        // otherwise it shows i1 and zh.
        if (MainTabFragment.isHomeInitialized(mainTab1)) {
            View view = mainTab1.getView();
            ((ImageView) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.iv_tab_1))).setImageResource(R.drawable.a4x);
            View view2 = mainTab1.getView();
            ((TextView) (view2 == null ? null : view2.findViewById(com.filter.camera.lite.R.id.tv_tab_1))).setText(R.string.cp);
        } else {
            View view3 = mainTab1.getView();
            ((ImageView) (view3 == null ? null : view3.findViewById(com.filter.camera.lite.R.id.iv_tab_1))).setImageResource(R.drawable.i1);
            View view4 = mainTab1.getView();
            ((TextView) (view4 == null ? null : view4.findViewById(com.filter.camera.lite.R.id.tv_tab_1))).setText(R.string.zh);
        }
        View view5 = mainTab1.getView();
        // The colour depends on the pager's current page rather than on isSelected: page 0 gives
        // colour g5, and page 2, for instance, gives g6.
        if (((AppViewPager) (view5 == null ? null : view5.findViewById(com.filter.camera.lite.R.id.main_view_pager))).getCurrentItem() == 0) {
            View view6 = mainTab1.getView();
            ((TextView) (view6 == null ? null : view6.findViewById(com.filter.camera.lite.R.id.tv_tab_1))).setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.g5));
        } else {
            View view7 = mainTab1.getView();
            ((TextView) (view7 == null ? null : view7.findViewById(com.filter.camera.lite.R.id.tv_tab_1))).setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.g6));
        }
    }

}
