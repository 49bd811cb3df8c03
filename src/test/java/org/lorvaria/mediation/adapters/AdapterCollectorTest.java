package org.lorvaria.mediation.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvaria.mediation.annotations.Adapter;
import org.robolectric.RobolectricTestRunner;

import app.ads.core.callback.NetworkModule;
import app.ads.core.callback.NetworkRegistry;

@RunWith(RobolectricTestRunner.class)
public class AdapterCollectorTest {

    public static class WorkThreadModule implements NetworkModule {
        @Override
        public void registerWith(@NonNull NetworkRegistry registry) {
        }

        @NonNull
        @Override
        public Adapter.ThreadMode initializeThread() {
            return Adapter.ThreadMode.WorkThread;
        }
    }

    @After
    public void clearRegistrants() {
        AdapterCollector.adapterRegistrants.clear();
    }

    @Test
    public void noRegisteredAdaptersGivesNoRegistries() {
        assertFalse(AdapterCollector.collect().isPresent());
    }

    @Test
    public void adapterThatCannotBeMadeIsSkippedAndTheOthersAreGroupedByThread() {
        AdapterCollector.adapterRegistrants.add("org.example.MissingAdapter");
        AdapterCollector.adapterRegistrants.add(WorkThreadModule.class.getName());

        Optional<Map<Adapter.ThreadMode, NetworkRegistry>> registries = AdapterCollector.collect();

        assertTrue(registries.isPresent());
        assertEquals(1, registries.get().size());
        assertTrue(registries.get().containsKey(Adapter.ThreadMode.WorkThread));
    }
}
