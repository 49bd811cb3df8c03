package app.cache.pages.parser;

public final class RawResourceIds {
    public static final int activate_boot_hand_touch;
    public static final int keep = 2131755017;

    static {
        activate_boot_hand_touch = 2131755008;
    }
}
