package app.ads.callbacks;

/**
 * Layout resource ids under the names their callers use.
 */
public final class Layout2 {
    public static final int item_tricks_select_less_view = R.layout.item_tricks_select_less_view;
    public static final int item_tricks_select_view = R.layout.item_tricks_select_view;
    public static final int fragment_tricks_select = R.layout.fragment_tricks_select;
    public static final int fragment_tricks_face_value = R.layout.fragment_tricks_face_value;
    public static final int item_header_result_tap = R.layout.item_header_result_tap;
    public static final int item_material_tap_view = R.layout.item_material_tap_view;
    public static final int item_tap_position_view = R.layout.item_tap_position_view;
    public static final int general_tap_position_view = R.layout.general_tap_position_view;
    public static final int general_full_screen_loading_view = R.layout.general_full_screen_loading_view;
    public static final int general_result_view = R.layout.general_result_view;
    public static final int layout_result_list = R.layout.layout_result_list;
    public static final int layout_result_pic = R.layout.layout_result_pic;
    public static final int layout_result_progress = R.layout.layout_result_progress;
    public static final int dialog_photo_transition = R.layout.dialog_photo_transition;
    public static final int layout_face_value = R.layout.layout_face_value;
    public static final int fragment_preview_result = R.layout.fragment_preview_result;
    public static final int fragment_preview_tricks = R.layout.fragment_preview_tricks;

    private Layout2() {
    }
}
