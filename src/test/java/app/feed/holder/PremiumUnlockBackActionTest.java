package app.feed.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.util.PartnerAppHelper;
import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogFactory;

/** Back on the watermark's premium unlock dialog reports under the open edit and closes the dialog. */
@RunWith(RobolectricTestRunner.class)
public class PremiumUnlockBackActionTest {
    private PartnerAppHelper.PartnerCallback previous;

    @After
    public void tearDown() {
        FontUtils.dialog = null;
        FontUtils.session = null;
        PartnerAppHelper.callback = previous;
    }

    @Test
    public void backReportsAndClosesTheUnlockDialog() {
        List<Bundle> events = new ArrayList<>();
        previous = PartnerAppHelper.callback;
        PartnerAppHelper.callback = new PartnerAppHelper.PartnerCallback() {
            @Override public String getExtra(String key) { return null; }
            @Override public void onSuccess(int type, Bundle data) { events.add(data); }
            @Override public void onFailure(int type, Bundle data) { }
        };
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseBottomDialog dialog = DialogFactory.create().withDismissCallback(new PremiumUnlockBackAction());
        FontUtils.dialog = dialog;
        FontUtils.session = new FontUtils.UnlockSession();
        FontUtils.session.editId = "e1";
        dialog.show(activity.getSupportFragmentManager(), "unlock");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());

        events.clear();
        dialog.getDismissCallback().onDismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertEquals(1, events.size());
        assertEquals("premium_unlock_dialog", events.get(0).getString("name_s"));
        assertEquals("e1", events.get(0).getString("type_s"));
        assertEquals("watermark", events.get(0).getString("position_s"));
    }
}
