package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.common.util.StoreServer;
import app.home.launch.TemplateLauncher;

/**
 * The template detail page against a small server on this machine (the cutout store host comes
 * from camera_common_host.prop, as the app reads it).
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateDetailActivityTest {

    private StoreServer server;
    private String cards = "[{\"id\":\"1\",\"name\":\"a\"},{\"id\":\"2\",\"name\":\"b\"},{\"id\":\"3\",\"name\":\"c\"}]";

    @Before
    public void setUp() throws Exception {
        server = new StoreServer("/cut/v4/cutout/template/list", "cut.store.host");
        server.answer = () -> "{\"code\":1,\"data\":{\"templateList\":" + cards + ",\"isEnd\":1,\"nextFrom\":0}}";
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aTemplateOpensWithItsCardsFromTheServer() {
        Application app = RuntimeEnvironment.getApplication();
        TemplateLauncher.launch(app, "2", "77", "Cats");
        Intent page = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(TemplateDetailActivity.class.getName(), page.getComponent().getClassName());

        TemplateDetailActivity activity = Robolectric.buildActivity(TemplateDetailActivity.class, page).setup().get();
        RecyclerView cards = activity.findViewById(com.filter.camera.lite.R.id.rv_template);
        StoreServer.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);

        assertEquals("Cats", ((TextView) activity.findViewById(com.filter.camera.lite.R.id.tv_title)).getText().toString());
        assertEquals(77L, server.requests.get(0).optLong("classifyId"));
        assertEquals(3, cards.getAdapter().getItemCount());
        StateLayout state = activity.findViewById(com.filter.camera.lite.R.id.page_load_state_view);
        assertEquals(StateLayout.LayoutState.DATA, state.getCurrentState());
    }

    @Test
    public void backClosesThePageLoadedAndAfterAFailedLoad() {
        StoreServer.startAgreed();
        Application app = RuntimeEnvironment.getApplication();
        TemplateLauncher.launch(app, "2", "77", "Cats");
        TemplateDetailActivity loaded = Robolectric.buildActivity(TemplateDetailActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = loaded.findViewById(com.filter.camera.lite.R.id.rv_template);
        StoreServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertFalse(loaded.isFinishing());
        loaded.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        loaded.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(loaded.isFinishing());

        server.answer = () -> "{\"code\":0}";
        TemplateLauncher.launch(app, "2", "77", "Cats");
        TemplateDetailActivity failed = Robolectric.buildActivity(TemplateDetailActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        StateLayout state = failed.findViewById(com.filter.camera.lite.R.id.page_load_state_view);
        StoreServer.waitFor(() -> state.getCurrentState() != StateLayout.LayoutState.LOADING);
        assertEquals(StateLayout.LayoutState.NO_NET, state.getCurrentState());
        assertFalse(failed.isFinishing());
        Finger.tap(failed.findViewById(com.filter.camera.lite.R.id.iv_back));
        assertTrue(failed.isFinishing());
    }

    @Test
    public void aLinkWithAnIdThatIsNoNumberClosesThePage() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("xapplink://com.normetra.cameraorpcts/template_detail?extra_id=abc&selected=1"));
        TemplateDetailActivity activity = Robolectric.buildActivity(TemplateDetailActivity.class, link).setup().get();

        assertTrue(activity.isFinishing());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void aLockedCardWhoseRewardAdFailsOpensAfterTheAdAndAsksOnlyOnce() {
        cards = "[{\"id\":\"41\",\"name\":\"paid\",\"price\":5}]";
        Application app = RuntimeEnvironment.getApplication();
        TemplateLauncher.launch(app, "41", "78", "Paid");
        TemplateDetailActivity activity = Robolectric.buildActivity(TemplateDetailActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(com.filter.camera.lite.R.id.rv_template);
        StoreServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Finger.tap(activity.findViewById(com.filter.camera.lite.R.id.ll_next));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The stand-in networks fill nothing: the failure is told once, and the card opens after
        // it instead of asking for another ad.
        assertEquals(app.getString(com.normetra.cameraorpcts.R.string.ac7), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(((CircleProgressBar) activity.findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).isShowing());
    }
}
