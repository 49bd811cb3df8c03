package ad.nativeloader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardVerifyCallbackTest {

    @Test
    public void theRewardTypeIsTheNameTheNetworkGaveIt() {
        assertEquals("coins", new RewardVerifyCallback(() -> "coins").getType());
    }

    @Test(expected = NullPointerException.class)
    public void aRewardWithoutANameIsRefused() {
        new RewardVerifyCallback(() -> null).getType();
    }
}
