/*
 * Holds int drawable ids as static final fields. All but nox_dialog_bg and nox_guide_banner are
 * initialised inline, so they are compile-time constants copied into the classes that read them.
 */
package app.tasks;

/** Drawable resource ids. */
public final class UpdateDrawableResources {
    public static final int notification_action_background = 2131232672;
    public static final int notification_bg = 2131232674;
    public static final int notification_bg_low = 2131232675;
    public static final int notification_bg_low_normal = 2131232676;
    public static final int notification_bg_low_pressed = 2131232677;
    public static final int notification_bg_normal = 2131232678;
    public static final int notification_bg_normal_pressed = 2131232679;
    public static final int notification_icon_background = 2131232681;
    public static final int notification_template_icon_bg = 2131232685;
    public static final int notification_template_icon_low_bg = 2131232686;
    public static final int notification_tile_bg = 2131232687;
    public static final int notify_panel_notification_icon_bg = 2131232688;
    public static final int nox_az_toast = 2131232689;
    /**
     * Blank final assigned in the static block, so it is not a constant expression and cannot be
     * used in switch labels or annotations.
     */
    public static final int nox_dialog_bg;
    public static final int nox_guide_banner;
    public static final int nox_notification_bg = 2131232692;
    public static final int nox_progress_background = 2131232693;
    public static final int nox_progress_progress = 2131232694;
    public static final int nox_progressbar_style = 2131232695;
    public static final int nox_small_icon = 2131232696;

    static {
        // Sets the two blank finals exactly once during class initialisation; removing either
        // assignment leaves a final unset and compilation fails.
        nox_dialog_bg = 2131232690;
        nox_guide_banner = 2131232691;
    }
}
