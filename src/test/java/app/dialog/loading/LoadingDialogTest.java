package app.dialog.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void showsTheMessageWhileLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog.Builder builder = new LoadingDialog.Builder(activity);
        builder.message = "Saving";

        LoadingDialog dialog = builder.create();
        dialog.show();

        TextView tip = dialog.findViewById(ViewIds.tipTextView);
        assertEquals("Saving", tip.getText().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void hiddenMessageTakesNoSpace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LoadingDialog dialog = new LoadingDialog.Builder(activity).setShowMessage(false).create();

        assertEquals(View.GONE, dialog.findViewById(ViewIds.tipTextView).getVisibility());
    }
}
