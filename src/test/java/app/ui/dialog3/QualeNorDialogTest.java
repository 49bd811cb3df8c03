package app.ui.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QualeNorDialogTest {

    @Test
    public void confirmTellsTheListenerAndCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QualeNorDialog guide = QualeNorDialog.Companion.newInstance();
        int[] confirmed = new int[1];
        guide.setOnConfirmListener(() -> confirmed[0]++);
        guide.show(host.getSupportFragmentManager(), "guide");
        ShadowLooper.idleMainLooper();

        guide.rippleView.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, confirmed[0]);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("guide"));
    }
}
