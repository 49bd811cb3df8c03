package app.edit.page.feature.content.frame.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import norvenix.Finger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.normetra.cameraorpcts.R;

import app.edit.page.feature.content.callback.PurchaseCallback;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogTest {

    @Test
    public void buyAndCancelReachTheEditorAndTheBuyButtonCarriesItsIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        PurchaseDialog panel = new PurchaseDialog();
        panel.setOperation(new PurchaseCallback() {
            @Override public void confirm() { calls.add("confirm"); }
            @Override public void close() { calls.add("close"); }
            @Override public void cancel() { calls.add("cancel"); }
        });

        activity.setContentView(panel.onCreateView(LayoutInflater.from(activity)));
        TextView buy = panel.rootView.findViewById(R.id.bv);
        Finger.tap(buy);
        Finger.tap(panel.rootView.findViewById(R.id.an0));

        assertEquals(List.of("confirm", "cancel"), calls);
        Drawable icon = buy.getCompoundDrawables()[0];
        assertNotNull(icon);
        assertEquals(Math.round(18 * activity.getResources().getDisplayMetrics().density), icon.getBounds().width());
    }
}
