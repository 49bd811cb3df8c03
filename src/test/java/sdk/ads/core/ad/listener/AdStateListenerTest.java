package sdk.ads.core.ad.listener;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class AdStateListenerTest {
    private final List<String> calls = new ArrayList<>();

    private IndexCallback record(String name) {
        return index -> calls.add(name + index);
    }

    @After
    public void clearRecords() {
        CycleListener.indexMap.clear();
    }

    @Test
    public void cycleResumesAfterTheLastRecordedSourceAndWraps() {
        CycleListener listener = new CycleListener();
        listener.onRecord("banner", 1, 0, 1, 2);
        listener.onSelect("banner", 3, record("start"));
        listener.onLoop("banner", 2, 3, 0, record("next"), record("load"));
        listener.onLoop("banner", 0, 3, 0, record("next"), record("load"));
        listener.onLoop("banner", 1, 3, 0, record("next"), record("load"));
        assertEquals(List.of("start2", "next0", "next1", "load1"), calls);
    }

    @Test
    public void cycleStartsOverWhenTheRecordIsTheLastSource() {
        CycleListener listener = new CycleListener();
        listener.onRecord("splash", 2, 0, 2, 2);
        listener.onSelect("splash", 3, record("start"));
        listener.onLoop("splash", 2, 3, 0, record("next"), record("load"));
        assertEquals(List.of("start0", "load2"), calls);
    }

    @Test
    public void singleWalksForwardAndLoadsTheLastSource() {
        SingleListener listener = new SingleListener();
        listener.onSelect("feed", 2, record("start"));
        listener.onLoop("feed", 0, 2, 0, record("next"), record("load"));
        listener.onLoop("feed", 1, 2, 0, record("next"), record("load"));
        assertEquals(List.of("start0", "next1", "load1"), calls);
    }
}
