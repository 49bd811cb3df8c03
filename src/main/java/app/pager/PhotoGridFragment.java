package app.pager;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bolts.Task;

import c.x.t.SlidingTabLayout;

import norvenix.DragViewLayout;
import norvenix.DragLayout;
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
import app.sticker.edit.AppConfig;
import app.editor.main.tools.panel.picker.pager.page.BackgroundFragment;
import app.editor.main.tools.panel.picker.pager.page.GridFragment;
import app.ui.view.Session;
import app.editor.tablayout.entity.TabEntity;
import app.editor.tablayout.listener.CustomTabEntity;
import app.editor.tablayout.listener.OnTabSelectListener;
import app.ui.widget.animation.PanelAnimations;
import app.ui.widget.panel.BasePanel;

public class PhotoGridFragment extends BasePanel<Session> implements View.OnClickListener {
    public DragViewLayout dragView;
    public AppViewPager viewPager;
    public SlidingTabLayout tabLayout;

    public List<Fragment> fragments = new ArrayList<>();
    public FragmentListAdapter fragmentAdapter;

    public boolean isReady;

    public int mode;
    public Context context;

    public PhotoGridFragment(int mode) {
        this.mode = mode;
    }

    public RefreshCallback refreshCallback = new RefreshCallback() {
        @Override
        public void onRefresh() {
            if (presenter != null) {
                presenter.refresh();
            }
        }

        @Override
        public void onItemClick(StickerMaterial bean, int position) {
            if (isReady && presenter != null) {
                presenter.onItemClick(bean, mode, position);
            }
            // The current page is refreshed even when the click was ignored because the panel was
            // not ready.
            if (fragmentAdapter != null) {
                fragmentAdapter.refreshPage(viewPager.getCurrentItem());
            }

        }

        @Override
        public void onItemSelected(StickerMaterial bean) {
            if (isReady && presenter != null && bean != null) {
                presenter.onStickerChosen(bean, PhotoGridFragment.this);
            }
        }
    };

    public boolean oneTabOnly = false;
    public boolean hasImages = false;

