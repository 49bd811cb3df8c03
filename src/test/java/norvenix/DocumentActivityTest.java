package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.method.LinkMovementMethod;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.privacy.core.consent.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {

    @Test
    public void documentOpenedAsTheSettingsPageDoesShowsItsTitleAndLinkedText() {
        Application application = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(application);
        // the settings page puts the type as an int; the page reads a string, so this is type 0
        Intent intent = new Intent(application, DocumentActivity.class).putExtra("extra_type", 0);

        DocumentActivity page = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();

        assertEquals(application.getString(R.string.akc), page.titleBar.titleView.getText().toString());
        assertEquals(application.getString(R.string.akb), page.contentView.getText().toString());
        assertTrue(page.contentView.getMovementMethod() instanceof LinkMovementMethod);
    }
}
