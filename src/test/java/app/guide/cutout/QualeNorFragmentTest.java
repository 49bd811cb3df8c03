package app.guide.cutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.cache.template.TemplateCache;
import app.common.util.StoreServer;
import app.disk.cache.DiskCache;
import app.ui.view.Pager;
import material.model.StickerMaterial;
import norvenix.StateLayout;

/** The cutout guide's template page: its groups from the store, a picked template, the next button. */
@RunWith(RobolectricTestRunner.class)
public class QualeNorFragmentTest {

    static class FakePager implements Pager {
        final List<String> calls = new ArrayList<>();
        StickerMaterial shown;
        @Override public void onShow() { calls.add("show"); }
        @Override public void onHide() { }
        @Override public void showSticker(StickerMaterial sticker) { shown = sticker; }
        @Override public void nextPage() { calls.add("next"); }
        @Override public boolean isLoaded() { return false; }
        @Override public StickerMaterial currentPage() { return null; }
        @Override public void close() { calls.add("close"); }
        @Override public void refresh() { }
    }

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        DiskCache.sInstance = null;
        server = new StoreServer("/cut/v4/cutout/template/classify", "cut.store.host");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // the answer is kept: its time in the template preferences, which outlive the test's folders
        TemplateCache.INSTANCE.getPrefs().edit().clear().commit();
        DiskCache.sInstance = null;
    }

    @Test
    public void groupsComeFromTheStoreAndAPickedTemplateGoesToThePager() throws Exception {
        String page = "{\"classifyList\":["
                + "{\"classifyId\":11,\"classifyName\":\"Original\",\"templates\":[{\"id\":\"t1\"},{\"id\":\"t2\"}]},"
                + "{\"classifyId\":12,\"classifyName\":\"Fun\",\"templates\":[{\"id\":\"t3\"}]}],"
                + "\"isEnd\":1,\"nextFrom\":0}";
        server.answers.add("{\"code\":1,\"data\":" + page + "}");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FakePager pager = new FakePager();
        QualeNorFragment panel = new QualeNorFragment();
        panel.setOperation(pager);
        View root = panel.onCreateView(LayoutInflater.from(activity));
        StoreServer.waitFor(() -> server.requests.size() == 1
                && panel.stateLayout.getCurrentState() != StateLayout.LayoutState.LOADING);

        // No current template: the groups of template "0" are asked for; they fill the list and
        // the chips.
        assertEquals("0", server.requests.get(0).optString("templateId"));
        assertEquals(StateLayout.LayoutState.DATA, panel.stateLayout.getCurrentState());
        assertEquals(View.VISIBLE, panel.templateView.getVisibility());
        assertEquals(2, panel.templateView.getDataCount());
        assertEquals("Fun", ((TextView) panel.templateView.groupContainer.getChildAt(1)).getText().toString());
        RecyclerView.Adapter adapter = panel.templateView.templateRecycler.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, panel.templateView.findTemplateIndex("Original"));
        assertEquals(2, panel.templateView.findTemplateIndex("Fun"));

        // A tap on the third cell hands its template to the pager.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(holder, 2);
        holder.itemView.performClick();
        assertSame(panel.templateView.templates.get(2), pager.shown);
        assertEquals("t3", pager.shown.getId());

        root.findViewById(R.id.a6c).performClick();
        assertEquals("[show, next]", pager.calls.toString());
        assertEquals(true, panel.nextClicked);
    }
}
