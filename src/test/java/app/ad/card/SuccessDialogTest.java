package app.ad.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The loading dialog that turns into a success tick: while cancelable, the back key only tells the
 * callback and leaves the dialog open; the success animation swaps the spinner for the tick.
 */
@RunWith(RobolectricTestRunner.class)
public class SuccessDialogTest {

    @Test
    public void backKeyTellsTheCallbackAndSuccessShowsTheTick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] cancels = {0};
        SuccessDialog dialog = new SuccessDialog(activity, () -> cancels[0]++, "Saving", true);
        dialog.show();

        dialog.onBackPressed();
        assertEquals(1, cancels[0]);
        assertTrue(dialog.isShowing());

        dialog.playSuccessAnimation(null);
        assertEquals(View.GONE, dialog.progressWheel.getVisibility());
        assertEquals(View.VISIBLE, dialog.successFrame.getVisibility());
    }
}
