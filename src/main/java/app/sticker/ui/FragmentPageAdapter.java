/*
 * Feeds the caller's list of grid pages to a ViewPager. The list reference itself is held, not a
 * copy, so page count and order follow that list.
 */
package app.sticker.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentPageAdapter extends FragmentStatePagerAdapter {
	public final List<GridPageFragment> fragments;

	public FragmentPageAdapter(@NonNull FragmentManager fm, List<GridPageFragment> fragments) {
		// With this behavior only the visible page reaches RESUMED, and the other pages stop at
		// STARTED.
		super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

}
