/*
 * Holds int color ids as static final fields. Those set inline are compile-time constants;
 * app_update_accent_color is set in the static block instead, so it is read at run time.
 */
package app.tasks;

/** Color resource ids. */
public final class ColorResIds {
    public static final int app_update_accent_color;
    public static final int notification_action_color_filter = 2131100237;
    public static final int notification_icon_bg_color = 2131100238;
    public static final int notification_material_background_media_default_color = 2131100239;
    public static final int primary_text_default_material_dark = 2131100256;
    public static final int ripple_material_light = 2131100356;
    public static final int secondary_text_default_material_dark = 2131100357;
    public static final int secondary_text_default_material_light = 2131100358;

    static {
        app_update_accent_color = 2131099681;
    }
}
