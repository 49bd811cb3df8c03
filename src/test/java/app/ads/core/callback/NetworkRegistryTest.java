package app.ads.core.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvaria.mediation.annotations.Adapter;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.robolectric.RobolectricTestRunner;

import app.ads.config.SourceSwitch;
import app.store.sync.CloudConfigStore;

/**
 * Networks that an adapter module registers are created for initialisation; a network the
 * remote switch turns off is not allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRegistryTest {

    /** A network whose SDK is missing, like every closed ad SDK here. */
    public static class AbsentNetwork extends BaseCustomNetWork<Object, Object> {
        @Override
        public String getSourceTag() {
            return "absent";
        }

        @Override
        public String getSourceParseTag() {
            return "absent";
        }

        @Override
        public boolean isSupport() {
            return false;
        }

        @Override
        public void loadAd(Context context, Object requestParams, Object loadCallback) {
        }

        @Override
        public void destroy() {
        }
    }

    /** A network that cannot be created: it has no no-argument constructor. */
    public static class BrokenNetwork extends AbsentNetwork {
        public BrokenNetwork(String unused) {
        }
    }

    @After
    public void tearDown() {
        CloudConfigStore.files.clear();
    }

    @Test
    public void registeredNetworksAreCreatedAndFailuresKept() {
        NetworkModule module = new NetworkModule() {
            @Override
            public void registerWith(NetworkRegistry registry) {
                registry.register(AbsentNetwork.class);
                registry.register(BrokenNetwork.class);
            }

            @Override
            public Adapter.ThreadMode initializeThread() {
                return Adapter.ThreadMode.WorkThread;
            }
        };
        NetworkRegistry registry = NetworkRegistry.create();
        assertFalse(registry.instantiate().isPresent());

        module.registerWith(registry);
        Optional<Collection<Result<BaseCustomNetWork<?, ?>>>> created = registry.instantiate();
        assertTrue(created.isPresent());
        List<Object> networks = new ArrayList<>();
        List<Throwable> failures = new ArrayList<>();
        for (Result<BaseCustomNetWork<?, ?>> result : created.get()) {
            result.onSuccess(networks::add);
            result.ifFailure(failures::add);
        }
        assertEquals(1, networks.size());
        assertTrue(networks.get(0) instanceof AbsentNetwork);
        assertFalse(((AbsentNetwork) networks.get(0)).isSupport());
        assertEquals(1, failures.size());
    }

    @Test
    public void remoteSwitchTurnsANetworkOff() {
        AbsentNetwork network = new AbsentNetwork();
        assertTrue(SourceSwitch.isEnabled(network));

        Properties values = new Properties();
        values.setProperty(network.getSourceTag(), "false");
        CloudConfigStore.files.put(SourceSwitch.switchKey, values);
        assertFalse(SourceSwitch.isEnabled(network));
    }
}
