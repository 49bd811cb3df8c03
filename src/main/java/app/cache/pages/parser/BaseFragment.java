package app.cache.pages.parser;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the wallpaper pages: a page names its layout in {@link #onInit}, which runs on create,
 * and the base inflates it.
 */
public abstract class BaseFragment extends Fragment {
    private int layoutId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit(savedInstanceState);
    }

    /** Set-up before the view exists; pages call {@link #setLayout} here. */
    public void onInit(@Nullable Bundle savedInstanceState) {
    }

    public final void setLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layoutId, container, false);
    }

    /** The page was selected in its pager; pages that load on demand start here. */
    public void lazyLoad() {
    }

    /** Page states that a page shows in its own views; the base shows none. */
    public void showLoading() {
    }

    public void showEmpty() {
    }

    public void showError(String message) {
    }

    public void showData() {
    }

    /** Whether the page is still attached to a live screen, so late results may touch its views. */
    public final boolean isAlive() {
        Activity activity = getActivity();
        return isAdded() && !isDetached() && activity != null && !activity.isFinishing();
    }
}
