package app.feed.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.common.util.editor.layer.item.Layer;
import app.common.util.editor.layer.item.StickerHolder;
import app.ui.view.WatermarkPanelOperation;

/**
 * The editor's watermark panel: it loads the watermark tabs into its list; a tap tells the editor,
 * and a name watermark is marked chosen only once the user has saved a text for it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseWatermarkDialogTest {
    private final List<WatermarkBean> told = new ArrayList<>();

    @Before
    public void clearSavedTexts() {
        WatermarkSharePrefs.INSTANCE.invoke().edit().clear().commit();
    }

    @Test
    public void aNameWatermarkIsChosenOnlyWithASavedText() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseWatermarkDialog panel = new BaseWatermarkDialog();
        panel.setOperation(new Editor());
        activity.setContentView(panel.onCreateView(LayoutInflater.from(activity)));
        RecyclerView list = panel.watermarkView.findViewById(R.id.amn);
        WatermarkAdapter adapter = (WatermarkAdapter) list.getAdapter();
        for (int i = 0; i < 200 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(6, adapter.getItemCount());
        int name = 3;
        assertEquals("yourname1", adapter.getData(name).getKey());

        tap(list, name);
        assertEquals("yourname1", told.get(0).getKey());
        assertNull(adapter.getSelectedKey());

        WatermarkSharePrefs.INSTANCE.invoke().edit().putString("text_yourname1", "Ann").commit();
        tap(list, name);
        assertEquals(2, told.size());
        assertEquals("yourname1", adapter.getSelectedKey());
    }

    @Test
    public void thePanelOpensOnAWatermarkLayerWithNoWatermarkChosenYet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseWatermarkDialog panel = new BaseWatermarkDialog();
        Editor editor = new Editor();
        editor.session = new StickerHolder(null, null);
        panel.setOperation(editor);

        activity.setContentView(panel.onCreateView(LayoutInflater.from(activity)));

        WatermarkAdapter adapter = (WatermarkAdapter) ((RecyclerView) panel.watermarkView.findViewById(R.id.amn)).getAdapter();
        assertNull(adapter.getSelectedKey());
    }

    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 400);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue(holder.itemView.performClick());
        ShadowLooper.idleMainLooper();
    }

    private class Editor implements WatermarkPanelOperation {
        Layer session;

        @Override public void onShow() { }
        @Override public Layer getSession() { return session; }
        @Override public void onBackPressed() { }
        @Override public void bindWatermark(WatermarkBean watermark) { told.add(watermark); }
        @Override public void close() { }
        @Override public void refresh() { }
    }
}
