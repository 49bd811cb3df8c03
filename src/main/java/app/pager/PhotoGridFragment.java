/*
 * Builds a draggable panel whose pager holds sticker and image-grid pages, chosen by the mode
 * passed to the constructor, and forwards what those pages report to the panel's operation.
 * initViews wires the drag layout, tab bar and pager. It then either builds the pages at once with
 * setupTabs or first runs loadImages, which queries the image list on a background thread and
 * calls setupTabs back on the UI thread. Tab taps move the pager, and page changes move the tab
 * bar and, in mode 0, the Router state. Callbacks check isReady, context and viewPager, and
 * onDestroy clears them so that late callbacks stop early.
 */
package app.pager;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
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

import norvenix.DragViewLayout;
import norvenix.DragLayout;
import app.resource.drawable.ResourceIds;
import norvenix.AppViewPager;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import app.gallery.model.MediaItem2;
import app.album.image.MediaQueryHelper;
import app.common.view.pager.adapter.empty.EmptyPagerAdapter;
import material.model.StickerMaterial;
import app.classify.tab.Router;
import app.sticker.edit.EditPanelRegistry;
import app.main.base.ui.cutout.edit.panel.edit.CutoutStickerFragment;
import app.cutout.core.ui.edit.gallery.pager.gallery.StringDecoder;
import app.ui.view.Session;
import app.common.tab.entity.TabEntity;
import app.common.tab.listener.TabItem;
import app.ui.res.attrs.ValueCallback;
import app.ui.widget.animation.PanelAnimations;
import app.ui.widget.panel.BasePanel;

public class PhotoGridFragment extends BasePanel<Session> implements View.OnClickListener {
    public DragViewLayout dragView;
    public AppViewPager viewPager;
    public TabBarLayout tabLayout;

    /**
     * Pages built by setupTabs, which clears and refills this list on each call and hands it to
     * the new adapter.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentListAdapter fragmentAdapter;

    /**
     * Gates selections and clicks from the pages: they reach the operation only while this is
     * true. It is set at the end of initViews and cleared first in onDestroy.
     */
    public boolean isReady;

    /**
     * Chooses the page set in setupTabs (0, 1 or 4; any other value gives no pages) and whether
     * syncRouter acts at all.
     */
    public int mode;
    public Context context;

    public PhotoGridFragment(int mode) {
        this.mode = mode;
    }

    /**
     * Given to every page built in setupTabs, so pages report through here rather than to the
     * operation directly.
     */
    public RefreshCallback refreshCallback = new RefreshCallback() {
        @Override
        public void onRefresh() {
            if (operation != null) {
                operation.refresh();
            }
        }

        @Override
        public void onItemSelected(StickerMaterial bean, int position) {
            // The sticker is applied only after initViews has finished, but the adapter call below
            // runs whether or not isReady is set.
            if (isReady && operation != null) {
                operation.applySticker(bean, mode, position);
            }
            if (fragmentAdapter != null) {
                // viewPager is not checked here because setupTabs sets fragmentAdapter only while
                // viewPager exists, and onDestroy nulls both in the same block.
                fragmentAdapter.resetOtherFragments(viewPager.getCurrentItem());
            }

        }

        @Override
        public void onItemClicked(StickerMaterial bean) {
            // Null beans are dropped here, unlike in onItemSelected.
            if (isReady && operation != null && bean != null) {
                operation.bindPanel(bean, PhotoGridFragment.this);
            }
        }
    };

    /**
     * Read only by setupTabs in mode 0, where true keeps just the background sticker page; it must
     * be set before setupTabs runs to take effect.
     */
    public boolean oneTabOnly = false;
    /**
     * Written by loadImages on a background thread and read on the UI thread. If it is already
     * true when initViews runs, the query is skipped, and in mode 1 it decides whether the second
     * grid page is added.
     */
    public boolean hasImages = false;

    @Override
    public int getLayoutId() {
        return R.layout.lf;
    }

