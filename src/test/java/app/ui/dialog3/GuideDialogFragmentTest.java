package app.ui.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.filter.camera.lite.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.camera.util.BannerItem;
import app.camera.util.ExitType;
import app.camera.util.GamelyPlayManager;
import app.ui.notch.NotchAwareActivity;

@RunWith(RobolectricTestRunner.class)
public class GuideDialogFragmentTest {

    public static class HostActivity extends NotchAwareActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(com.normetra.cameraorpcts.R.style.NotchActivityStyle);
            super.onCreate(savedInstanceState);
        }
    }

    private ArrayList<BannerItem> savedItems;
    private boolean savedIntercept;

    private GuideDialogFragment show(HostActivity host) {
        savedItems = GamelyPlayManager.recommendItems;
        savedIntercept = GamelyPlayManager.interceptCloseDialog;
        ArrayList<BannerItem> items = new ArrayList<>();
        items.add(new BannerItem("r1", "", "Baby face", "", "", ""));
        items.add(new BannerItem("r2", "", "Old face", "", "", ""));
        GamelyPlayManager.recommendItems = items;
        GuideDialogFragment dialog = GuideDialogFragment.factory.newInstance(1);
        dialog.show(host.getSupportFragmentManager(), "guide");
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @After
    public void restore() {
        GamelyPlayManager.recommendItems = savedItems;
        GamelyPlayManager.interceptCloseDialog = savedIntercept;
    }

    @Test
    public void showingTheGrowOldExitCountsItAndShowsTheFirstRecommendation() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        GuideDialogFragment dialog = show(host);

        assertEquals(ExitType.TYPE_EXIT_GROW_OLD, dialog.getExitType());
        assertEquals("ai_page", dialog.getPageName());
        assertEquals(1, GamelyPlayManager.INSTANCE.getShowCount(host, ExitType.TYPE_EXIT_GROW_OLD));
        assertTrue(GamelyPlayManager.INSTANCE.getLastShowTime(host, ExitType.TYPE_EXIT_GROW_OLD) > 0);
        View root = dialog.getView();
        assertEquals("Baby face", ((TextView) root.findViewById(R.id.tvTitle)).getText().toString());
        // two recommendations page with an indicator; no countdown is configured
        assertEquals(View.VISIBLE, root.findViewById(R.id.indicator_view).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tvTime).getVisibility());
    }

    @Test
    public void backClosesOnlyWhenTheManagerDoesNotInterceptIt() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        GuideDialogFragment dialog = show(host);
        int[] cancels = new int[1];
        dialog.setCancelListener(() -> cancels[0]++);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        GamelyPlayManager.interceptCloseDialog = true;
        dialog.getDialog().dispatchKeyEvent(back);
        ShadowLooper.idleMainLooper();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("guide"));
        assertEquals(0, cancels[0]);

        GamelyPlayManager.interceptCloseDialog = false;
        dialog.getDialog().dispatchKeyEvent(back);
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("guide"));
        assertEquals(1, cancels[0]);
    }
}
