package app.ads.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class GuideItemTest {

    @Test
    public void loadingDialogTellsItsCallbackWhenShownAndWhenDismissed() {
        List<String> heard = new ArrayList<>();
        GuideItem dialog = new GuideItem(RuntimeEnvironment.getApplication(), new LoadingVisibilityListener() {
            @Override
            public void onShow(Context context) {
                heard.add("show");
            }

            @Override
            public void onHide(Context context) {
                heard.add("hide");
            }
        });

        dialog.show();
        dialog.setDesc("face");
        dialog.dismiss(() -> {
            heard.add("action");
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("show", "action", "hide"), heard);
        assertFalse(dialog.isShowing());
    }
}
