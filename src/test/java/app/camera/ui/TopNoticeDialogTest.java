package app.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import app.privacy.core.consent.PrivacyHelper;
import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopNoticeDialogTest {

    @Test
    public void aTapOnTheMessageCountsAsConfirmedWhenItCloses() {
        // before the agreement every new screen is sent to the splash and finished
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        TopNoticeDialog dialog = new TopNoticeDialog(activity, "Trial ends", "Renews tomorrow", R.drawable.eo)
                .setListener(new TopNoticeDialog.DialogListener() {
                    @Override public void onShow() { events.add("show"); }
                    @Override public void onDismiss(boolean confirmed) { events.add("dismiss " + confirmed); }
                    @Override public void onClick() { events.add("click"); }
                });
        dialog.show();
        assertEquals("Trial ends", ((TextView) dialog.findViewById(R.id.b3f)).getText().toString());

        dialog.contentView.performClick();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("show", "click", "dismiss true"), events);
    }
}