    @Override
    public void onClick(View view) {
        // Both buttons are registered in initViews: the first calls onFinish and the second closes
        // the panel.
        switch (view.getId()) {
            case R.id.an0:
                if (operation != null) {
                    operation.onFinish();
                }
                break;

            case R.id.j9:
                // for event code 23105 the panel is animated out before it closes
                if (item != null && item.id == 23105) {
                    // The close runs in the animation's callback, so operation is checked again
                    // when the animation ends rather than when the click arrived.
                    PanelAnimations.animateDownOut(rootView, () -> {
                        if (operation != null) {
                            operation.close();
                        }
                    });
                } else if (operation != null) {
                    operation.close();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public int getMinDragHeight(View rootView) {
        // The smallest drag height is one cell size from EditPanelRegistry, taken from the root
        // view's context.
        return EditPanelRegistry.getCellSize(rootView.getContext());
    }

    @Override
    public void onDestroy() {
        // isReady goes false first, so any page callback arriving during teardown stops before
        // reaching the operation.
        isReady = false;
        rootView = null;
        if (viewPager != null) {
            dragView.removeView(viewPager);
            viewPager.removeAllViews();
            // The pager is detached from the fragment list by swapping in an empty adapter before
            // its reference is dropped.
            viewPager.setAdapter(new EmptyPagerAdapter());
            viewPager = null;
            fragmentAdapter = null;
        }
        fragments.clear();
        context = null;
        Router.Companion.getInstance().clearListeners();

    }

    /**
     * Only mode 0 updates the Router. Requires fragmentAdapter to be set, which happens in
     * setupTabs before any page is selected. A CutoutStickerFragment page maps to Router tab 0, and
     * any other page maps to tab 2.
     */
    public final void syncRouter(int pos) {
        if (mode != 0) {
            return;
        }


        // Example: in mode 0 with two pages, pos 1 holds a StringDecoder page, so the state
        // becomes 2, while pos 0 holds the sticker page and gives 0.
        if (fragmentAdapter.getItem(pos) instanceof CutoutStickerFragment) {
            Router.Companion.getInstance().setState(0);
        } else {
            Router.Companion.getInstance().setState(2);
        }
    }

    /**
     * Runs the image query off the UI thread and builds the tabs on the UI thread afterwards. If
     * the query throws, hasImages keeps its last value, the error is logged and the tabs are still
     * built.
     */
    public final void loadImages() {
        Task.callInBackground(() -> {
            ArrayList<MediaItem2> list = MediaQueryHelper.getAllImageList(CameraApp.getGlobalContext());
            if (list != null && list.size() > 0) {
                hasImages = true;
            } else {
                hasImages = false;
            }
            return null;
        }).continueWith(task -> {
            if (task.isFaulted()) {
                Log.w("PhotoGridFragment", "Image query failed", task.getError());
            }
            // The panel may be destroyed while the query runs; onDestroy nulls context and
            // viewPager, so setupTabs is skipped in that case.
            if (context == null || viewPager == null) {
                return null;
            }
            setupTabs();
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void initViews() {
        // rootView must already be inflated. The context is cached for setupTabs and also serves
        // as the destroyed-check in loadImages.
        context = rootView.getContext();
        tabLayout = rootView.findViewById(R.id.f0);
        dragView = rootView.findViewById(R.id.b76);
        // The pager is created in code rather than inflated, so it is given a generated id before
        // it is handed to the drag layout.
        viewPager = new AppViewPager(rootView.getContext());
        viewPager.setId(View.generateViewId());
        viewPager.setNoScroll(true);
        viewPager.setBackgroundColor(ContextCompat.getColor(context, org.lorvaria.mediation.ssp.R.color.white));

        //add to drag view layout
        dragView.setDragView(viewPager);
        View ok = rootView.findViewById(R.id.an0);
        View close = rootView.findViewById(R.id.j9);
        ok.setOnClickListener(this);
        close.setOnClickListener(this);

        dragView.setDragEnable(true);
        // Sheet state changes go to the operation, and any non-zero state also refreshes all
        // pages, but only while the pager still holds a FragmentListAdapter rather than the empty
        // one set in onDestroy.
        dragView.setOnStateChangeListener(new DragLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(int state) {
                if (operation != null) {
                    operation.setPosition(state);
                }
                if (state != 0 && viewPager != null) {
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter instanceof FragmentListAdapter) {
                        ((FragmentListAdapter) adapter).refreshAll();
                    }
                }
            }

            @Override
            public void onScrolled(int state, float ratio, int pixels) {
                if (operation != null) {
                    operation.setOpacity(state, ratio, pixels);
                }
            }
        });
        // The listener removes itself on the first layout pass and does nothing else; the null
        // check covers a pass arriving after teardown.
        dragView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (dragView == null) {
                    return;
                }
                dragView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        View topdrag = rootView.findViewById(R.id.et);
        topdrag.setBackgroundColor(context.getResources().getColor(org.lorvaria.mediation.ssp.R.color.white));
        // Tab taps drive the pager, and the page listener below moves the tab bar back to match,
        // so both stay in step whichever one changed first.
        tabLayout.setOnTabSelectListener(new ValueCallback() {
            @Override
            public void onTabSelect(int position) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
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

                // Positions map onto tabs 0, 1 and 2 at most; for example, position 3 would select
                // tab 2 and call syncRouter(2).
                if (position <= 0) {
                    tabLayout.setCurrentTab(0);
                    syncRouter(0);

                } else if (position == 1) {
                    tabLayout.setCurrentTab(1);
                    syncRouter(1);
                } else {
                    tabLayout.setCurrentTab(2);
                    syncRouter(2);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (operation != null) {
            operation.setTab(mode);
            // The listener hears only changes of the sheet's state, so the operation is told the
            // state the sheet is shown in (its snapshot for close is taken in state 0).
            operation.setPosition(((DragLayout) dragView.findViewById(ResourceIds.drag_layout)).state);
        }
        // isReady is set only after operation.setup, so callbacks reaching the presenter always
        // see a set-up operation.
        isReady = true;
        if (hasImages) {
            setupTabs();
        } else {
            loadImages();
        }
    }

    /**
     * Must run on the UI thread after initViews, since it uses context, tabLayout and viewPager.
     * Each call rebuilds the page list and creates a new adapter. Tabs and pages are added in the
     * same order, so tab i always matches page i.
     */
    public final void setupTabs() {
        fragments.clear();
        ArrayList<TabItem> tabs = new ArrayList<>();
        Resources mResources = context.getResources();
        switch (mode) {
            case 0:
                // Page counts per mode: mode 0 gives one or two, mode 1 gives one or two depending
                // on hasImages, and mode 4 gives one.
                if (oneTabOnly) {
                    CutoutStickerFragment backFragment = new CutoutStickerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("key_is_background", true);
                    backFragment.setArguments(bundle);
                    backFragment.setTabType(10);
                    backFragment.setRefreshCallback(refreshCallback);
                    fragments.add(backFragment);
                    tabs.add(new TabEntity(1, mResources.getString(R.string.cr), 0, 0));
                } else {
                    CutoutStickerFragment backFragment = new CutoutStickerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("key_is_background", true);
                    backFragment.setArguments(bundle);
                    backFragment.setTabType(10);
                    backFragment.setRefreshCallback(refreshCallback);
                    fragments.add(backFragment);
                    StringDecoder fragment = new StringDecoder();
                    fragment.setSourceType(14);
                    fragment.setRefreshCallback(refreshCallback);
                    fragments.add(fragment);
                    tabs.add(new TabEntity(1, mResources.getString(R.string.cr), 0, 0));
                    tabs.add(new TabEntity(1, mResources.getString(R.string.x5), 0, 0));
                }
                break;
            case 1:

                CutoutStickerFragment backFragment1 = new CutoutStickerFragment();

                backFragment1.setTabType(13);
                backFragment1.setRefreshCallback(refreshCallback);
                fragments.add(backFragment1);

                if(hasImages){
                    StringDecoder gridFragment1 = new StringDecoder();
                    gridFragment1.setSourceType(16);
                    gridFragment1.setRefreshCallback(refreshCallback);
                    fragments.add(gridFragment1);

                    tabs.add(new TabEntity(1, mResources.getString(R.string.aag), 0, 0));
                    tabs.add(new TabEntity(1, mResources.getString(R.string.amq), 0, 0));
                }else {
                    tabs.add(new TabEntity(1, mResources.getString(R.string.aag), 0, 0));
                }

                break;
            case 4:
                StringDecoder gridFragment = new StringDecoder();
                gridFragment.setSourceType(14);
                gridFragment.setRefreshCallback(refreshCallback);
                fragments.add(gridFragment);
                tabs.add(new TabEntity(1, mResources.getString(R.string.b6), 0, 0));
                break;

            default:
                break;
        }
        tabLayout.setTabData(tabs);
        // context must be a FragmentActivity, or this cast throws.
        fragmentAdapter = new FragmentListAdapter(fragments, ((FragmentActivity) context).getSupportFragmentManager());
        // The offscreen limit equals the page count, so once created, every page stays alive. With
        // no pages (an unknown mode), ViewPager raises a limit below 1 to 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(fragmentAdapter);
    }

    /**
     * Does nothing until setupTabs has built an adapter, for example while loadImages is still
     * running.
     */
    public void resumeAdapter() {
        if (fragmentAdapter != null) {
            fragmentAdapter.refreshAll();
        }
    }

    public void refreshCurrent() {
        if (fragmentAdapter != null) {
            // Only the page now shown is refreshed; viewPager is non-null whenever fragmentAdapter
            // is.
            fragmentAdapter.refreshFragment(viewPager.getCurrentItem());
        }
    }

    /**
     * Like the two methods above, this is a no-op before setupTabs has built the adapter or after
     * onDestroy.
     */
    public void updateTitle(int titleId, String title) {
        if (fragmentAdapter != null) {
            fragmentAdapter.updatePage(titleId, title);
        }
    }
}
