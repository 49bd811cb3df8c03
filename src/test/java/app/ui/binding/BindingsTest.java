package app.ui.binding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding2.ActivityAboutUsBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private static LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.NotchActivityStyle));
    }

    @Test
    public void layoutsHoldTheViewsTheirBindingsRequire() {
        LayoutInflater inflater = inflater();
        MainPagerBinding pager = MainPagerBinding.inflate(inflater, null, false);
        assertNotNull(pager.tabs);
        assertNotNull(IconTextItemBinding.inflate(inflater).text);
        assertNotNull(FrameIconBinding.inflate(inflater).icon);
        assertNotNull(ActivityAboutUsBinding.inflate(inflater, null, false).toolbar);
    }
}
