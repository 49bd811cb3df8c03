package app.web.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.web.search.TerSearchViewIds;

@RunWith(RobolectricTestRunner.class)
public class WebDialogsTest {

    private final List<String> answers = new ArrayList<>();

    private Dialog promptFor(Activity activity, String origin) {
        WebDialogs.showGeolocationPrompt(activity, origin,
                (answeredOrigin, allow, retain) -> answers.add(answeredOrigin + " " + allow + " " + retain));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void locationPromptSharesOnConfirmAndRefusesOnCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Dialog shared = promptFor(activity, "https://a.example");
        ((TextView) shared.findViewById(TerSearchViewIds.search_web_permission_confirm)).performClick();
        assertFalse(shared.isShowing());

        Dialog refused = promptFor(activity, "https://b.example");
        ((TextView) refused.findViewById(TerSearchViewIds.search_web_permission_cancel)).performClick();

        assertEquals(List.of("https://a.example true true", "https://b.example false false"), answers);
    }
}
