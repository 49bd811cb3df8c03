package app.crop;

import noncommercial.camerax.R;

/**
 * Layout resource ids, one constant per name.
 */
public final class LayoutIds {
    public static final int activity_puzzle = R.layout.activity_puzzle;
    public static final int activity_puzzle_v2 = R.layout.activity_puzzle_v2;
    public static final int ad_big_ad_item = R.layout.ad_big_ad_item;
    public static final int ad_big_ad_item_vertical = R.layout.ad_big_ad_item_vertical;

    public static final int activity_media_preview = R.layout.activity_media_preview;
    public static final int ad_banner2_view_cn = R.layout.ad_banner2_view_cn;
    public static final int ad_banner_ad_item = R.layout.ad_banner_ad_item;
    public static final int ad_banner_view_cn = R.layout.ad_banner_view_cn;
    public static final int ad_dialog = R.layout.ad_dialog;
    public static final int ad_flow_ad_item = R.layout.ad_flow_ad_item;
    public static final int ad_flow_small_ad_item_cn = R.layout.ad_flow_small_ad_item_cn;
    public static final int ad_loading_dialog_layout = R.layout.ad_loading_dialog_layout;
    public static final int ad_loading_view = R.layout.ad_loading_view;
    public static final int ad_short_view_card_large = R.layout.ad_short_view_card_large;
    public static final int ad_short_view_card_small = R.layout.ad_short_view_card_small;
    public static final int ad_view_card_type_a = R.layout.ad_view_card_type_a;
    public static final int album_bucket_list = R.layout.album_bucket_list;
    public static final int fragment_album_media = R.layout.fragment_album_media;
    public static final int fragment_album_portrait = R.layout.fragment_album_portrait;
    public static final int fragment_display_layout = R.layout.fragment_display_layout;
    public static final int fragment_media_select = R.layout.fragment_media_select;
    public static final int item_puzzle = R.layout.item_puzzle;
    public static final int item_puzzle_background_color = R.layout.item_puzzle_background_color;
    public static final int item_puzzle_background_pic = R.layout.item_puzzle_background_pic;
    public static final int item_puzzle_bottom_edit = R.layout.item_puzzle_bottom_edit;
    public static final int item_puzzle_selected_pictures = R.layout.item_puzzle_selected_pictures;
    public static final int layout_toast_album_select_max = R.layout.layout_toast_album_select_max;
    public static final int material_tap_layout = R.layout.material_tap_layout;
    public static final int mediation_gromore_native_ad_default_express = R.layout.mediation_gromore_native_ad_default_express;
    public static final int mediation_gromore_native_ad_default_group_pic = R.layout.mediation_gromore_native_ad_default_group_pic;
    public static final int mediation_gromore_native_ad_default_large_pic = R.layout.mediation_gromore_native_ad_default_large_pic;
    public static final int mediation_gromore_native_ad_default_large_video = R.layout.mediation_gromore_native_ad_default_large_video;
    public static final int mediation_gromore_native_ad_default_small_pic = R.layout.mediation_gromore_native_ad_default_small_pic;
    public static final int mediation_gromore_native_ad_default_vertical_pic = R.layout.mediation_gromore_native_ad_default_vertical_pic;
    public static final int nc_camerax_activity_camera = R.layout.nc_camerax_activity_camera;
    public static final int nc_camerax_activity_gallery = R.layout.nc_camerax_activity_gallery;
    public static final int nc_camerax_activity_photo_editor = R.layout.nc_camerax_activity_photo_editor;
    public static final int nc_camerax_fragment_sticker = R.layout.nc_camerax_fragment_sticker;
    public static final int ugc_concise_item_view = R.layout.ugc_concise_item_view;
    public static final int view_edit_display_layout = R.layout.view_edit_display_layout;
    public static final int layout_pazzle_native_ad = R.layout.layout_pazzle_native_ad;
    public static final int view_resource_item_layout = R.layout.view_resource_item_layout;
    public static final int view_tab_item_layout = R.layout.view_tab_item_layout;

    public static final int nc_camerax_fragment_graffiti = R.layout.nc_camerax_fragment_graffiti;

    private LayoutIds() {
    }
}
