package app.ad.mediation.binding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLayoutsTest {

    @Test
    public void everyGroMoreNativeAdLayoutBindsItsViews() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        assertNotNull(ExpressAdBinding.inflate(inflater, parent, false).getRoot());
        assertNotNull(NativeAdLargePicBinding.inflate(inflater, parent, false).getRoot());
        assertNotNull(NativeAdLargeVideoBinding.inflate(inflater, parent, false).getRoot());
        assertNotNull(NativeAdVerticalPicBinding.inflate(inflater, parent, false).getRoot());
        assertNotNull(PicGroupAdBinding.inflate(inflater, parent, false).getRoot());
        assertNotNull(app.ad.mediation.sdk.binding.NativeAdSmallPicBinding.inflate(inflater, parent, false).getRoot());
    }
}
