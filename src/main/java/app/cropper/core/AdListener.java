package app.cropper.core;

import com.normetra.cameraorpcts.R;

/**
 * Styleable attributes of the crop view, read by its overlay and image view.
 */
public final class AdListener {
    public static final int[] ucrop_UCropView = R.styleable.ucrop_UCropView;
    public static final int ucrop_UCropView_ucrop_aspect_ratio_x = R.styleable.ucrop_UCropView_ucrop_aspect_ratio_x;
    public static final int ucrop_UCropView_ucrop_aspect_ratio_y = R.styleable.ucrop_UCropView_ucrop_aspect_ratio_y;
    public static final int ucrop_UCropView_ucrop_dimmed_color = R.styleable.ucrop_UCropView_ucrop_dimmed_color;
    public static final int ucrop_UCropView_ucrop_frame_color = R.styleable.ucrop_UCropView_ucrop_frame_color;
    public static final int ucrop_UCropView_ucrop_frame_stroke_size = R.styleable.ucrop_UCropView_ucrop_frame_stroke_size;
    public static final int ucrop_UCropView_ucrop_grid_color = R.styleable.ucrop_UCropView_ucrop_grid_color;
    public static final int ucrop_UCropView_ucrop_grid_column_count = R.styleable.ucrop_UCropView_ucrop_grid_column_count;
    public static final int ucrop_UCropView_ucrop_grid_row_count = R.styleable.ucrop_UCropView_ucrop_grid_row_count;
    public static final int ucrop_UCropView_ucrop_grid_stroke_size = R.styleable.ucrop_UCropView_ucrop_grid_stroke_size;
    public static final int ucrop_UCropView_ucrop_show_frame = R.styleable.ucrop_UCropView_ucrop_show_frame;
    public static final int ucrop_UCropView_ucrop_show_grid = R.styleable.ucrop_UCropView_ucrop_show_grid;

    private AdListener() {
    }
}
