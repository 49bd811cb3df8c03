/*
 * Supplies a ViewPager with one SingleCategoryFragment per CategoryInfo. Built fragments are kept
 * in a map keyed by category id, so getItem reuses them and getFragment can look them up. getItem
 * fills the map. destroyItem clears it both by fragment instance and by the id of the page at the
 * destroyed position, so the next request for that page builds a new fragment.
 */
package app.cache.pages.parser;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.module.wallpaper.ui.main.category.SingleCategoryFragment;
import app.book.model.CategoryInfo;
import app.common.util.StringDecoder;

import kotlin.collections.CollectionsKt;
import app.core.util.Preconditions2;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Pager adapter that builds one SingleCategoryFragment per category and caches it by category id.
 */
public final class PageAdapter extends FragmentStatePagerAdapter {
	public final List<CategoryInfo> pages;
	public final int type;
	/**
	 * Maps category id to fragment; getItem adds entries and destroyItem removes them.
	 */
	public final HashMap<Integer, Fragment> fragments;

	public PageAdapter(List<CategoryInfo> pages, FragmentManager fragmentManager, int type) {
		super(fragmentManager, 1);
		Preconditions2.checkNotNullParameter(pages, StringDecoder.decode("BQtNNA=="));
		Preconditions2.checkNotNullParameter(fragmentManager, StringDecoder.decode("Bwc="));
		this.pages = pages;
		this.type = type;
		this.fragments = new HashMap<>();
	}

	@Override
	public int getCount() {
		return this.pages.size();
	}

	@Override
	public Fragment getItem(int position) {
		// A position past the end falls back to the first category, so position 5 with 3 pages
		// shows page 0. An empty list makes first throw NoSuchElementException.
		CategoryInfo page = CollectionsKt.getOrNull(this.pages, position);
		if (page == null) {
			page = CollectionsKt.first(this.pages);
		}
		Fragment fragment = this.fragments.get(page.getId());
		if (fragment == null) {
			fragment = new SingleCategoryFragment(page.getName(), page.getId(), page, this.type);
		}
		this.fragments.put(page.getId(), fragment);
		return fragment;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		Preconditions2.checkNotNullParameter(container, StringDecoder.decode("AgVXIQwIBFwn"));
		Preconditions2.checkNotNullParameter(object, StringDecoder.decode("DghTMA4V"));
		super.destroyItem(container, position, object);
		Collection<Fragment> collection = this.fragments.values();
		Preconditions2.checkNotNullExpressionValue(collection, StringDecoder.decode("DAtJexsABkwwHg=="));
		// Drops the entry holding this exact fragment, whatever key it is stored under.
		if (CollectionsKt.contains(collection, object)) {
			Collection<Fragment> collection2 = this.fragments.values();
			Preconditions2.checkNotNullExpressionValue(collection2, StringDecoder.decode("DAtJexsABkwwHg=="));
			TypeIntrinsics.asMutableCollection(collection2).remove(object);
		}
		// Then also drops the id of the page now at this position, which may belong to a different
		// fragment.
		CategoryInfo page = CollectionsKt.getOrNull(this.pages, position);
		if (page != null) {
			Fragment remove = this.fragments.remove(Integer.valueOf(page.getId()));
		}
	}

	/**
	 * Returns null for an id whose page has not been built yet or has already been destroyed.
	 */
	public final Fragment getFragment(int id) {
		return this.fragments.get(id);
	}
}
