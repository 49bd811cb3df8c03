/*
 * Builds the tab host's pages and tab styling on top of TabStyleBaseFragment. The host gets a
 * white tab bar, a one-entry list of listed pages, and a separate mine-page entry. Each page is a
 * pair of a TabStyleModifier and a newly created fragment. Each modifier forwards its context, tab
 * and flag to one of the two static style methods. Those methods load a selected and an unselected
 * icon, a label and two colors, then hand them all to the companion's modifyTabStandardV1Style.
 */
package app.common.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.normetra.cameraorpcts.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import ads.splash.TabStyleBaseFragment;

import app.base.MenuFragment;
import common.ui.core.data.template.DiscoveryTabFragment;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tab host with two pages: a default page (the mine page MenuFragment) styled by applyFirstStyle,
 * and one listed page (the discovery page DiscoveryTabFragment) styled by applySecondStyle.
 */
public final class PromoTabs extends TabStyleBaseFragment {
    /**
     * Styles the mine-page tab. The boolean is forwarded unchanged to modifyTabStandardV1Style,
     * which decides between the two icons passed here.
     */
    public static final void applyFirstStyle(Context context, TabLayout.Tab tab, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tab, "tab");
        TabStyleBaseFragment.Companion PageResult = TabStyleBaseFragment.Companion;
        Drawable selectedIcon = AppCompatResources.getDrawable(context, R.drawable.aou);
        // Intrinsics.checkNotNull throws a NullPointerException if the drawable could not be
        // loaded, so a missing resource fails here instead of inside the shared styling call.
        Intrinsics.checkNotNull(selectedIcon);
        Drawable unselectedIcon = AppCompatResources.getDrawable(context, R.drawable.aot);
        Intrinsics.checkNotNull(unselectedIcon);
        PageResult.modifyTabStandardV1Style(tab, context, z, selectedIcon, unselectedIcon, context.getString(R.string.aor), ContextCompat.getColor(context, R.color.ne), ContextCompat.getColor(context, R.color.nh));
    }

    /**
     * Uses the same two colors as applyFirstStyle and differs only in its two icons and its label
     * string, so both tabs keep matching text colors.
     */
    public static final void applySecondStyle(Context context, TabLayout.Tab tab, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tab, "tab");
        TabStyleBaseFragment.Companion PageResult = TabStyleBaseFragment.Companion;
        Drawable selectedIcon = AppCompatResources.getDrawable(context, R.drawable.aos);
        Intrinsics.checkNotNull(selectedIcon);
        Drawable unselectedIcon = AppCompatResources.getDrawable(context, R.drawable.aor);
        Intrinsics.checkNotNull(unselectedIcon);
        PageResult.modifyTabStandardV1Style(tab, context, z, selectedIcon, unselectedIcon, context.getString(R.string.aoq), ContextCompat.getColor(context, R.color.ne), ContextCompat.getColor(context, R.color.nh));
    }

    @Override
    public Drawable getTabLayoutBackground() {
        // The int -1 is 0xFFFFFFFF in ARGB, which is fully opaque white.
        return new ColorDrawable(-1);
    }

    /**
     * Each call creates a new list and a new DiscoveryTabFragment, so callers get fresh fragment
     * instances rather than one that is reused.
     */
    @Override
    public List<Pair<TabStyleBaseFragment.TabStyleModifier, Fragment>> getTabPages() {
        // Only one page here; the mine page comes from getCommercialMineTabPage, not this list.
        return CollectionsKt.listOf(TuplesKt.to(new TabStyleBaseFragment.TabStyleModifier() {
            @Override
            public final void modifyTab(Context context, TabLayout.Tab tab, boolean z) {
                PromoTabs.applySecondStyle(context, tab, z);
            }
        }, new DiscoveryTabFragment()));
    }

    /**
     * Like getTabPages, each call creates a new MenuFragment paired with a modifier that applies
     * the mine-page style.
     */
    @Override
    public Pair<TabStyleBaseFragment.TabStyleModifier, Fragment> getCommercialMineTabPage() {
        return TuplesKt.to(new TabStyleBaseFragment.TabStyleModifier() {
            @Override
            public final void modifyTab(Context context, TabLayout.Tab tab, boolean z) {
                PromoTabs.applyFirstStyle(context, tab, z);
            }
        }, new MenuFragment());
    }
}
