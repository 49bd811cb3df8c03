package app.panel.core.edit.photo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.feed.holder.FontUtils;
import app.menu.home.MainMenu;
import app.panel.callback.PanelCallback;
import app.ui.view.WatermarkPanelOperation;
import app.ui.widget.registry.PanelItem;

/**
 * The photo editor screen panel: it opens on the filter panel with the menu's four panels wired to
 * its listeners; cancel closes the editor unless a message (an ad load) is showing.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditPanelTest {
    private PhotoEditPanel panel;

    @After
    public void tearDown() {
        if (panel != null) {
            panel.onDestroy();
        }
        FontUtils.INSTANCE.attach(null, null, null);
        FontUtils.INSTANCE.setCallback(null);
        FontUtils.INSTANCE.customPath = null;
    }

    @Test
    public void opensOnFiltersAndCancelClosesUnlessAMessageShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainMenu menu = new MainMenu();
        panel = new PhotoEditPanel(activity, menu);
        int[] dismissed = {0};
        panel.setOperation(new PanelCallback() {
            @Override
            public void onDismiss() {
                dismissed[0]++;
            }

            @Override
            public void onResult(String from, String msg) {
            }
        });
        panel.onCreateView(LayoutInflater.from(activity));

        assertSame(menu.getSettingsPanel(), panel.panelFragment.getCurrentPanel());
        assertEquals(4, panel.panelFragment.panelAdapter.getItemCount());
        assertTrue(menu.getMarker(new PanelItem(71004)) instanceof WatermarkPanelOperation);
        assertSame(menu, FontUtils.INSTANCE.menu);

        panel.messageOverlay.setVisibility(View.VISIBLE);
        panel.rootView.findViewById(R.id.k5).performClick();
        assertEquals(0, dismissed[0]);

        panel.messageOverlay.setVisibility(View.GONE);
        panel.rootView.findViewById(R.id.k5).performClick();
        assertEquals(1, dismissed[0]);
    }

    @Test
    public void aSecondTapOnSaveWhileTheFirstSaveRunsSavesNothingMore() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        panel = new PhotoEditPanel(activity, new MainMenu());
        List<String> results = new ArrayList<>();
        panel.setOperation(new PanelCallback() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onResult(String from, String msg) {
                results.add(from);
            }
        });
        panel.onCreateView(LayoutInflater.from(activity));

        panel.rootView.findViewById(R.id.an0).performClick();
        panel.rootView.findViewById(R.id.an0).performClick();
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();

        assertEquals(1, results.size());
    }
}
