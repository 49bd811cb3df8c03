/*
 * Pager adapter that serves fragments from a list given at construction; the page count is the
 * list size.
 */
package app.main.base.feature.template.list.ui;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class StringDecoder extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> fragments;

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public StringDecoder(ArrayList<Fragment> fragments, FragmentManager fm) {
        // Behavior 1 keeps only the current page's fragment in the resumed state.
        super(fm, 1);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position or a null entry falls back to the last fragment, and an empty
        // list makes last throw NoSuchElementException.
        return CollectionsKt.getOrNull(fragments, position) != null ? CollectionsKt.getOrNull(fragments, position) : CollectionsKt.last(fragments);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Saved pager state is ignored.
    }
}
