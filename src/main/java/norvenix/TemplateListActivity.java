/*
 * Shows a refreshable, paged list of sticker templates and sends user actions to a presenter that
 * loads them. onCreate creates the presenter, registers it through addOverlay, wires up the views
 * and only then starts the first load. The presenter answers through the TemplateListPageView
 * callbacks, which stop the refresh spinner and switch either the page state view or the adapter's
 * load state. Tapping an item opens it through TemplateLauncher and logs an analytics event. Views
 * are looked up by id on each call, and every step skips a view that is not found.
 */
package norvenix;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.filter.camera.lite.R;

import java.util.List;

import app.analytics.event.AnalyticsEvents;
import material.model.StickerMaterial;
import app.main.base.feature.template.list.ui.TemplateListAdapter;
import app.ads.banner.listener.TemplateListPresenter;
import app.ads.banner.listener.TemplateListView;
import app.ads.banner.listener.TemplateListPageView;
import app.home.launch.TemplateLauncher;
import app.ui.notch.LoadState;
import app.ui.notch.NotchAwareActivity;
import app.common.core.toast.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TemplateListActivity extends NotchAwareActivity implements TemplateListPageView {
    
    /**
     * Null when the intent has no "extra_title"; only a non-blank value replaces the title bar
     * text.
     */
    public String title;
    /**
     * Every listener reads this field when it fires, not when it is created, so listeners do
     * nothing while it is null.
     */
    public TemplateListView presenter;
    public TemplateListAdapter adapter;

    @Override
    public int getLayoutResId() {
        return com.normetra.cameraorpcts.R.layout.bj;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        title = getIntent().getStringExtra("extra_title");
        
        TemplateListPresenter templatePresenter = new TemplateListPresenter();
        // The presenter is registered through addOverlay before it is stored and before any load
        // is requested.
        addOverlay(templatePresenter);
        presenter = templatePresenter;
        
        // Views and the adapter are set up before loadData, because the result callbacks silently
        // skip a null adapter or a missing view.
        initViews();
        
        presenter.loadData();
        
        AnalyticsEvents.logItemEventPartial("material_card", "create_page_more", null, null, null, null, null, null, null, "template", null);
    }

    public final void initViews() {
        // A blank or missing title leaves the title bar text as the layout defines it.
        if (title != null && !StringsKt.isBlank(title)) {
            CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.title_bar);
            if (titleBar != null) {
                titleBar.setTitle(title);
            }
        }
        
        // The back listener is attached whether or not a title was set.
        CommonTitleBar titleBar2 = (CommonTitleBar) findViewById(R.id.title_bar);
        if (titleBar2 != null) {
            titleBar2.setBackClickListener(template -> onBackClick(TemplateListActivity.this, template));
        }
        
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(refreshLayout.getContext(), com.normetra.cameraorpcts.R.color.c1));
            // Pull-to-refresh goes through onRefresh to presenter.refresh(), not to loadData().
            refreshLayout.setOnRefreshListener(() -> onRefresh(TemplateListActivity.this));
        }
        
        TemplateListAdapter templateAdapter = new TemplateListAdapter();
        templateAdapter.setLoadMoreListener((Function0<Unit>) () -> {
            TemplateListView presenter = TemplateListActivity.this.presenter;
            if (presenter != null) {
                presenter.loadMore();
            }
            return Unit.INSTANCE;
        });
        
        templateAdapter.setRefreshListener((Function0<Unit>) () -> {
            TemplateListView presenter = TemplateListActivity.this.presenter;
            if (presenter != null) {
                presenter.loadMore();
            }
            return Unit.INSTANCE;
        });
        
        // The item's topic id is passed to the launcher as a string; the title and id are passed
        // as they are.
        templateAdapter.setOnItemClick((kotlin.jvm.functions.Function1<StickerMaterial, Unit>) template -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "it");
            TemplateLauncher.launch(TemplateListActivity.this, template.getId(), String.valueOf(template.getTopicId()), template.getTitle());
            AnalyticsEvents.logSessionExposureTypedDefaults("material_card", "create_page_more", template.getId(), null, null, null, null, null, null, "cutout_template", "picture", null, null, 6648, null);
            return Unit.INSTANCE;
        });
        
        adapter = templateAdapter;
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_template_list);
        if (recyclerView != null) {
            recyclerView.setAdapter(templateAdapter);
        }
        
        StateLayout stateLayout = (StateLayout) findViewById(R.id.page_load_state_view);
        if (stateLayout != null) {
            // The reload button reruns the full first-page loadData, not loadMore.
            stateLayout.setReloadOnclickListener(new StateLayout.OnReloadListener() {
                @Override
                public void onReload() {
                    TemplateListView presenter = TemplateListActivity.this.presenter;
                    if (presenter != null) {
                        presenter.loadData();
                    }
                }
            });
        }
    }

    @Override
    public void onDataLoaded(List<? extends StickerMaterial> contentList, boolean autoLoadMore) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentList, "contentList");
        // A result that arrives after the activity is finishing or destroyed is dropped, so no
        // views are touched.
        if (this.isDestroyed() || this.isFinishing()) {
            return;
        }
        
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        
        TemplateListAdapter templateAdapter = adapter;
        if (templateAdapter != null) {
            // The whole list is handed to resetData together with autoLoadMore; nothing is merged
            // here.
            templateAdapter.resetData(contentList, autoLoadMore);
        }
    }

    @Override
    public void showLoading() {
        // Unlike the other state callbacks, this one leaves the refresh spinner as it is.
        StateLayout stateLayout = (StateLayout) findViewById(R.id.page_load_state_view);
        if (stateLayout != null) {
            stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        }
    }

    @Override
    public void showData() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        
        StateLayout stateLayout = (StateLayout) findViewById(R.id.page_load_state_view);
        if (stateLayout != null) {
            stateLayout.setLayoutState(StateLayout.LayoutState.DATA);
        }
    }

    @Override
    public void showEmpty() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        
        StateLayout stateLayout = (StateLayout) findViewById(R.id.page_load_state_view);
        if (stateLayout != null) {
            stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY_NO_TRY);
        }
    }

    @Override
    public void showNoNet() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        
        StateLayout stateLayout = (StateLayout) findViewById(R.id.page_load_state_view);
        if (stateLayout != null) {
            stateLayout.setLayoutState(StateLayout.LayoutState.NO_NET);
        }
    }

    @Override
    public void onLoadFinished(Boolean success, String errorMsg) {
        // 隐藏刷新动画
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        
        // A null success means the load failed: the adapter shows NET_ERROR, and a toast appears
        // only when the message is not blank.
        if (success == null) {
            // 加载失败
            if (adapter != null) {
                adapter.setLoadState(LoadState.NET_ERROR);
            }
            if (errorMsg == null || StringsKt.isBlank(errorMsg)) {
                return;
            }
            ToastUtil.show(this, errorMsg);
            return;
        }
        
        // true maps to COMPLETE and false to NO_DATA; errorMsg is ignored in both cases.
        if (Intrinsics.areEqual(success, true)) {
            // 加载成功
            if (adapter != null) {
                adapter.setLoadState(LoadState.COMPLETE);
            }
        } else if (Intrinsics.areEqual(success, false)) {
            // 无更多数据
            if (adapter != null) {
                adapter.setLoadState(LoadState.NO_DATA);
            }
        }
    }

    @Override
    public void onRefreshResult(Boolean success, String errorMsg) {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        
        // A failure (null success) or any non-blank error message wins over success, and a fixed
        // string is shown instead of the message itself.
        if (success == null || errorMsg != null && !StringsKt.isBlank((CharSequence) errorMsg)) {
            ToastUtil.show(this, getString(com.normetra.cameraorpcts.R.string.a1k));
            return;
        }
        
        // success == false with no error message shows a different fixed toast and leaves the
        // scroll position unchanged.
        if (Intrinsics.areEqual(success, false)) {
            ToastUtil.show(this, getString(com.normetra.cameraorpcts.R.string.o1));
            return;
        }
        
        // Only a refresh without an error and without success == false scrolls back to the top.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_template_list);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Static so that the lambdas can call it with the activity passed in explicitly;
     * checkNotNullParameter throws if that activity is null.
     */
    public static final void onBackClick(TemplateListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    /**
     * Does nothing while the presenter field is still null, for example before onCreate has
     * assigned it.
     */
    public static final void onRefresh(TemplateListActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TemplateListView presenter = activity.presenter;
        if (presenter != null) {
            presenter.refresh();
        }
    }

    // 静态访问presenter的辅助方法
    public static final TemplateListView getPresenter(TemplateListActivity activity) {
        // Returns the field as it is, which is null until onCreate has run.
        return activity.presenter;
    }
}
