package app.cache.pages.parser;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.book.model.CategoryInfo;
import app.cache.pages.parser.BaseFragment;
import app.cache.pages.store.parser.DataLoader;
import app.wallpaper.category.single.WallpaperClassifyAdapter;
import app.imaging.bitmap.DensityUtils;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.context.core.AppContextHolder;
import app.cache.pref.RemotePrefs;
import com.normetra.cameraorpcts.R;

import kotlin.collections.CollectionsKt;

public final class ClassifyFragment extends BaseTabFragment {

    public boolean loaded = false; // 防止重复加载
    public boolean debug = false;
    public List<CategoryInfo> tabs;
    public int selectedIndex = -1;
    private ViewPager.OnPageChangeListener pageListener;

    public DataLoader loader;
    public final String TAG = StringDecoder.decode("");

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setLayout(R.layout.fragment_wall_paper);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView rv = getView() == null ? null : getView().findViewById(R.id.rv_tab_Classify);
        if (rv != null) {
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = DensityUtils.dpToPx(parent.getContext(), 16);
                    }
                }
            });
        }

        if (isRefreshEnabled()) {
            ((ImageView) getView().findViewById(R.id.ivBack)).setVisibility(View.VISIBLE);
            ((ImageView) getView().findViewById(R.id.ivBack)).setOnClickListener(v -> {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    public final void loadData() {
        if (this.debug) {
            Log.d(this.TAG, StringDecoder.decode(""));
        }
        if (!isAlive()) return;

        this.loader = new DataLoader();
        this.loader.loadListPage(1, new DataLoader.Companion<List<CategoryInfo>>() {
            @Override
            public void onFail(int type, String msg) {
                if (isAlive()) {
                    showError();
                }
            }

            @Override
            public void onLoaded(@NonNull List<CategoryInfo> tabs) {
                if (!isAlive()) return;
                hideError();
                setupTabs(tabs);
            }
        });
    }

    public final void showError() {
        View zhanwei01 = getView() == null ? null : getView().findViewById(R.id.zhanwei_01);
        if (zhanwei01 != null) {
            zhanwei01.setVisibility(View.VISIBLE);
        }
        View zhanwei02 = getView() == null ? null : getView().findViewById(R.id.zhanwei_02);
        if (zhanwei02 != null) {
            zhanwei02.setVisibility(View.VISIBLE);
        }
        ImageView iv = getView() == null ? null : getView().findViewById(R.id.fail_iv);
        if (iv != null) {
            iv.setVisibility(View.VISIBLE);
        }
        TextView tv = getView() == null ? null : getView().findViewById(R.id.fail_tv);
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
        }
        RecyclerView rv = getView() == null ? null : getView().findViewById(R.id.rv_tab_Classify);
        if (rv != null) {
            rv.setVisibility(View.GONE);
        }
        ViewPager vp = getView() == null ? null : getView().findViewById(R.id.vp_template);
        if (vp != null) {
            vp.setVisibility(View.GONE);
        }
    }


    public final void hideError() {
        View zhanwei01 = getView() == null ? null : getView().findViewById(R.id.zhanwei_01);
        if (zhanwei01 != null) {
            zhanwei01.setVisibility(View.GONE);
        }
        View zhanwei02 = getView() == null ? null : getView().findViewById(R.id.zhanwei_02);
        if (zhanwei02 != null) {
            zhanwei02.setVisibility(View.GONE);
        }
        ImageView iv = getView() == null ? null : getView().findViewById(R.id.fail_iv);
        if (iv != null) {
            iv.setVisibility(View.GONE);
        }
        TextView tv = getView() == null ? null : getView().findViewById(R.id.fail_tv);
        if (tv != null) {
            tv.setVisibility(View.GONE);
        }
        RecyclerView rv = getView() == null ? null : getView().findViewById(R.id.rv_tab_Classify);
        if (rv != null) {
            rv.setVisibility(View.VISIBLE);
        }
        ViewPager vp = getView() == null ? null : getView().findViewById(R.id.vp_template);
        if (vp != null) {
            vp.setVisibility(View.VISIBLE);
        }
    }

    public final void setupTabs(final List<CategoryInfo> tabs) {
        this.tabs = tabs;


        final WallpaperClassifyAdapter tabAdapter = new WallpaperClassifyAdapter(tabs, true);
        CategoryInfo firstTab = CollectionsKt.getOrNull(tabs, 0);
        if (firstTab != null) {
            firstTab.setSelected(true);
        }
        tabAdapter.setOnItemClickListener((index, item) -> {

            CategoryInfo newSelected = CollectionsKt.getOrNull(tabs, index);
            if (newSelected != null) {
                newSelected.setSelected(true);
            }

            int i = 0;
            Iterator iterator = tabs.iterator();

            while (iterator.hasNext()) {
                CategoryInfo it = (CategoryInfo) iterator.next();
                int position = i++;
                it.setSelected(position == index);
            }


            tabAdapter.notifyDataSetChanged();


            final ViewPager vp = getView() == null ? null : getView().findViewById(R.id.vp_template);
            if (vp != null) {
                vp.post(() -> {
                    View root = getView();
                    ((ViewPager) (root == null ? null : root.findViewById(R.id.vp_template))).setCurrentItem(index, true);
                });
            }
        });

        RecyclerView tabRv = getView() == null ? null : getView().findViewById(R.id.rv_tab_Classify);
        if (tabRv != null) {
            tabRv.setAdapter(tabAdapter);
        }

        FragmentManager fm = getChildFragmentManager();
        final PageAdapter pageAdapter = new PageAdapter(tabs, fm, 1);

        ViewPager viewpager = getView() == null ? null : getView().findViewById(R.id.vp_template);
        if (viewpager != null) {
            viewpager.setAdapter(pageAdapter);
        }

        final ViewPager vpt = getView() == null ? null : getView().findViewById(R.id.vp_template);
        if (vpt != null) {
            vpt.setCurrentItem(0);
        }

        final ViewPager vp2 = getView() == null ? null : getView().findViewById(R.id.vp_template);
        if (vp2 != null) {
            if (pageListener != null) {
                vp2.removeOnPageChangeListener(pageListener);
            }
            vp2.addOnPageChangeListener(pageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }

                @Override
                public void onPageSelected(int index) {
                    CategoryInfo newSelected = CollectionsKt.getOrNull(tabs, index);
                    if (newSelected != null) {
                        newSelected.setSelected(true);
                    }

                    int i = 0;
                    Iterator iterator = tabs.iterator();

                    while (iterator.hasNext()) {
                        CategoryInfo it = (CategoryInfo) iterator.next();
                        int position = i++;
                        it.setSelected(position == index);
                    }

                    final RecyclerView rt = getView() == null ? null : getView().findViewById(R.id.rv_tab_Classify);
                    rt.smoothScrollToPosition(index);
                    tabs.get(index).setSelected(true);

                    int j = 0;
                    Iterator iterator2 = tabs.iterator();
                    while (iterator2.hasNext()) {
                        CategoryInfo it2 = (CategoryInfo) iterator2.next();
                        int position = j++;
                        it2.setSelected(position == index);
                    }


                    tabAdapter.notifyDataSetChanged();

                    CategoryInfo selected = CollectionsKt.getOrNull(tabs, index);
                    if (selected != null) {
                        Fragment fragment = pageAdapter.getFragment(selected.getId());
                        if (fragment instanceof BaseFragment) {
                            ((BaseFragment) fragment).lazyLoad();
                        }
                    }

                    if (ClassifyFragment.this.getSelectedIndex() != index) {
                        CategoryInfo first = CollectionsKt.getOrNull(tabs, index);
                        // 130042 marks which of the arguments are left at their defaults
                        AnalyticsEvents.logEvent(StringDecoder.decode(""),
                                null,
                                StringDecoder.decode(""),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null, null,
                                first != null ? first.getName() : null,
                                null,
                                null,
                                null,
                                null,
                                null, null,
                                130042,
                                null);
                    }

                    ClassifyFragment.this.setSelectedIndex(index);
                }
            });
        }
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    @Override
    public void onRefresh() {
        RemotePrefs.putBoolean(AppContextHolder.getContext(), StringDecoder.decode(""),
                StringDecoder.decode(""), true);
        Collection current = this.tabs;
        if (current == null || current.isEmpty()) {
            this.loadData();
        }
        // 2046 marks which of the arguments are left at their defaults
        AnalyticsEvents.logShow(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null,
                2046, null);
    }
}
