package app.webview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CustomWebViewClientTest {

    static class CountingHandler extends SslErrorHandler {
        int proceeded;

        @Override
        public void proceed() {
            proceeded++;
        }
    }

    @Test
    public void aHostTheUserAcceptedOnceProceedsWithoutAskingAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomWebViewClient client = new CustomWebViewClient();
        client.setActivity(activity);
        String url = "https://ssl-test.example.org/page";

        CountingHandler first = new CountingHandler();
        client.onReceivedSslError(null, first, null, url);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, first.proceeded);

        ShadowAlertDialog.reset();
        CountingHandler second = new CountingHandler();
        client.onReceivedSslError(null, second, null, url);
        assertEquals(1, second.proceeded);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
