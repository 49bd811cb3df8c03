package app.feed.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.normetra.cameraorpcts.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.notch.BaseAdapter;

@RunWith(RobolectricTestRunner.class)
public class WatermarkAdapterTest {

    @Test
    public void aNameRowShowsItsSavedFontAboveTheSignature() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("water_mark_share_pref", 0).edit().putString("font_yourname1", "serif").commit();
        WatermarkAdapter adapter = new WatermarkAdapter();
        adapter.replaceData(Arrays.asList(bean(DataType.NAME, "yourname1"), bean(DataType.NAME, "plain")));
        adapter.setSelectedKey("yourname1");

        WatermarkHolder row = (WatermarkHolder) bind(adapter, 0);
        assertTrue(row.container.isSelected());
        assertEquals("serif", row.nameText.getText().toString());
        assertEquals(View.VISIBLE, row.ownerText.getVisibility());
        assertEquals(View.VISIBLE, row.lineView.getVisibility());
        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) row.nameText.getLayoutParams();
        assertEquals(com.bytedance.sdk.openadsdk.R.id.line, nameParams.getRules()[RelativeLayout.ABOVE]);

        WatermarkHolder plain = (WatermarkHolder) bind(adapter, 1);
        assertFalse(plain.container.isSelected());
        assertEquals(app.getString(R.string.default_font), plain.nameText.getText().toString());
        assertEquals(View.GONE, plain.ownerText.getVisibility());
        assertEquals(View.GONE, plain.lineView.getVisibility());
    }

    @Test
    public void aRecycledNameRowCentresTheNameAgainForAPlainKey() {
        WatermarkAdapter adapter = new WatermarkAdapter();
        adapter.replaceData(Arrays.asList(bean(DataType.NAME, "yourname1"), bean(DataType.NAME, "plain")));
        WatermarkHolder row = (WatermarkHolder) bind(adapter, 0);

        adapter.onBindViewHolder(row, 1);

        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) row.nameText.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, nameParams.getRules()[RelativeLayout.CENTER_IN_PARENT]);
    }

    @Test
    public void aSocialRowGetsTheSimpleFontRow() {
        WatermarkAdapter adapter = new WatermarkAdapter();
        adapter.replaceData(Arrays.asList(bean(DataType.SOCIAL, "ins")));

        assertTrue(bind(adapter, 0) instanceof FontHolder);
    }

    private static BaseAdapter.ItemViewHolder bind(WatermarkAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BaseAdapter.ItemViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static WatermarkBean bean(DataType type, String key) {
        WatermarkBean bean = new WatermarkBean(type, 0, 0, WatermarkUnlockType.NONE);
        bean.setId(key);
        return bean;
    }
}
