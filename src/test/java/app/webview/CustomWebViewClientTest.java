package app.webview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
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

    @Test
    public void aPagesPromptTakesTheTypedTextBackToThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomWebViewClient client = new CustomWebViewClient();
        client.setActivity(activity);
        String[] answer = {null};
        JsPromptResult result = new JsPromptResult(done -> answer[0] = ((JsPromptResult) done).getStringResult());

        client.onJsPrompt(null, "https://page.example.org/", "Your name?", "guest", result);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) Shadows.shadowOf(dialog).getView();
        assertEquals("guest", input.getText().toString());
        input.setText("Ann");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Ann", answer[0]);
    }
}
