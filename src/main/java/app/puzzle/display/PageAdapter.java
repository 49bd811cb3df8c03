/*
 * Gives a view pager a fixed list of DisplayFragment pages and forwards data and status updates to
 * the page at a given index. getItem returns the list's own instances, so each update reaches the
 * same fragment the pager displays.
 */
package app.puzzle.display;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import norvenix.EditDisplayView;

import java.util.ArrayList;

public final class PageAdapter extends FragmentStatePagerAdapter {

    public ArrayList<DisplayFragment> fragments;

    public PageAdapter(ArrayList<DisplayFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        if (fragments != null && !fragments.isEmpty()) {
            return fragments.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    final public void updateData(int i, boolean z) {
        DisplayFragment displayFragment;
        // An index outside the list throws IndexOutOfBoundsException, while a null slot is skipped
        // silently; updateAt and setStatus check the same way.
        if (fragments != null
            && (displayFragment = fragments.get(i)) != null) {
            displayFragment.updateData(z);
        }
    }

    final public void updateAt(int i, int i2, int i3) {
        DisplayFragment displayFragment;
        if (fragments != null
            && (displayFragment = fragments.get(i)) != null) {
            displayFragment.updateAt(i2, i3);
        }
    }

    final public void setStatus(int i, EditDisplayView.EditDisplayStatus statusCode) {
        DisplayFragment displayFragment;
        if (fragments != null
            && (displayFragment = fragments.get(i)) != null) {
            displayFragment.setStatus(statusCode);
        }

    }
}
