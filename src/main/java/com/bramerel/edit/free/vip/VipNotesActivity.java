package com.bramerel.edit.free.vip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.notch.LoadState;
import app.ui.notch.NotchAwareActivity;
import app.common.util.StringDecoder;
import app.config.remote.RemoteConfigFlags;
import app.common.util.ui.share.ActivityLauncher;
import app.common.core.toast.ToastUtil;
import vip.refund.contract.VipOrderAdapter;
import app.billing.flow.purchase.callback.task.VipNotesPresenter;
import vip.refund.contract.VipOrderListener;

import norvenix.CircleProgressBar;
import norvenix.WebShareActivity;

import com.filter.camera.lite.R;
import com.filter.camera.lite.utils.VipOrder;

import java.util.List;

import kotlin.Unit;

/**
 * 订单界面
 */
public final class VipNotesActivity extends NotchAwareActivity implements VipOrderListener {
    public final String TAG = StringDecoder.decode("");
    public boolean debugLog = false;
    public VipNotesPresenter presenter;
    public VipOrderAdapter adapter;
    public ClipboardManager clipboardManager;
    public String selectedOrderId;

    @Override
    public int getLayoutId() {
        return com.normetra.cameraorpcts.R.layout.bt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init presenter
        VipNotesPresenter notesPresenter = new VipNotesPresenter();
        notesPresenter.attach(this);
        presenter = notesPresenter;

        // try to refresh order list
        initViews();
        CircleProgressBar progressBar = findViewById(R.id.circle_progress_bar);
        if (progressBar != null) {
            progressBar.show();
        }
        if (presenter != null) {
            presenter.onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clipboardManager = null;
    }

    public final void initViews() {
        TextView timeoutRefreshButton = findViewById(R.id.tvRefresh);
        if (timeoutRefreshButton != null) {
            timeoutRefreshButton.setOnClickListener(this::onRefreshClick);
        }

        final ImageView ivBack = findViewById(R.id.ivBack);
        if (ivBack != null) {
            ivBack.setOnClickListener(this::onBackClick);
        }

        TextView apply_for_refund = findViewById(R.id.apply_for_refund);
        if (apply_for_refund != null) {
            apply_for_refund.setOnClickListener(this::onApplyRefundClick);
        }

        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            adapter = new VipOrderAdapter(pos -> {
                if (clipboardManager == null) {
                    clipboardManager = (ClipboardManager) getSystemService(StringDecoder.decode(""));
                }
                VipOrder order = adapter != null ? adapter.getData(pos) : null;
                selectedOrderId = order != null ? order.getOrderId() : null;
                VipOrder clipOrder = adapter != null ? adapter.getData(pos) : null;
                ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), clipOrder != null ? clipOrder.getOrderId() : null);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clip);
                }
                ToastUtil.show(VipNotesActivity.this, getString(com.normetra.cameraorpcts.R.string.ast));
                return Unit.INSTANCE;
            });
            adapter.setOnLoadMoreListener(() -> {
                if (presenter != null) {
                    presenter.onLoadMore();
                }
                return Unit.INSTANCE;
            });
            adapter.setOnRetryListener(() -> {
                CircleProgressBar progressBar = findViewById(R.id.circle_progress_bar);
                if (progressBar != null) {
                    progressBar.show();
                }
                if (presenter != null) {
                    presenter.onRefresh();
                }
                return Unit.INSTANCE;
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    private void onRefreshClick(View view) {
        CircleProgressBar progressBar = findViewById(R.id.circle_progress_bar);
        if (progressBar != null) {
            progressBar.show();
        }
        if (presenter != null) {
            presenter.onRefresh();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onApplyRefundClick(View view) {
        if (RemoteConfigFlags.isWebLaunchEnabled()) {
            ActivityLauncher.launch(this);
        } else {
            Intent intent = new Intent(this, WebShareActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""),
                    getString(com.normetra.cameraorpcts.R.string.c8));
            intent.putExtra(StringDecoder.decode(""),
                    RemoteConfigFlags.getHelpUrl());
            this.startActivity(intent);
        }
    }

    @Override
    public void onOrdersLoaded(boolean loadMore, boolean noMoreData, List<VipOrder> orders) {
        if (debugLog)
            Log.d(TAG, StringDecoder.decode("") + loadMore + StringDecoder.decode("") + noMoreData);
        CircleProgressBar progressBar = findViewById(R.id.circle_progress_bar);
        if (progressBar != null) {
            progressBar.hide();
        }

        if (adapter != null) {
            adapter.setLoadState(noMoreData ? LoadState.NO_DATA : LoadState.COMPLETE);
        }

        if (loadMore) {
            if (adapter != null) {
                adapter.appendData(orders);
            }
        } else {
            if (adapter != null) {
                adapter.setData(orders);
            }
            if (orders.isEmpty()) {
                if (adapter != null) {
                    adapter.setLoadState(LoadState.NONE);
                }

                ((LinearLayout) findViewById(R.id.llNoData)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.llRefresh)).setVisibility(View.GONE);
                RecyclerView recyclerView = findViewById(R.id.recyclerView);
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }
                RelativeLayout relativeLayout = findViewById(R.id.rl_container);
                if (relativeLayout != null) {
                    relativeLayout.setBackgroundResource(org.lorvaria.mediation.ssp.R.color.white);
                }
            } else {
                ((LinearLayout) findViewById(R.id.llNoData)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.llRefresh)).setVisibility(View.GONE);
                RecyclerView recyclerView = findViewById(R.id.recyclerView);
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                RelativeLayout relativeLayout = findViewById(R.id.rl_container);
                if (relativeLayout != null) {
                    relativeLayout.setBackgroundResource(com.normetra.cameraorpcts.R.color.ew);
                }
            }
        }
    }

    @Override
    public void onError(boolean loadMore) {
        if (debugLog)
            Log.d(TAG, StringDecoder.decode("") + loadMore);
        CircleProgressBar progressBar = findViewById(R.id.circle_progress_bar);
        if (progressBar != null) {
            progressBar.hide();
        }
        if (!loadMore) {
            ((LinearLayout) findViewById(R.id.llNoData)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.llRefresh)).setVisibility(View.VISIBLE);
            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            if (adapter != null) {
                adapter.setLoadState(LoadState.NONE);
            }
        }
    }
}
