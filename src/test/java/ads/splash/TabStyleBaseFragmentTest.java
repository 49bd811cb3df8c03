package ads.splash;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.normetra.cameraorpcts.R;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Pair;

/**
 * The tab pager page: its own tab pages come first, then the home and mine tabs; the home tab (the
 * first after the own pages) is the one shown at start.
 */
@RunWith(RobolectricTestRunner.class)
public class TabStyleBaseFragmentTest {

    public static class OnePageTabs extends TabStyleBaseFragment {
        @Override
        public List<Pair<TabStyleModifier, Fragment>> getTabPages() {
            return Collections.singletonList(new Pair<>(IconTabStyleModifier.INSTANCE, new Fragment()));
        }

        @Override
        public Pair<TabStyleModifier, Fragment> getCommercialMineTabPage() {
            return new Pair<>(IconTabStyleModifier.INSTANCE, new Fragment());
        }
    }

    @Test
    public void theHomeTabFollowsTheOwnPagesAndIsShownFirst() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OnePageTabs page = new OnePageTabs();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        TabLayout tabs = page.requireView().findViewById(R.id.arm);
        ViewPager2 pager = page.requireView().findViewById(R.id.kc);
        assertEquals(3, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, pager.getCurrentItem());
    }

    public static class PlainHomeTabs extends OnePageTabs {
        @Override
        public Pair<TabStyleModifier, Fragment> getCommercialHomeTabPage() {
            return new Pair<>(IconTabStyleModifier.INSTANCE, new Fragment());
        }
    }

    @Test
    public void aRecreatedViewHasOnePagePerTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OnePageTabs page = new PlainHomeTabs();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        ShadowLooper.idleMainLooper();

        TabLayout tabs = page.requireView().findViewById(R.id.arm);
        ViewPager2 pager = page.requireView().findViewById(R.id.kc);
        assertEquals(3, tabs.getTabCount());
        assertEquals(3, pager.getAdapter().getItemCount());
    }
}
