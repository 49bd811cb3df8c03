/*
 * Holds placement-name strings that AdKeys returns, read once when the class is first initialised
 * and then kept as constants.
 */
package com.minotia.ui.lib.nativead.constants;

import ads.interstitial.AdKeys;

public class NativeAdPlacementNames {
    /**
     * Each KEY_n holds AdKeys.getPlacementName(n) for the same n, fixed once the static block has
     * run.
     */
    public static final String KEY_69;
    public static final String KEY_70;
    public static final String KEY_43;
    public static final String KEY_44;
    public static final String KEY_60;
    public static final String KEY_61;

    static {
        // some entries are looked up without keeping the result
        AdKeys.getPlacementName(36);
        AdKeys.getPlacementName(37);
        KEY_69 = AdKeys.getPlacementName(69);
        KEY_70 = AdKeys.getPlacementName(70);
        AdKeys.getPlacementName(41);
        AdKeys.getPlacementName(42);
        KEY_43 = AdKeys.getPlacementName(43);
        KEY_44 = AdKeys.getPlacementName(44);
        KEY_60 = AdKeys.getPlacementName(60);
        KEY_61 = AdKeys.getPlacementName(61);
    }
}
