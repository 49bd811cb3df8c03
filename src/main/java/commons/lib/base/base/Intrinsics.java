package commons.lib.base.base;

import com.normetra.cameraorpcts.R;

/** Styleable resource ids of the account avatar view {@code CircleImageView}. */
public final class Intrinsics {
    public static final int[] CircleImageView = R.styleable.CircleImageView;
    public static final int CircleImageView_border_width = R.styleable.CircleImageView_border_width;
    public static final int CircleImageView_border_color = R.styleable.CircleImageView_border_color;

    private Intrinsics() {
    }
}
