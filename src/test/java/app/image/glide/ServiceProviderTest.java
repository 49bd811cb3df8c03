package app.image.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.ui.core.data.LayoutProvider;

@RunWith(RobolectricTestRunner.class)
public class ServiceProviderTest {

    @Test
    public void pickerGetsTheGlideLoaderAndTheAppsLayoutsForItsKnownScreens() {
        ServiceProvider engines = new ServiceProvider();
        Context context = RuntimeEnvironment.getApplication();
        LayoutProvider layouts = engines.getLayoutProvider();

        assertSame(GlideImageLoader.getInstance(), engines.getImageLoader());
        assertEquals(R.layout.yq, layouts.layoutResId(context, 1));
        assertEquals(R.layout.ys, layouts.layoutResId(context, 9));
        // A screen the app has no layout for keeps the picker's own (0).
        assertEquals(0, layouts.layoutResId(context, 4));
    }
}
