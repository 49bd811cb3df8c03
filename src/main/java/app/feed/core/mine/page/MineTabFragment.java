package app.feed.core.mine.page;

import app.config.remote.RemoteConfigFlags;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import norvenix.SettingsActivity;

import com.filter.camera.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.core.core.core.BasePresenterFragment;
import app.ui.notch.LoadState;
import app.common.util.StringDecoder;
import app.common.core.ui.feed.bean.FeedBean;
import app.camera.util.ClickThrottle;
import app.common.core.util.helper.MineFeedContract;
import app.core.common.lib.util.EventBusUtils;
import app.schedule.view.ScheduleView;
import app.common.core.util.page.base.RetryablePage;
import app.analytics.event.AnalyticsEvents;
import app.common.core.widget.TopBarInsetHelper;
import app.feed.core.base.template.MineFeedItemClickHandler;
import app.feed.core.base.unlock.UnlockRules;
import com.bramerel.edit.free.template.TemplateHistoryActivity;
import kotlin.jvm.functions.Function1;
import app.common.core.toast.ToastUtil;
import app.billing.flow.purchase.ShareLauncher;
import app.media.adapter.FeedAdapter;
import app.mine.presenter.async.MinePresenter;
import app.billing.flow.purchase.entity.record.TemplateUseRecord;
import app.feed.core.mine.feed.MineDialogFragment;
import app.feed.core.base.template.NoOpPositionClickListener;
import app.content.square.SquareError;
import app.statusbar.core.StatusBarStyler;

import app.ui2.ThemeMode;
import app.ui2.TabItem;

public final class MineTabFragment extends BasePresenterFragment implements RetryablePage, MineFeedContract.MineView, TabItem {

  public RecyclerView recyclerView;
  public ImageView closeButton;
  public MinePresenter presenter;
  public FeedAdapter adapter;
  public boolean debugEnabled;
  public final String tag = StringDecoder.decode("");
  public final UnlockRules unlockRules = new UnlockRules();

  // Accessors used by the nested callback and listener classes.
  public static final boolean isDebug(MineTabFragment fragment) {
    return fragment.debugEnabled;
  }

  public static final String getTag(MineTabFragment fragment) {
    return fragment.tag;
  }

  public static final UnlockRules getUnlockRules(MineTabFragment fragment) {
    return fragment.unlockRules;
  }

  public static final MinePresenter getMinePresenter(MineTabFragment fragment) {
    return fragment.presenter;
  }

  public static final FeedAdapter getFeedAdapter(MineTabFragment fragment) {
    return fragment.adapter;
  }

  public static final void onSettingClick(MineTabFragment fragment, View view) {
    if (ClickThrottle.isClickable()) {
      Intent intent = new Intent(fragment.requireContext(), SettingsActivity.class);
      intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
      fragment.startActivity(intent);
    }
  }

