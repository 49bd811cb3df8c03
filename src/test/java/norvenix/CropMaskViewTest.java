package norvenix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.media.AspectRatio;
import app.promo.ui.tab.model.CropType;

@RunWith(RobolectricTestRunner.class)
public class CropMaskViewTest {

    @Test
    public void barsFitTheRatioAndWidescreenKeepsTheFullHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CropMaskView mask = new CropMaskView(activity, Robolectric.buildAttributeSet().build());
        mask.width = 900;
        mask.height = 1920;

        mask.setAspectRatio(AspectRatio.of(3, 4));
        mask.setCropType(CropType.CROP_TYPE_1_1);
        assertEquals(150, mask.maskAnimation.toTop);
        assertEquals(870, mask.maskAnimation.toBottom);

        mask.setCropType(CropType.CROP_TYPE_3_4);
        assertEquals(150, mask.maskAnimation.fromTop);
        assertEquals(0, mask.maskAnimation.toTop);
        assertEquals(720, mask.maskAnimation.toBottom);

        mask.setAspectRatio(AspectRatio.of(9, 16));
        mask.setCropType(CropType.CROP_TYPE_9_16);
        assertEquals(0, mask.maskAnimation.toBottom);
    }
}
