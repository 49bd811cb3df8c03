/*
 * Holds int constants named for integer settings such as durations and counts, each copied into
 * its users at compile time like the other constant classes, with values rising from 2131427328 to
 * 2131427362 in the names' character-code order.
 */
package app.resources.types;

public final class IntegerRes {
    /**
     * _test_ comes first because the underscore sorts before every lowercase letter, giving it the
     * lowest value in the class.
     */
    public static final int _test_ = 2131427328;
    public static final int abc_config_activityDefaultDur = 2131427329;
    public static final int abc_config_activityShortDur = 2131427330;
    /**
     * The field holds the fixed number shown, not the duration its name mentions; read as
     * milliseconds, 2131427331 would be about 24.7 days.
     */
    public static final int app_bar_elevation_anim_duration = 2131427331;
    public static final int bottom_sheet_slide_duration = 2131427332;
    public static final int cancel_button_image_alpha = 2131427333;
    public static final int config_tooltipAnimTime = 2131427334;
    public static final int design_snackbar_text_max_lines = 2131427335;
    public static final int design_tab_indicator_anim_duration_ms = 2131427336;
    public static final int drag_min_height_percent = 2131427339;
    public static final int drag_min_height_top_percent = 2131427340;
    public static final int hide_password_duration = 2131427343;
    public static final int mtrl_badge_max_character_count = 2131427350;
    public static final int mtrl_btn_anim_delay_ms = 2131427351;
    public static final int mtrl_btn_anim_duration_ms = 2131427352;
    public static final int mtrl_calendar_header_orientation = 2131427353;
    public static final int mtrl_calendar_selection_text_lines = 2131427354;
    public static final int mtrl_calendar_year_selector_span = 2131427355;
    public static final int mtrl_card_anim_delay_ms = 2131427356;
    public static final int mtrl_card_anim_duration_ms = 2131427357;
    public static final int mtrl_chip_anim_duration = 2131427358;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427359;
    public static final int show_password_duration = 2131427360;
    public static final int status_bar_notification_info_maxnum = 2131427361;
    public static final int tooltip_animation_duration = 2131427362;
}
