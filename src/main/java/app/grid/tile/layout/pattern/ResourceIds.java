/*
 * Re-exports integer resource ids from this package's R.integer as static int fields with the same
 * names. Each field holds a resource id, not the configured number. The number comes from
 * Resources.getInteger(id), which also applies any qualifier-specific overrides.
 */
package app.grid.tile.layout.pattern;

public final class ResourceIds {
    /**
     * Every field copies the like-named R.integer entry. Adding, removing or renaming an integer
     * resource therefore needs a matching line here, or this class no longer compiles.
     */
    public static final int _test_ = R.integer._test_;
    public static final int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;
    public static final int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;
    public static final int app_bar_elevation_anim_duration = R.integer.app_bar_elevation_anim_duration;
    public static final int bottom_sheet_slide_duration = R.integer.bottom_sheet_slide_duration;
    public static final int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
    public static final int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;
    public static final int design_snackbar_text_max_lines = R.integer.design_snackbar_text_max_lines;
    public static final int design_tab_indicator_anim_duration_ms = R.integer.design_tab_indicator_anim_duration_ms;
    public static final int drag_min_height_percent = R.integer.drag_min_height_percent;
    public static final int drag_min_height_top_percent = R.integer.drag_min_height_top_percent;
    public static final int exo_media_button_opacity_percentage_disabled = R.integer.exo_media_button_opacity_percentage_disabled;
    public static final int exo_media_button_opacity_percentage_enabled = R.integer.exo_media_button_opacity_percentage_enabled;
    public static final int hide_password_duration = R.integer.hide_password_duration;
    /**
     * The max_ entries are read like the rest. For example,
     * getResources().getInteger(ResourceIds.max_border) returns the value defined for the current
     * configuration.
     */
    public static final int max_border = R.integer.max_border;
    public static final int max_inner_border = R.integer.max_inner_border;
    public static final int max_outer_border = R.integer.max_outer_border;
    public static final int max_pictures_count = R.integer.max_pictures_count;
    public static final int max_radian = R.integer.max_radian;
    public static final int min_screen_width_bucket = R.integer.min_screen_width_bucket;
    /**
     * Entries with shared prefixes such as abc_, design_, exo_ and mtrl_ are copied the same way
     * as the other names, and none is treated differently here.
     */
    public static final int mtrl_badge_max_character_count = R.integer.mtrl_badge_max_character_count;
    public static final int mtrl_btn_anim_delay_ms = R.integer.mtrl_btn_anim_delay_ms;
    public static final int mtrl_btn_anim_duration_ms = R.integer.mtrl_btn_anim_duration_ms;
    public static final int mtrl_calendar_header_orientation = R.integer.mtrl_calendar_header_orientation;
    public static final int mtrl_calendar_selection_text_lines = R.integer.mtrl_calendar_selection_text_lines;
    public static final int mtrl_calendar_year_selector_span = R.integer.mtrl_calendar_year_selector_span;
    public static final int mtrl_card_anim_delay_ms = R.integer.mtrl_card_anim_delay_ms;
    public static final int mtrl_card_anim_duration_ms = R.integer.mtrl_card_anim_duration_ms;
    public static final int mtrl_chip_anim_duration = R.integer.mtrl_chip_anim_duration;
    public static final int mtrl_tab_indicator_anim_duration_ms = R.integer.mtrl_tab_indicator_anim_duration_ms;
    public static final int show_password_duration = R.integer.show_password_duration;
    public static final int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
    public static final int tooltip_animation_duration = R.integer.tooltip_animation_duration;

    /**
     * All members are static, so an instance carries no state and callers never need to create
     * one.
     */
    public ResourceIds() {
    }
}
