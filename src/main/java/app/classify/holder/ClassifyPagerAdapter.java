/*
 * Pages a caller-supplied list of TabResourceFragment objects, serving each position straight from
 * that list and letting callers show one page or hide them all. The list is kept by reference, so
 * the caller's later changes to it change the page count.
 */
package app.classify.holder;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import app.classify.fragment.TabResourceFragment;
import app.core.util.Preconditions2;

public final class ClassifyPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<TabResourceFragment> fragmentList;

    public ClassifyPagerAdapter(ArrayList<TabResourceFragment> fragmentList, FragmentManager fm) {
        super(fm);
        Preconditions2.checkNotNullParameter(fragmentList, "mFragmentList");
        Preconditions2.checkNotNullParameter(fm, "fm");
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return this.fragmentList.size();
    }

    public final void showFragment(int position) {
        TabResourceFragment item = this.getItem(position);
        // getItem already returns TabResourceFragment, so this test is false only for a null item.
        if (item instanceof TabResourceFragment) {
            item.show();
        }
    }

    public final void hideAllFragments() {
        // An empty list skips the loop; otherwise hide runs on each fragment in list order.
        if (!this.fragmentList.isEmpty()) {
            Iterator iterator = this.fragmentList.iterator();

            while (iterator.hasNext()) {
                final TabResourceFragment fragment = (TabResourceFragment) iterator.next();
                fragment.hide();
            }
        }

    }

    @Override
    public TabResourceFragment getItem(int position) {
        // An index outside 0 to size minus 1 throws from ArrayList.get.
        Object item = this.fragmentList.get(position);
        Preconditions2.checkNotNullExpressionValue(item, "mFragmentList[i]");
        return (TabResourceFragment) item;
    }

    /**
     * Returning null means the adapter contributes no saved state when it is asked to save.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
