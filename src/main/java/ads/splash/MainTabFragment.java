/*
 * Hosts the main screen's bottom tab bar and the view pager behind it, switching pages and tab
 * highlights on clicks and on wallpaper events. onViewCreated first wires the tab views and picks
 * labels and icons for the shutter and second tabs from cameraShutterMode. It then builds the page
 * key list (home, optional discovery, mine) and hands it to a keyed adapter on the pager. Clicks,
 * onWallpaper and onWallpaperLock each move the pager, reset the cached home page when needed, and
 * call a select method that marks one of four tab icons selected and colors its label g5 while the
 * others get g6. Each click that passes the throttle is logged through trackTabClick.
 */
package ads.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ads.recycler.KeyedFragmentAdapter;
import app.ad.fragment.FeatureFlags;
import app.ad.core.main.fragment.HomeTabFragment;
import app.common.util.PartnerAppHelper;
import app.analytics.event.AnalyticsEvents;
import app.camera.util.ClickThrottle;
import app.config.remote.RemoteConfigFlags;
import app.statusbar.core.StatusBarStyler;

import norvenix.AppViewPager;
import norvenix.CameraActivity;

import com.filter.camera.lite.R;

import java.util.ArrayList;

public final class MainTabFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in setupViewPager from the page key list and set to null in onDestroy. Every lookup
     * of the cached "home" fragment in this class checks it for null first, so after onDestroy the
     * home reset is simply skipped.
     */
    public KeyedFragmentAdapter pagerAdapter;
    public TextView titleView;
    /**
     * Gates the home-page reset on the immediate onWallpaper, onWallpaperLock and first-tab paths;
     * in this class only setHomeInitialized assigns it.
     */
    public boolean homeInitialized;
    /**
     * When true, the shutter tab launches the camera and the second tab opens cutout; when false,
     * the two actions, labels and icons swap. initViews reads it once, so a later change leaves
     * the labels as they were while onClick and trackTabClick follow the new value.
     */
    public boolean cameraShutterMode;
    /**
     * Decides whether a "discovery" page sits between home and mine and whether the second and
     * third tabs are visible. buildTabList and initViews read it during onViewCreated, so it has
     * to be set before then.
     */
    public boolean discoveryEnabled;
    /**
     * Assigned in initViews from the view passed to onViewCreated, like titleView.
     */
    public FrameLayout containerLayout;

    // Static accessors for homeInitialized.
    public static final boolean isHomeInitialized(MainTabFragment fragment) {
        return fragment.homeInitialized;
    }

    public static final void setHomeInitialized(MainTabFragment fragment, boolean initialized) {
        fragment.homeInitialized = initialized;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both initViews and setupViewPager look views up through getView(), which already returns
        // the inflated root here. setupViewPager reads discoveryEnabled to build the pages, and
        // the base hook runs only after the pager has its adapter.
        initViews(view);
        setupViewPager();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the keys and nulling the field makes the delayed runnables in onWallpaper and
        // onWallpaperLock skip the home reset if they fire after this point.
        if (pagerAdapter != null) {
            pagerAdapter.clearKeys();
        }
        pagerAdapter = null;
        // getView() can already be null at this stage, so the pager lookup is guarded before the
        // adapter is detached.
        View root = getView();
        ViewPager viewPager = (AppViewPager) (root == null ? null : root.findViewById(R.id.main_view_pager));
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
    }

    @Override
    public void onWallpaper() {
        // With both flags on, the switch is deferred by 1000 ms and lands on page 1 with the third
        // tab highlighted. Otherwise the pager jumps to page 0 at once and the first tab is
        // highlighted.
        if (RemoteConfigFlags.isHomeTabEnabled() && FeatureFlags.INSTANCE.isFlagA()) {
            View root = getView();
            ((LinearLayout) root.findViewById(R.id.ll_tab_4)).postDelayed(() -> {
                View current = getView();
                // The fragment's view can be gone by the time the delayed runnable fires, so it
                // returns instead of dereferencing a null root.
                if (current == null) {
                    return;
                }
                ((AppViewPager) current.findViewById(R.id.main_view_pager)).setCurrentItem(1, false);
                // Unlike the immediate path below, this reset does not check homeInitialized.
                Fragment frag = pagerAdapter == null ? null : pagerAdapter.getCachedFragment("home");
                HomeTabFragment homeTab = (frag instanceof HomeTabFragment) ? (HomeTabFragment) frag : null;
                if (homeTab != null) {
                    homeTab.resetBarStatus();
                }
                selectThirdTab();
            }, 1000);
            return;
        }
        View root = getView();
        ((AppViewPager) root.findViewById(R.id.main_view_pager)).setCurrentItem(0, false);
        if (homeInitialized) {
            Fragment frag = pagerAdapter == null ? null : pagerAdapter.getCachedFragment("home");
            HomeTabFragment homeTab = (frag instanceof HomeTabFragment) ? (HomeTabFragment) frag : null;
            if (homeTab != null) homeTab.resetBarStatus();
        }
        selectFirstTab();
    }

    @Override
    public void onWallpaperLock() {
        // Same flow as onWallpaper, but gated on the discovery-tab remote flag instead of the
        // home-tab one.
        if (RemoteConfigFlags.isDiscoveryTabEnabled() && FeatureFlags.INSTANCE.isFlagA()) {
            View root = getView();
            ((LinearLayout) root.findViewById(R.id.ll_tab_4)).postDelayed(() -> {
                View current = getView();
                if (current == null) {
                    return;
                }
                ((AppViewPager) current.findViewById(R.id.main_view_pager)).setCurrentItem(1, false);
                Fragment frag = pagerAdapter == null ? null : pagerAdapter.getCachedFragment("home");
                HomeTabFragment homeTab = (frag instanceof HomeTabFragment) ? (HomeTabFragment) frag : null;
                if (homeTab != null) {
                    homeTab.resetBarStatus();
                }
                selectThirdTab();
            }, 1000);
            return;
        }
        View root = getView();
        ((AppViewPager) root.findViewById(R.id.main_view_pager)).setCurrentItem(0, false);
        if (homeInitialized) {
            Fragment frag = pagerAdapter == null ? null : pagerAdapter.getCachedFragment("home");
            HomeTabFragment homeTab = (frag instanceof HomeTabFragment) ? (HomeTabFragment) frag : null;
            if (homeTab != null) homeTab.resetBarStatus();
        }
        selectFirstTab();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        // The view is inflated without attaching it to container because the fragment framework
        // adds the returned view itself.
        return inflater.inflate(com.normetra.cameraorpcts.R.layout.au, container, false);
    }

    /**
     * Registers this fragment as the click listener for all five tab views and sets the initial
     * highlight. containerLayout and titleView come from the passed view, while every other lookup
     * goes through getView(), which must already be non-null.
     */
    public final void initViews(View view) {
        containerLayout = view.findViewById(com.normetra.cameraorpcts.R.id.afh);
        titleView = view.findViewById(com.normetra.cameraorpcts.R.id.asz);
        View root = getView();
        ((AppViewPager) root.findViewById(R.id.main_view_pager)).setNoScroll(true);
        ((LinearLayout) root.findViewById(R.id.ll_tab_1)).setOnClickListener(this);
        ((LinearLayout) root.findViewById(R.id.ll_tab_2)).setOnClickListener(this);
        ((LinearLayout) root.findViewById(R.id.ll_tab_4)).setOnClickListener(this);
        ((LinearLayout) root.findViewById(R.id.ll_tab_3)).setOnClickListener(this);
        ((LinearLayout) root.findViewById(R.id.rl_shutter_tab)).setOnClickListener(this);
        selectFirstTab();
        // updateSecondTab sets tab 2's icon and text first; the cameraShutterMode branch below
        // sets them again, so that branch decides what is finally shown.
        updateSecondTab();
        ((LinearLayout) root.findViewById(R.id.ll_tab_4)).setVisibility(View.VISIBLE);
        // Without discovery, both the third and the second tab are hidden, leaving the first,
        // shutter and fourth tabs.
        root.findViewById(R.id.ll_tab_3).setVisibility(discoveryEnabled ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.ll_tab_2).setVisibility(discoveryEnabled ? View.VISIBLE : View.GONE);
        // In shutter mode the shutter tab shows icon adh with title ao7 and tab 2 shows a7s with
        // ahi. In the other mode these pairs swap (adi with ahi on the shutter, adg with ao7 on
        // tab 2), matching the swapped actions in onClick.
        if (cameraShutterMode) {
            ImageView ivShutterIcon = root.findViewById(R.id.iv_shutter_icon);
            if (ivShutterIcon != null) {
                ivShutterIcon.setImageResource(com.normetra.cameraorpcts.R.drawable.adh);
            }
            TextView tvShutterTitle = root.findViewById(R.id.tv_shutter_title);
            if (tvShutterTitle != null) {
                tvShutterTitle.setText(getString(com.normetra.cameraorpcts.R.string.ao7));
            }
            ImageView ivTab2 = root.findViewById(R.id.iv_tab_2);
            if (ivTab2 != null) {
                ivTab2.setImageResource(com.normetra.cameraorpcts.R.drawable.a7s);
            }
            LinearLayout rlShutterTab = root.findViewById(R.id.rl_shutter_tab);
            if (rlShutterTab != null) {
                rlShutterTab.setBackgroundResource(com.normetra.cameraorpcts.R.drawable.a55);
            }
            TextView tvTab2 = root.findViewById(R.id.tv_tab_2);
            if (tvTab2 != null) {
                tvTab2.setText(com.normetra.cameraorpcts.R.string.ahi);
                tvTab2.setTextColor(ContextCompat.getColor(
                        view.getContext(), com.normetra.cameraorpcts.R.color.g6));
            }
        } else {
            ImageView ivShutterIcon = root.findViewById(R.id.iv_shutter_icon);
            if (ivShutterIcon != null) {
                ivShutterIcon.setImageResource(com.normetra.cameraorpcts.R.drawable.adi);
            }
            LinearLayout rlShutterTab = root.findViewById(R.id.rl_shutter_tab);
            if (rlShutterTab != null) {
                rlShutterTab.setBackgroundResource(com.normetra.cameraorpcts.R.drawable.a55);
            }
            TextView tvShutterTitle = root.findViewById(R.id.tv_shutter_title);
            if (tvShutterTitle != null) {
                tvShutterTitle.setText(getString(com.normetra.cameraorpcts.R.string.ahi));
            }
            ImageView ivTab2 = root.findViewById(R.id.iv_tab_2);
            if (ivTab2 != null) {
                ivTab2.setImageResource(com.normetra.cameraorpcts.R.drawable.adg);
            }
            TextView tvTab2 = root.findViewById(R.id.tv_tab_2);
            if (tvTab2 != null) {
                tvTab2.setText(com.normetra.cameraorpcts.R.string.ao7);
                tvTab2.setTextColor(ContextCompat.getColor(tvTab2.getContext(), com.normetra.cameraorpcts.R.color.g6));
            }
        }
    }

    /**
     * Uses the child fragment manager so the page fragments belong to this fragment. An offscreen
     * limit of 1 keeps one page on each side of the current one alive; with three pages and the
     * middle one shown, all three stay loaded.
     */
    private void setupViewPager() {
        ArrayList<String> tabs = buildTabList();
        FragmentManager fm = getChildFragmentManager();
        pagerAdapter = new TabFragmentFactory(this, tabs, fm);
        View root = getView();
        ((AppViewPager) root.findViewById(R.id.main_view_pager)).setOffscreenPageLimit(1);
        ((AppViewPager) root.findViewById(R.id.main_view_pager)).setAdapter(pagerAdapter);
        ((AppViewPager) root.findViewById(R.id.main_view_pager)).addOnPageChangeListener(new TabPageChangeListener());
    }

    @Override
    public void onClick(View v) {
        // Clicks rejected by ClickThrottle return before anything runs, so they are neither acted
        // on nor tracked.
        if (!ClickThrottle.canClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_tab_1) {
            View root = getView();
            ((AppViewPager) root.findViewById(R.id.main_view_pager)).setCurrentItem(0, false);
            selectFirstTab();
            // The home page is reset (bar expanded, pages reloaded) only once the home tab has been
            // marked initialized; refreshTabs below runs on every press of this tab.
            if (homeInitialized) {
                Fragment frag = pagerAdapter == null ? null : pagerAdapter.getCachedFragment("home");
                HomeTabFragment homeTab = (frag instanceof HomeTabFragment) ? (HomeTabFragment) frag : null;
                if (homeTab != null) homeTab.resetBarStatus();
            }
            Fragment frag = pagerAdapter == null ? null : pagerAdapter.getCachedFragment("home");
            HomeTabFragment homeTab = (frag instanceof HomeTabFragment) ? (HomeTabFragment) frag : null;
            if (homeTab != null) homeTab.refreshTabs();
            // On the home tab, both the light status bar setting and fitsSystemWindows follow
            // whether the NIPAI partner app is installed, with white as the bar color. apply() is
            // called after all three settings.
            StatusBarStyler styler = StatusBarStyler.from(requireActivity());
            styler.setLightStatusBar(PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.NIPAI));
            styler.fitsSystemWindows(PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.NIPAI));
            styler.setStatusBarColor(org.lorvaria.mediation.ssp.R.color.white);
            styler.apply();
        } else if (id == R.id.rl_shutter_tab) {
            // The shutter and second tabs trade actions on cameraShutterMode. Here, false opens
            // cutout with "new_guide" and true launches the camera from "home".
            if (!cameraShutterMode) {
                toCutout("new_guide");
            } else {
                CameraActivity.launch(v.getContext(), "home", true, false);
            }
        } else if (id == R.id.ll_tab_2) {
            if (cameraShutterMode) {
                // The first argument takes its default value.
                toCutout("cutout");
            } else {
                CameraActivity.launch(v.getContext(), "home", true, false);
            }
        } else if (id == R.id.ll_tab_3) {
            // Page 1 is the discovery page when discoveryEnabled, which is also the only case
            // where this tab is visible. The status bar is always set light and fitting system
            // windows here.
            View root = getView();
            ((AppViewPager) root.findViewById(R.id.main_view_pager)).setCurrentItem(1, false);
            Fragment frag = pagerAdapter == null ? null : pagerAdapter.getCachedFragment("home");
            HomeTabFragment homeTab = (frag instanceof HomeTabFragment) ? (HomeTabFragment) frag : null;
            if (homeTab != null) homeTab.resetBarStatus();
            selectThirdTab();
            StatusBarStyler styler = StatusBarStyler.from(requireActivity());
            styler.setLightStatusBar(true);
            styler.fitsSystemWindows(true);
            styler.setStatusBarColor(org.lorvaria.mediation.ssp.R.color.white);
            styler.apply();
        } else if (id == R.id.ll_tab_4) {
            View root = getView();
            ((AppViewPager) root.findViewById(R.id.main_view_pager)).setCurrentItem(discoveryEnabled ? 2 : 1, false);
            Fragment frag = pagerAdapter == null ? null : pagerAdapter.getCachedFragment("home");
            HomeTabFragment homeTab = (frag instanceof HomeTabFragment) ? (HomeTabFragment) frag : null;
            if (homeTab != null) homeTab.resetBarStatus();
            selectFourthTab();
        }
        // Runs for every id that passed the throttle, including the shutter and second tabs that
        // open other screens.
        trackTabClick(v.getId());
    }

    /**
     * Maps the clicked view to a tab name and a position string for the "home_page" event; tabType
     * is "5" with discovery and "3" without. For example, with discovery off and shutter mode on,
     * a shutter click gives tabClick "2" and name "camera_tab". With discovery on, the fourth tab
     * gives "5" and "wode_tab". Any id not listed, including the first tab, falls to the default
     * "1" with "home_tab".
     */
    public final void trackTabClick(int id) {
        String tabType = discoveryEnabled ? "5" : "3";
        String tabName = "home_tab";
        String tabClick;
        if (id != R.id.rl_shutter_tab) {
            switch (id) {
                case R.id.ll_tab_2:
                    tabName = cameraShutterMode ? "cutout_tab" : "camera_tab";
                    tabClick = "2";
                    break;
                case R.id.ll_tab_3:
                    tabClick = "4";
                    tabName = "faxian_tab";
                    break;
                case R.id.ll_tab_4:
                    tabClick = discoveryEnabled ? "5" : "3";
                    tabName = "wode_tab";
                    break;
                default:
                    tabClick = "1";
                    break;
            }
        } else {
            tabClick = discoveryEnabled ? "3" : "2";
            // The shutter tab's name follows the action it performs, the reverse of the second
            // tab's naming.
            tabName = cameraShutterMode ? "camera_tab" : "cutout_tab";
        }
        // 129974 is the mask of the arguments left at their default values.
        AnalyticsEvents.logItemEventDefaults("home_page", null, null, tabName, null, null, tabType, null, null, null, tabClick, null, null,
                null, null, null, null, 129974, null);
    }

    /**
     * Marks tab 1's icon selected and colors its label g5 and the rest g6. Unlike the third- and
     * fourth-tab variants, it leaves tab 1's label text unchanged.
     */
    public final void selectFirstTab() {
        View root = getView();
        ((ImageView) root.findViewById(R.id.iv_tab_1)).setSelected(true);
        ((ImageView) root.findViewById(R.id.iv_tab_2)).setSelected(false);
        ((ImageView) root.findViewById(R.id.iv_tab_4)).setSelected(false);
        ((ImageView) root.findViewById(R.id.iv_tab_3)).setSelected(false);
        ((ImageView) root.findViewById(R.id.iv_tab_1)).setImageResource(com.normetra.cameraorpcts.R.drawable.i1);
        TextView tv1 = root.findViewById(R.id.tv_tab_1);
        TextView tv2 = root.findViewById(R.id.tv_tab_2);
        TextView tv4 = root.findViewById(R.id.tv_tab_4);
        TextView tv3 = root.findViewById(R.id.tv_tab_3);
        tv1.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g5));
        tv2.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g6));
        tv4.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g6));
        tv3.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g6));
        tv1.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g5));
        tv2.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g6));
        tv4.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g6));
    }

    /**
     * Highlights the fourth tab and, like selectThirdTab, resets tab 1's icon to i1 and its text
     * to zh.
     */
    public final void selectFourthTab() {
        View root = getView();
        ((ImageView) root.findViewById(R.id.iv_tab_1)).setSelected(false);
        ((ImageView) root.findViewById(R.id.iv_tab_2)).setSelected(false);
        ((ImageView) root.findViewById(R.id.iv_tab_4)).setSelected(true);
        ((ImageView) root.findViewById(R.id.iv_tab_3)).setSelected(false);
        ((ImageView) root.findViewById(R.id.iv_tab_1)).setImageResource(com.normetra.cameraorpcts.R.drawable.i1);
        ((TextView) root.findViewById(R.id.tv_tab_1)).setText(com.normetra.cameraorpcts.R.string.zh);
        TextView tv1 = root.findViewById(R.id.tv_tab_1);
        TextView tv2 = root.findViewById(R.id.tv_tab_2);
        TextView tv4 = root.findViewById(R.id.tv_tab_4);
        TextView tv3 = root.findViewById(R.id.tv_tab_3);
        tv1.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g6));
        tv2.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g6));
        tv4.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g5));
        tv1.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g6));
        tv2.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g6));
        tv4.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g5));
        tv3.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g6));
    }

    /**
     * Highlights the third tab. A view set to GONE stays in the hierarchy, so this also works when
     * discovery is off, as on the delayed wallpaper paths.
     */
    public final void selectThirdTab() {
        View root = getView();
        ((ImageView) root.findViewById(R.id.iv_tab_1)).setSelected(false);
        ((ImageView) root.findViewById(R.id.iv_tab_2)).setSelected(false);
        ((ImageView) root.findViewById(R.id.iv_tab_4)).setSelected(false);
        ((ImageView) root.findViewById(R.id.iv_tab_3)).setSelected(true);
        ((ImageView) root.findViewById(R.id.iv_tab_1)).setImageResource(com.normetra.cameraorpcts.R.drawable.i1);
        ((TextView) root.findViewById(R.id.tv_tab_1)).setText(com.normetra.cameraorpcts.R.string.zh);
        TextView tv1 = root.findViewById(R.id.tv_tab_1);
        TextView tv2 = root.findViewById(R.id.tv_tab_2);
        TextView tv4 = root.findViewById(R.id.tv_tab_4);
        TextView tv3 = root.findViewById(R.id.tv_tab_3);
        tv1.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g6));
        tv2.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g6));
        tv4.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g6));
        tv3.setTextColor(ContextCompat.getColor(tv1.getContext(), com.normetra.cameraorpcts.R.color.g5));
    }

    /**
     * Sets tab 2's default icon a7s, text ahi and color g6; initViews calls it before applying the
     * mode-specific labels.
     */
    public final void updateSecondTab() {
        View root = getView();
        ((ImageView) root.findViewById(R.id.iv_tab_2)).setImageResource(com.normetra.cameraorpcts.R.drawable.a7s);
        ((TextView) root.findViewById(R.id.tv_tab_2)).setText(com.normetra.cameraorpcts.R.string.ahi);
        TextView tvTab2 = root.findViewById(R.id.tv_tab_2);
        tvTab2.setTextColor(ContextCompat.getColor(tvTab2.getContext(), com.normetra.cameraorpcts.R.color.g6));
    }

    /**
     * Produces the page keys in pager order: ["home", "mine"] normally, or ["home", "discovery",
     * "mine"] with discovery. The setCurrentItem targets in this class (0 for home, 2 or 1 for
     * mine) assume this order. It also makes the bottom navigation visible, so calling it needs a
     * non-null view.
     */
    public final ArrayList<String> buildTabList() {
        ArrayList<String> tabList = new ArrayList<>();
        tabList.add("home");
        if (discoveryEnabled) {
            tabList.add("discovery");
        }
        tabList.add("mine");
        View root = getView();
        ((LinearLayout) root.findViewById(R.id.bottom_nav_view)).setVisibility(View.VISIBLE);
        return tabList;
    }
}
