package org.lorvaria.mediation.alias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.galmera.mediation.activity.InlandSplActivity;
import org.galmera.mediation.activity.alias.InterActivityAlias;
import org.galmera.mediation.activity.alias.NatActivityAlias;
import org.galmera.mediation.activity.alias.SplActivityAlias;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AliasActivityCollectorTest {

    @After
    public void releaseSplashView() {
        InlandSplActivity.releaseView();
    }

    @Test
    public void eachAdKindIsHostedByItsAliasActivity() {
        assertEquals(SplActivityAlias.class, AliasActivityCollector.subClassOfInlandSplActivity().get());
        assertEquals(NatActivityAlias.class, AliasActivityCollector.subClassOfInlandNatActivity().get());
        assertEquals(InterActivityAlias.class, AliasActivityCollector.subClassOfInlandInterActivity().get());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aClassThatHostsNoAdIsRefused() {
        AliasActivityCollector.registerWith(String.class);
    }

    @Test
    public void splashAliasShowsTheHandedOverView() {
        View splash = new View(RuntimeEnvironment.getApplication());
        InlandSplActivity.setSplashView(splash);

        ActivityController<SplActivityAlias> controller = Robolectric.buildActivity(SplActivityAlias.class).setup();

        assertNotNull(splash.getParent());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void splashAliasWithoutViewCloses() {
        SplActivityAlias activity = Robolectric.buildActivity(SplActivityAlias.class).setup().get();

        assertTrue(activity.isFinishing());
    }
}
