/*
 * Builds a draggable picker panel of sticker and photo pages. initViews wires the tab bar, a
 * non-scrolling pager placed in the drag layout, and the ok and cancel buttons. It then builds the
 * tabs at once, or first checks in the background whether any device images exist. setupTabs picks
 * the pages and labels from mode, singleTab and hasPhotos, and installs them through a
 * FragmentListAdapter. Each page shares refreshCallback, which reaches the inherited operation
 * only while viewReady is true. onDestroy clears viewReady and context before detaching the pager,
 * and the background load checks context before it builds tabs.
 */
package app.pager;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bolts.Task;

import com.ui.tab.TabBarLayout;

import norvenix.AppViewPager;
import norvenix.DragLayout;
import norvenix.DragViewLayout;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import app.album.image.MediaQueryHelper;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.animation.PanelAnimations;
import app.classify.tab.Router;
import app.ui.res.attrs.ValueCallback;
import app.ui.view.Session;
import app.sticker.edit.EditPanelRegistry;
import app.common.tab.entity.TabEntity;
import app.gallery.model.MediaItem2;
import app.common.view.pager.adapter.empty.EmptyPagerAdapter;
import app.cutout.core.ui.edit.gallery.pager.gallery.StringDecoder;
import app.main.base.ui.cutout.edit.panel.edit.CutoutStickerFragment;
import material.model.StickerMaterial;

