package app.ads.recycler;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.ad.core.main.fragment.HomeTabFragment;

import kotlin.collections.CollectionsKt;

public abstract class KeyedFragmentAdapter extends FragmentStatePagerAdapter {

    public final ArrayList<String> keys;

    public final HashMap<String, Fragment> fragments;

    public KeyedFragmentAdapter(@NonNull ArrayList<String> keys, @NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.keys = keys;
        this.fragments = new HashMap<>();
    }

    @Override
    public void restoreState(Parcelable p, ClassLoader c) {
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object o) {
        // Pages of this type are never destroyed.
        if (o instanceof HomeTabFragment) {
            return;
        }
        super.destroyItem(container, position, o);
        if (CollectionsKt.contains(fragments.values(), o)) {
            fragments.values().remove(o);
        }
        String k = CollectionsKt.getOrNull(keys, position);
        if (k != null) {
            Fragment removed = fragments.remove(k);

        }
    }

    public abstract Fragment createFragment(String key);

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public Fragment getItem(int position) {
        String key = CollectionsKt.getOrNull(keys, position);
        if (key == null) {
            key = CollectionsKt.first(keys);
        }
        return obtainFragment(key);
    }

    public final void clearKeys() {
        keys.clear();
    }

    public final Fragment obtainFragment(@NonNull String key) {
        Fragment fg = fragments.get(key);
        if (fg == null) {
            fg = createFragment(key);
        }
        fragments.put(key, fg);
        return fg;
    }

    public final Fragment getCachedFragment(@NonNull String key) {
        return fragments.get(key);
    }
}
