package app.camerax;

import com.normetra.cameraorpcts.R;

/**
 * Layout resource ids, one constant per name.
 */
public final class LayoutResourceIds {
    public static final int nc_camerax_activity_photo_preview = R.layout.nc_camerax_activity_photo_preview;
    public static final int nc_camerax_activity_video_editor = R.layout.nc_camerax_activity_video_editor;
    public static final int nc_camerax_fragment_album = R.layout.nc_camerax_fragment_album;
    public static final int nc_camerax_item_media = R.layout.nc_camerax_item_media;
    public static final int nc_camerax_fragment_effect = R.layout.nc_camerax_fragment_effect;
    public static final int nc_camerax_fragment_video_enhance = R.layout.nc_camerax_fragment_video_enhance;
    public static final int nc_camerax_fragment_video_filter = R.layout.nc_camerax_fragment_video_filter;
    public static final int nc_camerax_item_effect_list = R.layout.nc_camerax_item_effect_list;
    public static final int nc_camerax_item_sticker_list = R.layout.nc_camerax_item_sticker_list;
    public static final int nc_camerax_layout_focus_marker = R.layout.nc_camerax_layout_focus_marker;


    private LayoutResourceIds() {
    }
}
