package app.pager;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import app.promo.ui.tab.tool.crop.pager.page.PagerStatePage;

/**
 * Serves a fixed list of fragments, and only the PagerStatePage pages receive the state calls.
 */
public class FragmentListAdapter extends FragmentStatePagerAdapter {
    
    public List<Fragment> fragments;

    public FragmentListAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Nothing is passed on to the superclass, so pages are not rebuilt from saved state after
     * recreation.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Saved state is not restored.
    }
    
    // Additional methods for interacting with the PagerStatePage implementations
    public void updatePage(int index, String data) {
        // Every PagerStatePage page gets the same index and data, not only the page at that
        // index.
        for (Fragment fragment : fragments) {
            if (fragment instanceof PagerStatePage) {
                ((PagerStatePage) fragment).updateState(index, data);
            }
        }
    }

    public void refreshFragment(int position) {
        Fragment fragment = getItem(position);
        if (fragment instanceof PagerStatePage) {
            ((PagerStatePage) fragment).onSelected();
        }
    }

    public void resetOtherFragments(int position) {
        Fragment selectedFragment = getItem(position);
        for (Fragment fragment : fragments) {
            if (fragment != selectedFragment && fragment instanceof PagerStatePage) {
                ((PagerStatePage) fragment).updateState(-1, "");
            }
        }
    }

    public void refreshAll() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof PagerStatePage) {
                ((PagerStatePage) fragment).refresh();
            }
        }
    }

    public void resetAll() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof PagerStatePage) {
                ((PagerStatePage) fragment).updateState(-1, "");
            }
        }
    }
}
