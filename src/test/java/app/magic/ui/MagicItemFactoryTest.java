package app.magic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.ads.callbacks.DrawableResources;
import app.ads.callbacks.ViewIds;

/** The magic result page picks its result view by the function type. */
@RunWith(RobolectricTestRunner.class)
public class MagicItemFactoryTest {

    @Test
    public void eachFunctionGetsItsResultView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(MagicItemFactory.create(activity, "magic_fusion", null, null) instanceof ResultListView);
        assertTrue(MagicItemFactory.create(activity, "magic_age", "old", "female") instanceof MagicAgeView);

        MagicBaseLayout gender = MagicItemFactory.create(activity, "magic_gender", null, null);
        assertTrue(gender instanceof ResultPicView);
        ImageView picture = gender.findViewById(ViewIds.iv_transfer_pic);
        assertEquals(DrawableResources.ic_header_result_magic_gender,
                Shadows.shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anUnknownFunctionShowsAPictureViewWithoutAHeaderPicture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MagicBaseLayout view = MagicItemFactory.create(activity, null, null, null);
        assertTrue(view instanceof ResultPicView);
        ImageView picture = view.findViewById(ViewIds.iv_transfer_pic);
        assertNull(picture.getDrawable());
    }
}
