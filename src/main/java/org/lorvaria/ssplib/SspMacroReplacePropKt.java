package org.lorvaria.ssplib;

import app.common.util.StringDecoder;

public final class SspMacroReplacePropKt {

    public static final String KEY_BUTTON_VIEW_XY_ENABLE = StringDecoder.decode("");

    public static final String KEY_CLICK_VIEW_XY_ENABLE = StringDecoder.decode("");

    public static final String KEY_MAIN_VIEW_XY_ENABLE = StringDecoder.decode("");

    public static final String PROP_FILE = StringDecoder.decode("");
}
