package ui.loading.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LoadingOverlayTest {

    @Test
    public void showsOverTheScreenAndHidesAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingOverlay overlay = LoadingOverlay.factory.get(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);

        overlay.show(activity);
        assertSame(content, overlay.getView().getParent());

        overlay.hide(activity);
        assertNull(overlay.getView().getParent());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void labelIsEightSpTall() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new LoadingOverlay(activity).getView();
        ViewGroup box = (ViewGroup) ((ViewGroup) view).getChildAt(0);
        TextView label = (TextView) box.getChildAt(1);
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8,
                activity.getResources().getDisplayMetrics());
        assertEquals(expected, label.getTextSize(), 0.01f);
    }
}