    @Override
    public int getLayoutId() {
        return R.layout.lf;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.an0:
                if (presenter != null) {
                    presenter.onConfirm();
                }
                break;

            case R.id.j9:
                // for event code 23105 the panel is animated out before it closes
                if (CurrentEvent.code == 23105) {
                    PanelAnimations.animateDownOut(rootView, () -> {
                        if (presenter != null) {
                            presenter.close();
                        }
                    });
                } else if (presenter != null) {
                    presenter.close();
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
    public int getSpanCount(View rootView) {
        return AppConfig.getSpanCount(rootView.getContext());
    }

    @Override
    public void release() {
        // Cleared first so refreshCallback ignores item clicks and sticker choices that arrive
        // while the panel is being torn down.
        isReady = false;
        rootView = null;
        if (viewPager != null) {
            // The pager is detached from dragView and given an empty adapter so its pages and
            // adapter are no longer held by the view tree. Guarded by the null check, so a second
            // release() call skips this block.
            dragView.removeView(viewPager);
            viewPager.removeAllViews();
            viewPager.setAdapter(new EmptyPagerAdapter());
            viewPager = null;
            fragmentAdapter = null;
        }
        fragments.clear();
        context = null;
        // The shared Router tab must be reset along with the pages, because syncRouter only ever
        // writes to it.
        Router.Companion.getInstance().reset();

    }

    /**
     * Only mode 0 updates the Router. Requires fragmentAdapter to be set, which happens in
     * setupTabs before any page is selected. A BackgroundFragment page maps to Router tab 0, and
     * any other page maps to tab 2.
     */
    public final void syncRouter(int pos) {
        if (mode != 0) {
            return;
        }


        if (fragmentAdapter.getItem(pos) instanceof BackgroundFragment) {
            Router.Companion.getInstance().setTab(0);
        } else {
            Router.Companion.getInstance().setTab(2);
        }
    }

    public final void loadImages() {
        // The media query runs off the main thread. hasImages is true only for a non-empty list,
        // so both null and empty results count as no images.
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
                return null;
            }
            setupTabs();
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void initView() {
        context = rootView.getContext();
        tabLayout = rootView.findViewById(R.id.f0);
        dragView = rootView.findViewById(R.id.b76);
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
        dragView.setOnStateChangeListener(new DragLayout.OnStateChangeListener() {
            @Override
            public void onStateChange(int state) {
                if (presenter != null) {
                    presenter.onStateChanged(state);
                }
                // Any non-zero drag state lets the current adapter prepare its pages. The
                // instanceof check skips the EmptyPagerAdapter installed by release().
                if (state != 0 && viewPager != null) {
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter instanceof FragmentListAdapter) {
                        ((FragmentListAdapter) adapter).prepareDrag();
                    }
                }
            }

            @Override
            public void onScrolled(int state, float ratio, int pixels) {
                if (presenter != null) {
                    presenter.onPanelScrolled(state, ratio, pixels);
                }
            }
        });
        // Removes itself on the first layout pass, so this listener runs at most once.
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
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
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
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                // The index is clamped to the three tab slots. For example, page 5 selects tab 2,
                // and a negative index selects tab 0.
                if (i <= 0) {
                    tabLayout.setCurrentTab(0);
                    syncRouter(0);

                } else if (i == 1) {
                    tabLayout.setCurrentTab(1);
                    syncRouter(1);
                } else {
                    tabLayout.setCurrentTab(2);
                    syncRouter(2);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        if (presenter != null) {
            presenter.setup(mode);
        }
        // isReady is set only after presenter.setup, so callbacks reaching the presenter always
        // see a set-up presenter.
        isReady = true;
        // hasImages stays cached from an earlier query, so a later initView builds tabs at once
        // instead of querying again.
        if (hasImages) {
            setupTabs();
        } else {
            loadImages();
        }
    }

    public final void setupTabs() {
        // Cleared so that repeated calls, such as a second initView, do not stack duplicate pages.
        fragments.clear();
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        Resources mResources = context.getResources();
        // Pages and tabs are appended in the same order, so tab index equals page index, which
        // onTabSelect and onPageSelected rely on. Any mode other than 0, 1 or 4 yields no tabs and
        // an adapter with no pages.
        switch (mode) {
            case 0:
                if (oneTabOnly) {
                    BackgroundFragment backFragment = new BackgroundFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("key_is_background", true);
                    backFragment.setArguments(bundle);
                    backFragment.setCategory(10);
                    backFragment.setRefreshCallback(refreshCallback);
                    fragments.add(backFragment);
                    tabs.add(new TabEntity(1, mResources.getString(R.string.cr), 0, 0));
                } else {
                    BackgroundFragment backFragment = new BackgroundFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("key_is_background", true);
                    backFragment.setArguments(bundle);
                    backFragment.setCategory(10);
                    backFragment.setRefreshCallback(refreshCallback);
                    fragments.add(backFragment);
                    GridFragment fragment = new GridFragment();
                    fragment.setType(14);
                    fragment.setRefreshCallback(refreshCallback);
                    fragments.add(fragment);
                    tabs.add(new TabEntity(1, mResources.getString(R.string.cr), 0, 0));
                    tabs.add(new TabEntity(1, mResources.getString(R.string.x5), 0, 0));
                }
                break;
            case 1:

                BackgroundFragment backFragment1 = new BackgroundFragment();

                backFragment1.setCategory(13);
                backFragment1.setRefreshCallback(refreshCallback);
                fragments.add(backFragment1);

                // Without images, mode 1 has one page and one tab. With images, it has two of
                // each.
                if(hasImages){
                    GridFragment gridFragment1 = new GridFragment();
                    gridFragment1.setType(16);
                    gridFragment1.setRefreshCallback(refreshCallback);
                    fragments.add(gridFragment1);

                    tabs.add(new TabEntity(1, mResources.getString(R.string.aag), 0, 0));
                    tabs.add(new TabEntity(1, mResources.getString(R.string.amq), 0, 0));
                }else {
                    tabs.add(new TabEntity(1, mResources.getString(R.string.aag), 0, 0));
                }

                break;
            case 4:
                GridFragment gridFragment = new GridFragment();
                gridFragment.setType(14);
                gridFragment.setRefreshCallback(refreshCallback);
                fragments.add(gridFragment);
                tabs.add(new TabEntity(1, mResources.getString(R.string.b6), 0, 0));
                break;

            default:
                break;
        }
        tabLayout.setTabData(tabs);
        // context must be a FragmentActivity, or this cast throws ClassCastException.
        fragmentAdapter = new FragmentListAdapter(fragments, ((FragmentActivity) context).getSupportFragmentManager());
        // The limit equals the page count, so every page stays alive instead of being recreated on
        // tab switches. For example, two pages give a limit of 2.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(fragmentAdapter);
    }

    public void resumeAdapter() {
        if (fragmentAdapter != null) {
            fragmentAdapter.resume();
        }
    }

    public void refreshCurrent() {
        if (fragmentAdapter != null) {
            // Requires viewPager to be non-null whenever fragmentAdapter is. release() clears both
            // together.
            fragmentAdapter.refreshFragment(viewPager.getCurrentItem());
        }
    }

    public void updateTitle(int titleId, String title) {
        if (fragmentAdapter != null) {
            fragmentAdapter.updateTitle(titleId, title);
        }
    }
}
