/*
 * Supplies a fixed list of fragments to a ViewPager, with only the visible page's fragment
 * resumed. Out-of-range indexes fall back to the last fragment, and restoreState is overridden so
 * no saved pager state is applied.
 */
package app.ui.notch;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment 打包类
 */
public class FragmentPageAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> fragments;

    /**
     * Fragment 打包类
     *
     * @param fragments 包装的 Fragment 集合
     */
    public FragmentPageAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        // With three fragments, index 5 returns the third; an empty list makes last() throw
        // NoSuchElementException.
        return CollectionsKt.getOrNull(fragments, i) == null ?
                CollectionsKt.last(fragments) :
                fragments.get(i);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Saved pager state is deliberately not restored.
    }
}
