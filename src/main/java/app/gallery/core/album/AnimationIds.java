/*
 * Holds integer identifiers for animation resources, one static final int per name, which code
 * passes where Android expects an animation resource id. Because the fields are compile-time
 * constants, Java copies their values into each class that uses them, so changing a value here
 * only takes effect in callers after they are recompiled too. The values rise with the names in
 * alphabetical order but skip some numbers between groups.
 */
package app.gallery.core.album;

public final class AnimationIds {
    /**
     * The abc_ block covers fades, popups, slides and tooltips, with values running in steps of
     * one.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * Four activity_ entries for in, out and back transitions, numbered straight after the abc_
     * block.
     */
    public static final int activity_back_in = 2130771980;
    public static final int activity_back_out = 2130771981;
    public static final int activity_in = 2130771982;
    public static final int activity_out = 2130771983;
    /**
     * Checkbox and radio button animations; the sequence skips two values before this block.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;
    /**
     * Bottom sheet and snackbar slides, after a larger numbering gap following the radio entries.
     */
    public static final int design_bottom_sheet_slide_in = 2130772006;
    public static final int design_bottom_sheet_slide_out = 2130772007;
    public static final int design_snackbar_in = 2130772008;
    public static final int design_snackbar_out = 2130772009;
    /**
     * Fade in and out entries for a float view, followed by a fragment transition.
     */
    public static final int float_view_fade_in = 2130772018;
    public static final int float_view_fade_out = 2130772019;
    public static final int fragment_fast_out_extra_slow_in = 2130772020;
    public static final int mtrl_bottom_sheet_slide_in = 2130772029;
    public static final int mtrl_bottom_sheet_slide_out = 2130772030;
    public static final int mtrl_card_lowers_interpolator = 2130772031;
    /**
     * Remaining entries cover sheet slides, a card interpolator and slide and success animations,
     * each keeping its exact field name.
     */
    public static final int no_animation = 2130772032;
    public static final int slide_in_from_bottom = 2130772065;
    public static final int slide_out_to_bottom = 2130772067;
    public static final int slide_top_in = 2130772071;
    public static final int slide_top_out = 2130772072;
    public static final int success_bow_roate = 2130772074;
    public static final int success_mask_layout = 2130772075;
}
