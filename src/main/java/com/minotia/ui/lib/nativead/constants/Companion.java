package com.minotia.ui.lib.nativead.constants;

import ads.interstitial.AdKeys;

/**
 * Values are read once when the class loads. Each constant holds the AdKeys entry with the same
 * number.
 */
public class Companion {
    public static final String KEY_69;
    public static final String KEY_70;
    public static final String KEY_43;
    public static final String KEY_44;
    public static final String KEY_60;
    public static final String KEY_61;

    static {
        // some entries are looked up without keeping the result
        AdKeys.get(36);
        AdKeys.get(37);
        KEY_69 = AdKeys.get(69);
        KEY_70 = AdKeys.get(70);
        AdKeys.get(41);
        AdKeys.get(42);
        KEY_43 = AdKeys.get(43);
        KEY_44 = AdKeys.get(44);
        KEY_60 = AdKeys.get(60);
        KEY_61 = AdKeys.get(61);
    }
}
