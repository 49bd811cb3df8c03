package com.minotia.ui.lib.nativead.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.interstitial.AdKeys;

@RunWith(RobolectricTestRunner.class)
public class CompanionTest {

    @Test
    public void nativeAdKeysHoldThePlacementNamesOfTheirSlots() {
        assertFalse(Companion.KEY_43.isEmpty());
        assertEquals(AdKeys.getPlacementName(43), Companion.KEY_43);
        assertEquals(AdKeys.getPlacementName(61), Companion.KEY_61);
    }
}
