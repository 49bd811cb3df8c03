package app.ui.click;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ViewClickKtTest {

    @Test
    public void aQuickSecondTapIsDroppedAndALaterOneRuns() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] runs = {0};
        ViewClickKt.onDebouncedClick(view, () -> {
            runs[0]++;
            return Unit.INSTANCE;
        });

        view.performClick();
        view.performClick();
        assertEquals(1, runs[0]);

        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        view.performClick();
        assertEquals(2, runs[0]);
    }
}
