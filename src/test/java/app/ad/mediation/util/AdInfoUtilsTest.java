package app.ad.mediation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdInfoUtilsTest {

    private static TTLoadBase shownAt(String preEcpm) {
        GMAdEcpmInfo info = new GMAdEcpmInfo() {
            @Override
            public String getPreEcpm() {
                return preEcpm;
            }
        };
        return new TTLoadBase() {
            @Override
            public GMAdEcpmInfo getShowEcpm() {
                return info;
            }
        };
    }

    @Test
    public void theShownAdsPriceIsReadOnlyWhenItIsANumber() {
        assertEquals(Double.valueOf(12.5), AdInfoUtils.getPreEcpmPrice(shownAt("12.5")));
        assertNull(AdInfoUtils.getPreEcpmPrice(shownAt("n/a")));
        assertNull(AdInfoUtils.getPreEcpmPrice(new TTLoadBase()));
    }
}
