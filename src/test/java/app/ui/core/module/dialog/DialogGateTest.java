package app.ui.core.module.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.dialog3.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class DialogGateTest {

    @Test
    public void privacyDialogShowsUntilTheAgreementIsStored() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(DialogGate.instance.shouldShow(context));

        PrivacyHelper.Companion.resetPrivacy(context);
        assertFalse(DialogGate.instance.shouldShow(context));
    }
}
