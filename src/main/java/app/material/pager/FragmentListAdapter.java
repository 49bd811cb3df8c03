/*
 * Pager adapter that serves a caller-owned list of ClassifyTabFragment pages by index and can tell
 * every page to release its resources.
 */
package app.material.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.classify.tab.ClassifyTabFragment;

import app.core.util.Preconditions2;

public final class FragmentListAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, not copied, so later changes to the caller's list change what getCount
     * and getItem return.
     */
    public final ArrayList<ClassifyTabFragment> mFragmentList;

    public FragmentListAdapter(ArrayList<ClassifyTabFragment> fragmentList, FragmentManager fragmentManager) {
        super(fragmentManager);
        Preconditions2.checkNotNullParameter(fragmentList, "mFragmentList");
        Preconditions2.checkNotNullParameter(fragmentManager, "fm");
        mFragmentList = fragmentList;
    }

    @Override
    public ClassifyTabFragment getItem(int index) {
        // An index outside the list throws from ArrayList.get before the null check runs.
        Object fragmentItem = mFragmentList.get(index);
        Preconditions2.checkNotNullExpressionValue(fragmentItem, "mFragmentList[i]");
        return (ClassifyTabFragment)fragmentItem;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Only calls release on each page; it neither clears the list nor removes the fragments from
     * the FragmentManager.
     */
    public final void releaseFragments() {
        // If the array list is empty, return directly
        if (mFragmentList.isEmpty()) return;
        
        // Release resources of all Fragments
        for (ClassifyTabFragment fragment : mFragmentList) {
            fragment.release();
        }
    }
}