public class PhotoTabFragment extends BasePanel<Session> implements View.OnClickListener {
    public Context context;
    public TabBarLayout tabLayout;
    public DragViewLayout dragViewLayout;
    public AppViewPager viewPager;
    public FragmentListAdapter adapter;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Read only when item's id is 23105, where it decides whether the ok button shows, so it must
     * be set before initViews runs.
     */
    public boolean showPlaceholder = false;
    /**
     * Picks the page set in setupTabs: 0 to 3 give pages, and any other value gives an empty
     * pager. It is also passed to operation.setTab and applySticker; changing it later does not
     * rebuild the pages.
     */
    public int mode;
    /**
     * Read only in mode 0, where true builds one page instead of two.
     */
    public boolean singleTab;
    /**
     * Becomes true at the end of initViews and false in onDestroy; the callbacks below check it
     * before calling operation.
     */
    public boolean viewReady;
    /**
     * One shared instance is handed to every page built in setupTabs, so all pages report through
     * the same path.
     */
    public RefreshCallback refreshCallback = new RefreshCallback() {
        @Override
        public void onItemSelected(StickerMaterial sticker, int position) {
            if (viewReady && operation != null) {
                operation.applySticker(sticker, mode, position);
            }
            // After a pick, every page except the visible one is reset through the adapter.
            if (adapter != null) {
                adapter.resetOtherFragments(viewPager.getCurrentItem());
            }
        }

        @Override
        public void onItemClicked(StickerMaterial sticker) {
            if (viewReady && operation != null && sticker != null) {
                operation.bindPanel(sticker, PhotoTabFragment.this);
            }
        }

        @Override
        public void onRefresh() {
            // Passes this callback object itself, not the fragment, to the dispatcher.
            EventDispatcher.dispatch(this);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.an0:
                if (operation != null) {
                    operation.onFinish();
                }
                break;
            case R.id.j9:
                // For this item id the panel slides down first and closes only when the animation
                // ends; other items close at once.
                if (item != null && item.id == 23105) {
                    PanelAnimations.animateDownOut(rootView, () -> {
                        if (operation != null) {
                            operation.close();
                        }
                    });
                } else {
                    if (operation != null) {
                        operation.close();
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Marked not ready first so callbacks arriving during teardown no longer call the
        // operation.
        viewReady = false;
        rootView = null;
        if (viewPager != null) {
            // The pager is detached and given an empty adapter so it drops its fragment pages
            // before the references are cleared.
            dragViewLayout.removeView(viewPager);
            viewPager.removeAllViews();
            viewPager.setAdapter(new EmptyPagerAdapter());
            viewPager = null;
            adapter = null;
        }
        context = null;
        // Clears every listener on the shared Router instance, not just this panel's own.
        Router.Companion.getInstance().clearListeners();
    }

    public PhotoTabFragment(int mode) {
        this.mode = mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setShowPlaceholder(boolean show) {
        showPlaceholder = show;
    }


    @Override
    public void initViews() {
        context = rootView.getContext();
        tabLayout = rootView.findViewById(R.id.f0);
        dragViewLayout = rootView.findViewById(R.id.b76);
        // The pager is built in code, so it gets a generated id; views made this way have no id
        // otherwise.
        viewPager = new AppViewPager(rootView.getContext());
        viewPager.setId(View.generateViewId());
        viewPager.setNoScroll(true);
        viewPager.setBackgroundColor(ContextCompat.getColor(context, org.lorvaria.mediation.ssp.R.color.white));
        // The pager becomes the drag layout's draggable child, and drag state changes feed
        // operation through the listener below.
        dragViewLayout.setDragView(viewPager);
        dragViewLayout.setDragEnable(true);
        dragViewLayout.setOnStateChangeListener(new DragLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(int state) {
                if (operation != null) {
                    operation.setPosition(state);
                }
                // any state other than 0 is passed on to the current pager adapter
                if (state != 0 && viewPager != null) {
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter instanceof FragmentListAdapter) {
                        ((FragmentListAdapter) adapter).refreshAll();
                    }
                }
            }

            @Override
            public void onScrolled(int position, float offsetPercent, int offsetPixels) {
                if (operation != null) {
                    operation.setOpacity(position, offsetPercent, offsetPixels);
                }
            }
        });

        // Does nothing but remove itself after the first layout pass; the null check covers a
        // layout that arrives after onDestroy.
        dragViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (dragViewLayout == null) {
                    return;
                }
                dragViewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        View ok = rootView.findViewById(R.id.j9);
        View cancel = rootView.findViewById(R.id.an0);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        // With item null the ok button keeps its layout visibility; only id 23105 makes it depend
        // on showPlaceholder.
        if (item != null) {
            if (item.id == 23105) {
                if (showPlaceholder) {
                    ok.setVisibility(View.VISIBLE);
                } else {
                    ok.setVisibility(View.GONE);
                }
            } else {
                ok.setVisibility(View.VISIBLE);
            }
        }
        View divider = rootView.findViewById(R.id.et);
        divider.setBackgroundColor(context.getResources().getColor(org.lorvaria.mediation.ssp.R.color.white));
        // Tab taps move the pager, and onPageSelected below moves the tab bar back, keeping both
        // in step either way.
        tabLayout.setOnTabSelectListener(new ValueCallback() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clamps the page index into tabs 0 to 2; for example, position 3 selects tab 2
                // and router tab 2.
                if (position <= 0) {
                    tabLayout.setCurrentTab(0);
                    updateRouterTab(0);
                } else if (position == 1) {
                    tabLayout.setCurrentTab(1);
                    updateRouterTab(1);
                } else {
                    tabLayout.setCurrentTab(2);
                    updateRouterTab(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (operation != null) {
            operation.setTab(mode);
        }
        // Set before the tabs are built, so pages made by setupTabs can reach operation at once.
        viewReady = true;
        // hasPhotos starts false, so the first initViews always runs the background query;
        // setupTabs runs directly only if an earlier query found images.
        if (hasPhotos) {
            setupTabs();
        } else {
            loadPhotosAsync();
        }
    }

    public final void updateRouterTab(int index) {
        // Only mode 0 updates the Router. A CutoutStickerFragment page sets state 0 and any other
        // page sets 2. In two-page mode 0, selecting page 1 (a StringDecoder) sets state 2.
        if (mode != 0) {
            return;
        }
        Fragment fragment = adapter.getItem(index);
        if (fragment instanceof CutoutStickerFragment) {
            Router.Companion.getInstance().setState(0);
        } else {
            Router.Companion.getInstance().setState(2);
        }
    }

    public void refreshCurrentFragment() {
        // Copied to a local so a concurrent null-out in onDestroy cannot hit between the check and
        // the call.
        FragmentListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.refreshFragment(viewPager.getCurrentItem());
        }
    }

    @Override
    public int getMinDragHeight(View content) {
        // The smallest drag height is one cell size from EditPanelRegistry for the content's
        // context.
        return EditPanelRegistry.getCellSize(content.getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.lf;
    }

    public boolean hasPhotos = false;

    public final void loadPhotosAsync() {
        // The image query runs off the UI thread with the global application context. hasPhotos is
        // written there and read in the continuation on the UI thread.
        Task.callInBackground(() -> {
            ArrayList<MediaItem2> photos = MediaQueryHelper.getAllImageList(CameraApp.getGlobalContext());
            hasPhotos = photos != null && photos.size() > 0;
            return null;
        }).continueWith(task -> {
            // A failed query is logged and leaves hasPhotos false; the tabs are still built.
            if (task.isFaulted()) {
                Log.w("PhotoTabFragment", "Photo query failed", task.getError());
            }
            // A null context means onDestroy already ran, so no tabs are built on torn-down views.
            if (context == null) {
                return null;
            }
            setupTabs();
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final void setupTabs() {
        // Cleared first so a second call replaces the pages instead of adding duplicates.
        fragments.clear();
        ArrayList<TabEntity> tabs = new ArrayList<>();
        Resources resources = context.getResources();

        // Case 0 gives one or two pages by singleTab, case 2 one page, case 1 one or two by
        // hasPhotos, and case 3 a single photo page.
        switch (mode) {
            case 0:
                if (singleTab) { //单一模式
                    CutoutStickerFragment fragment = new CutoutStickerFragment();
                    fragment.setTabType(10);
                    fragment.setRefreshCallback(refreshCallback);
                    fragments.add(fragment);
                    tabs.add(new TabEntity(1, resources.getString(R.string.cr), 0, 0));
                } else {
                    CutoutStickerFragment myHeartFragment = new CutoutStickerFragment();
                    myHeartFragment.setTabType(10);
                    myHeartFragment.setRefreshCallback(refreshCallback);
                    fragments.add(myHeartFragment);
                    StringDecoder recentlyUsed = new StringDecoder();
                    recentlyUsed.setSourceType(14);
                    recentlyUsed.setRefreshCallback(refreshCallback);
                    fragments.add(recentlyUsed);
                    tabs.add(new TabEntity(1, resources.getString(R.string.cr), 0, 0));
                    tabs.add(new TabEntity(1, resources.getString(R.string.x5), 0, 0));
                }
                break;
            case 2:
                CutoutStickerFragment fragment = new CutoutStickerFragment();
                fragment.setTabType(13);
                fragment.setRefreshCallback(refreshCallback);
                fragments.add(fragment);
                tabs.add(new TabEntity(1, resources.getString(R.string.aag), 0, 0));
                break;
            case 1:
                // Reuses the fragment variable declared under case 2, since all cases share the
                // switch block's scope.
                fragment = new CutoutStickerFragment();
                fragment.setTabType(13);
                fragment.setRefreshCallback(refreshCallback);
                fragments.add(fragment);
                // With images present, mode 1 adds a photo-source page with its own label;
                // otherwise only the first page and label remain.
                if (hasPhotos) {
                    StringDecoder photoTabFragment = new StringDecoder();
                    photoTabFragment.setSourceType(16);
                    photoTabFragment.setRefreshCallback(refreshCallback);
                    fragments.add(photoTabFragment);
                    tabs.add(new TabEntity(1, resources.getString(R.string.aag), 0, 0));
                    tabs.add(new TabEntity(1, resources.getString(R.string.amq), 0, 0));
                } else {
                    tabs.add(new TabEntity(1, resources.getString(R.string.aag), 0, 0));
                }
                break;
            case 3:
                StringDecoder systemPhotoFragment = new StringDecoder();
                systemPhotoFragment.setSourceType(16);
                systemPhotoFragment.setRefreshCallback(refreshCallback);
                fragments.add(systemPhotoFragment);
                tabs.add(new TabEntity(1, resources.getString(R.string.amq), 0, 0));
                break;
            // Unknown modes leave both lists empty, so the tab bar gets no tabs and the adapter no
            // pages.
            default:
                break;
        }
        tabLayout.setTabData(tabs);
        // Casts context to FragmentActivity, so the panel must be hosted in one; the adapter
        // shares the fragments list by reference.
        adapter = new FragmentListAdapter(fragments, ((FragmentActivity) context).getSupportFragmentManager());
        // The offscreen limit equals the page count, so every page stays alive; for example, two
        // pages give a limit of two.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
    }
}
