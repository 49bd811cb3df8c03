/*
 * Shows one page of a three-column RecyclerView grid backed by CollagePageGridAdapter, with a
 * StateLayout that switches between loading, empty, error, no-network and data states. A
 * NativeAdLoader pushes ads into the same adapter. The fragment does not fetch items itself:
 * loadData sets LOADING and asks childListener to load for indexId, and the owner later calls
 * updateData or updateAt to show the result. The first load runs once, in onResume; the
 * StateLayout reload button calls loadData again. childListener must be set before onViewCreated,
 * because that is when it is handed to the new adapter.
 */
package app.puzzle.display;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norvenix.EditDisplayView;
import norvenix.StateLayout;

import app.common.core.sdk.ads.NativeAdLoader;
import app.common.core.sdk.ads.model.NativeAd;
import ads.interstitial.AdKeys;
import com.normetra.cameraorpcts.R;
import app.grid.tile.layout.pattern.ViewIds;
import adsdk.mediation.request.view.NativeAdPresenter;
import app.context.core.AppContextHolder;

public final class DisplayFragment extends Fragment {

    /**
     * Page index read from the "index_id" argument in onCreate, and -1 until then; it is passed to
     * the adapter and to childListener.load.
     */
    public int indexId;
    public boolean loaded;
    public GridLayoutManager layoutManager;

    /**
     * Starts as LOADING, so the loading state shows until the owner reports data or an error.
     */
    public EditDisplayView.EditDisplayStatus status =
        EditDisplayView.EditDisplayStatus.LOADING;
    public CollagePageGridAdapter adapter;

    public final void setChildListener(ChildFragmentListener childFragmentListener) {
        childListener = childFragmentListener;
    }

    public ChildFragmentListener childListener;

    public NativeAdLoader adLoader;

    public DisplayFragment() {
        indexId = -1;
    }

