package app.common.util;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The promo tab host: the discovery page, then home (shown at start), then the mine page; the
 * labelled tabs take the selected text colour only while selected.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoTabsTest {

    @Test
    public void discoveryHomeAndMineTabsWithTheirLabels() {
        // the agreed start sets the in-app link navigator that the home page's banner reads
        app.common.base.module.deeplink.DeepLinkNavigator.INSTANCE.init(app.route.AppLinkRouter.INSTANCE.getDeepLinkHandler());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PromoTabs page = new PromoTabs();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        TabLayout tabs = page.requireView().findViewById(R.id.arm);
        assertEquals(3, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        TextView discovery = tabs.getTabAt(0).getCustomView().findViewById(com.kwad.sdk.R.id.text);
        TextView mine = tabs.getTabAt(2).getCustomView().findViewById(com.kwad.sdk.R.id.text);
        assertEquals(activity.getString(R.string.aoq), discovery.getText().toString());
        assertEquals(activity.getString(R.string.aor), mine.getText().toString());
        int selected = ContextCompat.getColor(activity, R.color.ne);
        int unselected = ContextCompat.getColor(activity, R.color.nh);
        assertEquals(unselected, mine.getCurrentTextColor());

        tabs.selectTab(tabs.getTabAt(2));
        ShadowLooper.idleMainLooper();
        assertEquals(selected, mine.getCurrentTextColor());
        assertEquals(unselected, discovery.getCurrentTextColor());
    }
}
