package com.app.pay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import bolts.Task;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AlipayResultTest {

    private final List<String> calls = new ArrayList<>();

    private void handle(Map<String, String> result) {
        AlipayPayHelper.handleResult(
                status -> { calls.add("error " + status); return Unit.INSTANCE; },
                () -> { calls.add("success"); return Unit.INSTANCE; },
                () -> { calls.add("cancel"); return Unit.INSTANCE; },
                Task.forResult(result));
    }

    @Test
    public void statusDecidesBetweenPaidCancelledAndFailed() {
        handle(Collections.singletonMap("resultStatus", "9000"));
        handle(Collections.singletonMap("resultStatus", "6001"));
        handle(Collections.singletonMap("resultStatus", "4000"));
        assertEquals(List.of("success", "cancel", "error 4000"), calls);
    }
}
