package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

import app.common.util.StoreServer;
import app.home.launch.TemplateLauncher;

/**
 * A template from the local server: its detail page lists the server's cards, and the next button
 * downloads the card's zip, unzips it and opens the template's editor (the picker whose pick goes
 * on to the cutout editor, the template held as the current one).
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateDownloadTest {

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        app.ui.dialog3.PrivacyHelper.privacyAccepted = false;
    }

    @Test
    public void theNextButtonDownloadsUnzipsAndOpensTheTemplatesEditor() {
        Application app = RuntimeEnvironment.getApplication();
        StoreServer.startAgreed();
        TemplateLauncher.launch(app, "102", "5", "Nature");
        TemplateDetailActivity activity = Robolectric.buildActivity(TemplateDetailActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView cards = activity.findViewById(com.filter.camera.lite.R.id.rv_template);
        StoreServer.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);

        Finger.tap(activity.findViewById(com.filter.camera.lite.R.id.ll_next));
        StoreServer.runFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);

        Intent editor = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaSelectActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("102", TemplateLauncher.getCurrent().getId());
        File unzipped = new File(app.getFilesDir(), "material/700000/102.zip_dir");
        assertTrue(new File(unzipped, "config.json").isFile());
    }
}
