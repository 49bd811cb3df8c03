package ad.flow.core.feed.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.minotia.ui.lib.nativead.bean.NativeAdBean;

import sdk.mediation.request.view.AdMediationGate;

@RunWith(RobolectricTestRunner.class)
public class FeedNativeAdInserterTest {

    @After
    public void tearDown() {
        AdMediationGate.setVipFree(true);
    }

    @Test
    public void theFeedAdGoesOneIntervalAfterThePositionAndNotForVipUsers() {
        Context context = RuntimeEnvironment.getApplication();
        FeedNativeAdInserter loader = new FeedNativeAdInserter(context, 107, "feed", 107, "feed_unit", null, null,
                new RecyclerView(context));
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            items.add("item" + i);
        }

        List<Object> withAd = loader.insertAdIntoList(items, 2);

        assertEquals(11, withAd.size());
        assertTrue(withAd.get(6) instanceof NativeAdBean);
        assertEquals(107, ((NativeAdBean) withAd.get(6)).getIndex());
        assertEquals(10, items.size());

        AdMediationGate.setVipFree(false);
        assertSame(items, loader.insertAdIntoList(items, 2));
    }
}
