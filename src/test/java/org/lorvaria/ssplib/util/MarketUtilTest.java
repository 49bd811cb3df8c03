package org.lorvaria.ssplib.util;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarketUtilTest {

    @Test
    public void marketPageWithoutAppIdIsRefused() {
        MarketUtil.Message result = MarketUtil.gotoMarketPage(RuntimeEnvironment.getApplication(), "", "market://details");

        assertSame(MarketUtil.Message.ERROR_PARAM, result);
    }
}
