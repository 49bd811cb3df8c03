package app.ad.card;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The small native ad card: its close button takes the card out and tells the close callback. */
@RunWith(RobolectricTestRunner.class)
public class AdSmallCardViewTest {

    @Test
    public void closingTheCardRemovesItAndTellsTheCallback() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);
        AdSmallCardView card = new AdSmallCardView(context);
        container.addView(card);
        int[] closed = {0};
        card.setOnAdCloseCallback(() -> closed[0]++);

        card.deleteButton.performClick();

        assertEquals(0, container.getChildCount());
        assertEquals(1, closed[0]);
    }
}
