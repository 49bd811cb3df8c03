package app.photo.edit.main.dialog;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RecGuideDialogTest {

    @Test
    public void adCardKeepsItsRatioUnderTheScreenWideFallback() {
        FrameLayout adLayout = new FrameLayout(RuntimeEnvironment.getApplication());
        adLayout.setLayoutParams(new ViewGroup.LayoutParams(0, 0));

        RecGuideDialog.layoutAd(adLayout, new RecGuideDialog());

        // 1080 px screen at density 3: 1080 - 2 * 144 + 72 = 864 wide, 864 * 349 / 672 + 174 high
        assertEquals(864, adLayout.getLayoutParams().width);
        assertEquals(622, adLayout.getLayoutParams().height);
    }
}