    @Override
    public  void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments must be set before the fragment is created; getArguments() returns null
        // otherwise and this line throws.
        indexId = getArguments().getInt("index_id");
    }

    @Override
    public  View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_display_layout, viewGroup,
                false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NativeAdLoader loader = adLoader;
        if (loader != null) {
            loader.reset();
        }
    }

    @Override
    public  void onResume() {
        super.onResume();
        // loaded stays true after the first resume, so returning to the page does not fetch again;
        // only the reload button or the owner starts another load.
        if (!loaded) {
            loadData();
            loaded = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Applies the state recorded before the view existed, for example the default LOADING or a
        // status pushed through PageAdapter while the fragment was detached.
        setStatus(status);
        layoutManager = new GridLayoutManager(getContext(), 3);
        ((RecyclerView) getView().findViewById(ViewIds.recyclerView))
                .setLayoutManager(layoutManager);
        adapter = new CollagePageGridAdapter(indexId);
        if (adapter != null) {
            adapter.setListener(childListener);
        }
        ((RecyclerView) getView().findViewById(ViewIds.recyclerView))
                .setAdapter(adapter);
        ((RecyclerView) getView().findViewById(ViewIds.recyclerView))
                .setItemAnimator(null);

        ((StateLayout) getView().findViewById(ViewIds.resource_exception_layout))
                .setReloadOnclickListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReload() {
                loadData();
            }
        });
        if (layoutManager != null) {
            // full-span items take the whole row of three columns
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Reads the adapter anew on each call, so the lookup uses the fragment's
                    // current adapter. With 3 columns, a full-span position fills a whole row,
                    // while normal items take one column each.
                    CollagePageGridAdapter adapter = getAdapter(DisplayFragment.this);
                    if (adapter != null
                        && adapter.isFullSpan(i)) {
                        return 3;
                    }
                    return 1;
                }
            });
        }

        // Runs last, after the RecyclerView has its layout manager and adapter, because the loader
        // receives that RecyclerView.
        initAdLoader();
    }

    public final void loadData() {
        setStatus(EditDisplayView.EditDisplayStatus.LOADING);
        if (childListener != null) {
            childListener.load(indexId);
        }
    }

    public final void pauseAds() {

        NativeAdLoader loader = adLoader;
        if (loader != null) {
            loader.pause();
        }
    }

    public final void resumePaging() {

        NativeAdLoader loader = adLoader;
        if (loader != null) {
            loader.resume();
        }
    }

    /**
     * z requests an ad refresh: the loader limit is set to 0 and a placeholder ad may be inserted
     * before the adapter is notified, then resetAds runs after the notify. If the adapter is
     * empty, the status is left as it was (for example still LOADING), so the owner must set EMPTY
     * or ERROR itself.
     */
    public final void updateData(boolean z) {
        if (!isAdded()) {
            return;
        }
        if (adapter != null
            && adapter.getItemCount() > 0) {
            setStatus(EditDisplayView.EditDisplayStatus.DATA);
        }
        if (z) {
            NativeAdLoader loader = adLoader;
            if (loader != null) {
                loader.setLimit(0);
            }

            loadAdIfNeeded();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (z) {

            resetAds();
        }
    }

    /**
     * Static accessors that reach the fragment's adapter and load from outside an instance method,
     * as the inner listener classes here do with getAdapter.
     */
    public final static CollagePageGridAdapter getAdapter(DisplayFragment homeFragment) {
        return homeFragment.adapter;
    }

    public final static void reloadData(DisplayFragment homeFragment) {
        homeFragment.loadData();
    }

    public final void updateAt(int i, int i2) {
        if (!isAdded()) {
            return;
        }
        if (adapter != null
            && adapter.getItemCount() > 0) {
            setStatus(EditDisplayView.EditDisplayStatus.DATA);
        }

        // Instead of the reset done in updateData, this passes i2 to the loader's status and
        // refreshes the loader.
        NativeAdLoader loader = adLoader;
        if (loader != null) {
            loader.setStatus(i2);

            loader.refresh();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void setStatus(EditDisplayView.EditDisplayStatus statusCode) {
        // Stored before the isAdded check, so a state set while detached is not lost and is
        // applied in onViewCreated.
        this.status = statusCode;
        if (!isAdded()) {
            return;
        }
        // Each EditDisplayStatus maps to the StateLayout state of the same name; any other value
        // leaves the layout unchanged.
        switch (statusCode) {
            case LOADING: {
                ((StateLayout) getView().findViewById(ViewIds.resource_exception_layout))
                        .setLayoutState(StateLayout.LayoutState.LOADING);
                return;
            }
            case EMPTY: {
                ((StateLayout) getView().findViewById(ViewIds.resource_exception_layout))
                        .setLayoutState(StateLayout.LayoutState.EMPTY);
                return;
            }
            case EMPTY_NO_TRY: {
                ((StateLayout) getView().findViewById(ViewIds.resource_exception_layout))
                        .setLayoutState(StateLayout.LayoutState.EMPTY_NO_TRY);
                return;
            }
            case ERROR: {
                ((StateLayout) getView().findViewById(ViewIds.resource_exception_layout))
                        .setLayoutState(StateLayout.LayoutState.ERROR);
                return;
            }
            case NO_NET: {
                ((StateLayout) getView().findViewById(ViewIds.resource_exception_layout))
                        .setLayoutState(StateLayout.LayoutState.NO_NET);
                return;
            }
            case DATA: {
                ((StateLayout) getView().findViewById(ViewIds.resource_exception_layout))
                        .setLayoutState(StateLayout.LayoutState.DATA);
                return;
            }
            default:
                return;

        }
    }

    /**
     * Resets the loader, then sets its limit to 0 and its load mode to 1, in that order; each step
     * rereads adLoader and is skipped while it is null.
     */
    public final void resetAds() {

        NativeAdLoader loader = adLoader;

        if (loader != null) {
            loader.reset();
        }

        NativeAdLoader loader2 = adLoader;
        if (loader2 != null) {
            loader2.setLimit(0);
        }

        NativeAdLoader loader3 = adLoader;
        if (loader3 != null) {
            loader3.setLoadMode(1);
        }
    }

    public final void initAdLoader() {
        View view = getView();
        // Uses two placements, 43 and 44, whose names come from AdKeys; the RecyclerView argument
        // is null when the view does not exist yet.
        NativeAdLoader loader = new NativeAdLoader(getContext(), 43,
            AdKeys.getPlacementName(43),
            44,
            AdKeys.getPlacementName(44),
            "collage_page", new NativeAdLoader.AdListener() {

                @Override
                public void onAdLoaded(int i, NativeAd nativeAd, boolean isRepStart) {

                    // Null ads are ignored; a loaded ad goes into the adapter at position i, with
                    // isRepStart passed along.
                    if (nativeAd != null) {

                        final CollagePageGridAdapter adapter = getAdapter(DisplayFragment.this);
                        if (adapter != null) {
                            adapter.setAdAt(i, nativeAd, isRepStart);
                        }
                    }
                }

                @Override
                public void onAdUpdated(int adPosition, NativeAd nativeAd) {

                    // An updated ad replaces the one already held at adPosition.
                    if (nativeAd != null) {

                        final CollagePageGridAdapter adapter = getAdapter(DisplayFragment.this);
                        if (adapter != null) {
                            adapter.replaceAd(adPosition, nativeAd);
                        }
                    }
                }
            }, (RecyclerView) (view == null ? null : view.findViewById(ViewIds.recyclerView)));
        this.adLoader = loader;
    }

    public final void loadAdIfNeeded() {

        NativeAdLoader loader2 = adLoader;
        if (loader2 != null) {
            // The cache is cleared on every call, even when no placeholder is added afterward.
            loader2.clearCache();
            // add one more ad entry when there are more items than ads
            if (getContext() != null && loader2.isReady()) {
                // Example: with 10 grid items and getIndex() returning 3, a placeholder goes in at
                // index 3; with 3 items and getIndex() returning 3, nothing is added.
                int itemCount = adapter == null ? 0 : adapter.getItemCount();
                NativeAdLoader loader = adLoader;
                // An extra ad entry is added only when items outnumber loaded ads; it is placed at
                // index getIndex(), right after the existing ads.
                if (itemCount > loader.getIndex()) {
                    NativeAdPresenter presenter = loader.getPresenter();
                    // When the loader has no presenter, one is built on the application context,
                    // so the placeholder ad always gets a presenter.
                    if (presenter == null) {
                        Context context = AppContextHolder.getApplication();
                        presenter = new NativeAdPresenter(context, null);
                    }
                    NativeAd ad =
                        new NativeAd(43,
                            presenter);

                    CollagePageGridAdapter adapter2 = adapter;
                    if (adapter2 != null) {
                        adapter2.setAdAt(adLoader.getIndex(), ad,
                            false);
                    }
                }
            }
        }
    }
}
