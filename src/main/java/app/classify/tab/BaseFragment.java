/*
 * Defers a tab page's loading until it has both a view and a visible hint. initData runs on the
 * first onViewCreated only, and lazyLoad runs whenever onResume or a visible hint finds data
 * initialised, the view present and the page visible, recording that in visibleResumed.
 */
package app.classify.tab;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment {

    public boolean forceLoad;
    /**
     * Never reset, so a view recreated after onDestroyView does not run initData again.
     */
    public volatile boolean dataLoaded = false;
    public boolean viewCreated;
    public boolean visibleResumed;

    public final boolean isForceLoad() {
        return forceLoad;
    }

    public final void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A resumed page whose visible hint is false does not load here; it loads later from
        // setUserVisibleHint(true).
        if (isReadyToLoad()) {
            visibleResumed = true;
            lazyLoad();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (!dataLoaded) {
            initData();
            dataLoaded = true;
        }
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            visibleResumed = false;
        } else if (dataLoaded && viewCreated) {
            visibleResumed = true;
            lazyLoad();
        }
    }

    // Data initialised, view present and page visible to the user.
    public final boolean isReadyToLoad() {
        return dataLoaded
                && getUserVisibleHint()
                && viewCreated;
    }

    public final boolean isVisibleResumed() {
        return visibleResumed;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that visible hints arriving while no view exists do not call lazyLoad.
        viewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewCreated = false;
    }

    public abstract void initData();

    public abstract void lazyLoad();
}
