package com.bramerel.edit.free.wallpaper.dynamicw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.normetra.cameraorpcts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.privacy.core.consent.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class ActivateBootActivityTest {

    @Before
    public void agreed() {
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
    }

    private static int dp(float dp) {
        return (int) (dp * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp")
    public void smallScreenHintSitsAtAFixedMarginAndATapCloses() {
        ActivateBootActivity activity = Robolectric.buildActivity(ActivateBootActivity.class).setup().get();

        RelativeLayout.LayoutParams hand = (RelativeLayout.LayoutParams) activity.findViewById(R.id.lottie_view).getLayoutParams();
        assertEquals(dp(30), hand.leftMargin);
        assertEquals(0, hand.bottomMargin);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);

        activity.findViewById(R.id.rlContent).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void phoneHintSitsRightOfTheMiddle() {
        ActivateBootActivity activity = Robolectric.buildActivity(ActivateBootActivity.class).setup().get();

        RelativeLayout.LayoutParams hand = (RelativeLayout.LayoutParams) activity.findViewById(R.id.lottie_view).getLayoutParams();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals((int) (width / 2f + dp(20)), hand.leftMargin);
    }
}
