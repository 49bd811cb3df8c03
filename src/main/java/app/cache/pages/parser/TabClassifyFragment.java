package app.cache.pages.parser;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Iterator;
import java.util.List;

import app.book.model.CategoryInfo;
import app.cache.pages.store.parser.DataLoader;
import app.wallpaper.category.single.WallpaperClassifyAdapter;

import com.normetra.cameraorpcts.R;
import app.imaging.bitmap.DensityUtils;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.context.core.AppContextHolder;
import app.cache.pref.RemotePrefs;

import kotlin.collections.CollectionsKt;

public final class TabClassifyFragment extends BaseTabFragment {
    public List<CategoryInfo> categories;
    public boolean dataRequested;
    public int selectedIndex = -1;
    public final String TAG = StringDecoder.decode("");
    public DataLoader loader;
    public boolean debug = false;
    private ViewPager.OnPageChangeListener pageListener;

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setLayout(R.layout.fragment_wall_paper);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataRequested) {
            dataRequested = true;
            loadData();
            AnalyticsEvents.logShow(StringDecoder.decode(""),
                    null, null, null, null, null, null, null,
                    null, null, null, 2046, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View root = getView();
        RecyclerView recyclerView = root == null ? null : root.findViewById(R.id.rv_tab_Classify);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // 第一个标签左侧留出 16dp 间距
                    if (parent.getChildAdapterPosition(view) == 0) {
                        Context context = parent.getContext();
                        outRect.left = DensityUtils.dpToPx(context, 16f);

                    }

                }
            });
        }
        if (isRefreshEnabled()) {
            view.findViewById(R.id.ivBack).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ivBack).setOnClickListener(v -> {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            });
        }
    }

    public final void loadData() {
        if (debug) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        if (!isAlive()) return;
        loader = new DataLoader();
        DataLoader dataLoader = loader;
        if (dataLoader != null) {
            dataLoader.loadFirstPage(new DataLoader.Companion<List<CategoryInfo>>() {
                @Override
                public void onFail(int errorCode, String errorMsg) {
                    if (TabClassifyFragment.this.isAlive()) {
                        TabClassifyFragment.this.showFailure();
                    }
                }

                @Override
                public void onLoaded(List<CategoryInfo> list) {
                    if (TabClassifyFragment.this.isAlive()) {
                        TabClassifyFragment.this.showContent();
                        TabClassifyFragment.this.setupTabs(list);
                    }
                }
            });
        }
    }

    public final void showContent() {
        View root = getView();
        View zw1 = root == null ? null : root.findViewById(R.id.zhanwei_01);
        if (zw1 != null) zw1.setVisibility(View.GONE);
        View root2 = getView();
        View zw2 = root2 == null ? null : root2.findViewById(R.id.zhanwei_02);
        if (zw2 != null) zw2.setVisibility(View.GONE);
        View root3 = getView();
        ImageView failIv = root3 == null ? null : root3.findViewById(R.id.fail_iv);
        if (failIv != null) failIv.setVisibility(View.GONE);
        View root4 = getView();
        TextView failTv = root4 == null ? null : root4.findViewById(R.id.fail_tv);
        if (failTv != null) failTv.setVisibility(View.GONE);
        View root5 = getView();
        RecyclerView recycler = (RecyclerView) (root5 == null ? null : root5.findViewById(R.id.rv_tab_Classify));
        if (recycler != null) recycler.setVisibility(View.VISIBLE);
        View root6 = getView();
        ViewPager pager = root6 == null ? null : root6.findViewById(R.id.vp_template);
        if (pager != null) pager.setVisibility(View.VISIBLE);
    }

    public final void showFailure() {
        View root = getView();
        View zw1 = root == null ? null : root.findViewById(R.id.zhanwei_01);
        if (zw1 != null) zw1.setVisibility(View.VISIBLE);
        View root2 = getView();
        View zw2 = root2 == null ? null : root2.findViewById(R.id.zhanwei_02);
        if (zw2 != null) zw2.setVisibility(View.VISIBLE);
        View root3 = getView();
        ImageView failIv = root3 == null ? null : root3.findViewById(R.id.fail_iv);
        if (failIv != null) failIv.setVisibility(View.VISIBLE);
        View root4 = getView();
        TextView failTv = root4 == null ? null : root4.findViewById(R.id.fail_tv);
        if (failTv != null) failTv.setVisibility(View.VISIBLE);
        View root5 = getView();
        if (root5 != null) {
            RecyclerView rv = root5.findViewById(R.id.rv_tab_Classify);
            if (rv != null) rv.setVisibility(View.GONE);
        }
        View root6 = getView();
        if (root6 != null) {
            ViewPager vp = root6.findViewById(R.id.vp_template);
            if (vp != null) vp.setVisibility(View.GONE);
        }
    }

    public final void setupTabs(List<CategoryInfo> categories) {
        // 设置 tab
        this.categories = categories;
        final List<CategoryInfo> categories2 = categories;
        WallpaperClassifyAdapter tabAdapter = new WallpaperClassifyAdapter(categories2, false);
        CategoryInfo selected = CollectionsKt.getOrNull(categories2, 0);
        if (selected != null) {
            selected.setSelected(true);
        }
        tabAdapter.setOnItemClickListener((position, category) -> {
            CategoryInfo current = CollectionsKt.getOrNull(categories2, position);
            if (current != null) {
                current.setSelected(true);
            }
            Iterator<CategoryInfo> iterator = categories2.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                CategoryInfo authorInfo = iterator.next();
                int current2 = index + 1;
                authorInfo.setSelected((index == position));
                index = current2;
            }
            tabAdapter.notifyDataSetChanged();
            View root = TabClassifyFragment.this.getView();
            ViewPager pager = root == null ? null : root.findViewById(R.id.vp_template);
            if (pager != null) {
                pager.post(() -> TabClassifyFragment.selectTab(TabClassifyFragment.this, position));
            }
        });
        View root = getView();
        RecyclerView tabRecycler = (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_tab_Classify));
        if (tabRecycler != null) {
            tabRecycler.setAdapter(tabAdapter);
        }

        FragmentManager manager = getChildFragmentManager();
        PageAdapter pageAdapter = new PageAdapter(categories2, manager, 0);
        View root2 = getView();
        ViewPager pager = root2 == null ? null : root2.findViewById(R.id.vp_template);
        if (pager != null) {
            pager.setAdapter(pageAdapter);
        }
        View root3 = getView();
        ViewPager pager2 = root3 == null ? null : root3.findViewById(R.id.vp_template);
        if (pager2 != null) {
            pager2.setCurrentItem(0);
        }
        View root4 = getView();
        ViewPager pager3 = root4 == null ? null : root4.findViewById(R.id.vp_template);
        if (pager3 != null) {
            if (pageListener != null) {
                pager3.removeOnPageChangeListener(pageListener);
            }
            pager3.addOnPageChangeListener(pageListener = (ViewPager.OnPageChangeListener) new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float offset, int pixels) {
                }

                public void onPageSelected(int position) {
                    CategoryInfo current = CollectionsKt.getOrNull(categories2, position);
                    if (current != null) {
                        current.setSelected(true);
                    }
                    int index = 0;
                    for (CategoryInfo authorInfo : categories2) {
                        int current2 = index + 1;
                        authorInfo.setSelected(index == position);
                        index = current2;
                    }
                    View root = TabClassifyFragment.this.getView();
                    RecyclerView tabRecycler = (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_tab_Classify));
                    tabRecycler.smoothScrollToPosition(position);
                    categories2.get(position).setSelected(true);
                    int index2 = 0;
                    for (CategoryInfo tabInfo2 : categories2) {
                        int current4 = index2 + 1;
                        tabInfo2.setSelected(index2 == position);
                        index2 = current4;
                    }
                    tabAdapter.notifyDataSetChanged();
                    CategoryInfo page = CollectionsKt.getOrNull(categories2, position);
                    if (page != null) {
                        Fragment fragment = pageAdapter.getFragment(page.getId());
                        if (fragment instanceof BaseFragment) {
                            ((BaseFragment) fragment).lazyLoad();
                        }
                    }
                    if (getSelectedIndex() != position) {
                        AnalyticsEvents.logEvent(StringDecoder.decode(""),
                                null, StringDecoder.decode(""),
                                null, null, null, null,
                                null, null, null, CollectionsKt.getOrNull(categories2, position) == null ? null : page.getName(),
                                null, null, null, null, null,
                                null, 130042, null);
                    }
                    setSelectedIndex(position);
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }


    public static final void selectTab(TabClassifyFragment tabClassifyFragment, int position) {
        View root = tabClassifyFragment.getView();
        ((ViewPager) (root == null ? null : root.findViewById(R.id.vp_template)))
                .setCurrentItem(position, true);
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int value) {
            this.selectedIndex = value;
    }

    @Override
    public void onRefresh() {
        RemotePrefs.putBoolean(AppContextHolder.getContext(),
                StringDecoder.decode(""),
                StringDecoder.decode(""), true);
        if (categories == null || categories.isEmpty()) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View root = getView();
        ViewPager viewPager = (ViewPager) (root == null ? null : root.findViewById(R.id.vp_template));
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
        }
    }

}
