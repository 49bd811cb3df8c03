package app.feed.core.base.template;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.cache.pages.parser.BaseTabFragment;

import kotlin.collections.CollectionsKt;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ArrayList<Fragment> fragments;

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public PageChangeListener(ArrayList<Fragment> arrayList) {
        this.fragments = arrayList;
    }

    @Override
    public void onPageSelected(int i) {
        Object fragment = CollectionsKt.getOrNull(this.fragments, i);
        if (fragment instanceof BaseTabFragment) {
            ((BaseTabFragment) fragment).onRefresh();
        }
    }
}