  public static final void onRecordsClick(MineTabFragment fragment, View view) {
    if (!ClickThrottle.isClickable()) {
      return;
    }
    Context context = fragment.requireContext();
    TemplateHistoryActivity.Companion.startActivity(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MinePresenter pt = new MinePresenter();
    setPresenter(pt);
    this.presenter = pt;
    AnalyticsEvents.logNamedOnly(StringDecoder.decode(""));
  }

  @Override
  public void onRetry() {
    RetryablePage.DefaultImpls.onRetry(this);
    ShareLauncher.INSTANCE.refreshHost(getActivity());
  }

  @Override
  public String getPageName() {
    return RetryablePage.DefaultImpls.getPageName(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (closeButton != null) {
      closeButton.setOnClickListener(null);
    }
    FeedAdapter fi = adapter;
    if (fi != null) {
      fi.setItemClickListener((Function1<String, Unit>) null);
      fi.setLoadMoreListener(null);
      fi.setRefreshListener(null);
    }
    EventBusUtils.unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EventBusUtils.Event<?> event) {
    Integer what = event == null ? null : event.getType();
    if (what != null && what == 6 && adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    MinePresenter pt = presenter;
    if (pt != null) {
      pt.startLoading(new ScheduleView<TemplateUseRecord>() {

        @Override
        public void onError(SquareError e) {
          if (isDebug(MineTabFragment.this)) {
            Log.d(getTag(MineTabFragment.this), StringDecoder.decode(""));
          }
          FeedAdapter fi = getFeedAdapter(MineTabFragment.this);
          if (fi != null) {
            fi.setItems(CollectionsKt.emptyList(), 0);
          }
        }

        @Override
        public void onEmpty() {
          if (isDebug(MineTabFragment.this)) {
            Log.d(getTag(MineTabFragment.this), StringDecoder.decode(""));
          }
          FeedAdapter fi = getFeedAdapter(MineTabFragment.this);
          if (fi != null) {
            fi.setItems(CollectionsKt.emptyList(), 0);
          }
        }

        @Override
        public void onSuccess(List<TemplateUseRecord> list) {
          if (isDebug(MineTabFragment.this)) {
            Log.d(getTag(MineTabFragment.this), StringDecoder.decode("") + list);
          }
          if (Intrinsics.areEqual(list == null ? null : list.isEmpty(), Boolean.TRUE)) {
            FeedAdapter fi = getFeedAdapter(MineTabFragment.this);
            if (fi != null) {
              fi.setItems(CollectionsKt.emptyList(), 0);
            }
          } else {
            FeedAdapter fi = getFeedAdapter(MineTabFragment.this);
            if (fi != null) {
              fi.setItems(list, list.size());
            }
          }
        }
      });
    }
    View iv = getView() == null ? null : getView().findViewById(R.id.iv_purchase_records);
    iv.setVisibility(View.VISIBLE);
    StatusBarStyler styler = StatusBarStyler.of(requireActivity());
    styler.setLightStatusBar(false);
    styler.fitsSystemWindows(false);
    styler.setStatusBarColor(org.lorvaria.mediation.ssp.R.color.white);
    styler.apply();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    EventBusUtils.register(this);
    TopBarInsetHelper.setup(this, getView() == null ? null : getView().findViewById(R.id.rltop));
    initViews();
    setFirstResume(true);
  }

  public final void initViews() {
    View baseView = getView() == null ? null : getView().findViewById(R.id.baseView);
    if (RemoteConfigFlags.isDarkTheme()) {
      if (baseView != null) {
        baseView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
      }
    } else {
      if (baseView != null) {
        baseView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
      }
    }
    closeButton = (ImageView) findViewById(com.normetra.cameraorpcts.R.id.a21);
    if (closeButton != null) {
      closeButton.setOnClickListener(g -> onSettingClick(this, g));
    }
    View iv = (getView() == null ? null : getView().findViewById(R.id.iv_purchase_records));
    iv.setOnClickListener(g -> onRecordsClick(this, g));
    recyclerView = (RecyclerView) findViewById(com.normetra.cameraorpcts.R.id.amj);
    StaggeredGridLayoutManager slm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    if (recyclerView != null) {
      recyclerView.setLayoutManager(slm);
    }
    if (presenter == null) {
      return;
    }
    FeedAdapter fi = new FeedAdapter(presenter, getChildFragmentManager(), null);
    fi.setLoadCallback(() -> {
      FragmentManager fragmentManager = getFragmentManager();
      if (fragmentManager != null) {
        MineDialogFragment.newInstance()
            .show(fragmentManager, StringDecoder.decode(""));
      }
      return Unit.INSTANCE;
    });
    fi.setRefreshListener(() -> {
      MinePresenter pt = getMinePresenter(this);
      if (pt != null) {
        pt.refreshContent();
      }
      return Unit.INSTANCE;
    });
    fi.setLoadMoreListener(() -> {
      MinePresenter pt = getMinePresenter(this);
      if (pt != null) {
        pt.loadContentList(false);
      }
      return Unit.INSTANCE;
    });
    fi.setItemClickListener(new MineFeedItemClickHandler(fi, this));
    if (recyclerView != null) {
      recyclerView.setAdapter(fi);
    }
    ArrayList<FeedBean> items = new ArrayList<>();
    items.add(new FeedBean(4096, null));
    fi.appendItems(items);
    adapter = fi;

    if (RemoteConfigFlags.isDarkTheme()) {
      (getView() == null ? null : getView()
          .findViewById(R.id.titleBarBg))
          .setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    } else {
      (getView() == null ? null : getView()
          .findViewById(R.id.titleBarBg))
          .setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
    }
    ((TextView) (getView() == null ? null : getView().findViewById(R.id.tvTitle))).setVisibility(View.GONE);
    Drawable drawable = ((ImageView) (getView() == null ? null : getView().findViewById(R.id.iv_setting))).getDrawable();
    DrawableCompat.setTint(drawable, Color.WHITE);
    ((ImageView) (getView() == null ? null : getView().findViewById(R.id.iv_setting))).setImageDrawable(drawable);
    (getView() == null ? null : getView().findViewById(R.id.titleBarBg)).setAlpha(0f);
    if (recyclerView != null) {
      recyclerView.addOnScrollListener(new NoOpPositionClickListener());
    }
  }

  @Override
  public void onLoadMore() {
    MinePresenter pt = presenter;
    if (pt != null) {
      pt.loadContentList(false);
    }
  }

  @Override
  public void onLoginResult(Boolean success, String error) {
    if (success == null) {
      boolean isBlank = error == null || StringsKt.isBlank(error);
      if (!isBlank) {
        if (adapter != null) {
          adapter.setState(LoadState.NONE);
        }
        ToastUtil.show(requireContext(), error);
      }
    } else if (Intrinsics.areEqual(success, Boolean.TRUE)) {
      if (adapter != null) {
        adapter.setState(LoadState.COMPLETE);
      }
    } else if (Intrinsics.areEqual(success, Boolean.FALSE)) {
      if (adapter != null) {
        adapter.setState(LoadState.NO_DATA);
      }
    }
  }

  @Override
  public void showToast(String msg, boolean success) {
    ToastUtil.show(requireContext(), msg);
  }

  @Override
  public RecyclerView getRecyclerView() {
    RecyclerView rv = recyclerView;
    Intrinsics.checkNotNull(rv);
    return rv;
  }

  @Override
  public void setEmptyState(boolean hasMore) {
    if (hasMore) {
      String msg = getString(com.normetra.cameraorpcts.R.string.a_6);
      showToast(msg, false);
      if (adapter != null) {
        adapter.notifyItemChanged(0, StringDecoder.decode(""));
      }
    } else {
      String msg = getString(com.normetra.cameraorpcts.R.string.qp);
      showToast(msg, true);
    }
  }

  @Override
  public void onInitView(Bundle savedInstanceState) {
    super.onInitView(savedInstanceState);

    setContentView(com.normetra.cameraorpcts.R.layout.ou);
  }

  @Override
  public void onItemLongClick(FeedBean feedBean, int position, int key) {
    if (debugEnabled) {
      Log.d(tag, StringDecoder.decode("") 
          + feedBean 
          + StringDecoder.decode("") 
          + position 
          + StringDecoder.decode("") 
          + key + "]");
    }

    final FeedAdapter fi = adapter;
    if (fi == null) {
      return;
    }
    int last = fi.getItemCount() - 1;
    if (position < 0 || position > last) {
      if (debugEnabled) {
        ToastUtil.show(requireContext(), StringDecoder.decode(""));
      }
      return;
    }
    if (key == 1) {
      fi.insertItem(feedBean, position);
    } else {
      fi.addOrReplaceItem(feedBean, position);
    }
  }

  @Override
  public void onPageSelected() {}

  @Override
  public ThemeMode getThemeMode() {
    if (RemoteConfigFlags.isDarkTheme()) {
      return ThemeMode.LightMode;
    }
    return ThemeMode.DarkMode;
  }

  @Override
  public void setItems(List<FeedBean> list, boolean refresh) {
    if (debugEnabled) {
      Log.d(tag, StringDecoder.decode("") 
          + refresh 
          + StringDecoder.decode("") 
          + list);
    }
    if (refresh) {
      final List<FeedBean> headerList = new ArrayList<>();
      headerList.add(new FeedBean(4096, null));
      headerList.addAll(list);
      final FeedAdapter fi = adapter;
      if (fi != null) {
        fi.replaceData(headerList);
      }
      return;
    } else {
      final List<FeedBean> feedList = new ArrayList<>();
      if (!list.isEmpty()) {
        feedList.addAll(list);
      }
      final FeedAdapter fi = adapter;
      if (fi != null) {
        fi.appendItems(feedList);
      }
    }
  }
}
