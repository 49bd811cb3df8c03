package app.mediation.ad.core.listener.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.galmera.mediation.activity.alias.InterActivityAlias;
import org.galmera.mediation.activity.alias.SplActivityAlias;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Full-screen ads open in the alias activities the mediation layer registers for each format. */
@RunWith(RobolectricTestRunner.class)
public class ActivityResolverTest {

    @Test
    public void formatsOpenInTheirRegisteredAliasActivity() {
        assertEquals(InterActivityAlias.class, ActivityResolver.getActivity(AdFormat.INTERSTITIAL));
        assertEquals(SplActivityAlias.class, ActivityResolver.getActivity(AdFormat.SPLASH));
    }

    @Test
    public void aFormatWithoutAnActivityIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> ActivityResolver.getActivity(AdFormat.BANNER));
    }
}
