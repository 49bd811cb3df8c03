/*
 * Groups int dimension ids as static final fields. Fields initialised inline are compile-time
 * constants whose values are copied into any class that reads them, so changing one means
 * rebuilding those classes. nox_guide_summary_size and nox_guide_title_size are assigned in the
 * static block instead, so they are not constants and are read from this class at run time.
 */
package app.tasks;

/** Dimension resource ids. */
public final class DimenResIds {
    public static final int compat_button_inset_horizontal_material = 2131165286;
    public static final int compat_button_inset_vertical_material = 2131165287;
    public static final int compat_button_padding_horizontal_material = 2131165288;
    public static final int compat_button_padding_vertical_material = 2131165289;
    public static final int compat_control_corner_material = 2131165290;
    public static final int notification_action_icon_size = 2131166015;
    public static final int notification_action_text_size = 2131166016;
    public static final int notification_big_circle_margin = 2131166017;
    public static final int notification_content_margin_start = 2131166018;
    public static final int notification_large_icon_height = 2131166019;
    public static final int notification_large_icon_width = 2131166020;
    public static final int notification_main_column_padding_top = 2131166021;
    public static final int notification_media_narrow_margin = 2131166022;
    public static final int notification_right_icon_size = 2131166023;
    public static final int notification_right_side_padding_top = 2131166024;
    public static final int notification_small_icon_background_padding = 2131166025;
    public static final int notification_small_icon_size_as_large = 2131166026;
    public static final int notification_subtext_size = 2131166027;
    public static final int notification_top_pad = 2131166028;
    public static final int notification_top_pad_large_text = 2131166029;
    public static final int nox_guide_ok_text_margin_horizon = 2131166030;
    public static final int nox_guide_ok_text_margin_vertical = 2131166031;
    /**
     * Left blank here and assigned in the static block, so it cannot serve as a switch case label
     * or annotation value.
     */
    public static final int nox_guide_summary_size;
    public static final int nox_guide_text_content_margin_horizon = 2131166033;
    public static final int nox_guide_text_content_margin_vertical = 2131166034;
    public static final int nox_guide_text_content_size = 2131166035;
    public static final int nox_guide_title_size;

    static {
        // Assigns the two blank finals; each must be set exactly once before class initialisation
        // ends, or compilation fails.
        nox_guide_summary_size = 2131166032;
        nox_guide_title_size = 2131166036;
    }
}
