package app.ui.policy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import norvenix.WebShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AgreementLinksTest {

    @Test
    public void tappingThePolicyLinkOpensWebShareActivity() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TextView tv = new TextView(host);

        AgreementLinks.setPolicyAndTerms(host, tv);
        ClickableSpan[] spans = ((Spanned) tv.getText()).getSpans(0, tv.getText().length(), ClickableSpan.class);
        spans[0].onClick(tv);

        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(WebShareActivity.class.getName(), started.getComponent().getClassName());
    }
}
