package app.ui.widget;

import app.ui.R;

/** Styleable attribute sets of the widgets in this package. */
public final class Styleable {
    public static final int[] RoundAngleAttrs = R.styleable.RoundAngleAttrs;
    public static final int RoundAngleAttrs_round_as_circle = R.styleable.RoundAngleAttrs_round_as_circle;
    public static final int RoundAngleAttrs_stroke_color = R.styleable.RoundAngleAttrs_stroke_color;
    public static final int RoundAngleAttrs_stroke_width = R.styleable.RoundAngleAttrs_stroke_width;
    public static final int RoundAngleAttrs_clip_background = R.styleable.RoundAngleAttrs_clip_background;
    public static final int RoundAngleAttrs_round_corner = R.styleable.RoundAngleAttrs_round_corner;
    public static final int RoundAngleAttrs_round_corner_top_left = R.styleable.RoundAngleAttrs_round_corner_top_left;
    public static final int RoundAngleAttrs_round_corner_top_right = R.styleable.RoundAngleAttrs_round_corner_top_right;
    public static final int RoundAngleAttrs_round_corner_bottom_left = R.styleable.RoundAngleAttrs_round_corner_bottom_left;
    public static final int RoundAngleAttrs_round_corner_bottom_right = R.styleable.RoundAngleAttrs_round_corner_bottom_right;

    private Styleable() {
    }
}
