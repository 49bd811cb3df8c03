/*
 * Shows one page of a 5-column grid whose adapter comes from bindDataSource. The grid sits inside
 * a StateLayout that switches between loading, data, empty, error and no-net views. The adapter's
 * paging callbacks each map to a layout state. setLayoutState stores that state, so a state that
 * arrives before the view exists is applied later in initView. The adapter must be bound before
 * the view is created, since initView attaches whatever adapter is set at that moment. Both
 * initData and the layout's reload button go through reload.
 */
package app.sticker.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norvenix.StateLayout;

import com.normetra.cameraorpcts.R;

import app.ui.guide.gate.QualeNorGate;
import app.classify.tab.BaseFragment;
import app.material.pager.TabResourceRecyclerViewAdapter;
import app.common.core.toast.ToastUtil;
import app.platform.context.AppContext;

public class GridPageFragment extends BaseFragment {
	public StateLayout stateLayout;
	public TabResourceRecyclerViewAdapter adapter;

	/**
	 * Remembers whether QualeNorGate had been shown, so the grid refreshes only once after it
	 * first turns true.
	 */
	public boolean haveShow = false;

	public static GridPageFragment newInstance() {
		return new GridPageFragment();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records the gate state at creation, so lazyLoad refreshes the grid only if the gate
		// turns true later.
		haveShow = QualeNorGate.INSTANCE.shouldShow();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ox, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
	}

	/**
	 * Kept so initView can reapply a state that adapter callbacks set before onViewCreated.
	 */
	public StateLayout.LayoutState layoutState = StateLayout.LayoutState.LOADING;

	public void setLayoutState(StateLayout.LayoutState layoutState1) {
		this.layoutState = layoutState1;
		// Before initView runs, stateLayout is null and the state is only stored.
		if (stateLayout != null)
			stateLayout.setLayoutState(layoutState1);
	}

	@Override
	public void lazyLoad() {
		// The refresh fires only on the false→true change of the gate. If the gate was already
		// true in onCreate, it never fires.
		if (adapter != null && !haveShow && QualeNorGate.INSTANCE.shouldShow()) {
			adapter.notifyDataSetChanged();
			haveShow = QualeNorGate.INSTANCE.shouldShow();
		}
	}


	public void bindDataSource(TabResourceRecyclerViewAdapter adapter) {
		this.adapter = adapter;
		adapter.setFragmentStateListener(new TabResourceRecyclerViewAdapter.FragmentStateListener() {
			@Override
			public void onEmptyLoadEnd() {
				setLayoutState(StateLayout.LayoutState.NO_NET);
			}

			@Override
			public void onFirstPageLoading() {
				setLayoutState(StateLayout.LayoutState.LOADING);
			}

			@Override
			public void onLoadEnd() {
				setLayoutState(StateLayout.LayoutState.DATA);
				// getContext() is null once the fragment is detached, so the toast is skipped in
				// that case.
				if (isAdded())
					ToastUtil.showText(getContext(), AppContext.getContext().getString(R.string.amy));
			}

			@Override
			public void onMoreLoaded() {
				setLayoutState(StateLayout.LayoutState.DATA);
			}

			@Override
			public void onEmptyFirstPage() {
				setLayoutState(StateLayout.LayoutState.ERROR);
			}

			@Override
			public void onFirstPageLoaded() {
				setLayoutState(StateLayout.LayoutState.DATA);
				if (isAdded())
					ToastUtil.showRes(getContext(), R.string.a9u);
			}

			@Override
			public void onDataReset() {
				setLayoutState(StateLayout.LayoutState.DATA);
			}

			@Override
			public void onEmptyLoaded() {
				setLayoutState(StateLayout.LayoutState.EMPTY);
			}
		});
	}

	@Override
	public void initData() {
		reload();
	}

	public final void reload() {
		if (adapter == null)
			return;
		// Reload reuses the adapter's paging call. With no adapter bound, nothing happens.
		adapter.loadMore();
	}

	public final void initView(View view) {
		RecyclerView recyclerView = view.findViewById(R.id.amo);
		stateLayout = view.findViewById(R.id.aj3);
		// Each grid row holds 5 items.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
		recyclerView.setAdapter(adapter);
		stateLayout.setReloadOnclickListener(this::reload);
		// A non-LOADING state that was stored before the view existed is applied here.
		if (layoutState != StateLayout.LayoutState.LOADING)
			setLayoutState(layoutState);
	}

}
