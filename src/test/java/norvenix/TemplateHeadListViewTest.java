package norvenix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.common.util.StoreServer;

/**
 * The cutout editor's template strip against a small server on this machine (the cutout store
 * host comes from the downloaded camera_common_host.prop, as the app reads it).
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateHeadListViewTest {

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreServer("/cut/v4/cutout/template/list", "cut.store.host");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aCategoryIsAskedForOnceAndAFailureIsReloadedOnRequest() {
        server.answers.add("{\"code\":500,\"message\":\"busy\"}");
        TemplateHeadListView view = new TemplateHeadListView(server.realApp, null);
        StateLayout state = view.findViewById(R.id.od);

        view.initData(5L, "7");
        StoreServer.waitFor(() -> state.getCurrentState() == StateLayout.LayoutState.ERROR);
        assertEquals(StateLayout.LayoutState.ERROR, state.getCurrentState());
        assertEquals(1, server.requests.size());
        assertEquals(5L, server.requests.get(0).optLong("classifyId"));
        assertEquals(0L, server.requests.get(0).optLong("startFrom"));

        // The same category again asks nothing.
        view.initData(5L, "7");
        ShadowLooper.idleMainLooper();
        assertEquals(1, server.requests.size());

        // The state layout's retry loads the same category afresh; only templates of type 4 are
        // listed, and the parsed ones have none.
        server.answers.add("{\"code\":1,\"data\":{\"templateList\":[{\"id\":\"7\",\"name\":\"a\"}],\"isEnd\":1,\"nextFrom\":0}}");
        view.onReload();
        StoreServer.waitFor(() -> state.getCurrentState() == StateLayout.LayoutState.DATA);
        assertEquals(StateLayout.LayoutState.DATA, state.getCurrentState());
        assertEquals(2, server.requests.size());
        assertEquals(5L, server.requests.get(1).optLong("classifyId"));
        RecyclerView list = view.findViewById(R.id.amm);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aLoadCutOffByADetachRunsAgainOnTheNextAttach() {
        FrameLayout parent = Robolectric.buildActivity(Activity.class).setup().get()
                .findViewById(android.R.id.content);
        TemplateHeadListView view = new TemplateHeadListView(server.realApp, null);
        StateLayout state = view.findViewById(R.id.od);
        parent.addView(view);

        view.initData(5L, "7");
        parent.removeView(view);
        ShadowLooper.idleMainLooper();
        assertEquals(0, server.requests.size());

        server.answers.add("{\"code\":1,\"data\":{\"templateList\":[{\"id\":\"7\",\"name\":\"a\"}],\"isEnd\":1,\"nextFrom\":0}}");
        parent.addView(view);
        StoreServer.waitFor(() -> state.getCurrentState() == StateLayout.LayoutState.DATA);
        assertEquals(StateLayout.LayoutState.DATA, state.getCurrentState());
        assertEquals(1, server.requests.size());
        assertEquals(5L, server.requests.get(0).optLong("classifyId"));
    }
}
