package app.feed.core.base.template;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.normetra.cameraorpcts.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;

import app.cache.pages.parser.BaseFragment;
import app.ui.notch.FragmentPageAdapter;
import app.common.util.StringDecoder;
import app.config.remote.RemoteConfigFlags;
import app.cache.pages.parser.BaseTabFragment;
import app.cache.pages.parser.PagerConfig;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TabsFragment extends BaseFragment {
    public FragmentPageAdapter pagerAdapter;
    public boolean tabsReady;
    public final String TAG = StringDecoder.decode("");
    public boolean debug;
    public final ArrayList<String> titles = new ArrayList<>();

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setLayout(R.layout.on);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, savedInstanceState);
        this.tabsReady = false;
        this.titles.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.tabsReady) {
            return;
        }
        this.tabsReady = true;
        setupTabs();
    }

    public final void setupTabs() {
        if (this.debug) {
            Log.d(this.TAG, StringDecoder.decode(""));
        }
        ArrayList<Fragment> arrayList = new ArrayList<>();
        if (RemoteConfigFlags.isFirstTabEnabled()) {
            BaseTabFragment baseTabFragmentCreateFirstTab = PagerConfig.INSTANCE.classifyFragment();
            if (baseTabFragmentCreateFirstTab != null) {
                this.titles.add(getString(R.string.amj));
                arrayList.add(baseTabFragmentCreateFirstTab);
            }
        }
        if (PagerConfig.INSTANCE.isRemoteEnabled()) {
            PagerConfig.INSTANCE.setSpacing(R.drawable.a4h);
            BaseTabFragment baseTabFragmentCreateSecondTab = PagerConfig.INSTANCE.tabClassifyFragment();
            if (baseTabFragmentCreateSecondTab != null) {
                this.titles.add(getString(R.string.aud));
                arrayList.add(baseTabFragmentCreateSecondTab);
            }
        }
        View view = getView();
        TabLayout tabLayout = (TabLayout) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.tab_layout));
        if (tabLayout != null) {
            View view2 = getView();
            tabLayout.setupWithViewPager((ViewPager) (view2 == null ? null : view2.findViewById(com.filter.camera.lite.R.id.vp_container)));
            tabLayout.addOnTabSelectedListener(new TabSelectionListener());
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecoder.decode(""));
        this.pagerAdapter = new FragmentPageAdapter(arrayList, childFragmentManager);
        View view3 = getView();
        ViewPager viewPager = (ViewPager) (view3 == null ? null : view3.findViewById(com.filter.camera.lite.R.id.vp_container));
        if (viewPager != null) {
            viewPager.setAdapter(this.pagerAdapter);
            viewPager.addOnPageChangeListener(new PageChangeListener(arrayList));
        }
        // Give every tab a custom title view; the first one starts bold.
        Iterator<String> it = this.titles.iterator();
        int i = 0;
        while (it.hasNext()) {
            String next = it.next();
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str = next;
            View rootView = getView();
            View viewInflate = LayoutInflater.from(getActivity()).inflate(R.layout.n6, (ViewGroup) (rootView == null ? null : rootView.findViewById(com.filter.camera.lite.R.id.tab_layout)), false);
            TextView textView = (TextView) viewInflate.findViewById(R.id.b2x);
            textView.setText(str);
            if (i == 0) {
                textView.setTypeface(Typeface.defaultFromStyle(1));
            }
            View view4 = getView();
            TabLayout tabLayout1 = (TabLayout) (view4 == null ? null : view4.findViewById(com.filter.camera.lite.R.id.tab_layout));
            TabLayout.Tab tabAt = tabLayout1 == null ? null : tabLayout1.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(viewInflate);
            }
            i++;
        }
        View view5 = getView();
        TabLayout tabLayout2 = (TabLayout) (view5 != null ? view5.findViewById(com.filter.camera.lite.R.id.tab_layout) : null);
        if (tabLayout2 == null) {
            return;
        }
        // The tab strip is hidden when there are fewer than two tabs.
        tabLayout2.setVisibility(this.titles.size() < 2 ? View.GONE : View.VISIBLE);
    }
}
