package ads.sourcing.core.support;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

@RunWith(RobolectricTestRunner.class)
public class NetworkFactoryTest {

    @Test
    public void aNetworkIsMadeFromItsClassNameEvenWithAPrivateConstructor() throws Exception {
        BaseCustomNetWork network = NetworkFactory.createNetwork(HiddenNetwork.class.getName());

        assertTrue(network instanceof HiddenNetwork);
        assertNull(NetworkFactory.createNetwork(null));
    }

    @Test(expected = ClassCastException.class)
    public void aClassThatIsNoNetworkIsRefused() throws Exception {
        NetworkFactory.createNetwork(String.class.getName());
    }

    static final class HiddenNetwork extends BaseCustomNetWork<Object, Object> {
        private HiddenNetwork() {
        }

        @Override
        public String getSourceTag() {
            return "hidden";
        }

        @Override
        public String getSourceParseTag() {
            return "hidden";
        }

        @Override
        public boolean isSupport() {
            return true;
        }

        @Override
        public void loadAd(Context context, Object requestParams, Object loadCallback) {
        }

        @Override
        public void destroy() {
        }
    }
}
