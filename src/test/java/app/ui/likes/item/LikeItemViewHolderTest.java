package app.ui.likes.item;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LikeItemViewHolderTest {

    private static LikeItemViewHolder row() {
        return LikeItemViewHolder.companion.create(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aLikedPostShowsItsCountAndTheCheckingIcon() {
        LikeItemViewHolder holder = row();
        holder.bind("/no/such/preview.jpg", 12, true, 0, "1:1");

        assertEquals(View.VISIBLE, holder.likeTimesView.getVisibility());
        assertEquals(View.VISIBLE, holder.likeIcon.getVisibility());
        assertEquals(View.VISIBLE, holder.checkStatusIcon.getVisibility());
    }

    @Test
    public void aNegativeCountHidesTheCountAndAPassedReviewHidesTheStatusIcon() {
        LikeItemViewHolder holder = row();
        holder.bind("/no/such/preview.jpg", -1, false, 1, "1:1");

        assertEquals(View.INVISIBLE, holder.likeTimesView.getVisibility());
        assertEquals(View.INVISIBLE, holder.likeIcon.getVisibility());
        assertEquals(View.GONE, holder.checkStatusIcon.getVisibility());
    }
}
