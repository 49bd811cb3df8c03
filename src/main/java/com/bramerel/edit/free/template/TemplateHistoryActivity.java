package com.bramerel.edit.free.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import norvenix.MediaSelectActivity;


import java.util.List;

import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.schedule.view.ScheduleView;
import app.config.remote.RemoteConfigFlags;
import app.common.base.lib.link.DeepLinkHandler;
import app.imaging.bitmap.DensityUtils;
import com.studio.editor.core.feature.template.ui.TemplateRecordAdapter;
import app.ui.notch.NotchAwareActivity;
import app.gallery.model.PickerConfig;
import app.content.square.SquareError;
import app.media.adapter.SpaceItemDecoration;
import app.mine.presenter.async.MinePresenter;
import app.billing.flow.purchase.entity.record.TemplateUseRecord;
import app.ads.recycler.BannerAdLoader;
import app.ads.recycler.CameraTipController;
import app.ads.recycler.OpenInEditorCallback;
import app.ads.recycler.NativeAdAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
 * Activity hiển thị lịch sử sử dụng template
 */
public final class TemplateHistoryActivity extends NotchAwareActivity {
    public static final Companion Companion = new Companion(null);

    public boolean debugLog;
    public final String logTag = StringDecoder.decode("");

    public final Lazy presenterDelegate = LazyKt.lazy(MinePresenterFactory.INSTANCE);
    public final Lazy adapterDelegate;

    public TemplateHistoryActivity() {
        final class AdapterFactory extends Lambda<TemplateRecordAdapter> implements Function0<TemplateRecordAdapter> {
            @Override
            public final TemplateRecordAdapter invoke() {
                return new TemplateRecordAdapter(TemplateHistoryActivity.getPresenterOf(TemplateHistoryActivity.this),
                        true, true, TemplateHistoryActivity.this.getSupportFragmentManager(), Integer.MAX_VALUE, 2,
                        new EmptyStateUpdater(TemplateHistoryActivity.this));
            }

            public AdapterFactory() {
                super(0);
            }
        }
        adapterDelegate = LazyKt.lazy(new AdapterFactory());
    }

    public static final void setEmptyStateOf(TemplateHistoryActivity activity, boolean show) {
        activity.updateEmptyView(show);
    }

    public static final MinePresenter getPresenterOf(TemplateHistoryActivity activity) {
        return activity.getPresenter();
    }

    public static final TemplateRecordAdapter getAdapterOf(TemplateHistoryActivity activity) {
        return activity.getAdapter();
    }

    @Override
    public int getLayoutId() {
        return com.normetra.cameraorpcts.R.layout.bi;
    }

    public static final class Companion {
        public Companion() {}

        public final void startActivity(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            context.startActivity(new Intent(context, TemplateHistoryActivity.class));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        attachPresenter();
        AnalyticsEvents.logNamedTimedDefaults(StringDecoder.decode(""), null, null,
                null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        observeData();
    }

    public final void setupViews() {
        ImageView backView = (ImageView) findViewById(com.filter.camera.lite.R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener(clickedView -> handleBackClick(this, clickedView));
        }

        TextView goToDoView = (TextView) findViewById(com.filter.camera.lite.R.id.tv_go_to_do);
        if (goToDoView != null) {
            goToDoView.setOnClickListener(clickedView -> handleGoToDoClick(this, clickedView));
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(com.filter.camera.lite.R.id.recyclerView);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(recyclerView.getContext(), 6.0F)));
            recyclerView.setAdapter(getAdapter());
        }
    }

    public final void observeData() {
        getPresenter().startLoading(new ScheduleView<TemplateUseRecord>() {
            @Override
            public void onSuccess(List<TemplateUseRecord> list) {
                TemplateHistoryActivity.setEmptyStateOf(TemplateHistoryActivity.this, false);
                TemplateHistoryActivity.getAdapterOf(TemplateHistoryActivity.this).setItems(list);
            }

            @Override
            public void onError(SquareError error) {
                TemplateHistoryActivity.setEmptyStateOf(TemplateHistoryActivity.this, true);
            }

            @Override
            public void onEmpty() {
                TemplateHistoryActivity.setEmptyStateOf(TemplateHistoryActivity.this, true);
            }
        });
    }

    public final TemplateRecordAdapter getAdapter() {
        return (TemplateRecordAdapter) adapterDelegate.getValue();
    }

    public final MinePresenter getPresenter() {
        return (MinePresenter) presenterDelegate.getValue();
    }

    public final void attachPresenter() {
        addOverlay(getPresenter());
        getPresenter().attach(this);
    }

    public static final void handleBackClick(TemplateHistoryActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsEvents.logItemEventDefaults(StringDecoder.decode(""), null, null,
                StringDecoder.decode(""), null, null, null, null, null, null, null, null,
                null, null, null, null, null, 131062, null);
    }

    public static final void handleGoToDoClick(TemplateHistoryActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        if (activity.debugLog) {
            Log.d(activity.logTag,
                    StringDecoder.decode(""));
        }

        if (RemoteConfigFlags.isNavigationEnabled()) {
            String link = StringDecoder.decode("");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            DeepLinkHandler.handle(link, context, StringDecoder.decode(""));
        } else {
            activity.openPicker();
        }
    }

    public final void openPicker() {
        MediaSelectActivity.Companion companion = MediaSelectActivity.Companion;
        PickerConfig.Builder builder = new PickerConfig.Builder();
        builder.setShowCamera(true);
        builder.setShowBack(true);
        builder.setResultCallback(new OpenInEditorCallback(StringDecoder.decode(""), false, 2, null));
        builder.setSource(StringDecoder.decode(""));
        builder.setEnabled(true);
        builder.setHost(new CameraTipController());
        builder.setAdView(new NativeAdAdapter());
        builder.setAdProvider(new BannerAdLoader());
        companion.launch(this, builder.build());
    }

    public final void updateEmptyView(boolean show) {
        if (show) {
            LinearLayout emptyContainer = (LinearLayout) findViewById(com.filter.camera.lite.R.id.ll_no_work_container);
            if (emptyContainer != null) {
                emptyContainer.setVisibility(View.VISIBLE);
            }
            RecyclerView recyclerView = (RecyclerView) findViewById(com.filter.camera.lite.R.id.recyclerView);
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            LinearLayout emptyContainer = (LinearLayout) findViewById(com.filter.camera.lite.R.id.ll_no_work_container);
            if (emptyContainer != null) {
                emptyContainer.setVisibility(View.GONE);
            }
            RecyclerView recyclerView = (RecyclerView) findViewById(com.filter.camera.lite.R.id.recyclerView);
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
