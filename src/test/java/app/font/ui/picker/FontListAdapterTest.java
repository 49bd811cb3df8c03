package app.font.ui.picker;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;

import org.robolectric.RuntimeEnvironment;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontListAdapterTest {
    @Test
    public void defaultFontEntryGivesBoldSystemTypeface() {
        Context context = RuntimeEnvironment.getApplication();
        Typeface typeface = FontListAdapter.Companion.getTypeface(context, context.getString(R.string.default_font));
        assertSame(Typeface.DEFAULT_BOLD, typeface);
    }
}
